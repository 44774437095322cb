package ir.telraro.android.network

import android.content.Context
import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.KtApp
import org.json.JSONObject
import ir.telraro.dunro.util.getKoinInstance
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The older registration and search screens' calls to the API server, made as JsonRequests.
 */
object ApiClient {

    /**
     * A POST of the body, or a GET without one.
     */
    @JvmStatic
    fun request(context: Context, url: String, body: JSONObject?) = JsonRequest.request(context, url, body)

    @JvmStatic
    fun request(context: Context, url: String, shouldCache: Boolean) = JsonRequest.get(context, url, shouldCache)

    @JvmStatic
    @JvmOverloads
    fun fetchList(context: Context, url: String, shouldCache: Boolean = false) = JsonRequest.get(context, url, shouldCache)

    /**
     * Shows the image at url, fetched afresh each time (a captcha changes on every load).
     */
    @JvmStatic
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        val options = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build()
        KtApp.getImageLoader(context).displayImage(url, imageView, options)
    }

    /**
     * Retrofit services of the older screens (RxJava 1 Observables) on the app's OkHttp client and
     * API host; without shouldCache no answer is taken from a cache.
     */
    class Services(shouldCache: Boolean) {
        private val retrofit = Retrofit.Builder()
                .baseUrl(API.getDefault().hostname)
                .client(getKoinInstance<OkHttpClient>().newBuilder().apply {
                    if (!shouldCache) {
                        addInterceptor { it.proceed(it.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()) }
                    }
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()

        fun <T> createService(service: Class<T>): T = retrofit.create(service)
    }
}
