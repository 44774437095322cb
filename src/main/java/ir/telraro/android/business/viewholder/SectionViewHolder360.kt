/*
 * Binds the 360-degree tour button of a business section. When a business is given, it wires the
 * button so that a tap logs an analytics event and opens Business360DegreeActivity with the tour
 * URL. For jewel templates with a light text scheme it also restyles the button white. Nothing is
 * bound when business is null.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.mikepenz.iconics.view.IconicsImageView

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.Business360DegreeActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

/**
 * Keeps the row view it was built with. onUpdateView only looks up children of itemView and always
 * returns null.
 */
class SectionViewHolder360(val itemView: View) : BusinessSectionViewable {
    override fun onUpdateView(context: Context, businessSection: BusinessSection, model: Any?, business: Business?): View? {
        // The listener and the styling run only when business is non-null. In that case model must
        // be a non-null Business, because the unchecked cast on the next line fails otherwise.
        business?.let {
            // Shadows the business parameter and smart-casts model to Business. The click listener
            // reads model, while the styling below reads the parameter through it.
            val business = model as Business
           itemView.findViewById<RelativeLayout>(R.id.vg360).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Analytics.logEvent(
                            AnalyticsCategory.BUSINESS_INFO,
                            AnalyticsAction.BUSINESS_INFO_360,
                            "",
                            0
                        )
                        // The tour URL goes into a Bundle under "url_address" and is turned into
                        // JSON. It is then passed as the single string extra "extraJsonKey", so
                        // the activity must read it back under those keys.
                        val bundle = Bundle()
                        bundle.putString("url_address", model.template.dunro360)
                        val jsonObject = AppUtils.bundleToJson(bundle)
                        val intent = Intent(context, Business360DegreeActivity::class.java)
                        intent.putExtra("extraJsonKey", jsonObject.toString())

                        context.startActivity(intent)
                    }
                }
            )
            // Only the JEWEL type with the LIGHT text scheme gets the white border, text, arrow
            // and icon. Other templates keep their layout defaults.
            if (it.template.type == SBTemplate.Type.JEWEL && it.template.textScheme == SBTemplate.Scheme.LIGHT) {
                itemView.findViewById<RelativeLayout>(R.id.vg360).setBackgroundResource(R.drawable.stroke_button_white_1_width_8_radius)
                // 18 dp of horizontal padding is converted to pixels, for example 36 px at density
                // 2.0, and the top and bottom padding are set to 0.
                itemView.findViewById<RelativeLayout>(R.id.vg360).setPadding(AppUtils.dpToPx(context, 18F).toInt(), 0, AppUtils.dpToPx(context, 18F).toInt(), 0)
                itemView.findViewById<CustomTextView>(R.id.tvBusiness360).setTextColor(Color.WHITE)
                // The safe call colors the arrow only when an icon is set.
                itemView.findViewById<IconicsImageView>(R.id.ivArrow).icon?.color(Color.WHITE)
                itemView.findViewById<View>(R.id.vBusiness360).setBackgroundResource(R.drawable.v_business_360_icon_white)
            }
        }
        return null
    }
}
