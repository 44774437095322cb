/*
 * Logs a successful response under the given tag, then hands the JSON body unchanged to the
 * ConnectionInterface success listener.
 */
package ir.telraro.android.network

import android.util.Log
import com.google.gson.JsonElement
import io.reactivex.functions.Consumer

class UpdateSuccessConsumer(private val tag: String, private val connectionInterface: ConnectionInterface) : Consumer<JsonElement> {
    override fun accept(t: JsonElement?) {
        Log.i(tag, "success")
        Log.i(tag, t.toString())

        connectionInterface.successListener(t!!)

    }
}
