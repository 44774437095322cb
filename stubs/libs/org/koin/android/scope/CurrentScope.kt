// Shim for Koin 2.0.1: the app imports org.koin.android.scope.currentScope, which that Koin offers
// only for android.arch lifecycle owners; for androidx ones it is org.koin.androidx.scope.currentScope.
// (getCurrentScope() lives in its own file: in one file both would compile to the same JVM method.)

package org.koin.android.scope

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.scope.currentScope as androidxScope
import org.koin.core.scope.Scope

/** The Koin scope of this lifecycle owner, closed when it is destroyed. */
val LifecycleOwner.currentScope: Scope
    get() = androidxScope
