package ir.telraro.android.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telraro.android.network.API
import ir.telraro.dunro.util.getKoinInstance
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Picture helpers of the older screens: encoding a bitmap for the local cache and uploading a
 * picture to a page's media.
 */
object BitmapUtils {

    @JvmStatic
    fun toByteArray(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * Sends the picture at uri with its description to the page's media (multipart: file,
     * description) through the app's HTTP client; the answer arrives on the main thread, an HTTP
     * error as the HttpException DunroApiService gives.
     */
    @JvmStatic
    fun uploadImage(context: Context, pageUuid: String?, uri: Uri?, description: String?): Observable<JsonObject> = post {
        val bytes = context.contentResolver.openInputStream(uri!!)!!.use { it.readBytes() }
        val type = context.contentResolver.getType(uri) ?: "image/jpeg"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "image." + (if (type.endsWith("png")) "png" else "jpg"),
                        RequestBody.create(MediaType.parse(type), bytes))
                .addFormDataPart("description", description ?: "")
                .build()
        Request.Builder().url(API.getInstance().getStoreMediaUrl(pageUuid)).post(body).build()
    }

    /**
     * Sends a product's fields (fields: title, description, price…) with its picture ("image",
     * when uri is given) to the page's products: a new product without productId, else a change
     * to that product. Answers as uploadImage does.
     */
    @JvmStatic
    fun uploadProduct(context: Context, pageUuid: String?, productId: String?, uri: Uri?, fields: JSONObject): Observable<JsonObject> = post {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in fields.keys()) form.addFormDataPart(key, fields.getString(key))
        if (uri != null) {
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val type = context.contentResolver.getType(uri) ?: "image/jpeg"
            form.addFormDataPart("image", "image." + (if (type.endsWith("png")) "png" else "jpg"),
                    RequestBody.create(MediaType.parse(type), bytes))
        }
        val url = if (productId == null) API.getInstance().getAddProductUrl(pageUuid) else API.getInstance().getEditProductUrl(pageUuid, productId)
        Request.Builder().url(url).post(form.build()).build()
    }

    /** Sends the request request() builds on subscribing; answers on the main thread with the JSON body, or an error. */
    private fun post(request: () -> Request): Observable<JsonObject> =
            Observable.unsafeCreate<JsonObject> { subscriber ->
                try {
                    getKoinInstance<OkHttpClient>().newCall(request()).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            subscriber.onError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val text = try {
                                response.body()?.string() ?: ""
                            } catch (e: IOException) {
                                subscriber.onError(e)
                                return
                            }
                            if (!response.isSuccessful) {
                                subscriber.onError(HttpException(retrofit2.Response.error<Any>(
                                        okhttp3.ResponseBody.create(MediaType.parse("application/json"), text), response)))
                                return
                            }
                            try {
                                subscriber.onNext(JsonParser().parse(text).asJsonObject)
                                subscriber.onCompleted()
                            } catch (e: RuntimeException) {
                                subscriber.onError(e)
                            }
                        }
                    })
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
            }.observeOn(AndroidSchedulers.mainThread())
}
