/*
 * Shows the logged-in user's notification messages as a paged list that loads more as the user
 * scrolls. onCreate resolves the user first; with no user it opens the login screen, and
 * continueLaunching runs once a user is known. continueLaunching sets up the Messages pager and
 * the adapter, requests the first page and subscribes to the adapter's click streams. Each page is
 * appended to the shared items list, followed by a NullMessageItem placeholder. Binding that
 * placeholder schedules the next getMessages call, so paging goes on until a page brings no new
 * messages. The activity and its inner adapter and view holders share items, isLoading, isOnError
 * and totalUnread, and totalUnread decides which leading rows are highlighted.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.nostra13.universalimageloader.core.DisplayImageOptions

import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.AnalyticsTracker
import ir.telraro.android.R
import ir.telraro.android.ui.SnackbarFactory
import ir.telraro.android.fragment.FullScreenImageFragment
import ir.telraro.android.util.ActivityHelper
import ir.telraro.android.util.GeoUtils
import ir.telraro.android.model.Business
import ir.telraro.android.model.Messages
import ir.telraro.android.model.Messages.ItemType
import ir.telraro.android.model.Messages.LegacyItem
import ir.telraro.android.model.Messages.MessageItem
import ir.telraro.android.model.Messages.NullMessageItem
import ir.telraro.android.model.Messages.ParentMessageItem
import ir.telraro.android.model.Messages.VoucherItem
import ir.telraro.android.model.destination.Destination
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.SelectiveRoundedImageView

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_notification_center.*

import rx.Subscriber
import rx.Subscription
import rx.subjects.PublishSubject

/**
 * Implements OnCloseButtonListener so the full-screen image fragment can ask the activity to
 * remove it through onCloseButtonClicked.
 */
class NotificationCenterActivity : AppCompatActivity(), FullScreenImageFragment.OnCloseButtonListener {

    /**
     * Assigned only in continueLaunching, so updateLoadMoreDataView and the click subscriptions
     * must not run before a user is resolved.
     */
    private lateinit var adapter: RCVNotificationCenterAdapter
    private var user: User? = null
    /**
     * Holds the page request in flight. getMessages replaces it on each call, and onDestroy
     * unsubscribes it so a late result never touches the views of a destroyed activity.
     */
    var retrySubscription: Subscription? = null
    /**
     * True from the start of a page request until its onNext or onError. getMessages returns at
     * once while it is set, so the placeholder's delayed trigger and the retry button cannot start
     * two overlapping page requests.
     */
    internal var isLoading = false
    /**
     * Set through setError to true after a failed page and back to false by the retry button.
     * LoadingViewHolder reads it to stop auto-loading and to show the retry text instead of the
     * spinner.
     */
    private var isOnError = false
    // Blocks repeated clicks until the delayed reset runs
    var isBusy = false
    val context: Context = this
    /**
     * Options used for message images, which are cached on disk but not in memory, so a rebound
     * row reloads its picture from the disk cache.
     */
    private val displayOption: DisplayImageOptions =
            DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .build()
    /**
     * onBackPressed and onCloseButtonClicked look the image fragment up by this tag, so it must be
     * the same tag the click handlers pass to replace.
     */
    internal val FULL_SCREEN_IMAGE_TAG = "full_image"
    val ZOODFOOD_TOP_IMAGE = "drawable://" + R.drawable.zood_food_main_banner
    val SNAPP_TOP_IMAGE = "drawable://" + R.drawable.snapp_image_square
    /**
     * One card background per ten-point discount band; VoucherViewHolder picks one from the
     * voucher's discountPercent.
     */
    val VOUCHER_CARD_0_10 = "drawable://" + R.drawable.num_0_10
    val VOUCHER_CARD_10_20 = "drawable://" + R.drawable.num_10_20
    val VOUCHER_CARD_20_30 = "drawable://" + R.drawable.num_20_30
    val VOUCHER_CARD_30_40 = "drawable://" + R.drawable.num_30_40
    val VOUCHER_CARD_40_50 = "drawable://" + R.drawable.num_40_50
    val VOUCHER_CARD_50_60 = "drawable://" + R.drawable.num_50_60
    val VOUCHER_CARD_FROM_60 = "drawable://" + R.drawable.num_from_60
    /**
     * Format with two slots: the first gets the discount percent converted by
     * ActivityHelper.toPersian, the second gets the business name chosen in VoucherViewHolder.
     */
    var CONGRAT_TEXT = "کد تخفیف %s درصدی %s"
    var CODE_EXPIRY_DATE_TEXT = "این کد تا %s اعتبار دارد"

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the five
     * values must stay distinct so each maps to exactly one holder class.
     */
    private var LEGACY_VIEW = 0
    private val VOUCHER_VIEW = 1
    private val UPGRADE_VIEW = 2
    private val LOADING_VIEW = 3
    private val FALLBACK_VIEW = 4

