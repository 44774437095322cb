/*
 * Fills the address part of a business page with a static map, the address text, the distance from
 * the last known location and a call button. It then wires taps to the map screen, the full-info
 * screen, the dialer and the clipboard. ignite is the entry point: it stores the view and business
 * in fields, and every listener it installs captures that same business. The downloaded map is
 * kept as bytes on the Business itself, so a later ignite for the same object decodes those bytes
 * instead of fetching again. goToMap and showStaticMap run only from ignite and its listeners.
 */
package ir.telraro.android.business.sectionbuttons

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.nostra13.universalimageloader.utils.DiskCacheUtils
import com.nostra13.universalimageloader.utils.MemoryCacheUtils
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.activity.BusinessMapActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessInfoActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.model.Business
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BitmapUtils
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.view.CustomTextView

class AddressSectionSetup internal constructor() : ButtonsSectionSetup() {

    private var itemView: View? = null
    private var business: Business? = null

    private fun getPageActivity(view: View): BusinessActivity {
        return view.context as BusinessActivity
    }

    /**
     * Shared by the map tap and the route button, which differ only in showRouteOnStartUp. The map
     * view is disabled for 3000 ms so a quick second tap cannot start a second map activity. The
     * view's on-screen position and size go along as extras. overridePendingTransition(0, 0) turns
     * off the system transition for this start.
     */
    private fun goToMap(view: View, staticMap: ImageView, showRouteOnStartUp: Boolean) {
        staticMap.isEnabled = false
        // Re-enables the map after the delay; any exception thrown while doing so is swallowed.
        staticMap.postDelayed({
            try {
                staticMap.isEnabled = true
            } catch (e: Exception) {
                //ignore
            }
        }, 3000)

        val intent = Intent(getPageActivity(view), BusinessMapActivity::class.java)
        val posXY = IntArray(2)
        staticMap.getLocationOnScreen(posXY)
        intent.putExtra("posX", posXY[0])
        intent.putExtra("posY", posXY[1])
        intent.putExtra("dimWidth", staticMap.width)
        intent.putExtra("dimHeight", staticMap.height)
        intent.putExtra("showRouteOnStartUp", showRouteOnStartUp)
        // If the business field is unset, or it has no json, this extra is null.
        intent.putExtra("EXTRA_BUSINESS_JSON",
                business?.json?.toString())
        getPageActivity(view).startActivity(intent)
        getPageActivity(view).overridePendingTransition(0, 0)
    }

