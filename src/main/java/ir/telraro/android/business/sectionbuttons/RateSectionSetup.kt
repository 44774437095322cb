/*
 * Fills the rating section of a business page and wires its rate button. When rates exist with a
 * count above zero, it shows the total count, three scores on a ten scale, the overall score and a
 * three-part progress widget. Otherwise it shows the no-rating message and sets the widget to
 * zero. Tapping the button either asks the activity for a login or starts the rating screen with
 * the business and any earlier user rate as extras.
 */
package ir.telraro.android.business.sectionbuttons

import android.content.Intent
import android.view.View
import android.widget.TextView
import ir.telraro.android.R
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.commentandrating.RCStarterActivity
import ir.telraro.android.model.Business
import ir.telraro.android.view.RateWidget
import java.text.DecimalFormat
import java.util.Locale

class RateSectionSetup internal constructor() : ButtonsSectionSetup() {

    override fun ignite(view: View, business: Business) {
        val context = view.context
        val btnRate = view.findViewById(R.id.psrsfRateButton) as TextView
        val txtNoRatingInfo = view.findViewById<View>(R.id.psrsfNoRatingInfoTextView)
        val vgRatingInfo = view.findViewById<View>(R.id.psrsfRatingInfoViewGroup)
        val txtTotalRating = view.findViewById(R.id.psrsfTotalRatingTextView) as TextView
        val txtPopularity = view.findViewById(R.id.psrsfPopularityTextView) as TextView
        val txtReliability = view.findViewById(R.id.psrsfReliabilityTextView) as TextView
        val txtCredibility = view.findViewById(R.id.psrsfCredibilityTextView) as TextView
        val txtOverallRate = view.findViewById(R.id.psrsfOverallRateTextView) as TextView

        btnRate.isEnabled = false

        val rateWidget = view.findViewById(R.id.psrsfRateWidget) as RateWidget

        val rate = business.rates
        if (rate != null && rate.count > MIN_RATE_NUMBER_TO_SHOW) {
            btnRate.isEnabled = true
            txtNoRatingInfo.visibility = View.GONE

            vgRatingInfo.visibility = View.VISIBLE
            txtTotalRating.visibility = View.VISIBLE
            txtPopularity.visibility = View.VISIBLE
            txtReliability.visibility = View.VISIBLE
            txtCredibility.visibility = View.VISIBLE

            // Locale.ENGLISH keeps Western digits. The count goes inside the parentheses of the
            // fixed Persian label.
            val totalText = String.format(Locale.ENGLISH, TOTAL_RATE_FORMATTER, rate.count)
            txtTotalRating.text = totalText
            val formatter = DecimalFormat("#.#")
            // Scores are scaled by 10 and shown with at most one decimal, so 0.85 gives "8.5" and
            // 0.8 gives "8". The widget below uses the same scores times 100, truncated, so 0.857
            // becomes 85.
            txtPopularity.text = formatter.format(rate.popularity * 10)
            txtReliability.text = formatter.format(rate.reliability * 10)
            txtCredibility.text = formatter.format(rate.credibility * 10)
            txtOverallRate.text = formatter.format(rate.fromTen())

            rateWidget.setProgressMultiple(
                    (rate.popularity * 100).toInt(),
                    (rate.reliability * 100).toInt(),
                    (rate.credibility * 100).toInt())
        } else {
            btnRate.isEnabled = true
            txtNoRatingInfo.visibility = View.VISIBLE

            vgRatingInfo.visibility = View.GONE
            txtTotalRating.visibility = View.GONE
            txtPopularity.visibility = View.GONE
            txtReliability.visibility = View.GONE
            txtCredibility.visibility = View.GONE

            rateWidget.setProgressMultiple(0, 0, 0)
        }

        val activity = context as BusinessActivity

        btnRate.setOnClickListener {
            // A missing current user sends the tap to the activity's login request, and nothing
            // else happens.
            if (business.currentUser == null) {
                activity.requestLogin()
                return@setOnClickListener
            }

            val intent = Intent(context, RCStarterActivity::class.java)
            intent.putExtra("page_name", business.title)
            intent.putExtra("page_uuid", business.uuid)
            intent.putExtra("page_lat", business.lat)
            intent.putExtra("page_lng", business.lng)
            val pageRates = business.rates
            // Existing rates are passed as JSON only when their count is positive.
            if (pageRates != null && pageRates.count > 0) {
                intent.putExtra("page_rates", pageRates.json.toString())
            }

            // A missing user or missing rates counts as not rated, so neither user-rate extra is
            // sent.
            val userHasRateOnThisBusiness =
                    business.currentUser?.rates?.userHasRateForThisPage ?: false
            if (userHasRateOnThisBusiness) {
                intent.putExtra("user_rate",
                        business.currentUser?.rates?.toList()
                )
                intent.putExtra("has_user_rated", true)
            }

            // The result returns to BusinessActivity under request code 149.
            activity.startActivityForResult(intent, 149)
            activity.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
        }
    }

    companion object {
        /**
         * The count must be strictly greater than this value, so any positive count shows the
         * details.
         */
        private val MIN_RATE_NUMBER_TO_SHOW = 0
        private val TOTAL_RATE_FORMATTER = "(%s نفر)"
    }

}
