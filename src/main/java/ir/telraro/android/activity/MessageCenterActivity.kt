/*
 * Shows a paged list of the signed-in user's messages and notifications. onCreate first looks up a
 * logged-in user. With none it opens LoginActivity and resumes from onActivityResult; otherwise
 * continueLaunching wires pull-to-refresh, builds the list and requests the first page. Each page
 * arrives through loadMessageCenter, which swaps the trailing loading row for new rows and re-adds
 * that row after a full page; binding the loading row asks for the next page, so reaching the end
 * of the list drives paging. The isLoading and isOnError flags are shared by the activity and its
 * inner adapter, and they decide whether a request starts and whether the loading row shows a
 * spinner or a retry link.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.model.MessageCenter
import ir.telraro.android.model.destination.Destination
import ir.telraro.android.user.User
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import kotlinx.android.synthetic.main.activity_new_message_center.*
import rx.Observer

class MessageCenterActivity : AppCompatActivity() {


    companion object {
        /**
         * Bundle key under which a message's JSON is packed before it is handed to
         * MessageCenterItemDetailActivity.
         */
        val MESSAGE_ITEM_DETAIL = "message_item_detail"
    }

    var isBusy = false
    /**
     * Set when a page request fails and cleared when a loading row is added or removed; the
     * loading row reads it to choose between spinner and retry link.
     */
    var isOnError: Boolean = false
    /**
     * True from the start of a page request until it succeeds or fails; loadMessageCenter ignores
     * calls while it is set, so only one request runs at a time.
     */
    var isLoading: Boolean = false
    /**
     * Holds the paging state; its initUrl is set in continueLaunching before the first
     * getMessageCenter call.
     */
    val messageCenter = MessageCenter();
    /**
     * Unread count from the latest page response; item rows at positions 1 to unreadCount are
     * highlighted because position 0 is the header, e.g. 3 highlights the first three messages.
     */
    var unreadCount = 0;
    /**
     * Created on first use in setupRecyclerView, when the activity can already serve as its
     * context.
     */
    private val adapter by lazy { MessageCenterAdapter(this) }


    /**
     * Reached only once a user is known, either straight from getLoggedInUser or after a
     * successful login result.
     */
    internal fun continueLaunching() {
        srlMessageCenter.setColorSchemeResources(
            R.color.loading_pink
        );
        srlMessageCenter.setOnRefreshListener {
            // The spinner stops at once; resetActivity then reloads the whole screen instead of
            // refreshing the list in place.
            srlMessageCenter.isRefreshing = false
            resetActivity()
        }
        // The header row must exist before loadMessageCenter, because all message and loading rows
        // are appended after index 0.
        setupRecyclerView()
        // The restored user's messages URL is the address of the first page.
        messageCenter.initUrl = User().restore().userMessagesUrl;
        loadMessageCenter()
    }


    /**
     * Shows a loader while the user lookup runs; on failure the snackbar action calls this method
     * again.
     */
    internal fun getLoggedInUser() {
        wLoadingRetry.showLoading();
        User.getLoggedInUser(this).subscribe(object : Observer<User?> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                wLoadingRetry.hideLoading()
                snackbar.setErrorWithAction(e, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f", View.OnClickListener { getLoggedInUser() }, true).show()
            }

            override fun onNext(user: User?) {
                wLoadingRetry.hideLoading()
                // A null user means nobody is signed in, so login is requested and launching
                // continues in onActivityResult.
                if (user == null) {
                    startLogin()
                } else {
                    continueLaunching()
                }
            }
        });

    }


    private fun setupRecyclerView() {
        rcvMessageCenter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Added first so it stays at position 0 and every later row is appended after it.
        adapter.addHeader();
        rcvMessageCenter.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar.setOnBackClickListener(View.OnClickListener { onBackPressed() });
        toolbar.setTitleText("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627");
        // The settings icon logs an analytics event, then opens the account settings screen.
        toolbar.addIconButton("cmd-settings", R.color.text_pink, View.OnClickListener {
            Analytics.logEvent(
                AnalyticsCategory.NOTIFICATIONS,
                AnalyticsAction.NOTIFICATIONS_SETTINGS, "", 0
            );
            startActivity(Intent(this@MessageCenterActivity, AccountSettingsActivity::class.java))
        })
    }


    internal fun startLogin() {
        val intent = Intent(this, LoginActivity::class.java);
        // The result returns to onActivityResult with this same request code.
        startActivityForResult(intent, LoginActivity.REQUEST_CODE);
    }


    fun loadMessageCenter() {
        // Calls made while a request is in flight are dropped, and the loading row that triggered
        // them stays in place.
        if (!isLoading) {
            // addLoading adds nothing when the last row is already a loading row, so a call
            // started by that row does not duplicate it.
            adapter.addLoading();
            isLoading = true;
            messageCenter.getMessageCenter(this).subscribe(object : Observer<MessageCenter> {
                override fun onError(e: Throwable) {
                    // adapter.onError clears isLoading, sets isOnError and rebinds the last row so
                    // it shows the retry link.
                    adapter.onError();
                    snackbar.setError(e).show()
                }

                override fun onNext(t: MessageCenter) {
                    isLoading = false;
                    // Overwritten by each page, so the highlight range follows the most recent
                    // response.
                    unreadCount = t.unReadCount;
                    adapter.removeLoading();
                    // The loading row is removed first; otherwise the new rows would land after
                    // it.
                    adapter.updateOnGettingNewDate(t.newItems);
                    if (t.newItems.size == 10) adapter.addLoading()// only a full page of 10 items keeps the load-more row
                }

                override fun onCompleted() {


                }
            })
        }
    }


    //results from login requests are returned here
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only login results are handled; any result other than RESULT_OK closes the screen, since
        // there is no user whose messages can be shown.
        if (requestCode == LoginActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                continueLaunching();
            } else {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.activity_new_message_center)
        // Window.statusBarColor is only available from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.statusBarColor = resources.getColor(R.color.statusbar_gray)
        }
        setupToolbar();
        // Everything that depends on the user, the list included, waits until this lookup
        // finishes.
        getLoggedInUser();


    }


    override fun onResume() {
        super.onResume();
        // Passing 0 for both animations turns off the transition animation.
        overridePendingTransition(0, 0)
        Analytics.logScreen(ScreenName.NOTIFICATIONS)

    }

    /**
     * After 500 ms the activity finishes and restarts with its own intent, so items, flags and
     * paging all start fresh.
     */
    fun resetActivity() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
                startActivity(intent)
            }
        }, 500);
    }


    /**
     * Adapter over a mixed list of header, message, unknown and loading rows held as ListItem
     * wrappers; it reads and writes the activity's isLoading and isOnError flags and calls back
     * into loadMessageCenter from the loading row.
     */
    inner class MessageCenterAdapter constructor(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        private val items = ArrayList<ListItem>()


        fun addHeader() {

            items.add(0, MessageCenterHeaderItemWrapper());
            adapter.notifyItemInserted(0);

        }

        fun addLoading() {
            // Keeps at most one loading row at the end; when the last row is already one, nothing
            // is added and isOnError is left as it was.
            if (items.isNotEmpty()) {
                if (items[items.size - 1] !is MessageCenterLoadingItemWrapper) {
                    items.add(MessageCenterLoadingItemWrapper());
                    // Clearing the error flag makes the new loading row bind as a spinner rather
                    // than a retry link.
                    isOnError = false;
                    adapter.notifyItemInserted(items.size - 1);
                }
            } else {
                items.add(MessageCenterLoadingItemWrapper());
                isOnError = false;
                adapter.notifyItemInserted(items.size - 1);
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // The view type comes from the wrapper class, as mapped in ListItem.getTypeValue.
            return items[position].getTypeValue()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is MessageCenterItemViewHolder) {
                holder.update(position)
            } else if (holder is UnknownViewHolder) {
                holder.update();
            } else if (holder is LoadingViewHolder) {
                holder.update();
            } else if (holder is MessageCenterHeaderViewHolder) {
                holder.update();
            }
        }

        /**
         * A view type not matched below has no holder (androidx requires one).
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every value getTypeValue can return has a branch here, so v is set for each row type
            // the list produces.
            var v: RecyclerView.ViewHolder? = null;
            if (viewType == AdapterItemType.MESSAGE_CENTER_ITEM.type) {
                val view = inflater.inflate(R.layout.message_center_item, parent, false)
                v = MessageCenterItemViewHolder(view);
            } else if (viewType == AdapterItemType.UNKNOWN.type) {
                val view = inflater.inflate(R.layout.item_view_upgrade, parent, false)
                v = UnknownViewHolder(view)
            } else if (viewType == AdapterItemType.LOADING.type) {
                val view = inflater.inflate(R.layout.item_view_loading, parent, false)
                v = LoadingViewHolder(view)
            } else if (viewType == AdapterItemType.HEADER.type) {
                val view = inflater.inflate(R.layout.message_center_header_view, parent, false)
                v = MessageCenterHeaderViewHolder(view)
            }
            return v!!;
        }


        /**
         * Relies on the last row being the loading row added by loadMessageCenter; rebinding it
         * lets LoadingViewHolder switch to the retry link.
         */
        fun onError() {
            isLoading = false;
            isOnError = true;
            adapter.notifyItemChanged(items.size - 1)
        }

        /**
         * Needs a non-empty list, which holds once the header has been added.
         */
        fun removeLoading() {
            isOnError = false;
            isLoading = false;
            if (items[items.size - 1] is MessageCenterLoadingItemWrapper) {
                items.remove(items[items.size - 1]);
                // After removal items.size equals the removed index, e.g. with 12 rows index 11 is
                // removed and 11 is notified.
                adapter.notifyItemRemoved(items.size);
            }
        }


        fun updateOnGettingNewDate(newItems: ArrayList<MessageCenter.MessageCenterItem>) {
            // Items of type UNKNOWN get a wrapper without data, which maps to the UNKNOWN view
            // type; all others keep their item.
            items.addAll(newItems.map {
                when (it.type) {
                    MessageCenter.ItemType.UNKNOWN -> MessageCenterUnknownItemWrapper();
                    else -> MessageCenterItemWrapper(it);
                }
            });
            if (!newItems.isEmpty()) {
                // New rows start right after the old end, e.g. the header alone plus 10 new items
                // gives start 1, count 10.
                adapter.notifyItemRangeInserted(items.size - newItems.size, newItems.size);
            }

        }


        inner class MessageCenterItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private fun commonSectionSetup(item: MessageCenter.MessageCenterItem) {
                // item.description is rewritten in place below, so the item keeps the converted
                // digits and later binds of the same item change nothing further.
                itemView.findViewById<CustomTextView>(R.id.tvTitle).text = item.title;
                // replace ASCII digits with Persian digits
                item.description = item.description.replace("0", "\u06f0")
                item.description = item.description.replace("1", "\u06f1")
                item.description = item.description.replace("2", "\u06f2")
                item.description = item.description.replace("3", "\u06f3")
                item.description = item.description.replace("4", "\u06f4")
                item.description = item.description.replace("5", "\u06f5")
                item.description = item.description.replace("6", "\u06f6")
                item.description = item.description.replace("7", "\u06f7")
                item.description = item.description.replace("8", "\u06f8")
                item.description = item.description.replace("9", "\u06f9")
                // prefix with an Arabic letter that is then made transparent
                val description = "\u0627" + item.description;
                // The span range 0 to 1 covers only the prepended character, so the description
                // text after it keeps its normal colour.
                val spannableString = SpannableString(description);
                spannableString.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                itemView.findViewById<TextView>(R.id.tvDescription).typeface = AppUtils.getTypeface(context, AppUtils.FontFace.MAIN_LIGHT);
                itemView.findViewById<TextView>(R.id.tvDescription).text = spannableString;
                itemView.findViewById<CustomTextView>(R.id.tvDate).text = ActivityUtils.formatDate(item.createdAt);


            }




            /**
             * Bound only for MESSAGE_CENTER_ITEM rows, which getTypeValue gives only to
             * MessageCenterItemWrapper, so the cast holds.
             */
            fun update(position: Int) {
                (items[position] as MessageCenterItemWrapper).let {
                    val item = it.item;
                    if (position <= unreadCount) {
                        itemView.setBackgroundColor(context.resources.getColor(R.color.pale_yellow))
                    } else {
                        itemView.setBackgroundColor(Color.WHITE)
                    }
                    // Image and arrow are reset because holders are recycled and may still show
                    // the previous row's picture; each branch below turns on only what it needs.
                    itemView.findViewById<RoundedImageView>(R.id.ivMessageCenterItem).setImageResource(android.R.color.transparent)
                    itemView.findViewById<RoundedImageView>(R.id.ivMessageCenterItem).visibility = View.GONE;
                    itemView.findViewById<IconicsImageView>(R.id.ivArrow).visibility = View.GONE;
                    if (item.type == MessageCenter.ItemType.NOTIFY) {
                        val intent = Destination(item.destinationData).getDestinationIntent(context)
                        if (intent == null) {
                            Analytics.logEvent(
                                AnalyticsCategory.NOTIFICATIONS,
                                AnalyticsAction.NOTIFICATIONS_SHOW_NOTIFICATION, "", 0
                            );
                        } else {
                            Analytics.logEvent(
                                AnalyticsCategory.NOTIFICATIONS,
                                AnalyticsAction.NOTIFICATIONS_SHOW_NOTIFICATION, "", 0
                            );
                        }
                        commonSectionSetup(item);
                        itemView.setOnClickListener {
                            // The intent is rebuilt at click time, and a click does nothing when
                            // no intent can be built from destinationData.
                            val intent = Destination(item.destinationData).getDestinationIntent(context)
                            intent?.let {
                                startActivity(it)
                            }
                        }
                    } else if (item.type == MessageCenter.ItemType.MESSAGE) {
                        // MESSAGE rows are treated as MessageItem, which carries imageUrl and
                        // json.
                        val item = item as MessageCenter.MessageItem;
                        itemView.findViewById<IconicsImageView>(R.id.ivArrow).visibility = View.VISIBLE;
                        // A blank imageUrl leaves the image hidden from the reset above.
                        if (!item.imageUrl.isBlank()) {
                            itemView.findViewById<RoundedImageView>(R.id.ivMessageCenterItem).visibility = View.VISIBLE;
                            Analytics.getImageLoader().displayImage(
                                item.imageUrl, itemView.findViewById<RoundedImageView>(
                                    R.id.ivMessageCenterItem
                                ), Analytics.getImageOptions()
                            );
                        }
                        itemView.setOnClickListener {
                            Analytics.logEvent(
                                AnalyticsCategory.NOTIFICATIONS,
                                AnalyticsAction.NOTIFICATIONS_SHOW_NOTIFICATION, "", 0
                            );
                            // The item's JSON is put in a bundle, converted by
                            // AppUtils.bundleToJson and passed as a string extra under
                            // "extraJsonKey".
                            val bunble = Bundle();
                            bunble.putString(MESSAGE_ITEM_DETAIL, item.json.toString());
                            val json = AppUtils.bundleToJson(bunble);
                            val i = Intent(context, MessageCenterItemDetailActivity::class.java);
                            i.putExtra("extraJsonKey", json.toString());
                            context.startActivity(i);
                        }
                        commonSectionSetup(item);
                    }
                }
            }
        }

        /**
         * Holder for rows of unhandled item types; it shows the item_view_upgrade layout and binds
         * nothing.
         */
        inner class UnknownViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun update() {

            }
        }

        inner class LoadingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each bind starts from the spinner state, since the holder may be reused after an
             * earlier error.
             */
            fun update() {
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE;
                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE;
                // Retry reissues the page request and switches back to the spinner at once.
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setOnClickListener {
                    loadMessageCenter()
                    itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE;
                    itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE;
                }

                // Posted with no delay so the check runs after this bind returns; when no request
                // is running and none has failed, binding the loading row fetches the next page.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isOnError && !isLoading) {
                        loadMessageCenter()
                    }

                    // After a failure the spinner is hidden and the retry link is shown.
                    if (isOnError) {
                        itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.VISIBLE;
                        itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.GONE;
                    } else {
                        itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE;
                        itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE;
                    }
                }, 0)


            }
        }

        inner class MessageCenterHeaderViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun update() {

            }
        }
    }


    /**
     * Integer view types returned by getItemViewType and matched in onCreateViewHolder.
     */
    internal enum class AdapterItemType constructor(val type: Int) {
        MESSAGE_CENTER_ITEM(0),
        LOADING(1),
        UNKNOWN(2),
        HEADER(3)
    }


    /**
     * Common row type whose default getTypeValue maps each wrapper class to its view type;
     * anything unmatched, such as MessageCenterUnknownItemWrapper, gets UNKNOWN.
     */
    private interface ListItem {
        fun getTypeValue(): Int {
            when (this) {
                is MessageCenterLoadingItemWrapper -> return AdapterItemType.LOADING.type;
                is MessageCenterItemWrapper -> return AdapterItemType.MESSAGE_CENTER_ITEM.type;
                is MessageCenterHeaderItemWrapper -> return AdapterItemType.HEADER.type;
                else -> return AdapterItemType.UNKNOWN.type;
            }
        }
    }

    private class MessageCenterItemWrapper constructor(val item: MessageCenter.MessageCenterItem) : ListItem

    /**
     * Marker for the trailing row that shows either the spinner or the retry link.
     */
    private class MessageCenterLoadingItemWrapper : ListItem

    private class MessageCenterUnknownItemWrapper : ListItem

    private class MessageCenterHeaderItemWrapper : ListItem

}
