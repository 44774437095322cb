/*
 * Shows one market item fetched as JSON. onCreate sets the layout and the toolbar's back action,
 * then calls requestItem. requestItem reads the link from the intent's JSON extras, shows the
 * loading widget and subscribes to the request. onNext fills the title, cost, description and
 * image. onError and onCompleted both hide the loading widget, and onError also offers a retry
 * that runs requestItem again.
 */
package ir.telraro.android.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.model.MarketItem
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import org.json.JSONObject

/**
 * One market item, loaded from the link given under INIT_URL in the JSON extras: its image, title,
 * cost and description.
 */
class MarketItemActivity : AppCompatActivity() {

    companion object {
        val INIT_URL = "initUrl"
    }

    private fun requestItem() {
        // optString gives an empty string when INIT_URL is absent, and that empty string is still
        // passed to the request.
        val initUrl = Util.intentExtraToJsonObject(intent).optString(INIT_URL, "")
        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).showLoading()
        JsonRequest.get(this, initUrl).subscribe(object : JsonSubscriber {
            override fun onNext(json: JSONObject) {
                // The JSON is parsed through an anonymous subclass of MarketItem. The toolbar and
                // the title view then both show the item's title, and the cost is shown through
                // toString.
                val item = object : MarketItem() {}.parse(json)
                findViewById<CustomToolbar>(R.id.toolbar).setTitle(item.title)
                findViewById<CustomTextView>(R.id.tvMarketItemTitle).text = item.title
                findViewById<CustomTextView>(R.id.tvMarketItemCost).text = item.cost.toString()
                findViewById<CustomTextView>(R.id.tvMarketItemDescription).text = item.description
                Analytics.getImageLoader().displayImage(item.imageUrl, findViewById<ImageView>(R.id.ivMarketItem))
            }

            override fun onError(e: Throwable) {
                findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                // The retry action calls requestItem again, which reads the link once more and
                // shows the loading widget anew.
                findViewById<CustomSnackbar>(R.id.snackbar).showError(e, "تلاش مجدد", View.OnClickListener { requestItem() }, true).show()
            }

            override fun onCompleted() {
                findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_item)
        findViewById<CustomToolbar>(R.id.toolbar).setNavigationClickListener(View.OnClickListener { onBackPressed() })
        // Must run after setContentView, since requestItem and its callbacks look up views in this
        // layout.
        requestItem()
    }
}
