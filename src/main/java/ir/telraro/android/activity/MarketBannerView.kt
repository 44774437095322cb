/*
 * Builds one market list row from a banner item. The layout is inflated with no parent, so the
 * market screen that owns the row must add mView to its own container.
 */
package ir.telraro.android.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.model.Market
import ir.telraro.android.view.CustomTextView

/**
 * One market banner: the banner's image with its cost; a tap opens the item it links to.
 */
class MarketBannerView(val context: Context, val bannerResponseItem: Market.BannerResponseItem) : MarketListItem {
    val mView: View = View.inflate(context, R.layout.item_market_slider, null)

    init {
        mView.findViewById<CustomTextView>(R.id.tvSliderCost).setText(bannerResponseItem.cost.toString())
        Analytics.getImageLoader().displayImage(bannerResponseItem.imageUrl, mView.findViewById<ImageView>(R.id.ivMarketSlider))
        mView.setOnClickListener {
            Analytics.sendEvent(AnalyticsCategory.DUNRO_MARKET, AnalyticsAction.DUNRO_MARKET_SHOW_PRODUCT, "", 0)
            // The market event is sent first, with an empty label and a zero value, and then the
            // purchase prompt opens for the item the banner links to.
            MarketActivityKt.promptBuyItemFromMarket(context, bannerResponseItem.self)
        }
    }

    /**
     * Drops the image view's drawable. The row's view stays inflated and can still be shown.
     */
    override fun freeMemory() {
        mView.findViewById<ImageView>(R.id.ivMarketSlider).setImageDrawable(null)
    }
}
