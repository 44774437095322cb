package ir.telraro.dunro.util

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.KoinComponent
import org.koin.core.error.ScopeNotCreatedException
import org.koin.core.inject
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Inject generic object from Koin
 *
 * @return generic object which were injected from Koin
 */
inline fun <reified T> getKoinInstance(): T {
    // inject() is lazy, but reading .value right away resolves T immediately against the global
    // Koin instance.
    return object : KoinComponent {
        val value: T by inject()
    }.value
}

/**
 * Get current context component scope or create it
 *
 * @param scopeId Id of scope to get or create it
 * @param qualifier Qualifier of given scope
 *
 * @return Scope of current context component
 */
fun ComponentCallbacks.getOrCreateScope(scopeId: String, qualifier: Qualifier): Scope {
    return getKoin().getOrCreateScope(scopeId, qualifier)
}

/**
 * Get current context component scope
 *
 * @param scopeId Id of scope to get it
 *
 * @return Scope of current context component
 */
@Throws(ScopeNotCreatedException::class)
fun ComponentCallbacks.getScope(scopeId: String): Scope {
    // Throws ScopeNotCreatedException when no scope with this id exists. Use getOrCreateScope when
    // it may not exist yet.
    return getKoin().getScope(scopeId)
}