    /**
     * Pager shared by every request. continueLaunching sets initUrl before the first call, and
     * each result exposes the page's newMessages, allMessages and unReadCount to onNext.
     */
    val messages: Messages = Messages()

    /**
     * Rows shown by the adapter. Only onNext changes it, so it holds MessageItem entries with at
     * most one NullMessageItem, which is always last.
     */
    var items: ArrayList<ParentMessageItem> = ArrayList()
    /**
     * Number of unread rows at the top. A row at a position below it is highlighted, so with 0 the
     * checks compare against -1 and no row is highlighted.
     */
    private var totalUnread: Int = 0

    /**
     * The layout is set before setupToolbar because the toolbar view comes from that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setContentLayout(this, R.layout.activity_notification_center)
        AnalyticsTracker.trackScreen(AnalyticsCategory.NOTIFICATION_CENTER)
        setupToolbar()
        getLoggedInUser()
    }

    override fun onDestroy() {
        // Stops the pending page request before the views go away.
        retrySubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Runs once a user is known, either from getLoggedInUser or from a successful login. The first
     * page is requested before the click subscriptions are made, which is harmless because no row
     * can be clicked until the request returns.
     */
    private fun continueLaunching() {

        // initUrl is set from the user's messages link before the first getMessages call. Without
        // one it falls back to an empty string.
        messages.initUrl = user?.userMessagesUrl ?: ""

        adapter = RCVNotificationCenterAdapter(this)
        rcvMessage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcvMessage.adapter = adapter

        getMessages()

        // A row click turns the legacy item's destinationData into a Destination and starts its
        // intent only when it has an action. Rows without destination data, or with no action, do
        // nothing.
        adapter.legacyItemClicks.subscribe {
            if (isBusy) return@subscribe
            isBusy = true
            // The lock is released after 1000 ms whether or not an activity was started.
            Handler(Looper.getMainLooper())
                    .postDelayed({ isBusy = false }, 1000)
            // Legacy clicks only come from LEGACY rows, whose content is a LegacyItem or null, so
            // these casts match what getItemViewType assigned.
            val item = ((it as MessageItem).content as? LegacyItem)?.destinationData
            if (item != null) {
                val businessAction = Destination(item)
                if (businessAction.destinationAction != null) {
                    startActivity(businessAction.getDestinationIntent(this))
                }
            }
        }

        // An image click opens FullScreenImageFragment over the whole window
        // (android.R.id.content) and passes the image URL under the "iUrl" key. Using replace with
        // FULL_SCREEN_IMAGE_TAG is what lets back and close find and remove it later.
        adapter.legacyItemImageClicks.subscribe {
            if (isBusy) return@subscribe
            isBusy = true
            val fullScreenImageFragment = FullScreenImageFragment()
            val fullScreenImageBundle = Bundle()
            fullScreenImageBundle.putString("iUrl", ((it as MessageItem).content as? LegacyItem)?.imageUrl)
            fullScreenImageFragment.arguments = fullScreenImageBundle
            supportFragmentManager.beginTransaction().replace(
                    android.R.id.content, fullScreenImageFragment, FULL_SCREEN_IMAGE_TAG
            ).commit()
            Handler(Looper.getMainLooper())
                    .postDelayed({ isBusy = false }, 1000)
        }

        // Same handling as legacy row clicks, but the destination comes from the item's fallback
        // instead of its content.
        adapter.fallbackItemClicks.subscribe {
            if (isBusy) return@subscribe
            isBusy = true
            Handler(Looper.getMainLooper())
                    .postDelayed({ isBusy = false }, 1000)
            val item = (it as MessageItem).fallback?.destinationData
            if (item != null) {
                val businessAction = Destination(item)
                if (businessAction.destinationAction != null) {
                    startActivity(businessAction.getDestinationIntent(this))
                }
            }
        }

        // Opens the fallback item's image full screen, in the same way as the legacy image
        // handler.
        adapter.fallbackItemImageClicks.subscribe {
            if (isBusy) return@subscribe
            isBusy = true
            val fullScreenImageFragment = FullScreenImageFragment()
            val fullScreenImageBundle = Bundle()
            fullScreenImageBundle.putString("iUrl", (it as MessageItem).fallback?.imageUrl)
            fullScreenImageFragment.arguments = fullScreenImageBundle
            supportFragmentManager.beginTransaction().replace(
                    android.R.id.content, fullScreenImageFragment, FULL_SCREEN_IMAGE_TAG
            ).commit()
            Handler(Looper.getMainLooper())
                    .postDelayed({ isBusy = false }, 1000)
        }
    }

