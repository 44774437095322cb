/*
 * Error consumer for token saves that only prints the stack trace.
 */
package ir.telraro.dunro.ui.login.model

import io.reactivex.functions.Consumer

internal object FirebaseTokenErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
