package ir.telraro.dunro.helper.interceptor

import ir.telraro.android.dimensionString
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.SharedPref
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the default headers and the user's location to every request. A header the call already
 * sets itself, such as an explicit Geo-Position, is kept as it is.
 */
class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        createDefaultHeaders().also {
            addUserLocationToHeader(it)
        }.forEach {
            if (request.header(it.key) == null) {
                builder.header(it.key, it.value)
            }
        }
        return chain.proceed(builder.build())
    }
}

/**
 * The app version, e.g. "Android - 2.3.1 - 45", and for a logged-in user the Authorization token.
 */
fun createDefaultHeaders(): MutableMap<String, String> {
    val headers = HashMap<String, String>()
    headers["dunro-app-version"] = dimensionString
    val accessToken = SharedPref.getInstance().getAccessToken()
    if (!accessToken.isNullOrBlank()) {
        headers["Authorization"] = authorizationHeaderValue(accessToken)
    }
    return headers
}

/**
 * Adds "Geo-Position: lat;lng" from the last valid location; without one the headers stay as they
 * are.
 */
fun addUserLocationToHeader(headers: MutableMap<String, String>) {
    LocationHelper.getLastValidLocation()?.let {
        headers["Geo-Position"] = "${it.latitude};${it.longitude}"
    }
}

/**
 * A token the server already gave with its "Bearer " prefix is sent as it is.
 */
internal fun authorizationHeaderValue(accessToken: String): String =
    if (accessToken.startsWith("Bearer ")) accessToken else "Bearer $accessToken"
