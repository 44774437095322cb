// Shim for Koin 2.0.1: the app imports org.koin.android.scope.getCurrentScope(), which no Koin
// offers; it is the androidx lifecycle owner's org.koin.androidx.scope.currentScope.

package org.koin.android.scope

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.scope.currentScope as androidxScope
import org.koin.core.scope.Scope

/** The Koin scope of this lifecycle owner, closed when it is destroyed. */
fun LifecycleOwner.getCurrentScope(): Scope = androidxScope
