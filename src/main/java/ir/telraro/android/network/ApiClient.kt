package ir.telraro.android.network

import android.content.Context
import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.KtApp
import org.json.JSONObject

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
}