    /**
     * Registers itself as the retry action, so a retry repeats the whole user lookup. An error
     * shows the widget's error state, a null user opens the login screen, and a real user
     * continues launching.
     */
    private fun getLoggedInUser() {
        wLoadingRetry.setOnRetry(this::getLoggedInUser)
        wLoadingRetry.showLoading()
        User.getLoggedInUser(this)
                .subscribe(object : Subscriber<User?>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        wLoadingRetry.showError()
                    }

                    override fun onNext(s: User?) {
                        if (s == null) {
                            startLogin()
                        } else {
                            user = s
                            continueLaunching()
                        }
                    }
                })
    }

    /**
     * Single entry point for every page request: the first load, auto-paging from the placeholder
     * row and the retry button.
     */
    internal fun getMessages() {
        if (isLoading) return
        // Any previous subscription is dropped before the new one is stored, so only one result
        // stream can reach the list.
        retrySubscription?.unsubscribe()
        isLoading = true
        retrySubscription = messages.getMessages(context)
                .subscribe(object : Subscriber<Messages>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // With an empty list the failure is shown in the full-screen widget.
                        // Otherwise the widget is hidden and the failure shows in the placeholder
                        // row, because setError and the rebind that follows make LoadingViewHolder
                        // show its retry text.
                        if (items.isEmpty()) wLoadingRetry.showError() else wLoadingRetry.hideLoading()
                        isLoading = false
                        setError(true)
                        updateLoadMoreDataView()
                    }

                    override fun onNext(messages: Messages) {
                        wLoadingRetry.hideLoading()
                        isLoading = false
                        // Drop the trailing loading placeholder before appending the new page
                        if (items.size != 0 && items[items.size - 1] is NullMessageItem) {
                            items.removeAt(items.size - 1)
                        }
                        // The unread count is taken only when both sizes are equal and nonzero.
                        // For example, 5 new and 5 total sets it, 5 new and 15 total leaves it
                        // unchanged, and 0 and 0 leaves it unchanged.
                        if (messages.allMessages.size == messages.newMessages.size && messages.newMessages.size != 0) {
                            setTotalUnread(messages.unReadCount)
                        }
                        val start = items.size
                        items.addAll(messages.newMessages)
                        // After an empty page no placeholder is added, so no LoadingViewHolder
                        // gets bound and paging stops.
                        if (messages.newMessages.size != 0)
                            items.add(NullMessageItem())

                        adapter.notifyDataSetChanged()
                        // The empty-state view replaces the list only when allMessages has no
                        // entries.
                        if (messages.allMessages.isEmpty()) {
                            vgEmptyAlert.visibility = View.VISIBLE
                            rcvMessage.visibility = View.GONE
                        } else {
                            vgEmptyAlert.visibility = View.GONE
                            rcvMessage.visibility = View.VISIBLE
                        }
                    }
                })
    }

    /**
     * Only records the flag; callers rebind through updateLoadMoreDataView so the placeholder row
     * shows the new state.
     */
    internal fun setError(isOnError: Boolean) {
        this.isOnError = isOnError
    }

    private fun setupToolbar() {
        toolbar
                .setNavigationIconRes(R.drawable.rtl_back)
                .setOnBackClickListener(View.OnClickListener { onBackPressed() })
        toolbar.setTitle("اعلان\u200cها")
    }

    /**
     * The outcome arrives in onActivityResult under LoginActivity.REQUEST_CODE.
     */
    private fun startLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivityForResult(intent, LoginActivity.REQUEST_CODE)
    }

    fun getTotalUnread(): Int {
        return totalUnread
    }

    fun setTotalUnread(totalUnread: Int) {
        this.totalUnread = totalUnread
    }

    /**
     * Rebinds every row, which makes the placeholder row re-read isOnError and schedule another
     * load.
     */
    fun updateLoadMoreDataView() {
        this.adapter.notifyDataSetChanged()
    }

    /**
     * After a successful login the user is restored from storage with User().restore() and
     * launching continues. Any other result closes the screen, since it cannot work without a
     * user. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LoginActivity.REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {
                    user = User().restore()
                    continueLaunching()
                }
                else -> finish()
            }
        }
    }

    /**
     * While a full-screen image is shown, back removes it with a fade. Only when no such fragment
     * is found does back close the activity.
     */
    override fun onBackPressed() {
        val fullScreenImageFragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_IMAGE_TAG)
        if (fullScreenImageFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
            )
            fragmentTransaction.remove(fullScreenImageFragment)
            fragmentTransaction.commit()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by the fragment while it is shown, so the lookup is expected to find it. It is
     * removed with the same fade used by onBackPressed.
     */
    override fun onCloseButtonClicked() {
        val fullScreenImageFragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_IMAGE_TAG)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
        )
        fragmentTransaction.remove(fullScreenImageFragment!!)
        fragmentTransaction.commit()
    }

    /**
     * Inner class so it can read the activity's items, totalUnread, view-type codes and helpers.
     * Clicks are not handled here: they go out through four PublishSubjects, which deliver only to
     * subscribers present at the time, and the activity subscribes to them in continueLaunching.
     */
    inner class RCVNotificationCenterAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        val legacyItemClicks: PublishSubject<ParentMessageItem> = PublishSubject.create()
        val legacyItemImageClicks: PublishSubject<ParentMessageItem> = PublishSubject.create()
        val fallbackItemClicks: PublishSubject<ParentMessageItem> = PublishSubject.create()
        val fallbackItemImageClicks: PublishSubject<ParentMessageItem> = PublishSubject.create()

        /**
         * NullMessageItem maps to the loading row, LEGACY and VOUCHER map to their own rows,
         * UNKNOWN with a fallback maps to the fallback row, and everything else maps to the
         * upgrade row. The hard casts require every non-placeholder entry to be a MessageItem.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                items[position] is NullMessageItem -> LOADING_VIEW
                (items[position] as MessageItem).type == ItemType.LEGACY -> LEGACY_VIEW
                (items[position] as MessageItem).type == ItemType.VOUCHER -> VOUCHER_VIEW
                (items[position] as? MessageItem)?.type == ItemType.UNKNOWN && (items[position] as? MessageItem)?.fallback != null -> FALLBACK_VIEW
                (items[position] as MessageItem).type == ItemType.UNKNOWN &&
                        (items[position] as MessageItem).fallback == null -> UPGRADE_VIEW
                else -> UPGRADE_VIEW
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Click listeners are set again on each bind and capture the position at bind time. They
         * emit the row's item itself, so the subscriber casts it back to MessageItem.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LegacyViewHolder -> {
                    holder.updateView(position)
                    holder.itemView.setOnClickListener {
                        legacyItemClicks.onNext(items[position])
                    }
                    holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.ivLegacyMessage).setOnClickListener {
                        legacyItemImageClicks.onNext(items[position])
                    }
                }
                is FallbackViewHolder -> {
                    holder.updateView(position)
                    holder.itemView.setOnClickListener {
                        fallbackItemClicks.onNext(items[position])
                    }
                    holder.itemView.findViewById<SelectiveRoundedImageView>(R.id.ivFallbackMessage).setOnClickListener {
                        fallbackItemImageClicks.onNext(items[position])
                    }
                }
                is VoucherViewHolder -> holder.updateView(position)
                is LoadingViewHolder -> holder.updateView()
                is UpgradeViewHolder -> holder.updateView(position)
            }
        }

        /**
         * Inflates the layout matching the code from getItemViewType, which returns only the five
         * codes listed here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when {
                viewType == LEGACY_VIEW -> {
                    val messageView = inflater.inflate(R.layout.item_view_message, parent, false)
                    LegacyViewHolder(messageView)
                }
                viewType == LOADING_VIEW -> {
                    val loadingView = inflater.inflate(R.layout.item_view_loading, parent, false)
                    LoadingViewHolder(loadingView)
                }
                viewType == UPGRADE_VIEW -> {
                    val upgradeView = inflater.inflate(R.layout.item_view_upgrade, parent, false)
                    UpgradeViewHolder(upgradeView)
                }
                viewType == VOUCHER_VIEW -> {
                    val voucherView = inflater.inflate(R.layout.item_view_voucher, parent, false)
                    VoucherViewHolder(voucherView)
                }
                viewType == FALLBACK_VIEW -> {
                    val fallbackView = inflater.inflate(R.layout.item_view_fallback, parent, false)
                    FallbackViewHolder(fallbackView)
                }
                else -> null
            }!!
        }

        inner class LegacyViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {

            /**
             * Binds only when the item has content, whose type must be LegacyItem because
             * getItemViewType sent only LEGACY rows here.
             */
            fun updateView(position: Int) {
                if ((items[position] as MessageItem).content != null) {
                    val item = (items[position] as MessageItem).content
                    itemView.findViewById<CustomTextView>(R.id.tvLegacyMessageTitle).text = (item as LegacyItem).title
                    itemView.findViewById<CustomTextView>(R.id.tvLegacyMessageBody).text = item.body

                    // Unread styling, with totalUnread = 3 as an example. Positions 0 and 1 get a
                    // pale yellow background and the thin divider. Position 2, the last unread
                    // row, is yellow and shows the vLegacyDivider block in place of the thin line.
                    // Positions 3 and up are white with the thin divider.
                    when {
                        position < (getTotalUnread() - 1) -> {
                            itemView.findViewById<LinearLayout>(R.id.vgLegacyMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                            itemView.findViewById<RelativeLayout>(R.id.vLegacyDivider).visibility = View.GONE
                            itemView.findViewById<View>(R.id.legacyDivider).visibility = View.VISIBLE
                        }
                        position == (getTotalUnread() - 1) -> {
                            itemView.findViewById<LinearLayout>(R.id.vgLegacyMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                            itemView.findViewById<RelativeLayout>(R.id.vLegacyDivider).visibility = View.VISIBLE
                            itemView.findViewById<View>(R.id.legacyDivider).visibility = View.GONE
                        }
                        else -> {
                            itemView.findViewById<LinearLayout>(R.id.vgLegacyMessageRoot).setBackgroundColor(context.resources.getColor(R.color.ib_white))
                            itemView.findViewById<RelativeLayout>(R.id.vLegacyDivider).visibility = View.GONE
                            itemView.findViewById<View>(R.id.legacyDivider).visibility = View.VISIBLE
                        }
                    }
                    itemView.findViewById<CustomTextView>(R.id.tvLegacyMessageDate).text = ActivityHelper.formatDate(item.createdAt)
                    // A null or blank URL hides the image view. Otherwise the view is shown,
                    // filled with the border_gray color and then loaded asynchronously with
                    // displayOption.
                    when {
                        item.imageUrl.isNullOrBlank() ->
                            itemView.findViewById<SelectiveRoundedImageView>(R.id.ivLegacyMessage).visibility = View.GONE
                        else -> {
                            itemView.findViewById<SelectiveRoundedImageView>(R.id.ivLegacyMessage).visibility = View.VISIBLE
                            // Placeholder color set before the async load so a recycled view does
                            // not keep showing the previous row's picture while the new one loads.
                            itemView.findViewById<SelectiveRoundedImageView>(R.id.ivLegacyMessage).setImageResource(R.color.border_gray)
                            AnalyticsTracker.imageLoader().displayImage(
                                    item.imageUrl,
                                    itemView.findViewById<SelectiveRoundedImageView>(R.id.ivLegacyMessage),
                                    displayOption
                            )
                        }
                    }
                }
            }
        }

        inner class FallbackViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {

            /**
             * Mirrors the legacy binding but reads from the item's fallback. The null-safe reads
             * give null texts and a createdAt of 0L if the fallback is missing.
             */
            fun updateView(position: Int) {
                val fallback = (items[position] as MessageItem).fallback
                itemView.findViewById<CustomTextView>(R.id.tvFallbackMessageTitle).text = fallback?.title
                itemView.findViewById<CustomTextView>(R.id.tvFallbackMessageBody).text = fallback?.body

                when {
                    position < (getTotalUnread() - 1) -> {
                        itemView.findViewById<LinearLayout>(R.id.vgFallbackMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                        itemView.findViewById<RelativeLayout>(R.id.vFallbackDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.fallbackDivider).visibility = View.VISIBLE
                    }
                    position == (getTotalUnread() - 1) -> {
                        itemView.findViewById<LinearLayout>(R.id.vgFallbackMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                        itemView.findViewById<RelativeLayout>(R.id.vFallbackDivider).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.fallbackDivider).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<LinearLayout>(R.id.vgFallbackMessageRoot).setBackgroundColor(context.resources.getColor(R.color.ib_white))
                        itemView.findViewById<RelativeLayout>(R.id.vFallbackDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.fallbackDivider).visibility = View.VISIBLE
                    }
                }
                itemView.findViewById<CustomTextView>(R.id.tvFallbackMessageDate).text = ActivityHelper.formatDate(fallback?.createdAt ?: 0L)
                when {
                    fallback?.imageUrl.isNullOrBlank() ->
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.ivFallbackMessage).visibility = View.GONE
                    else -> {
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.ivFallbackMessage).visibility = View.VISIBLE
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.ivFallbackMessage).setImageResource(R.color.border_gray)
                        AnalyticsTracker.imageLoader().displayImage(
                                fallback?.imageUrl,
                                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivFallbackMessage),
                                displayOption
                        )
                    }
                }
            }
        }

        inner class VoucherViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {

            /**
             * The content is cast to VoucherItem because only VOUCHER rows are bound here.
             */
            fun updateView(position: Int) {
                val item = (items[position] as MessageItem).content
                itemView.findViewById<CustomTextView>(R.id.tvVoucherMessageTitle).text = (item as VoucherItem).title
                itemView.findViewById<CustomTextView>(R.id.tvVoucherMessageBody).text = item.body

                when {
                    position < (getTotalUnread() - 1) -> {
                        itemView.findViewById<LinearLayout>(R.id.vgVoucherMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                        itemView.findViewById<RelativeLayout>(R.id.vVoucherDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.voucherDivider).visibility = View.VISIBLE
                    }
                    position == (getTotalUnread() - 1) -> {
                        itemView.findViewById<LinearLayout>(R.id.vgVoucherMessageRoot).setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                        itemView.findViewById<RelativeLayout>(R.id.vVoucherDivider).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.voucherDivider).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<LinearLayout>(R.id.vgVoucherMessageRoot).setBackgroundColor(context.resources.getColor(R.color.ib_white))
                        itemView.findViewById<RelativeLayout>(R.id.vVoucherDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.voucherDivider).visibility = View.VISIBLE
                    }
                }
                // Card background depends on the discount range
                when {
                    // The first matching bound wins and each upper bound is inclusive. For
                    // example, 10 selects the 0_10 card, 25 selects 20_30, 60 selects 50_60, and
                    // 61 selects FROM_60.
                    item.discountPercent <= 10 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_0_10, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent <= 20 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_10_20, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent <= 30 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_20_30, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent <= 40 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_30_40, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent <= 50 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_40_50, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent <= 60 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_50_60, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                    item.discountPercent > 60 ->
                        AnalyticsTracker.imageLoader().displayImage(VOUCHER_CARD_FROM_60, itemView.findViewById<View>(R.id.ivVoucherCard) as ImageView,
                                AnalyticsTracker.displayOptions()
                        )
                }
                // The congratulation text, expiry text and top image are set only for these two
                // integration types. Any other type leaves those views as the recycled view last
                // had them.
                if (item.type == Business.IntegrationType.ZOODFOOD) {
                    itemView.findViewById<CustomTextView>(R.id.tvCongrat).text = String.format(CONGRAT_TEXT,
                            ActivityHelper.toPersian(item.discountPercent), "زودفود")
                    itemView.findViewById<CustomTextView>(R.id.tvExpiryDate).text = String.format(CODE_EXPIRY_DATE_TEXT,
                            ActivityHelper.toPersian(item.expiryDate)
                    )
                    itemView.findViewById<ImageView>(R.id.ivTopVoucherCard).setImageResource(R.drawable.zood_food_logo_color)
                } else if (item.type == Business.IntegrationType.SNAPP) {
                    itemView.findViewById<CustomTextView>(R.id.tvCongrat).text = String.format(CONGRAT_TEXT,
                            ActivityHelper.toPersian(item.discountPercent), "اسنپ"
                    )
                    itemView.findViewById<CustomTextView>(R.id.tvExpiryDate).text = String.format(CODE_EXPIRY_DATE_TEXT,
                            ActivityHelper.toPersian(item.expiryDate)
                    )
                    AnalyticsTracker.imageLoader().displayImage(SNAPP_TOP_IMAGE, itemView.findViewById<View>(R.id.ivTopVoucherCard) as ImageView,
                            AnalyticsTracker.displayOptions()
                    )
                }

                // The listener reads the code text at tap time, so it sees the value set below. It
                // stores that text under the "discount_code" key with GeoUtils.saveString and then
                // shows a snackbar whose action dismisses it.
                itemView.findViewById<TextView>(R.id.tvDiscountCode).setOnClickListener {
                    val code = itemView.findViewById<TextView>(R.id.tvDiscountCode).text.toString()
                    GeoUtils.saveString(context, "discount_code", code)

                    val _snackbarFactory = SnackbarFactory()
                    _snackbarFactory.attach(context)
                    _snackbarFactory.setContent("پیغام", "کد تخفیف شما کپی شد")
                    _snackbarFactory.setAction(getString(R.string.ok), View.OnClickListener {
                        _snackbarFactory.dismiss()
                    })
                    _snackbarFactory.show()
                }
                itemView.findViewById<TextView>(R.id.tvDiscountCode).text = item.discountCode
                // The percent sign is appended after the converted number.
                itemView.findViewById<CustomTextView>(R.id.tvDiscountPercent)
                        .text = ActivityHelper.toPersian(item.discountPercent) + "%"
                itemView.findViewById<CustomTextView>(R.id.tvVoucherMessageDate).text = ActivityHelper.formatDate(item.createdAt)
            }
        }

        inner class LoadingViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {

            /**
             * The retry text clears the error, rebinds so the placeholder resets, requests the
             * page again and switches this row back to the spinner.
             */
            init {
                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setOnClickListener {
                    setError(false)
                    updateLoadMoreDataView()
                    getMessages()
                    itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
                    itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
                }
            }

            /**
             * Shows the spinner, then after 300 ms requests the next page if nothing failed and
             * nothing is loading. The isLoading check repeats the guard inside getMessages.
             */
            fun updateView() {
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
                // Loads the next page shortly after the placeholder becomes visible
                Handler(Looper.getMainLooper())
                        .postDelayed({
                            if (!isOnError && !isLoading)
                                getMessages()
                            // Checked after the request may have started; a failure arriving later
                            // reaches this row through the rebind that onError triggers.
                            if (isOnError) {
                                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.VISIBLE
                                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.GONE
                            } else {
                                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
                                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
                            }
                        }, 300)
            }
        }

        inner class UpgradeViewHolder(var holder: View) : RecyclerView.ViewHolder(holder) {

            /**
             * Binds only the divider styling, using the same totalUnread thresholds as the other
             * rows but without a background color.
             */
            fun updateView(position: Int) {
                when {
                    position < (getTotalUnread() - 1) -> {
                        itemView.findViewById<RelativeLayout>(R.id.vUpgradeDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.upgradeDivider).visibility = View.VISIBLE
                    }
                    position == (getTotalUnread() - 1) -> {
                        itemView.findViewById<RelativeLayout>(R.id.vUpgradeDivider).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.upgradeDivider).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<RelativeLayout>(R.id.vUpgradeDivider).visibility = View.GONE
                        itemView.findViewById<View>(R.id.upgradeDivider).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
