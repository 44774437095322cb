/*
 * Logs a failed request's Throwable under the given tag and passes one message to the
 * ConnectionInterface error listener.
 */
package ir.telraro.android.network

import android.util.Log
import io.reactivex.functions.Consumer

class UpdateErrorConsumer(private val tag: String, private val connectionInterface: ConnectionInterface) : Consumer<Throwable> {
    override fun accept(e: Throwable) {

        val se: NetworkErrorWrapper?
        se = NetworkErrorWrapper.fromRetrofitError(e)
        Log.i(tag, "error")
        Log.i(tag, e.toString())
        if (se!!.errorMap.isNotEmpty()) {

            // With field errors, only the first key's first entry is shown, and a non-string entry
            // falls back to the fixed connection-error text.
            connectionInterface.errorListener(se.errorMap.get(se.errorMap.keys.first())?.opt(0) as? String ?: "خطا در برقراری ارتباط")
        } else {
            // The server's message, or the update notice; the connection-error text otherwise.
            connectionInterface.errorListener(se.errorString)
        }

    }
}
