/*
 * Forwards each call to the app's Log: log, debug and d at debug level, e and error at error
 * level.
 */
package ir.telraro.android.util

/**
 * The older screens' log calls, to the app's Log.
 */
object Logger {

    @JvmStatic
    fun log(tag: String, message: String?) = Log.d(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String?) = Log.d(tag, message)

    @JvmStatic
    fun d(tag: String, message: String?) = Log.d(tag, message)

    @JvmStatic
    fun e(tag: String, message: String?) = Log.e(tag, message)

    @JvmStatic
    fun error(tag: String, message: String?) = Log.e(tag, message)
}
