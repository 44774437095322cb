/*
 * Resolves a DunroApiService from Koin's root scope on demand, for callers that take a no-argument
 * function.
 */
package ir.telraro.android.activity

import android.content.ComponentCallbacks
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AddCommentActivityDunroApiServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any> {
    /**
     * Looks the instance up again on every call, passing the stored qualifier and parameters;
     * callers cast the Any result.
     */
    public override operator fun invoke(): Any = callbacks.getKoin().rootScope.get<Any>(DunroApiService::class, qualifier, function)
}
