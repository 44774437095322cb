/*
 * Fills the map section of a business page with a static map image, a distance line, and a tap
 * target that opens the full map screen. onUpdateView is the entry point. It applies JEWEL
 * padding, then shows the map from the bitmap bytes kept on the Business. When no bytes are kept,
 * it loads the map through showStaticMap, whose listener writes the loaded bitmap back into
 * business.dbbStaticMap so the next update decodes it instead. A tap on the map goes through
 * goToMap, which starts BusinessMapActivity with the map view's screen position and size as
 * extras.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.nostra13.universalimageloader.utils.DiskCacheUtils
import com.nostra13.universalimageloader.utils.MemoryCacheUtils

import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.activity.BusinessMapActivity
import ir.telraro.android.Analytics
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BitmapUtils
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.view.CustomTextView

/**
 * Keeps no state besides itemView, so each onUpdateView call looks the views up by id again and
 * replaces the click listener.
 */
class SectionViewHolderMap(val itemView: View) : BusinessSectionViewable {

    private fun showStaticMap(mapView: ImageView, business: Business) {
        val context = mapView.context
        // uuid must be non-null here, or the !! throws before anything is evicted or loaded.
        val url = Business.getStaticMapURL(business.uuid!!)

        // drop any cached copy so the map is loaded fresh
        DiskCacheUtils.removeFromCache(url, KtApp.imageServices.forContext(context).diskCache)
        MemoryCacheUtils.removeFromCache(url, KtApp.imageServices.forContext(context).memoryCache)

        val imageLoader = KtApp.imageServices.forContext(context)
        // Only completion adds behaviour; the failed and started overrides just pass through to
        // the base listener.
        imageLoader.displayImage(url, mapView, object : SimpleImageLoadingListener() {

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                // Storing the bytes on the Business sends the next onUpdateView down the decode
                // branch, so the network load is skipped; loadedImage must be non-null here or the
                // !! throws.
                business.dbbStaticMap = BitmapUtils.toByteArray(loadedImage!!)
                super.onLoadingComplete(imageUri, view, loadedImage)
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                super.onLoadingFailed(imageUri, view, failReason)
            }

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                super.onLoadingStarted(imageUri, view)
            }
        })
    }

    /**
     * The map view is disabled for 3000 ms so repeated taps in that window do not start
     * BusinessMapActivity more than once; the delayed runnable re-enables it and its catch
     * swallows any exception from that call.
     */
    private fun goToMap(context: Context, staticMapView: ImageView, showRouteOnStartup: Boolean, business: Business) {
        staticMapView.isEnabled = false
        staticMapView.postDelayed(Runnable {
            try {
                staticMapView.isEnabled = true
            } catch (e: Exception) {
                //do nothing
            }
        }, 3000)

        val intent = Intent(context, BusinessMapActivity::class.java)
        val location = IntArray(2)
        // getLocationOnScreen fills the array as [x, y] of the view's top-left corner in screen
        // pixels, so a map drawn at 0,480 gives posX 0 and posY 480.
        staticMapView.getLocationOnScreen(location)
        intent.putExtra("posX", location[0])
        intent.putExtra("posY", location[1])
        intent.putExtra("dimWidth", staticMapView.width)
        intent.putExtra("dimHeight", staticMapView.height)
        // Always false from this class, because the only caller passes false.
        intent.putExtra("showRouteOnStartUp", showRouteOnStartup)
        intent.putExtra("EXTRA_BUSINESS_JSON", business.json.toString())

        context.startActivity(intent)
        (context as BusinessActivity).overridePendingTransition(0, 0)
    }

    /**
     * Returns null when there is no business, so nothing is bound; otherwise it returns the same
     * itemView once binding is done.
     */
    override fun onUpdateView(context: Context, businessSection: BusinessSection, array: Any?, business: Business?): View? {
        if (business == null) return null
        // JEWEL templates hide the top divider, inset the map 16 dp on each side (converted to
        // pixels by dpToPx) and give the border a 1 px padding.
        if (business.template.type == SBTemplate.Type.JEWEL) {
            itemView.findViewById<View>(R.id.vMapTopDivider).visibility = View.GONE
            val horizontalGapSize = AppUtils.dpToPx(context, 16f).toInt()
            itemView.findViewById<RelativeLayout>(R.id.staticMapContainer).setPadding(horizontalGapSize, 0, horizontalGapSize, 0)
            itemView.findViewById<RelativeLayout>(R.id.vgMapBorder).setPadding(1, 1, 1, 1)
        }
        //map
        if (business.dbbStaticMap != null) {
            // The ?: 0 length only matters if the field becomes null between the check above and
            // this read.
            val bmp = BitmapFactory.decodeByteArray(business.dbbStaticMap, 0, business.dbbStaticMap?.size ?: 0)
            itemView.findViewById<ImageView>(R.id.staticMap).setImageBitmap(bmp)
        } else {
            val staticMapView = itemView.findViewById<ImageView>(R.id.staticMap)
            showStaticMap(staticMapView, business)
        }

        //distance
        val location = LocationProvider.lastLocation()
        // Without a last known location the distance line is hidden rather than filled.
        if (location == null) {
            itemView.findViewById<CustomTextView>(R.id.distance).visibility = View.GONE
        } else {
            // The call passes both latitudes first and then both longitudes.
            val distance = AppUtils.distanceBetween(location.latitude, java.lang.Double.valueOf(business.lat), location.longitude, java.lang.Double.valueOf(business.lng))
            // The formatted distance is placed inside a fixed Persian phrase.
            itemView.findViewById<CustomTextView>(R.id.distance).text = "در ${AppUtils.formatDistance(context, distance)}ی شما"
            itemView.findViewById<CustomTextView>(R.id.distance).visibility = View.VISIBLE
        }

        //click event
        itemView.findViewById<ImageView>(R.id.staticMap).setOnClickListener {
            // Logs a directions event with an empty label and zero value, then opens the map
            // without a route.
            Analytics.send(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_DIRECTIONS, "", 0L)
            goToMap(context, itemView.findViewById<ImageView>(R.id.staticMap), false, business)
        }

        return itemView
    }
}
