/*
 * Custom layout that inflates one of three rate layouts, picked by a styleable attribute, and
 * fills its score text. Three update entry points turn different rate models into one average. Two
 * of them share renderScore. When the count is zero the text shows a dash instead of a number.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import ir.telraro.R
import ir.telraro.android.model.Business
import ir.telraro.dunro.dataaccess.model.StandardRateModel

class BusinessRateView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val rootView: View

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.businessRateView, 0, 0
        )
        // Attribute index 0 picks the layout: 1 small, 2 medium, and anything else, including the
        // default 0, the full layout.
        rootView = when (typedArray.getInteger(
            0,
            0
        )) {
            1 -> {
                LayoutInflater.from(context).inflate(
                    ir.telraro.android.R.layout.view_business_rate_small,
                    null
                )
            }
            2 -> {
                LayoutInflater.from(context).inflate(
                    ir.telraro.android.R.layout.view_business_rate_medium,
                    null
                )
            }
            else -> {
                LayoutInflater.from(context).inflate(
                    ir.telraro.android.R.layout.view_business_rate,
                    null
                )
            }
        }
        addView(rootView)
        // Recycled only after the value is read and the view is added.
        typedArray.recycle()
    }

    /**
     * Formats to one decimal in the default locale, for example 3.46 becomes " 3.5". A zero count
     * then overwrites this with " -".
     */
    private fun renderScore(avgRate: Float, rates: Business.Rates) {
        findViewById<CustomTextView>(R.id.tvRateScore).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.tvRateScore).text = " ${String.format("%.1f", avgRate)}"
        if (rates.count == 0) {
            findViewById<CustomTextView>(R.id.tvRateScore).text = " -"
        }
    }

    fun update(rates: Business.Rates?) {
        if (rates == null) {
            return
        }
        // An average of -1.0 means missing. The sum of overall values is then always divided by 3,
        // whatever the list size. For example, 4, 5 and 3 give 4.0.
        val avgRate: Float =
            if (rates.average != -1.0) {
                rates.average.toFloat()
            } else {
                var sum = 0F
                rates.businessRate.forEach {
                    sum += it.overall
                }
                sum / 3
            }
        renderScore(avgRate, rates)
    }

    fun updateOldRate(rates: Business.Rates?) {
        if (rates == null) {
            return
        }
        // Scales the three sub-rates by 100 and divides by 60. For example, 0.3 each gives (30 +
        // 30 + 30) / 60 = 1.5.
        val avgRate = (rates.popularity * 100 + rates.reliability * 100 + rates.credibility * 100) / 60
        renderScore(avgRate, rates)
    }


    fun update(rates: StandardRateModel?) {
        if (rates == null) {
            return
        }
        // A missing average shows "0.0" unless the count is zero.
        val avgRate = if (rates.average != -1.0) rates.average.toFloat() else 0F

        findViewById<CustomTextView>(R.id.tvRateScore).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.tvRateScore).text = " ${String.format("%.1f", avgRate)}"
        if (rates.count == 0) {
            findViewById<CustomTextView>(R.id.tvRateScore).text = " -"
        }
    }

    /**
     * Returns the inflated child, not this layout.
     */
    fun getView() = rootView
}
