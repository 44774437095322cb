package ir.telraro.android.network

import android.content.Context
import ir.telraro.dunro.helper.interceptor.addUserLocationToHeader
import ir.telraro.dunro.helper.interceptor.createDefaultHeaders

/**
 * Puts the headers the app's HTTP client adds to every call onto a request made outside it (an
 * upload): the base ones (app version, Authorization) and the extra ones (the user's location).
 */
object HeaderInjector {

    @JvmStatic
    fun injectBaseHeaders(context: Context, headers: MutableMap<String, String>) {
        headers.putAll(createDefaultHeaders())
    }

    @JvmStatic
    fun injectExtraHeaders(context: Context, headers: MutableMap<String, String>) {
        addUserLocationToHeader(headers)
    }
}
