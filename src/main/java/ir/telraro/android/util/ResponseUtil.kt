package ir.telraro.android.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the API's answer envelope: {"status": true|false, "message": ..., "data": ...}.
 */
object ResponseUtil {

    @JvmStatic
    fun isSuccess(response: JSONObject): Boolean = response.optBoolean("status", false)

    @JvmStatic
    fun isSuccessful(response: JSONObject) = isSuccess(response)

    /**
     * The message as text: a string as it is; the messages of an object (one per field) or of an
     * array one a line; "" when there is none.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getMessage(response: JSONObject): String {
        val message = response.opt("message")
        return when (message) {
            is JSONObject -> message.keys().asSequence().joinToString("\n") { text(message.get(it)) }
            is JSONArray -> text(message)
            null, JSONObject.NULL -> ""
            else -> message.toString()
        }
    }

    private fun text(value: Any): String =
            if (value is JSONArray) (0 until value.length()).joinToString("\n") { value.get(it).toString() }
            else value.toString()

    @JvmStatic
    fun hasErrorMessage(response: JSONObject) = getMessage(response).isNotBlank()

    /**
     * Logs a successful answer.
     */
    @JvmStatic
    fun processResponse(response: JSONObject) {
        Log.d("ResponseUtil", response.toString())
    }
}
