package ir.telraro.android.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * What the device's network is doing.
 */
object NetworkUtils {

    /** A network is connected (or connecting). */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}
