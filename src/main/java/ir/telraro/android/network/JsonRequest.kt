/*
 * Turns each HTTP call of the older screens into an RxJava 1 Observable that runs on the app's
 * OkHttp client when it is subscribed to. build makes the OkHttp Request, enqueue sends it and
 * sorts the outcome into either a parsed body or an error carrying a Volley error as its cause,
 * and deliver hands every result to the subscriber on the main thread. The many static factories
 * only choose the method, the body and the cache rule. getErrorType maps a Volley error back to an
 * ApiError.
 */
package ir.telraro.android.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import ir.telraro.dunro.helper.interceptor.createDefaultHeaders
import ir.telraro.dunro.util.getKoinInstance
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.Subscriber
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * One JSON request of the older screens to the app's API server, made when subscribed to, through
 * the app's OkHttp client (so it carries the same headers, token refresh and error handling as
 * DunroApiService). The parsed body arrives on the main thread; a failure arrives as an exception
 * whose cause is the VolleyError of its kind, and for an HTTP error that exception is the
 * HttpException DunroApiService gives, so NetworkErrorWrapper and CustomSnackbar read it the same
 * way.
 */
class JsonRequest private constructor(request: Request) : Observable<JSONObject>(Observable.OnSubscribe<JSONObject> { subscriber ->
    enqueue(request, subscriber) { body -> if (body.isBlank()) JSONObject() else JSONObject(body) }
}) {

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        /**
         * A Handler on the main looper; deliver posts each result through it, so subscribers
         * always hear back on the UI thread.
         */
        private val mainThread = Handler(Looper.getMainLooper())

        /**
         * A request that may not be answered from a cache unless shouldCache is set.
         */
        private fun build(url: String, method: String, body: JSONObject?, shouldCache: Boolean = true): Request {
            val builder = Request.Builder().url(url)
            // FORCE_NETWORK makes OkHttp skip its cache and always ask the server; with
            // shouldCache the normal HTTP cache rules apply.
            if (!shouldCache) {
                builder.cacheControl(CacheControl.FORCE_NETWORK)
            }
            // OkHttp refuses a body on GET, and DELETE is sent without one here. Every other
            // method sends the body as UTF-8 JSON, or {} when the body is null.
            val requestBody = if (method == "GET" || method == "DELETE") null
            else RequestBody.create(JSON, (body ?: JSONObject()).toString())
            return builder.method(method, requestBody).build()
        }

        private fun <T> enqueue(request: Request, subscriber: Subscriber<in T>, parse: (String) -> T) {
            // Each call of enqueue starts a new network call, so every subscription to the same
            // Observable sends the request again.
            getKoinInstance<OkHttpClient>().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Failures before any answer map to Volley kinds: a socket timeout to
                    // TimeoutError; an unknown host, a refused connection or no route to
                    // NoConnectionError; anything else to NetworkError. The subscriber sees an
                    // IOException whose cause is that error.
                    val error = when (e) {
                        is SocketTimeoutException -> TimeoutError()
                        is UnknownHostException, is ConnectException, is NoRouteToHostException -> NoConnectionError(e)
                        else -> NetworkError(e)
                    }
                    deliver(subscriber) { subscriber.onError(IOException(e.message, error)) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val bytes = try {
                        response.body()?.bytes() ?: ByteArray(0)
                    } catch (e: IOException) {
                        // A body that can't be read is reported the same way as a failed call.
                        onFailure(call, e)
                        return
                    }
                    if (!response.isSuccessful) {
                        val headers = HashMap<String, String>()
                        for (name in response.headers().names()) {
                            headers[name] = response.header(name) ?: ""
                        }
                        val networkResponse = NetworkResponse(response.code(), bytes, headers, false)
                        // 401 and 403 give AuthFailureError, any other 4xx gives ClientError, and
                        // every other unsuccessful code, such as 500 or 304, gives ServerError.
                        val error = when (response.code()) {
                            401, 403 -> AuthFailureError(networkResponse)
                            in 400..499 -> ClientError(networkResponse)
                            else -> ServerError(networkResponse)
                        }
                        // The original body was consumed by bytes(), so a new one is built from
                        // the same bytes for the HttpException's error response.
                        val body = ResponseBody.create(response.body()?.contentType(), bytes)
                        val httpException = HttpException(retrofit2.Response.error<Any>(body, response))
                        // Callers get the HttpException but can still find the Volley error as its
                        // cause.
                        httpException.initCause(error)
                        deliver(subscriber) { subscriber.onError(httpException) }
                        return
                    }
                    val result = try {
                        // The body is decoded as UTF-8; the object parser turns a blank body into
                        // {}. An answer of the wrong shape, such as an array for an object
                        // request, throws JSONException and becomes a ParseError.
                        parse(String(bytes, Charsets.UTF_8))
                    } catch (e: JSONException) {
                        deliver(subscriber) { subscriber.onError(IOException(e.message, ParseError(e))) }
                        return
                    }
                    deliver(subscriber) {
                        // onNext and onCompleted run in one posted action, so a subscriber gets
                        // the value and the end together.
                        subscriber.onNext(result)
                        subscriber.onCompleted()
                    }
                }
            })
        }

        private fun deliver(subscriber: Subscriber<*>, action: () -> Unit) {
            mainThread.post {
                // A subscriber that unsubscribed while the call ran gets nothing, though the call
                // itself still finishes.
                if (!subscriber.isUnsubscribed) {
                    action()
                }
            }
        }

        /**
         * This defaults to shouldCache = true, so request, post, put, delete and requestJsonArray
         * may be answered from the cache, while get defaults to false.
         */
        private fun newRequest(url: String, method: String, body: JSONObject?, shouldCache: Boolean = true) =
                JsonRequest(build(url, method, body, shouldCache))

        /**
         * A GET; shouldCache lets the answer come from an HTTP cache.
         */
        @JvmStatic
        @JvmOverloads
        fun get(context: Context, url: String, shouldCache: Boolean = false) = newRequest(url, "GET", null, shouldCache)

        @JvmStatic
        @JvmOverloads
        fun requestJson(context: Context, url: String, shouldCache: Boolean = false) = get(context, url, shouldCache)

        @JvmStatic
        fun getJson(context: Context, url: String) = get(context, url)

        @JvmStatic
        fun getComment(context: Context, url: String) = get(context, url)

        /**
         * A GET, or a POST of the body when there is one.
         */
        @JvmStatic
        @JvmOverloads
        fun request(context: Context, url: String, body: JSONObject? = null) = newRequest(url, if (body == null) "GET" else "POST", body)

        @JvmStatic
        fun create(context: Context, url: String, body: JSONObject?) = request(context, url, body)

        @JvmStatic
        fun createWithBody(context: Context, url: String, body: JSONObject?) = request(context, url, body)

        @JvmStatic
        fun send(context: Context, url: String, body: JSONObject?) = request(context, url, body)

        /**
         * A POST; no body is sent as {}.
         */
        @JvmStatic
        fun post(context: Context, url: String, body: JSONObject?) = newRequest(url, "POST", body)

        @JvmStatic
        fun postJson(context: Context, url: String, body: JSONObject?) = post(context, url, body)

        @JvmStatic
        fun put(context: Context, url: String, body: JSONObject?) = newRequest(url, "PUT", body)

        @JvmStatic
        fun delete(context: Context, url: String) = newRequest(url, "DELETE", null)

        /**
         * A request whose answer is a JSON array: a GET, or a POST of the body when there is one.
         */
        @JvmStatic
        fun requestJsonArray(context: Context, url: String, body: JSONObject?): Observable<JSONArray> {
            val request = build(url, if (body == null) "GET" else "POST", body)
            // This takes the same path as the object requests but parses the body as a JSONArray,
            // so a blank body throws JSONException and arrives as a ParseError.
            return Observable.unsafeCreate<JSONArray> { subscriber -> enqueue(request, subscriber) { JSONArray(it) } }
        }

        /**
         * The kind of a request's failure.
         */
        @JvmStatic
        fun getErrorType(error: VolleyError): ApiError = when (error) {
            is NoConnectionError -> ApiError.NO_CONNECTION_ERROR
            is TimeoutError -> ApiError.TIMEOUT_ERROR
            is AuthFailureError -> ApiError.AUTH_FAILURE_ERROR
            is ServerError -> ApiError.SERVER_ERROR
            is NetworkError -> ApiError.NETWORK_ERROR
            is ParseError -> ApiError.PARSE_ERROR
            else -> ApiError.UNKNOWN_ERROR
        }

        /**
         * Same as getErrorType, whose branch order matters. In Volley, NoConnectionError is a
         * NetworkError and ClientError is a ServerError, so a dropped connection gives
         * NO_CONNECTION_ERROR and a 404 gives SERVER_ERROR.
         */
        @JvmStatic
        fun errorTypeOf(error: VolleyError) = getErrorType(error)

        @JvmStatic
        fun parseError(error: VolleyError) = getErrorType(error)

        /**
         * The headers every request of the app carries (see HeadersInterceptor).
         */
        @JvmStatic
        fun createHeaders(): HashMap<String, String> = HashMap(createDefaultHeaders())
    }
}
