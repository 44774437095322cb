/*
 * Fills the business page section that holds the address, a call button and a route button.
 * onUpdateView stores the Business in the lateinit field and then calls initView, and both
 * initView and goToMap read the business from that field, so it must be set before either runs.
 * initView writes the address and phone number, and hides the call button when there is no usable
 * number. It then styles the section by template type (JEWEL by text scheme, WHITE by content
 * colour) and wires the call, copy-address and route listeners. The route button opens
 * BusinessMapActivity with the route shown and the button's screen position and size as extras.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import com.mikepenz.iconics.view.IconicsImageView

import ir.telraro.android.R
import ir.telraro.android.activity.BusinessMapActivity
import ir.telraro.android.Analytics
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderPhoneDirectionAddress(val itemView: View) : BusinessSectionViewable {
    /**
     * Set on each onUpdateView call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var business: Business
    private fun goToMap(activity: BusinessActivity, routeButton: View, showRouteOnStartup: Boolean) {
        // The button is disabled for 3000 ms so quick repeat taps do not open the map screen more
        // than once; the catch swallows any exception thrown while re-enabling it.
        routeButton.isEnabled = false
        routeButton.postDelayed({
            try {
                routeButton.isEnabled = true
            } catch (e: Exception) {
                //do nothing
            }
        }, 3000)

        val intent = Intent(activity, BusinessMapActivity::class.java)
        val loc = IntArray(2)
        routeButton.getLocationOnScreen(loc)
        intent.putExtra("posX", loc[0])
        intent.putExtra("posY", loc[1])
        intent.putExtra("dimWidth", routeButton.width)
        intent.putExtra("dimHeight", routeButton.height)
        intent.putExtra("showRouteOnStartUp", showRouteOnStartup)
        // Here json is read null-safely, so a null json gives a null string extra instead of
        // throwing.
        intent.putExtra("EXTRA_BUSINESS_JSON", business.json?.toString())

        activity.startActivity(intent)
        // Passing 0, 0 removes the enter and exit animations of this switch.
        activity.overridePendingTransition(0, 0)
    }

    private fun setupJewelTyp(business: Business) {
        // The LIGHT scheme paints the address, both icons and both labels white and gives both
        // buttons a white stroke; any other scheme uses text_scheme_dark and the dark-stroke
        // drawable for the same views.
        if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
            itemView.findViewById<CustomTextView>(R.id.address).setTextColor(Color.WHITE)
            // icon?.color tints only when the view has an icon set; otherwise the call is skipped.
            itemView.findViewById<IconicsImageView>(R.id.iivCallButton).icon?.color(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvCallButton).setTextColor(Color.WHITE)
            itemView.findViewById<IconicsImageView>(R.id.iivRouteButton).icon?.color(Color.WHITE)
            itemView.findViewById<CustomTextView>(R.id.tvRouteButton).setTextColor(Color.WHITE)
            itemView.findViewById<RelativeLayout>(R.id.vRouteButton).setBackgroundResource(R.drawable.stroke_button_white_no_selector)
            itemView.findViewById<RelativeLayout>(R.id.vCallButton).setBackgroundResource(R.drawable.stroke_button_white_no_selector)
        } else {
            itemView.findViewById<CustomTextView>(R.id.address).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<IconicsImageView>(R.id.iivCallButton).icon?.color(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvCallButton).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<IconicsImageView>(R.id.iivRouteButton).icon?.color(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<CustomTextView>(R.id.tvRouteButton).setTextColor(itemView.context.resources.getColor(R.color.text_scheme_dark))
            itemView.findViewById<RelativeLayout>(R.id.vRouteButton).setBackgroundResource(R.drawable.stroke_button_dark_text_scheme)
            itemView.findViewById<RelativeLayout>(R.id.vCallButton).setBackgroundResource(R.drawable.stroke_button_dark_text_scheme)
        }
    }

    private fun setupWhiteTyp(business: Business) {
        // parseColor throws IllegalArgumentException when contentTextColor is not a colour string
        // it accepts, such as #RRGGBB.
        itemView.findViewById<CustomTextView>(R.id.address).setTextColor(Color.parseColor(business.template.contentTextColor))
        // The divider is hidden only when featuredVideo.high is null or empty.
        if (business.template.featuredVideo.high.isNullOrEmpty())
            itemView.findViewById<View>(R.id.divider).visibility = View.GONE
    }

    private fun initView() {
        val context = itemView.context
        val address = itemView.findViewById<View>(R.id.address) as CustomTextView
        val tel = itemView.findViewById<View>(R.id.phoneNumberText) as CustomTextView
        val loadingPhase = itemView.findViewById<View>(R.id.vLoadingPhaseLayer)
        val callButton = itemView.findViewById<View>(R.id.vCallButton)
        val routeButton = itemView.findViewById<View>(R.id.vRouteButton)

        //loading
        loadingPhase.visibility = View.GONE

        //intial address
        address.text = business.address

        //tel
        if (business.tel_1 == null || business.tel_1 == "null")
            callButton.visibility = View.GONE
        else if (business.tel_1!!.isEmpty())
            callButton.visibility = View.GONE
        else {
            callButton.visibility = View.VISIBLE
            tel.text = AppUtils.formatPhone(business.tel_1)
        }

        // template
        when (business.template.type) {
            SBTemplate.Type.JEWEL -> setupJewelTyp(business)
            SBTemplate.Type.WHITE -> setupWhiteTyp(business)
            else -> {
                //do nothing
            }
        }

        //call
        callButton.setOnClickListener {
            Analytics.send(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_CALL, "", 0L)
            // business here is the field, read at click time, so the call uses whichever Business
            // the last onUpdateView stored.
            AppUtils.callBusiness(context, business.tel_1, business.title)
        }

        //copy address
        address.setOnLongClickListener {
            // The clip is taken from englishText and saved under the label "address"; returning
            // true marks the long press handled so no click follows it.
            val addressText = address.englishText
            AppUtils.copyToClipboard(context, "address", addressText)
            val toast = Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)
            MessageDialog.wrap(context, toast).show()
            true
        }

        //route
        routeButton.setOnClickListener {
            Analytics.send(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_DIRECTIONS, "", 0L)
            // Opens the map with the route shown on start. The position and size extras come from
            // the route button.
            goToMap(itemView.context as BusinessActivity, routeButton, true)
        }
    }

    override fun onUpdateView(context: Context, businessSection: BusinessSection, array: Any?, business: Business?): View? {
        // A null business returns null and leaves both the views and the stored field as they
        // were.
        if (business == null) return null
        this.business = business
        initView()
        return itemView
    }
}
