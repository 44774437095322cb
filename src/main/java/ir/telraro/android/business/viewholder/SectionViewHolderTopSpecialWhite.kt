/*
 * Binds the top header of a business page: it loads the logo and, if there is one, the cover
 * image, sets the title and slogan with colours from the business template, and fills the rating
 * widget and the numeric score. onUpdateView runs the bind and calls setupSloganAndKeywords and
 * then setupRate. setupRate also subscribes to the hosting BusinessActivity's comment stream so
 * that the rating area can open the full comment list. Fields keep the animation state and the
 * last bound business from one bind to the next.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.business.AllCommentsActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.Comment
import ir.telraro.android.model.Business
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.RateWidget
import org.json.JSONException
import rx.Observer

class SectionViewHolderTopSpecialWhite(
    val itemView: View
) : BusinessSectionViewable {

    /**
     * Kept across binds: the first bind with at least one rating animates the widget after a
     * delay, and each later bind sets the progress at once.
     */
    var rwAnimated = false

    /** The business from the latest bind; a delayed animation for an older one is skipped. */
    private var rateModel: Business? = null

    /** The score text's left margin from the layout, before any bind changes it. */
    private val scoreBaseLeftMargin: Int =
        (itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams).leftMargin

    /**
     * Used for both the logo and the cover: no memory cache, disk cache on, and rounded corners
     * with a 200 px radius and a 5 dp margin converted to pixels.
     */
    private val logoDisplayImageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(false)
        .cacheOnDisk(true)
        .displayer(
            RoundedBitmapDisplayer(
                200,
                AppUtils.dpToPx(
                    itemView.context,
                    5f
                ).toInt()
            )
        )
        .build()

    private fun setupRate(model: Business) {
        rateModel = model
        if (model.rates.count > 0) {
            if (!rwAnimated) {
                Handler().postDelayed(object : Runnable {

                    override fun run() {
                        if (rateModel !== model) return
                        itemView.findViewById<RateWidget>(R.id.rwPageRate)
                            .setProgressMultipleWithAnimate(
                                (model.rates.popularity * 100).toInt(),
                                (model.rates.reliability * 100).toInt(),
                                (model.rates.credibility * 100).toInt()
                            )
                    }
                }, 250)

                // This is set when the runnable is posted, not when it runs, so a rebind within
                // the 250 ms takes the non-animated branch.
                rwAnimated = true
            } else {
                itemView.findViewById<RateWidget>(R.id.rwPageRate)
                    .setProgressMultiple(
                        (model.rates.popularity * 100).toInt(),
                        (model.rates.reliability * 100).toInt(),
                        (model.rates.credibility * 100).toInt()
                    )
            }
            // Adds the three rates as percentages and divides by 30; for example, popularity 0.8,
            // reliability 0.9 and credibility 0.7 give (80 + 90 + 70) / 30 = 8.0, so rates between
            // 0 and 1 give a score between 0 and 10.
            val f = (model.rates.popularity * 100 + (model.rates.reliability * 100) + model.rates.credibility * 100) / 30
            itemView.findViewById<CustomTextView>(R.id.tvScore)
                .visibility = View.VISIBLE
            val d =
                f - f.toInt()
            // A fractional part under 0.1 shows a whole number with a 7 dp margin, so 8.05 shows
            // as "8"; otherwise the score shows one decimal, so 7.4 shows as "7.4".
            if (d < .1) {
                itemView.findViewById<CustomTextView>(R.id.tvScore)
                    .text =
                        String.format("%.0f", f.toFloat())

                val params = itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams;
                params.leftMargin = AppUtils.dpToPx(itemView.context, 7f).toInt()
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvScore)
                    .text =
                        String.format("%.1f", f.toFloat())
                val params = itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams
                // The margin is restored here because the same layout params object is reused, and
                // an earlier whole-number bind may have left the 7 dp margin on it.
                params.leftMargin = scoreBaseLeftMargin
            }
        }
        // With no ratings the widget is left unchanged and the score reads "0" with the
        // whole-number margin.
        if (model.rates.count == 0) {
            itemView.findViewById<CustomTextView>(R.id.tvScore).visibility = View.VISIBLE
            val params =
                itemView.findViewById<CustomTextView>(R.id.tvScore).layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = AppUtils.dpToPx(itemView.context, 7f).toInt()
            itemView.findViewById<CustomTextView>(R.id.tvScore).text = "0"
        }
        val context = itemView.context
        (context as BusinessActivity).commentsList.subscribe(object : Observer<List<Comment>> {
            override fun onCompleted() {}

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: List<Comment>) {
                // Only a non-empty emission sets the listener, so an empty list leaves any
                // listener from an earlier emission in place.
                if (t.isNotEmpty())
                    itemView.findViewById<RelativeLayout>(R.id.vgRate).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS_RATING, "", 0)
                            val intent = Intent(itemView.context, AllCommentsActivity::class.java)
                            val page = UserComments.Page.fromPage(model)
                            // If there is no page, or serialising it throws JSONException, the
                            // activity still starts, just without the "pageJson" extra.
                            if (page != null)
                                try {
                                    intent.putExtra("pageJson", page.toJson().toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            itemView.context.startActivity(intent)
                        }
                    })
            }
        })
    }

    private fun setupSloganAndKeywords(business: Business) {
        itemView.findViewById<CustomTextView>(R.id.tvSlogan).text = business.slogan
        // Color.parseColor throws IllegalArgumentException for a colour string it can't parse, and
        // that stops the rest of the bind.
        itemView.findViewById<CustomTextView>(R.id.tvSlogan)
            .setTextColor(Color.parseColor(business.template.contentTextColor))
        itemView.findViewById<CustomTextView>(R.id.tvTitle).text = business.title
        itemView.findViewById<CustomTextView>(R.id.tvTitle)
            .setTextColor(Color.parseColor(business.template.titleTextColor))
    }

    /**
     * Returns null and touches no view when there is no business; otherwise it returns the same
     * itemView after binding. It uses the view's own context instead of the context argument and
     * never reads the section or x.
     */
    override fun onUpdateView(
        context: Context,
        businessSection: BusinessSection,
        x: Any?,
        business: Business?
    ): View? {
        if (business == null) {
            return null
        }

        // bind data to views
        Analytics.getImageLoader().displayImage(
            business.logo, itemView.findViewById<ImageView>(R.id.imgPageLogo),
            logoDisplayImageOptions
        )
        // A blank cover skips loading, so the cover view keeps whatever it showed before.
        if (business.template.cover.isNotBlank()) {
            Analytics.getImageLoader().displayImage(
                business.template.cover, itemView.findViewById<ImageView>(
                    R.id.imgPageDefaultCover
                ),
                logoDisplayImageOptions
            )
        }
        setupSloganAndKeywords(business)

        setupRate(business)

        return itemView
    }
}
