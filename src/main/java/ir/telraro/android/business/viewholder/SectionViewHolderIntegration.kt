/*
 * Builds the integration rows on a business page and decides what a tap on one does. onUpdateView
 * stores the business in mBusiness, then adds one SectionViewHolderIntegrationItem per integration
 * item to llIntegration. Each row reads mBusiness for its colours, so that field has to be set
 * before the rows are built. A tap goes to onItemClick, which uses one preference key per
 * integration type to show FirstVisitDialog on the first tap only. Later taps open VoucherDialog,
 * or goToApp, which launches the order link in the target package and falls back to the web URL.
 */
package ir.telraro.android.business.viewholder

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.like.LikeButton
import com.like.OnLikeListener
import com.mikepenz.iconics.view.IconicsImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.dialog.FirstVisitDialog
import ir.telraro.android.dialog.VoucherDialog
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.PrefsHelper
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView

/**
 * Works only inside a BusinessActivity, because goToApp and both dialog openers cast
 * itemView.context to that class.
 */
class SectionViewHolderIntegration(val itemView: View) :
    BusinessSectionViewable {
    /**
     * The package names are passed to Intent.setPackage in goToApp, so the order link can only
     * resolve to that app.
     */
    val ZOODFOOD_PACKAGE = "com.zoodfood.android"
    val SNAPP_PACKAGE = "cab.snapp.passenger"
    /**
     * These image options apply to every row icon: corners rounded with radius 200 px and a 3 dp
     * margin converted to pixels, a grey placeholder while loading, and caching on disk but not in
     * memory.
     */
    val option = DisplayImageOptions.Builder()
        .displayer(
            RoundedBitmapDisplayer(
                200,
                AppUtils.dpToPx(itemView.context, 3f).toInt()
            )
        )
        .showImageOnLoading(R.drawable.placeholder_gray)
        .cacheInMemory(false)
        .cacheOnDisk(true)
        .build()
    /**
     * This is set by onUpdateView and read by the rows for their template colours, by the dialogs,
     * and as the analytics label in goToApp.
     */
    var mBusiness: Business? = null
    /**
     * One flag shared by all rows, so a tap on any row blocks taps on every row for one second.
     */
    var isBusy = false
    val sharedPref = PrefsHelper.getInstance(Analytics.context())
    /**
     * Only the presence of these keys is checked, not their value. Once a key is written, the
     * first-visit dialog for that type never shows again.
     */
    val ZOODFOOD_DIALOG_INTEGRATION_FIRST_TIME = "zoodfood_first_time"
    val SNAPP_DIALOG_INTEGRATION_FIRST_TIME = "snapp_first_time"

    /**
     * A null business leaves the layout untouched. The method always returns null, so the rows are
     * added to itemView in place. Rows are appended to llIntegration on each call, and the
     * existing children are not removed.
     */
    override fun onUpdateView(
        context: Context,
        businessSection: BusinessSection,
        data: Any?,
        business: Business?
    ): View? {
        business?.let {
            mBusiness = business

            val items = it.integration.items
            // The position is passed to each row so the JEWEL template can hide the divider of the
            // first row only.
            var index = 0

            for (item in items) {
                itemView.findViewById<LinearLayout>(R.id.llIntegration)
                    .addView(
                        SectionViewHolderIntegrationItem(
                            context,
                            item,
                            it,
                            index
                        ).mView
                    )
                index++
            }
        }
        return null
    }


    /**
     * Inner class, so it can read the outer option, mBusiness, isBusy and onItemClick. All setup
     * happens in init, and the caller only takes mView.
     */
    inner class SectionViewHolderIntegrationItem(
        val context: Context,
        val item: Business.IntegrationItem,
        val business: Business,
        index: Int
    ) {

        val mView = View.inflate(context, R.layout.item_section_view_integration, null)
        /**
         * One handler and one Runnable per row, so removeCallbacks(effectClick) cancels exactly
         * this row's pending replay.
         */
        private val effectHandler = Handler(Looper.getMainLooper())
        private val effectClick = Runnable {
            mView.findViewById<LikeButton>(R.id.discountNoticeEffect).performClick()
        }

        init {
            mView.findViewById<CustomTextView>(R.id.tvIntegrationItem).text = item.title

            Analytics.imageLoader().displayImage(
                item.icon,
                mView.findViewById<ImageView>(R.id.ivIntegrationItem),
                option
            )
            // The flag is set before onItemClick and cleared 1000 ms later. A second tap within
            // that second, on this row or any other, is ignored.
            mView.setOnClickListener {
                if (!isBusy) {
                    isBusy = true
                    onItemClick(item)
                    Handler(Looper.getMainLooper()).postDelayed({
                        isBusy = false
                    }, 1000)
                }
            }

            if (business.template.type == SBTemplate.Type.JEWEL &&
                index == 0
            )
                mView.findViewById<View>(R.id.divider).visibility = View.GONE


            // Only voucher rows show the discount effect and start the replay loop. Other rows
            // hide the effect container.
            if (item.voucherAvailable){
                mView.findViewById<LinearLayout>(R.id.vDiscountEffect).visibility = View.VISIBLE

                mView.findViewById<LikeButton>(R.id.discountNoticeEffect).setOnLikeListener(object : OnLikeListener {
                    // Reached when performClick toggles the button from unliked to liked.
                    // Scheduling another click keeps the loop going from that state too.
                    override fun liked(likeButton: LikeButton?) {
                        // effectHandler posts to the main looper. This listener and
                        // the init block run on the main thread.
                        effectHandler.postDelayed(effectClick, 1000)
                    }

                    override fun unLiked(likeButton: LikeButton?) {

                        // performClick has just toggled the button to unliked. Setting it back to
                        // liked and clicking again a second later replays the effect every second
                        // while the view is attached to a window.
                        mView.findViewById<LikeButton>(R.id.discountNoticeEffect).isLiked = true
                        effectHandler.postDelayed(effectClick, 1000)
                    }
                })

                // Starts the loop in the liked state. The first performClick a second later
                // unlikes the button, and from then on unLiked keeps it cycling.
                mView.findViewById<LikeButton>(R.id.discountNoticeEffect).isLiked = true
                effectHandler.postDelayed(effectClick, 1000)
                // Attaching cancels any pending click before posting a new one, so the earlier
                // post and the attach never run two chains at once. Detaching stops the loop, and
                // reattaching restarts it.
                mView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        effectHandler.removeCallbacks(effectClick)
                        effectHandler.postDelayed(effectClick, 1000)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        effectHandler.removeCallbacks(effectClick)
                    }
                })

            }else{
                mView.findViewById<LinearLayout>(R.id.vDiscountEffect).visibility = View.GONE
            }




            // The colours come from mBusiness rather than the business parameter. For example, a
            // JEWEL template with the LIGHT scheme gets a white title and arrow, and the DARK
            // scheme uses text_scheme_dark.
            if (mBusiness?.template?.type == SBTemplate.Type.JEWEL){
                if (mBusiness?.template?.textScheme == SBTemplate.Scheme.LIGHT) {
                    mView.findViewById<CustomTextView>(R.id.tvIntegrationItem)
                        .setTextColor(Color.WHITE)
                    mView.findViewById<IconicsImageView>(R.id.ivArrow)
                        .icon?.color(Color.WHITE)
                }else if (mBusiness?.template?.textScheme == SBTemplate.Scheme.DARK) {
                    mView.findViewById<CustomTextView>(R.id.tvIntegrationItem)
                        .setTextColor(context.resources.getColor(R.color.text_scheme_dark))
                    mView.findViewById<IconicsImageView>(R.id.ivArrow)
                        .icon?.color(context.resources.getColor(R.color.text_scheme_dark))
                }
            }else{
                // contentTextColor must be a string Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws while the row is being built.
                if (mBusiness?.template?.type == SBTemplate.Type.WHITE) {
                    mView.findViewById<CustomTextView>(R.id.tvIntegrationItem)
                        .setTextColor(Color.parseColor(mBusiness?.template?.contentTextColor))
                    mView.findViewById<IconicsImageView>(R.id.ivArrow)
                        .icon?.color(Color.parseColor(mBusiness?.template?.contentTextColor))
                }
            }

            mView.findViewById<IconicsImageView>(R.id.ivArrow)

        }
    }

    /**
     * The ZOODFOOD block and the SNAPP block check different types, so an item runs at most one of
     * them. Each block sends its analytics event before anything opens, and on a first visit it
     * writes the key before showing the dialog. The voucher case replaces the app launch with
     * VoucherDialog.
     */
    fun onItemClick(item: Business.IntegrationItem) {
        if (item.voucherAvailable.toString() == "true" && item.type  == Business.IntegrationType.ZOODFOOD){
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    AnalyticsCategory.BUSINESS_INFO,
                    AnalyticsAction.BUSINESS_INFO_SNAPPFOOD,
                    "",
                    0
                )
            })

            if (!sharedPref.contains(ZOODFOOD_DIALOG_INTEGRATION_FIRST_TIME)){
                sharedPref.putBoolean(ZOODFOOD_DIALOG_INTEGRATION_FIRST_TIME,true)
                openFirstVisitDialog(item)
            }
            else{
                openVoucherDialog(item)
            }

        } else if (item.type == Business.IntegrationType.ZOODFOOD){
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    AnalyticsCategory.BUSINESS_INFO,
                    AnalyticsAction.BUSINESS_INFO_SNAPPFOOD,
                    "",
                    0
                )
            })

            if (!sharedPref.contains(ZOODFOOD_DIALOG_INTEGRATION_FIRST_TIME)){
                sharedPref.putBoolean(ZOODFOOD_DIALOG_INTEGRATION_FIRST_TIME,true)
                openFirstVisitDialog(item)

            }else{
                goToApp(ZOODFOOD_PACKAGE, item)
            }
        }

        if (item.voucherAvailable.toString() == "true" && item.type == Business.IntegrationType.SNAPP){
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    AnalyticsCategory.BUSINESS_INFO,
                    AnalyticsAction.BUSINESS_INFO_SNAPP,
                    "",
                    0
                )
            })
            if (!sharedPref.contains(SNAPP_DIALOG_INTEGRATION_FIRST_TIME)){
                sharedPref.putBoolean(SNAPP_DIALOG_INTEGRATION_FIRST_TIME,true)
                openFirstVisitDialog(item)
            }
            else{
                openVoucherDialog(item)
            }

        } else if (item.type == Business.IntegrationType.SNAPP){
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    AnalyticsCategory.BUSINESS_INFO,
                    AnalyticsAction.BUSINESS_INFO_SNAPP,
                    "",
                    0
                )
            })

            if (!sharedPref.contains(SNAPP_DIALOG_INTEGRATION_FIRST_TIME)){
                sharedPref.putBoolean(SNAPP_DIALOG_INTEGRATION_FIRST_TIME,true)
                openFirstVisitDialog(item)
            }else{
                goToApp(SNAPP_PACKAGE, item)
            }
        }

    }

    /**
     * The track zone is the screen-name text for the type plus " : 0.0". A type that is neither
     * ZOODFOOD nor SNAPP gives " : 0.0".
     */
    private fun goToApp(packageName: String, item: Business.IntegrationItem) {
        // Send a track message
        val trackZone =
            (if (item.type == Business.IntegrationType.ZOODFOOD) ScreenName2.INTEGRATION_BUSINESS_ZOODFOOD.text() else if (item.type == Business.IntegrationType.SNAPP) ScreenName2.INTEGRATION_BUSINESS_SNAPP.text() else "") + " : " + "0.0"
        try {
            // The ACTION_VIEW intent on orderUri is restricted to one package. If that app is not
            // installed, startActivity throws ActivityNotFoundException and the orderUrl page is
            // opened instead. Each outcome logs "Open in APP" or "Open in WEB".
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(item.orderUri)
            intent.setPackage(packageName)

            (itemView.context as BusinessActivity).startActivity(intent)

            ActivityUtils.runAll({
                Analytics.sendEvent(
                    trackZone,
                    "Open in APP",
                    mBusiness?.titleAndUuid ?: "",
                    0
                )
            })
        } catch (e: PackageManager.NameNotFoundException) {
            ActivityUtils.openUrl(item.orderUrl)
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    trackZone,
                    "Open in WEB",
                    mBusiness?.titleAndUuid ?: "",
                    0
                )
            })
        } catch (e: ActivityNotFoundException) {
            ActivityUtils.openUrl(item.orderUrl)
            ActivityUtils.runAll({
                Analytics.sendEvent(
                    trackZone,
                    "Open in WEB",
                    mBusiness?.titleAndUuid ?: "",
                    0
                )
            })
        }

    }

    /**
     * Because isCancelable is false, back presses and outside taps cannot dismiss the dialog. It
     * is shown through the activity's support fragment manager under the tag "first_visit".
     */
    fun openFirstVisitDialog(item: Business.IntegrationItem){

        val fm = (itemView.context as BusinessActivity).supportFragmentManager

        FirstVisitDialog().apply {
            setContext(itemView.context)

            setBusiness(mBusiness)
            setItem(item)
            isCancelable = false
            show(fm,"first_visit")
        }
    }

    /**
     * Set up the same way as the first-visit dialog, with the same business and item, but shown
     * under the tag "voucher".
     */
    fun openVoucherDialog(item: Business.IntegrationItem) {
        val fm = (itemView.context as BusinessActivity).supportFragmentManager

        VoucherDialog().apply {
            setContext(itemView.context)
            setBusiness(mBusiness)
            setItem(item)
            isCancelable = false
            show(fm,"voucher")
        }

    }
}