    /**
     * The uuid is force-unwrapped, so a business without a uuid throws here before any loading
     * starts.
     */
    private fun showStaticMap(staticMap: ImageView, business: Business) {
        val context = staticMap.context
        val url = Business.getStaticMapURL(business.uuid!!)
        // drop cached copies so the map is always fetched fresh
        DiskCacheUtils.removeFromCache(url, KtApp.getImageLoader(context).diskCache)
        MemoryCacheUtils.removeFromCache(url, KtApp.getImageLoader(context).memoryCache)
        KtApp.getImageLoader(context).displayImage(url, staticMap, object : SimpleImageLoadingListener() {

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                // The image stays hidden while it downloads and is shown again on both failure and
                // success.
                staticMap.visibility = View.INVISIBLE
                super.onLoadingStarted(imageUri, view)
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                super.onLoadingFailed(imageUri, view, failReason)
                staticMap.visibility = View.VISIBLE
            }

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                // Saving the bytes on the business lets the next ignite take the decode branch
                // instead of downloading. A null bitmap throws here.
                business.dbbStaticMap = BitmapUtils.toByteArray(loadedImage!!)
                super.onLoadingComplete(imageUri, view, loadedImage)
                staticMap.visibility = View.VISIBLE
                // Sets a negative bottom padding of 20 dp in pixels. At a density of 2 this is -40
                // px.
                staticMap.setPadding(0, 0, 0, AppUtils.dpToPx(context, 20f).toInt() * -1)
            }

        })
    }

    override fun ignite(view: View, business: Business) {
        itemView = view
        this.business = business

        val context = view.context

        val staticMap = view.findViewById(R.id.psaStaticMapImageView) as ImageView
        val txtAddress = view.findViewById(R.id.psaAddressTextView) as CustomTextView
        val txtDistance = view.findViewById(R.id.psaDistanceTextView) as CustomTextView
        val txtPhone = view.findViewById(R.id.psaPhoneTextView) as CustomTextView
        val lnLoadingLayer = view.findViewById<View>(R.id.vLoadingPhaseLayer)
        val lnCallButton = view.findViewById<View>(R.id.psaCallButton)
        val btnRoute = view.findViewById<View>(R.id.psaRouteButton)
        val txtMoreAddress = view.findViewById(R.id.psaMoreAddressLink) as CustomTextView

        lnLoadingLayer.visibility = View.GONE

        // Cached bytes are decoded straight into the view, with no listener and no padding change.
        val staticMapBytes = business.dbbStaticMap
        if (staticMapBytes != null) {
            staticMap.setImageBitmap(
                    BitmapFactory.decodeByteArray(staticMapBytes, 0, staticMapBytes.size))
        } else {
            showStaticMap(staticMap, business)
        }

        txtAddress.text = business.address

        // Without a known location, the distance line is hidden. Note the argument order: both
        // latitudes come first, then both longitudes. A missing lat or lng throws only when a
        // location exists.
        val lastLocation = LocationProvider.lastLocation()
        if (lastLocation == null) {
            txtDistance.visibility = View.GONE
        } else {
            val distance = AppUtils.calculateDistance(
                    lastLocation.latitude, business.lat!!.toDouble(),
                    lastLocation.longitude, business.lng!!.toDouble())
            val distanceStr = AppUtils.formatDistance(context, distance)
            // Puts the formatted distance inside a fixed Persian phrase.
            txtDistance.text = "در " + distanceStr + "ی شما"
            txtDistance.visibility = View.VISIBLE
        }

        // The phone counts as absent when it is null, the literal text "null", or empty. In those
        // cases the call button is hidden and txtPhone is left untouched.
        if (business.tel_1 == null || business.tel_1 == "null" || business.tel_1!!.length == 0) {
            lnCallButton.visibility = View.GONE
        } else {
            lnCallButton.visibility = View.VISIBLE
            txtPhone.text = AppUtils.formatPhone(business.tel_1)
        }

        // tapping the address opens the full address link
        txtAddress.setOnClickListener {txtMoreAddress.performClick()}

        // Before layout the text has no Layout, so this block is skipped and the more-address link
        // keeps its XML visibility. lines is the index of the last line, and only that line's
        // ellipsis is checked.
        if (txtAddress.layout != null && txtAddress.layout.lineCount > 0) {
            val lines = txtAddress.layout.lineCount - 1
            val ellipsisCount = txtAddress.layout.getEllipsisCount(lines)
            if (ellipsisCount > 0) {
                // The text up to where the ellipsis starts on the last line is the part the user
                // can actually see.
                var address = txtAddress.text.subSequence(
                        0, txtAddress.layout.getLineStart(lines) + txtAddress.layout.getEllipsisStart(lines)) as String
                try {
                    // Drops the last 28 visible characters. For example, 40 visible characters
                    // keep 12 characters plus "...". Fewer than 28 throws, and the link is still
                    // shown.
                    address = address.substring(0, address.length - 28)
                    // set small address
                    txtAddress.text = address + "..."
                    txtMoreAddress.visibility = View.VISIBLE
                } catch (e: StringIndexOutOfBoundsException) {
                    txtMoreAddress.visibility = View.VISIBLE
                }

            } else {
                txtMoreAddress.visibility = View.GONE
            }
        }

        // Calls tel_1 with the title as a label, and the click is tracked first.
        lnCallButton.setOnClickListener {
            Analytics.track(
                    AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_CALL, "", 0)
            AppUtils.call(context, business.tel_1, business.title)
        }

        staticMap.setOnClickListener {
            Analytics.track(
                    AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_MAP, "", 0)
            goToMap(view, staticMap, false)
        }

        // The business JSON is put in a bundle, turned into JSON, and sent as a string under
        // extraJsonKey. If the conversion gives null, the activity starts without that extra.
        txtMoreAddress.setOnClickListener {
            val intent = Intent(getPageActivity(view), BusinessInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_BUSINESS_JSON_STRING", business.json!!.toString())
            val jsonForExtras = AppUtils.bundleToJson(bundle)
            if (jsonForExtras != null) {
                intent.putExtra("extraJsonKey", jsonForExtras.toString())
            }
            context.startActivity(intent)
        }

        // Copies englishText rather than the displayed text. Returning true consumes the long
        // press, so the click that opens the full address does not also fire.
        txtAddress.setOnLongClickListener {
            val address = txtAddress.englishText
            AppUtils.copyToClipboard(context, "address", address)
            val message = Toast.makeText(context, R.string.copied,
                    Toast.LENGTH_SHORT)
            MessageDialog.create(context, message).show()
            true
        }

        // Same path as a map tap, but the map screen is told to show the route at startup.
        btnRoute.setOnClickListener {
            Analytics.track(
                    AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_DIRECTIONS, "", 0)
            goToMap(view, staticMap, true)
        }
    }
}
