/*
 * A FrameLayout card that fills one inflated layout from either of two business models: title,
 * logo, distance from the last valid device location, a rating with its vote count, and a tap that
 * opens the business screen by uuid. Both update overloads call the same private setters in the
 * same order. They differ in the model's field names and in whether the click listener may be
 * skipped. Any field may be null. A null field gives a hidden distance, the no-votes label or
 * empty title text.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ir.telraro.android.R
import ir.telraro.android.loadWithGlide
import ir.telraro.android.model.Business
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.helper.openBusinessActivity
import kotlinx.android.synthetic.main.minimal_business_view.view.*
import java.text.DecimalFormat

class MinimalBusinessView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent, so the layout's root loses its layout_ attributes. init adds it
     * as the only child.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.minimal_business_view, null)


    init {
        addView(view)
    }


    private fun updateDistance(lat: Double?, lon: Double?) {
        // With no last valid location, the elvis branch below hides the distance. apply returns
        // its receiver, so that branch runs only when this is null.
        val myLatLng = LocationHelper.getLastValidLocation()
        myLatLng?.apply {
            // A null or 0.0 coordinate counts as no location and hides the distance.
            if (lat != null && lon != null && lat != 0.0 && lon != 0.0) {
                // The distance text and its divider always share one visibility.
                view.tvDistance.visibility = View.VISIBLE
                view.vDivider.visibility = View.VISIBLE
                if (lat != null && lon != null) {
                    var distanceUntilMe = Util.getDistance(
                            lat,
                            latitude,
                            lon,
                            longitude
                    )
                    // The distance is divided by 1000. Above 1 it is shown with two decimals, for
                    // example 2500 becomes 2.5 and shows as 2.50. Otherwise it is multiplied back
                    // and rounded, for example 850 becomes 0.85 and then 850. Exactly 1000 gives
                    // 1.0, which is not above 1, so it shows as 1000.
                    distanceUntilMe /= 1000f
                    if (distanceUntilMe > 1) {
                        val df = DecimalFormat("#.00")
                        view.tvDistance.text = "در ${df.format(distanceUntilMe)} کیلومتری شما"
                    } else {
                        distanceUntilMe *= 1000
                        view.tvDistance.text = "در ${(Math.round(distanceUntilMe).toInt())} متری شما"
                    }
                }
            } else {
                view.tvDistance.visibility = View.GONE
                view.vDivider.visibility = View.GONE
            }
        } ?: kotlin.run {
            view.tvDistance.visibility = View.GONE
            view.vDivider.visibility = View.GONE
        }

    }

    private fun setLogo(logo: String?) {

        // Clears any earlier background before the new logo loads.
        view.ivLogo.setBackgroundResource(android.R.color.transparent)
        // A null logo is passed on as an empty string rather than skipped.
        val link = logo ?: ""

        link.loadWithGlide(view.ivLogo)
    }

    /**
     * Overload for the common model's rates. The StandardRateModel overload below applies the same
     * vote-count rule.
     */
    private fun setRate(rates: Business.Rates?) {
        view.brv.update(rates)
        // A missing count or a count of zero gets the no-votes label; any other value gets the vote suffix.
        view.tvRateCount.text = if ((rates?.count ?: 0) == 0) {
            "بدون رای"
        } else {
            "${rates?.count.toString()} رای"
        }
    }

    private fun setTile(title: String?) {
        view.tvTitle.text = title
    }

    /**
     * Each call replaces the click listener. The listener is always set, but a tap does nothing
     * when the uuid is null.
     */
    fun update(b: CommonBusinessModel?) {
        setTile(b?.title)
        setLogo(b?.logo)
        updateDistance(b?.lat, b?.lng)
        setRate(b?.rates)

        view.setOnClickListener {
            b?.uuid?.apply {

                // The business screen receives a new model that carries only the uuid, not the
                // loaded fields.
                openBusinessActivity(context, StandardBusinessModel(
                        uuid = this
                ))
            }
        }
    }

    private fun setRate(rate: StandardRateModel?) {
        view.brv.update(rate)

        view.tvRateCount.text = if ((rate?.count ?: 0) == 0) {
            "بدون رای"
        } else {
            "${rate?.count.toString()} رای"
        }

    }

    /**
     * with clickable support
     */
    fun update(b: StandardBusinessModel?, clickable: Boolean = true) {
        setTile(b?.title)
        setLogo(b?.logoUrl)
        updateDistance(b?.location?.lat, b?.location?.lng)
        setRate(b?.rate)
        // With clickable false no listener is set, so a listener from an earlier update call stays
        // active.
        if (clickable) {
            view.setOnClickListener {
                b?.uuid?.apply {
                    openBusinessActivity(context, StandardBusinessModel(
                            uuid = this
                    ))
                }
            }
        }
    }

}
