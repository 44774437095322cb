/*
 * Error consumer for the token upload that logs the throwable at error level under a fixed tag;
 * callers share the companion instance.
 */
package ir.telraro.android.service

import io.reactivex.functions.Consumer

import ir.telraro.android.util.Log

internal class TokenErrorLogger<T> : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e("FirebaseInstanceService", "failed to send new token to server", t)
    }

    companion object {


        val instance = TokenErrorLogger<Any>()
    }
}
