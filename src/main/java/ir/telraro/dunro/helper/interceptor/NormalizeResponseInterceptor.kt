package ir.telraro.dunro.helper.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * A successful response without content, such as a 204, becomes a 200 whose body is "{}", so the
 * Gson converter reads an empty object instead of failing at the end of input.
 */
class NormalizeResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful || response.peekBody(1).contentLength() > 0) {
            return response
        }
        response.close()
        return response.newBuilder()
            .code(200)
            .body(ResponseBody.create(MediaType.parse("application/json"), "{}"))
            .build()
    }
}
