/*
 * Turns a failed network call into user-facing error text. fromRetrofitError stores the Throwable.
 * For a Retrofit HttpException with a response, it records the HTTP status and parses the JSON
 * error body into errorString, errorCode and the per-field errorMap. A ForceUpdateException,
 * whether thrown directly or set as the cause, gets a fixed update prompt instead. Callers then
 * read defaultError or getErrorMessageOrCreateDefaultErrorMessage, which falls back to a string
 * resource chosen by statusCode when the text is blank.
 */
package ir.telraro.android.network

import android.content.Context
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.R
import ir.telraro.android.sendTrack
import ir.telraro.android.util.toArrayOfJson
import ir.telraro.dunro.util.exception.ForceUpdateException
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException

class NetworkErrorWrapper {

    /**
     * Derived from exception, checking both the exception itself and its cause.
     */
    var isForceUpdateError: Boolean
        get() = exception is ForceUpdateException || exception.cause is ForceUpdateException
        set(forceUpdateError) {}
    var isRetrofitError: Boolean
        get() = exception is HttpException
        set(retrofitError) {}
    /**
     * Non-blank by default, so defaultError returns it unless parsing replaced it with a blank
     * value.
     */
    var errorString = "خطا در برقراری ارتباط"
    var errorCode = ""
    /**
     * Stays -1 unless an HttpException carried a response.
     */
    var statusCode = DEFAULT_STATUS_CODE
    // This error must use only for catching errors and not matching with a general try catch when something goes wrong
    var exception: Throwable = DefaultNetworkErrorWrapperException()
    /**
     * Maps a field name to its list of messages, filled from an errors object or array in the
     * body.
     */
    val errorMap: MutableMap<String, JSONArray> = HashMap()
    var errorKeys: Set<String>
        get() = errorMap.keys
        set(value) {}

    val defaultError: String
        get() {
            if (errorString.isNotBlank()) {
                return errorString
            }
            // Used only when errorString is blank: it joins the first message of each key, each
            // followed by a newline, in HashMap key order.
            var error = ""
            for (key in errorKeys) {
                error = error + getFirstError(key) + "\n"
            }
            return error
        }

    fun get(s: String): JSONArray? {
        return errorMap[s]
    }

    fun getFirstError(key: String): String {
        val errors = errorMap[key]
        // Returns "" when the key is missing or its first element is not a String.
        return if (errors?.get(0) is String) {
            errors[0] as String
        } else ""
    }

    fun hasDefaultError(): Boolean {
        return defaultError.isNotBlank()
    }

    fun getErrorMessageOrCreateDefaultErrorMessage(context: Context): String {
        // A blank defaultError leads to the status-code fallback below.
        return if (hasDefaultError()) defaultError else context.getString(createDefaultErrorMessage())
    }

    private fun createDefaultErrorMessage(): Int {
        // 503 also sends an analytics event before choosing the updating message; 500 maps to the
        // server error string, and anything else, including -1, maps to the load error.
        return if (statusCode == 503) {
            sendTrack(PiwikTrackCategory.SERVICE_UNAVAILABLE, PiwikTrackAction.SERVICE_UNAVAILABLE)
            R.string.dunro_is_updating
        } else if (statusCode == 500) R.string.server_error else R.string.load_error
    }


    companion object {
        const val DEFAULT_STATUS_CODE = -1

        @JvmStatic
        fun fromRetrofitError(exception: Throwable): NetworkErrorWrapper {
            val networkErrorWrapper = NetworkErrorWrapper()
            networkErrorWrapper.exception = exception
            // isRetrofitError reads the exception just assigned, so that assignment must come
            // first.
            if (networkErrorWrapper.isRetrofitError) {
                val httpException = exception as HttpException
                // Without a response, only the exception is kept and statusCode stays -1.
                if (null != httpException.response()) {
                    networkErrorWrapper.statusCode = httpException.code()
                    var errorsJSON = JSONObject()
                    // An unreadable or non-JSON body is logged and leaves errorsJSON empty, which
                    // falls into the no-errors branch below and keeps the default text.
                    try {
                        val errorBytes = httpException.response()?.errorBody()?.bytes()
                        if (errorBytes != null) {
                            val errorResponse = String(errorBytes)
                            errorsJSON = JSONObject(errorResponse)
                        }
                    } catch (ioException: Exception) {
                        ioException.printStackTrace()
                    }

                    // With no errors key, text may come from message.info; e.g.
                    // {"message":{"info":["Try later"]}} sets errorString to Try later, and any
                    // other shape keeps the default.
                    if (errorsJSON.isNull("errors")) {
                        if (!errorsJSON.isNull("message")) {
                            val message = errorsJSON.get("message")
                            if (message is JSONObject) {
                                if (!message.isNull("info")) {
                                    val info = message.get("info")
                                    if (info is JSONArray) {
                                        if (info.length() != 0) {
                                            networkErrorWrapper.errorString = info[0].toString()
                                        }
                                    }
                                }
                            }
                        }
                        return networkErrorWrapper
                    }
                    val errors = errorsJSON.get("errors")
                    // Three shapes are accepted: a plain string, an object mapping each field to a
                    // message array, or an array of error objects.
                    if (errors is String) {
                        networkErrorWrapper.errorString = errors.toString()
                    } else if (errors is JSONObject) {
                        val iterator: MutableIterator<String> = errors.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            // A field whose value is not an array is stored as an empty array.
                            networkErrorWrapper.errorMap[key] = errors.optJSONArray(key) ?: JSONArray()
                        }
                    } else if (errors is JSONArray) {
                        // i counts every element, including those skipped for lacking a title, so
                        // errorCode and errorString come only from index 0; if that element has no
                        // title, neither is set.
                        var i = 0
                        for (error in errors.toArrayOfJson()) {
                            if (!error.isNull("title")) {
                                // Each titled error becomes a one-message entry, e.g.
                                // {title:"email",description:"taken"} maps email to ["taken"]; a
                                // repeated title overwrites the earlier entry.
                                networkErrorWrapper.errorMap[error.getString("title")] = JSONArray().put(error.optString("description", ""))
                                if (i == 0) {
                                    if (!error.isNull("errorCode")) {
                                        networkErrorWrapper.errorCode = error.getString("errorCode")
                                    }
                                    // The first error's description is preferred; its title is
                                    // used when the description is empty or missing.
                                    if (!error.optString("description", "").isEmpty()) {
                                        networkErrorWrapper.errorString = error.optString("description", "")
                                    } else {
                                        networkErrorWrapper.errorString = error.getString("title")
                                    }

                                }
                            }
                            i++
                        }
                    }
                }
            } else if (networkErrorWrapper.isForceUpdateError) {
                networkErrorWrapper.errorString = "اپلیکیشن دانرو را بروزرسانی کنید."
            }
            return networkErrorWrapper
        }
    }
}
