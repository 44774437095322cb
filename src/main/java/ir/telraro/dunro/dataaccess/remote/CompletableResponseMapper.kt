/*
 * Turns a Retrofit Response into a Completable. A successful status completes, and any other
 * status fails with a DunroApiException carrying the code and, when it can be read, the server's
 * "errors" text.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

import ir.telraro.dunro.helper.DunroApiException

import org.json.JSONObject

import retrofit2.Response

    internal object CompletableResponseMapper : Function<Response<Any?>, CompletableSource> {
        override fun apply(it: Response<Any?>): CompletableSource {
            return if (it.isSuccessful) {
                Completable.complete()
            } else {
                // Failed call: surface the server's "errors" message, or just the status code if it can't be read
                try {
                    // For example, a 404 whose body is {"errors":"not found"} fails with code 404
                    // and that text. A body that is not JSON, or that lacks "errors", throws
                    // instead, and the catch falls back to the code alone.
                    Completable.error(
                        DunroApiException(
                            it.code(),
                            it.errorBody()?.string()?.let { errorBodyString ->
                                JSONObject(errorBodyString).getString("errors")
                            }
                        )
                    )
                } catch (e: Exception) {
                    Completable.error(DunroApiException(it.code()))
                }
            }
        }
    }
