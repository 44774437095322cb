package ir.telraro.android.network

import ir.telraro.dunro.util.exception.ForceUpdateException

/**
 * A failed request as the older screens ask about it, read by NetworkErrorWrapper: the status code
 * (-1 when no answer came), the server's message and the message of each field.
 */
class RequestError private constructor(private val wrapper: NetworkErrorWrapper) {

    val code: Int
        get() = wrapper.statusCode

    fun statusCode(): Int = code

    fun hasResponse(): Boolean = code != NetworkErrorWrapper.DEFAULT_STATUS_CODE

    val isError: Boolean
        get() = wrapper.exception !is DefaultNetworkErrorWrapperException

    fun hasError(): Boolean = isError

    /**
     * The server answered (with an error status).
     */
    val isServerError: Boolean
        get() = hasResponse()

    /**
     * The server's message, or the message of every field, or the generic connection message.
     */
    val defaultError: String
        get() = wrapper.defaultError

    val message: String
        get() = defaultError

    fun errorMessage(): String = defaultError

    fun getServerMessage(): String = defaultError

    /**
     * The server answered with a message.
     */
    val hasDefaultError: Boolean
        get() = hasResponse() && wrapper.hasDefaultError()

    fun hasMessage(): Boolean = hasDefaultError

    fun hasServerMessage(): Boolean = hasDefaultError

    fun isDisplayable(): Boolean = hasDefaultError

    /**
     * The first message the server gave for the field, "" when none.
     */
    fun fieldError(field: String): String = wrapper.getFirstError(field)

    /**
     * Every failure but a forced update (the app shows its own screen for that) is the screen's to
     * report and may be tried again.
     */
    private val isForceUpdate: Boolean
        get() = generateSequence(wrapper.exception) { it.cause }.any { it is ForceUpdateException }

    fun isReportable(): Boolean = !isForceUpdate

    fun isRetryable(): Boolean = !isForceUpdate

    fun shouldShowError(): Boolean = !isForceUpdate

    fun shouldShowMessage(): Boolean = !isForceUpdate

    companion object {
        @JvmStatic
        fun from(e: Throwable) = RequestError(NetworkErrorWrapper.fromRetrofitError(e))

        @JvmStatic
        fun fromThrowable(e: Throwable) = from(e)

        @JvmStatic
        fun fromNullableThrowable(e: Throwable) = from(e)

        @JvmStatic
        fun parse(e: Throwable) = from(e)
    }
}
