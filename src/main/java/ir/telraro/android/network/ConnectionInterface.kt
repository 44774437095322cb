/*
 * Callbacks for a request's outcome: a response of any type, or a nullable error string.
 */
package ir.telraro.android.network

interface ConnectionInterface {

    fun successListener(response: Any)
    fun errorListener(error: String?)
}
