/*
 * Drives a profile screen's RecyclerView. Two fixed rows, the user header and the tab buttons, sit
 * at positions 0 and 1. Every later row belongs to the selected tab: comments, favourite pages,
 * events or the user's businesses. onTabSelect clears the rows from index 2 on, refills them from
 * that tab's cached wrapper list, and starts a fetch if the tab has never loaded. Fetches share
 * one subscription and the isLoading and isOnError flags, and each one appends a trailing loading
 * row whose binding schedules tryGetMoreData. Nested view holders render each row type and run the
 * like, follow, unfollow and navigation actions.
 */
package ir.telraro.android.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.like.LikeButton
import com.like.OnLikeListener
import com.mikepenz.iconics.view.IconicsImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import ir.telraro.android.R
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.AddCommentActivity
import ir.telraro.android.activity.PBCodeScannerActivity
import ir.telraro.android.activity.EditProfileActivity
import ir.telraro.android.activity.FollowersFolloweesActivity
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.activity.AccountSettingsActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.fragment.ProfileFragment
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.JalaliCalendar
import ir.telraro.android.util.LocationProvider
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.RateWidget
import ir.telraro.android.view.SelectiveRoundedImageView

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber
import ir.telraro.dunro.ui.business.view.BusinessActivity

/**
 * Must be built while the fragment is attached, because context is read from it with !! at
 * construction. The adapter keeps the fragment to start activities from it and to read its args,
 * isOwner and userWrapper.
 */
class RCVProfileAdapter(private val profileFragment: ProfileFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    val context: Context = profileFragment.context!!
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The rows the RecyclerView shows, in order. Index 0 is ProfileTopWrapper, index 1 is
     * ProfileButtonsWrapper, and the rest are the selected tab's rows plus a ProfileLoadingItem
     * while paging. Every position passed to a notify call is an index into this list, so a change
     * here must be announced right after it.
     */
    private val items = ArrayList<ProfileItem>()

    /**
     * Per-tab caches of every row fetched so far. They survive tab switches, so returning to a tab
     * refills items without a request, and only onTabSelect with reInit clears them. Their sizes,
     * not the size of items, decide whether a row renders its tab's empty state.
     */
    private val commentItems = ArrayList<ProfileCommentWrapper>()
    private val favItems = ArrayList<ProfileFavWrapper>()
    private val eventItems = ArrayList<ProfileEventWrapper>()
    private val myBusinessItems = ArrayList<ProfileMyBusinessWrapper>()

    /**
     * Paging state per tab, replaced by fresh objects on reInit. isBeforeConnection tells whether
     * the tab has loaded yet. The comment state also carries currentPage and total, and the event
     * and business states carry the latest batch that tryGetMoreData checks.
     */
    private var userComments = UserComments()
    private var userFavList = UserFavList()
    private var userEvents = UserEvents()
    private var userBusiness = UserBusinesses()


    /**
     * Starts as COMMENT, so calling onTabSelect(COMMENT) without reInit on a new adapter does
     * nothing. The first load of the comment tab therefore needs reInit = true or a switch from
     * another tab.
     */
    private var selectedTab = ProfileAdapterTab.COMMENT
    private var isOwner = false
    /**
     * Read once at construction. Every distance shown by the business, favourite and comment rows
     * is measured from this snapshot, and a null value hides the distance text in those rows.
     */
    private val userLocation = LocationProvider.getLastLocation()

    /**
     * Taken from the fragment at construction. The header reads the signed-in user from user and
     * the viewed profile from profileUser, and the follow subscribers write the new status,
     * follower count and action URLs back into profileUser.
     */
    var userWrapper = profileFragment.userWrapper
    /**
     * Bound to the looper of the thread that builds the adapter. Comment-image and avatar retries
     * are posted here with a one-second delay.
     */
    val handler = Handler(Looper.myLooper())
    /**
     * Lets tryGetMoreData run only one fetch at a time. It turns true when a fetch starts and back
     * to false in that fetch's onNext or onError, or when onTabSelect drops the running
     * subscription.
     */
    private var isLoading = false
    internal var isOnError = false
    /**
     * Holds the running fetch so onTabSelect can unsubscribe it. Without that, a late reply for
     * the old tab would append its rows under the new tab.
     */
    private var getMoreItemSubscription: Subscription? = null
    /**
     * Rounded options for logos and event pictures: RoundedBitmapDisplayer with a 200 px corner
     * radius and a 3 dp margin, a gray placeholder while loading, and disk caching but no memory
     * caching.
     */
    private val option = DisplayImageOptions.Builder().displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(context, 3f).toInt())).showImageOnLoading(R.drawable.placeholder_gray).cacheInMemory(false).cacheOnDisk(true).build()
    /**
     * Plain options for comment photos, cached on disk only. CommentImageLoadListener handles the
     * placeholder view and the retries itself.
     */
    private val option2 = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build()
    /**
     * Same rounding as option, but with the default profile picture as the loading image. Used for
     * both the header avatar and the comment authors' avatars.
     */
    private val optionAvatar = DisplayImageOptions.Builder().displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(context, 3f).toInt())).showImageOnLoading(R.drawable.default_profile_pic).cacheInMemory(false).cacheOnDisk(true).build()

    /**
     * Adds only the two fixed rows and starts no fetch. The event user id is set here because
     * getEvents relies on userEvents already knowing whose events to request.
     */
    init {
        items.add(ProfileTopWrapper())
        items.add(ProfileButtonsWrapper())
        notifyDataSetChanged()
        setUserEventUserId()
    }

    /**
     * Requests the next batch of businesses held by userBusiness. Before the request it clears the
     * error flag, marks loading, ensures a loading row ends items and rebinds it to show the
     * spinner. Each reply adds one wrapper per new item to myBusinessItems and another to items.
     * The loading row is put back only when the reply had new items, so a reply with none ends
     * paging for this tab.
     */
    private fun getBusiness() {
        setError(false)
        isLoading = true
        addLoadMoreDataViewIfNeeded()
        updateLoadMoreDataView()

        // requestData answers on RxJava 2; it is passed on to this list's RxJava 1 subscriber.
        getMoreItemSubscription = rx.Observable.create<UserBusinesses> { s -> userBusiness.requestData().subscribe({ s.onNext(it) }, { s.onError(it) }) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UserBusinesses>() {
                    override fun onCompleted() {
                    }

                    // The loading row stays in place. With isOnError set, updateLoadMoreDataView
                    // rebinds it so it shows the retry link instead of scheduling another fetch.
                    override fun onError(e: Throwable) {
                        setError(true)
                        isLoading = false
                        updateLoadMoreDataView()
                    }

                    override fun onNext(userBusiness: UserBusinesses) {
                        removeLoadMoreDataViewIfNeeded()
                        // start is taken after the loading row is removed, so it is the first
                        // index the new rows occupy. Example: the rows top and buttons plus a
                        // loading row shrink to 2 rows, and two new businesses give
                        // notifyItemRangeInserted(2, 2).
                        val start = items.size

                        if (userBusiness.newData.isNotEmpty()) {
                            for (item in userBusiness.newData) {
                                myBusinessItems.add(ProfileMyBusinessWrapper(item))
                                items.add(ProfileMyBusinessWrapper(item))
                            }
                        }

                        // The placeholder carries an empty UserBusinessItem.
                        // MyBusinessSectionViewHolder ignores its content and shows the
                        // no-business layout because myBusinessItems is still empty. It is counted
                        // in the same range insert as the real rows.
                        if (myBusinessItems.size == 0) {
                            items.add(ProfileMyBusinessWrapper(UserBusinesses.UserBusinessItem()))
                        }

                        notifyItemRangeInserted(start, items.size - start)
                        if (userBusiness.newData.isNotEmpty()) {
                            addLoadMoreDataViewIfNeeded()
                        }
                        isLoading = false
                    }
                })
    }

    /**
     * Loads one page of comments for the profile being viewed. The id is user_id from the fragment
     * args when present, else the signed-in user's id from userWrapper. A JSONException while
     * reading the args is reported to the fragment, and the request still goes out with the id
     * read so far. The page number is passed through unchanged; tryGetMoreData passes currentPage
     * + 1.
     */
    private fun getComments(page: Int) {
        var userId: String? = ""
        try {
            if (profileFragment.args.has("user_id")) {
                userId = profileFragment.args.getString("user_id")
            } else {
                userId = userWrapper.user?.id
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            profileFragment.onJsonError()
        }
        setError(false)

        isLoading = true
        addLoadMoreDataViewIfNeeded()
        updateLoadMoreDataView()

        getMoreItemSubscription = UserComments.getComments(context, userId ?: "", page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UserComments>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        setError(true)
                        isLoading = false
                        updateLoadMoreDataView()
                    }

                    // Each reply replaces userComments, so total and currentPage describe the
                    // latest page. Example: with total 25, page 1 caches 10 comments; 25 > 10
                    // re-adds the loading row, and binding it fetches page 2. Once page 3 brings
                    // the count to 25, no row is added and paging stops.
                    override fun onNext(userComments: UserComments) {
                        this@RCVProfileAdapter.userComments = userComments
                        setError(false)
                        val newCommentItems = ArrayList<ProfileCommentWrapper>()

                        for (comment in userComments.comments!!) {
                            newCommentItems.add(ProfileCommentWrapper(comment))
                        }
                        commentItems.addAll(newCommentItems)

                        removeLoadMoreDataViewIfNeeded()

                        // New rows go where the loading row was. Example: 10 comments plus the two
                        // fixed rows and a loading row make 13 rows, which shrink to 12 after
                        // removal. The next 10 comments are then announced as
                        // notifyItemRangeInserted(12, 10).
                        val start = items.size
                        items.addAll(newCommentItems)
                        notifyItemRangeInserted(start, newCommentItems.size)
                        if (userComments.total > commentItems.size) {
                            addLoadMoreDataViewIfNeeded()
                        }
                        // The placeholder wraps an empty Comment and renders as the no-comment
                        // text because commentItems is empty. It is announced on its own since it
                        // lies outside the range notified above.
                        if (commentItems.size == 0) {
                            items.add(ProfileCommentWrapper(UserComments.Comment()))
                        }

                        if (commentItems.size == 0) notifyItemInserted(items.size - 1)
                        isLoading = false
                    }
                })
    }

    /**
     * Same flow as getBusiness, for events. userEvents.getUserEvent requests the next batch for
     * the id given by setUserEventUserId. Paging continues while the latest reply's newEventsList
     * is non-empty, and an empty first reply leaves the no-event placeholder.
     */
    private fun getEvents() {
        setError(false)
        isLoading = true
        addLoadMoreDataViewIfNeeded()
        updateLoadMoreDataView()

        getMoreItemSubscription = userEvents
                .getUserEvent(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UserEvents>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        setError(true)

                        isLoading = false
                        updateLoadMoreDataView()
                    }

                    override fun onNext(userEvents: UserEvents) {
                        removeLoadMoreDataViewIfNeeded()
                        val start = items.size

                        if (userEvents.newEventsList.isNotEmpty()) {
                            for (event in userEvents.newEventsList) {
                                eventItems.add(ProfileEventWrapper(event))
                                items.add(ProfileEventWrapper(event))
                            }
                        }

                        if (eventItems.size == 0) {
                            items.add(ProfileEventWrapper(UserEvents.Event()))
                        }
                        notifyItemRangeInserted(start, items.size - start)
                        if (userEvents.newEventsList.isNotEmpty()) {
                            addLoadMoreDataViewIfNeeded()
                        }

                        isLoading = false

                    }
                })
    }

    /**
     * Loads the favourite pages with one request. After a reply no loading row is added back, and
     * tryGetMoreData calls again only while isBeforeConnection holds, so favourites are not paged.
     */
    private fun getFavList() {
        setError(false)
        isLoading = true
        addLoadMoreDataViewIfNeeded()
        updateLoadMoreDataView()

        getMoreItemSubscription = userFavList
                .getFavPageList(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UserFavList>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        setError(true)

                        isLoading = false
                        updateLoadMoreDataView()
                    }

                    override fun onNext(userFavList: UserFavList) {
                        for (page in userFavList.pages) {
                            favItems.add(ProfileFavWrapper(page))
                        }

                        removeLoadMoreDataViewIfNeeded()
                        val start = items.size
                        items.addAll(favItems)

                        // With nothing cached, a single placeholder wrapping an empty FavPage is
                        // added. FavSectionViewHolder renders it as the no-favourites text.
                        if (favItems.size == 0) {
                            items.add(ProfileFavWrapper(FavPage()))
                        }
                        notifyItemRangeInserted(start, items.size - start)

                        isLoading = false
                    }
                })
    }

    /**
     * Started from the fragment rather than the context, so the login result returns to the
     * fragment's onActivityResult under LoginActivity.REQUEST_CODE.
     */
    internal fun goToLogin() {
        val intent = Intent(context, LoginActivity::class.java)
        profileFragment.startActivityForResult(intent, LoginActivity.REQUEST_CODE)
    }


    /**
     * Delegates to the fragment. The header, the buttons row and the empty comment text all read
     * ownership through this call on each bind.
     */
    private fun isOwner(): Boolean {
        return profileFragment.isOwner
    }

    /**
     * Switches the rows below the buttons to the given tab, and ignores a repeat of the selected
     * tab unless reInit is true. It first cancels any running fetch and clears the loading and
     * error flags. It then rebinds row 1 so the buttons mark the new tab. With reInit, every cache
     * and paging state is discarded, so each tab refetches the next time it is shown.
     */
    fun onTabSelect(select: ProfileAdapterTab, reInit: Boolean = false) {
        if (select != selectedTab || reInit) {
            getMoreItemSubscription?.unsubscribe()
            isLoading = false
            setError(false)
            selectedTab = select
            notifyItemChanged(1)

            if (reInit) {
                commentItems.clear()
                favItems.clear()
                eventItems.clear()
                myBusinessItems.clear()

                userComments = UserComments()
                userFavList = UserFavList()
                userEvents = UserEvents()
                userBusiness = UserBusinesses()

                // The new UserEvents object has no user id yet, so it must be set again before
                // getEvents can run.
                setUserEventUserId()
            }
            // Rows are removed from the end toward index 2, so each notifyItemRemoved index
            // matches the list at that moment and the two fixed rows stay. Example: with 13 rows,
            // indexes 12, 11 and so on down to 2 are removed.
            if (items.size > 2) {
                for (i in items.size - 1 downTo 2) {
                    items.removeAt(i)
                    notifyItemRemoved(i)
                }
            }


            // Each branch first appends the tab's cached rows. If the tab has never loaded, it
            // starts the fetch; otherwise it adds the placeholder when nothing is cached. The
            // comment branch also adds a loading row when total exceeds the cache. Example: 10
            // cached comments with total 25 give 13 rows, and the insert covers 11 rows from index
            // 2.
            when (selectedTab) {
                ProfileAdapterTab.COMMENT -> {
                    Analytics.track(ScreenName2.PROFILE.screenName, AnalyticsAction2.CLICK.actionName, "tab - Comment", 0L)
                    items.addAll(commentItems)

                    if (userComments.isBeforeConnection) {
                        getComments(1)
                    } else {
                        if (commentItems.size == 0) {
                            items.add(ProfileCommentWrapper(UserComments.Comment()))
                        }
                        if (userComments.total > commentItems.size) {
                            items.add(ProfileLoadingItem())
                        }
                    }
                }
                ProfileAdapterTab.FAV -> {
                    Analytics.track(ScreenName2.PROFILE.screenName, AnalyticsAction2.CLICK.actionName, "tab - Favorite", 0L)
                    items.addAll(favItems)

                    if (userFavList.isBeforeConnection()) {
                        getFavList()
                    } else {
                        if (favItems.size == 0) {
                            items.add(ProfileFavWrapper(FavPage()))
                        }
                    }
                }
                ProfileAdapterTab.EVENT -> {
                    Analytics.track(ScreenName2.PROFILE.screenName, AnalyticsAction2.CLICK.actionName, "tab - Event", 0L)
                    items.addAll(eventItems)

                    if (userEvents.isBeforeConnection()) {
                        getEvents()
                    } else {
                        if (userEvents.events.size == 0) {
                            items.add(ProfileEventWrapper(UserEvents.Event()))
                        }
                    }
                }
                ProfileAdapterTab.MY_BUSINESS -> {
                    Analytics.track(ScreenName2.PROFILE.screenName, AnalyticsAction2.CLICK.actionName, "tab - Business", 0L)
                    items.addAll(myBusinessItems)

                    if (userBusiness.isBeforeConnection) {
                        getBusiness()
                    } else {
                        if (userBusiness.allData.size == 0) {
                            items.add(ProfileMyBusinessWrapper(UserBusinesses.UserBusinessItem()))
                        }
                    }
                }
            }
            // A fetch started above has already announced its own loading row.
            notifyItemRangeInserted(2, items.size - 2 - (if (isLoading) 1 else 0))

        }
    }

    /**
     * Reports a click to Analytics under the profile comments list screen. The comment listeners
     * use it with a label that names the selected tab and the action.
     */
    internal fun sendTrack(category: String, label: String, value: Long = 0) {
        Analytics.track(ScreenName2.PROFILE_COMMENTS_LIST.screenName, category, label, value)
    }

    /**
     * While set, the loading row shows the retry link instead of fetching; reset to false at the
     * start of every fetch and set to true in each onError.
     */
    internal fun setError(isOnError: Boolean) {
        this.isOnError = isOnError
    }

    /**
     * Chooses the same user id as getComments, user_id from the fragment args or else the
     * signed-in user's id, and hands it to userEvents. It runs at construction and after reInit
     * creates a new UserEvents. A JSONException is reported to the fragment, and the id is then
     * not set.
     */
    private fun setUserEventUserId() {
        try {

            val userId = if (profileFragment.args.has("user_id")) {
                profileFragment.args.getString("user_id")
            } else {
                userWrapper.user?.id
            }

            userEvents.setUserId(userId ?: "")
        } catch (e: JSONException) {
            e.printStackTrace()
            profileFragment.onJsonError()
        }
    }

    /**
     * Appends a loading row only when items is non-empty and its last row is not already a loading
     * row, so repeated calls add just one. Binding that row triggers tryGetMoreData, so adding it
     * is what lets a tab keep paging.
     */
    fun addLoadMoreDataViewIfNeeded() {
        if (items.isNotEmpty()) {
            val lastIndex = items.size - 1
            if (items[lastIndex] !is ProfileLoadingItem) {
                items.add(ProfileLoadingItem())
                notifyItemInserted(lastIndex + 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is each row's own typeValue. onCreateViewHolder must map every such value to a
     * holder, because an unmatched type reaches holder!! and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].typeValue
    }

    /**
     * Accessors for the shared image options and the fragment, used by the nested holders.
     */
    fun getOption() = option
    fun getOption2() = option2
    fun getOptionAvatar() = optionAvatar
    fun getProfileFragment() = profileFragment

    /**
     * Dispatches by holder class. Only the tab rows receive the position; they use it to read
     * their wrapper from items and to compare it with the first cached item to decide the divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TopSectionViewHolder -> holder.updateView()
            is ButtonsSectionViewHolder -> holder.updateView()
            is LoadingSectionViewHolder -> holder.updateView()

            is CommentsSectionViewHolder -> holder.updateView(position)
            is FavSectionViewHolder -> holder.updateView(position)
            is EventSectionViewHolder -> holder.updateView(position)
            is MyBusinessSectionViewHolder -> holder.updateView(position)

        }
    }

    /**
     * Each view type inflates its own layout with attachToRoot false; the RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when {
            viewType == ProfileAdapterItemType.TOP.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_top, parent, false)
                holder = TopSectionViewHolder(itemView)
            }
            viewType == ProfileAdapterItemType.BUTTONS.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_buttons, parent, false)
                holder = ButtonsSectionViewHolder(itemView)
            }
            viewType == ProfileAdapterItemType.LOADING.value -> {
                val itemView = inflater.inflate(R.layout.item_view_loading, parent, false)
                holder = LoadingSectionViewHolder(itemView)
            }

            viewType == ProfileAdapterItemType.COMMENT.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_comments, parent, false)
                holder = CommentsSectionViewHolder(itemView)
            }

            viewType == ProfileAdapterItemType.FAV.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_fav, parent, false)
                holder = FavSectionViewHolder(itemView)
            }

            viewType == ProfileAdapterItemType.EVENT.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_events, parent, false)
                holder = EventSectionViewHolder(itemView)
            }
            viewType == ProfileAdapterItemType.MY_BUSINESS.value -> {
                val itemView = inflater.inflate(R.layout.profile_section_view_my_business, parent, false)
                holder = MyBusinessSectionViewHolder(itemView)
            }

        }
        return holder!!
    }

    /**
     * Removes the last row only if it is a loading row; an empty list or a different last row is
     * left untouched. Each fetch reply calls this first, so new rows are appended after the tab's
     * current rows.
     */
    fun removeLoadMoreDataViewIfNeeded() {
        if (!items.isEmpty()) {
            val i = items.size - 1
            val item = items[i]

            if (item is ProfileLoadingItem) {
                items.remove(item)
                notifyItemRemoved(i)
            }
        }
    }

    /**
     * Entry point for paging, called by the loading row shortly after it binds. It does nothing
     * while a fetch runs. Otherwise it fetches for the selected tab only while that tab has more
     * to give: comments until the cached count reaches total, events and businesses until a reply
     * brings nothing new, and favourites only before their first load.
     */
    fun tryGetMoreData() {
        if (!isLoading) {

            when (selectedTab) {
                ProfileAdapterTab.COMMENT -> {
                    if (userComments.isBeforeConnection || commentItems.size < userComments.total) {
                        getComments(userComments.currentPage + 1)
                    }
                }

                ProfileAdapterTab.FAV -> {
                    if (userFavList.isBeforeConnection()) {
                        getFavList()
                    }

                }
                ProfileAdapterTab.EVENT -> {

                    if (userEvents.isBeforeConnection() || userEvents.newEventsList.isNotEmpty()) {
                        getEvents()
                    }

                }
                ProfileAdapterTab.MY_BUSINESS -> {

                    if (userBusiness.isBeforeConnection || userBusiness.newData.isNotEmpty()) {
                        getBusiness()
                    }

                }
            }
        }
    }

    /**
     * Rebinds the last row, so after isOnError changes the loading row switches between spinner
     * and retry link. If the last row is not a loading row, that row is simply redrawn.
     */
    fun updateLoadMoreDataView() {
        notifyItemChanged(items.size - 1)
    }


    /**
     * Renders one row of the user's businesses, or the no-business state when none is cached.
     */
    inner class MyBusinessSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        /**
         * The placeholder row from an empty result arrives here with myBusinessItems empty and
         * shows the no-business layout without its divider. For real rows, only the business whose
         * uuid matches the first cached one hides its divider, so the list has no line above its
         * first item.
         */
        fun updateView(position: Int) {
            if (myBusinessItems.size == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlMainMybusiness).setVisibility(View.GONE)
                itemView.findViewById<RelativeLayout>(R.id.rlNoMybusiness).setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.myBusinessDivider).setVisibility(View.GONE)
            } else {
                val myBusiness = (items[position] as ProfileMyBusinessWrapper).myBusiness


                itemView.findViewById<RelativeLayout>(R.id.rlMainMybusiness).setVisibility(View.VISIBLE)
                itemView.findViewById<RelativeLayout>(R.id.rlNoMybusiness).setVisibility(View.GONE)

                if ((items[position] as ProfileMyBusinessWrapper).myBusiness.uuid == myBusinessItems[0].myBusiness.uuid) {
                    itemView.findViewById<View>(R.id.myBusinessDivider).setVisibility(View.GONE)
                } else {
                    itemView.findViewById<View>(R.id.myBusinessDivider).setVisibility(View.VISIBLE)
                }


                itemView.findViewById<CustomTextView>(R.id.tvMyBusinessTitle).setText(myBusiness.title)
                itemView.findViewById<CustomTextView>(R.id.tvMyBusinessGuild).setText(myBusiness.guild)

                // Distance is measured from the location snapshot to the business coordinates and
                // formatted by AppUtils.formatDistance.
                if (userLocation == null) {
                    itemView.findViewById<CustomTextView>(R.id.tvMyBusinessDistance).setVisibility(View.GONE)
                } else {
                    val distance = AppUtils.distanceBetween(userLocation.getLatitude(), myBusiness.lat,
                            userLocation.getLongitude(), myBusiness.lng)
                    itemView.findViewById<CustomTextView>(R.id.tvMyBusinessDistance).setVisibility(View.VISIBLE)
                    itemView.findViewById<CustomTextView>(R.id.tvMyBusinessDistance)
                            .setText(AppUtils.formatDistance(context, distance))
                }

                Analytics.imageLoader().displayImage(myBusiness.logoUrl, itemView.findViewById<ImageView>(R.id.ivMyBusinessThumbnail),
                        option)

                // The rating count is shown only when it is above zero, and missing rates count as
                // zero. The text is still written in both cases.
                if (myBusiness.rates?.count ?: 0 > 0) {
                    itemView.findViewById<CustomTextView>(R.id.tvMyBusinessRatesCount).setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvMyBusinessRatesCount).setVisibility(View.GONE)
                }
                itemView.findViewById<CustomTextView>(R.id.tvMyBusinessRatesCount)
                        .setText(myBusiness.rates?.count.toString())

                val rwMyBusiness = itemView.findViewById<RateWidget>(R.id.rwMyBusinessRate)

                // Each rate becomes a whole percent for RateWidget, in the order popularity,
                // reliability, credibility. Example: 0.756 becomes 75 because toInt truncates, and
                // missing rates give 0.
                val progress = IntArray(3)

                progress[0] = ((myBusiness.rates?.popularity ?: 0f) * 100).toInt()
                progress[1] = ((myBusiness.rates?.reliability ?: 0f) * 100).toInt()
                progress[2] = ((myBusiness.rates?.credibility ?: 0f) * 100).toInt()
                rwMyBusiness.setProgressMultiple(*progress)

                itemView.setOnClickListener(MyBusinessItemClickListener(myBusiness))
            }
        }

        /**
         * Opens AddCommentActivity for this business. The activity gets a bundle under "data"
         * whose "extra" bundle holds the self link converted by AppUtils.jsonToBundle, plus the
         * title, guild, lat and lng.
         */
        internal inner class MyBusinessItemClickListener(val item: UserBusinesses.UserBusinessItem) : View.OnClickListener {

            override fun onClick(v: View) {
                val intent = Intent(context, AddCommentActivity::class.java)
                val extra = AppUtils.jsonToBundle(mapOf("self" to item.self))
                extra.putString("title", item.title)
                extra.putString("guild", item.guild)
                extra.putDouble("lat", item.lat)
                extra.putDouble("lng", item.lng)
                val bundle = Bundle()
                bundle.putBundle("extra", extra)
                intent.putExtra("data", bundle)
                profileFragment.startActivity(intent)
            }
        }
    }


    /**
     * Renders one event row, or the no-event text when no event is cached.
     */
    inner class EventSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        /**
         * Chooses between two fixed sentences by count: exactly 1 uses the singular form, and any
         * other count, zero included, uses the plural form.
         */
        private fun updateAttendantTv(count: Int) {
            if (count == 1) {
                itemView.findViewById<CustomTextView>(R.id.tvEventAttendanceCount).setText("$count نفر علاقه\u200cمند است")
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvEventAttendanceCount).setText("$count نفر علاقه\u200cمند هستند")
            }
        }

        /**
         * The first event is matched by its "self" link rather than by identity, because getEvents
         * puts separate wrapper objects into eventItems and items. The date line comes from
         * ActivityUtils.formatRange of the event's start and end.
         */
        fun updateView(position: Int) {
            if (eventItems.size == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlEventMain).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvNoEvent).setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.eventDivider).setVisibility(View.GONE)
            } else {
                val newEvent = (items[position] as ProfileEventWrapper).events

                itemView.findViewById<RelativeLayout>(R.id.rlEventMain).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvNoEvent).setVisibility(View.GONE)

                if ((items[position] as ProfileEventWrapper).events.links["self"] == eventItems[0].events.links["self"]) {
                    itemView.findViewById<View>(R.id.eventDivider).setVisibility(View.GONE)
                } else {
                    itemView.findViewById<View>(R.id.eventDivider).setVisibility(View.VISIBLE)
                }


                Analytics.imageLoader().displayImage(newEvent.imageUrl,
                        itemView.findViewById<ImageView>(R.id.ivEvent), option)

                updateAttendantTv(newEvent.participantCount)
                itemView.findViewById<CustomTextView>(R.id.tvEventTitle).text = newEvent.title
                itemView.findViewById<CustomTextView>(R.id.tvEventsOwner).text = newEvent.owner
                itemView.findViewById<CustomTextView>(R.id.tvEventDate).text = ActivityUtils.formatRange(newEvent.start, newEvent.end)
                itemView.setOnClickListener(EventItemClickListener(newEvent))
            }
        }

        /**
         * Hands the event to the fragment with the screen name and the row's current adapter
         * position, written as text such as "position: 5".
         */
        private inner class EventItemClickListener(internal var item: UserEvents.Event) : View.OnClickListener {
            override fun onClick(v: View) {
                getProfileFragment().onEventCardClick(null, item, ScreenName2.PROFILE.screenName, "position: $adapterPosition")
            }
        }

    }

    /**
     * Renders one favourite page row, or the no-favourites text when none is cached.
     */
    inner class FavSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        /**
         * The page's lat and lng are converted to Double before measuring from the location
         * snapshot; a null snapshot hides the distance.
         */
        private fun setupDistance(page: FavPage) {
            if (userLocation == null) {
                itemView.findViewById<CustomTextView>(R.id.tvFavPageDistance).setVisibility(View.GONE)
            } else {
                val distance = AppUtils.distanceBetween(userLocation.getLatitude(), page.lat.toDouble(),
                        userLocation.getLongitude(), page.lng.toDouble())
                itemView.findViewById<CustomTextView>(R.id.tvFavPageDistance).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvFavPageDistance)
                        .setText(AppUtils.formatDistance(context, distance))
            }
        }

        fun updateView(position: Int) {
            if (favItems.size == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlMain).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvNoFav).setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.favDivider).setVisibility(View.GONE)
            } else {
                val favPage = (items[position] as ProfileFavWrapper).favPage

                itemView.findViewById<RelativeLayout>(R.id.rlMain).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvNoFav).setVisibility(View.GONE)
                // The rows in items are the same wrapper objects taken from favItems, so equality
                // with favItems[0] picks out the first favourite and hides its divider.
                if (items[position] == favItems[0]) {
                    itemView.findViewById<View>(R.id.favDivider).setVisibility(View.GONE)
                } else {
                    itemView.findViewById<View>(R.id.favDivider).setVisibility(View.VISIBLE)
                }
                itemView.findViewById<CustomTextView>(R.id.tvTitle).text = favPage.title
                itemView.findViewById<CustomTextView>(R.id.tvAddress).text = favPage.address
                itemView.findViewById<CustomTextView>(R.id.tvGuild).text = favPage.guild
                Analytics.imageLoader().displayImage(favPage.logo, itemView.findViewById<ImageView>(R.id.ivLogo), option)

                itemView.setOnClickListener(FavItemClickListener(favPage))
                setupDistance(favPage)
            }
        }

        /**
         * Passes the tapped view and its page to the fragment, which decides what to open.
         */
        private inner class FavItemClickListener(internal val favPage: FavPage) : View.OnClickListener {
            override fun onClick(view: View?) {
                profileFragment.onFavItemClick(view, favPage)
            }
        }
    }

    /**
     * Renders one comment with its page summary, author, rates, photo, like and reply counts, and
     * sets its tap listeners. Holders are recycled across comments, so each setup step sets every
     * view it touches on both of its branches.
     */
    inner class CommentsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        /**
         * A comment with images shows its Large image through CommentImageLoadListener, with the
         * placeholder view visible. Without images, the view is cleared and hidden so a recycled
         * holder does not keep another comment's photo.
         */
        private fun setupCommentIV(newComment: UserComments.Comment) {
            if (newComment.images != null) {
                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment).setVisibility(View.VISIBLE)
                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivCommentPlaceHolder).setVisibility(View.VISIBLE)
                val imageLoader = Analytics.imageLoader()
                imageLoader.displayImage(newComment.images?.Large,
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment), option2, CommentImageLoadListener())
            } else {

                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment).setImageDrawable(null)
                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment).setVisibility(View.GONE)
            }
        }

        /**
         * Converts created_at to the Jalali calendar and prints year/month/day. Locale.ENGLISH
         * keeps the digits Latin whatever the device locale is. An unparsable date leaves the text
         * empty.
         */
        private fun setupDate(newComment: UserComments.Comment) {
            val utcCal = AppUtils.parseDate(newComment.created_at)
            val persian: JalaliCalendar.YearMonthDate
            if (utcCal != null) {
                // One is subtracted before building the date, and persian.month + 1 is printed
                // below, so the displayed month matches the stored one.
                val gregorian = JalaliCalendar.YearMonthDate(utcCal.year, utcCal.monthOfYear - 1, utcCal.dayOfMonth)
                persian = JalaliCalendar.gregorianToJalali(gregorian)
                itemView.findViewById<CustomTextView>(R.id.tvDate).text = String.format(Locale.ENGLISH, "%d/%d/%d",
                        persian.year, persian.month + 1, persian.date)
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvDate).text = ""
            }

        }

        /**
         * Measured to the commented page's coordinates, with 0.0 used for a missing page or
         * coordinate.
         */
        private fun setupDistance(newComment: UserComments.Comment) {
            if (userLocation == null) {
                itemView.findViewById<CustomTextView>(R.id.tvDistance).setVisibility(View.GONE)
            } else {
                val distance = AppUtils.distanceBetween(userLocation.getLatitude(),
                        newComment.page?.lat ?: 0.0, userLocation.getLongitude(),
                        newComment.page?.lng ?: 0.0)
                itemView.findViewById<CustomTextView>(R.id.tvDistance).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvDistance)
                        .setText(AppUtils.formatDistance(context, distance))
            }
        }

        /**
         * The heart shows whether the current user likes this comment. A new listener is set on
         * each bind so it refers to the comment now shown, not to one the holder showed earlier.
         */
        private fun setupLike(newComment: UserComments.Comment) {

            itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                    .text = newComment.likeCount.toString()
            if (newComment.userLikeDislikeStatus == "like") {
                itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(true)
            } else {
                itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(false)
            }

            itemView.findViewById<LikeButton>(R.id.btnHeart)
                    .setOnLikeListener(CommentLikeListener(newComment))
        }

        /**
         * Shows the total of the comment's replies followed by a fixed suffix.
         */
        private fun setupReply(newComment: UserComments.Comment) {
            itemView.findViewById<CustomTextView>(R.id.tvCommentReplyCount)
                    .text = newComment.reply.total.toString() + " پاسخ"
        }

        /**
         * Each of the three dots uses its coloured circle when the user's flag for that rate is
         * true, and the empty circle when it is false or missing.
         */
        private fun setupUserRate(newComment: UserComments.Comment) {
            if (newComment.userRates?.popularity ?: false) {
                itemView.findViewById<View>(R.id.userPopularityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_popularity_circle))
            } else {
                itemView.findViewById<View>(R.id.userPopularityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_empty_circle))
            }

            if (newComment.userRates?.reliability ?: false) {
                itemView.findViewById<View>(R.id.userReliabilityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_reliablity_circle))
            } else {
                itemView.findViewById<View>(R.id.userReliabilityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_empty_circle))
            }

            if (newComment.userRates?.credibility ?: false) {
                itemView.findViewById<View>(R.id.userCredibilityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_credibility_circle))
            } else {
                itemView.findViewById<View>(R.id.userCredibilityRate)
                        .setBackgroundDrawable(context.resources
                                .getDrawable(R.drawable.comment_empty_circle))
            }

        }

        /**
         * The inner comment box opens the commented page; the rest of the row only records a click
         * through tapedOnCommentSectionView.
         */
        private fun tapedOnComment(newComment: UserComments.Comment, position: Int) {
            itemView.findViewById<RelativeLayout>(R.id.vgComment)
                    .setOnClickListener(CommentClickListener(newComment, position))
        }

        private fun tapedOnCommentSectionView(newComment: UserComments.Comment, position: Int) {
            itemView.setOnClickListener(CommentSectionClickListener(newComment))
        }


        /**
         * Only liking sends a request. unLiked does nothing, so turning the heart off changes the
         * button alone.
         */
        private inner class CommentLikeListener(private val newComment: UserComments.Comment) : OnLikeListener {

            override fun liked(likeButton: LikeButton) {
                userLiked(newComment)

                sendTrack(AnalyticsAction2.CLICK.actionName, "Profile $selectedTab - COMMENT_LIKE")
            }

            override fun unLiked(likeButton: LikeButton) {

            }
        }

        /**
         * Keeps the placeholder visible while a comment photo loads, and hides it once the bitmap
         * is set or the load is cancelled.
         */
        internal inner class CommentImageLoadListener : ImageLoadingListener {

            /**
             * Retries only if the holder is still bound to a comment whose Large URL equals s,
             * since the holder may have been recycled to another comment during the delay. The
             * retry passes no listener, so a second failure is not retried again.
             */
            private fun retryIfStillBound(s: String) {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION && (items.getOrNull(pos) as? ProfileCommentWrapper)?.comment?.images?.Large == s) {
                    Analytics.imageLoader().displayImage(s, itemView.findViewById<ImageView>(R.id.ivComment), option2)
                }
            }

            override fun onLoadingStarted(s: String, view: View) {
                (view as SelectiveRoundedImageView).setImageDrawable(null)
                view.setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.ivCommentPlaceHolder).setVisibility(View.VISIBLE)
            }

            /**
             * IO, network-denied and unknown failures schedule one retry after a second on
             * handler. Any other failure type shows the gray placeholder image in the view
             * instead.
             */
            override fun onLoadingFailed(s: String, view: View, failReason: FailReason) {

                itemView.findViewById<View>(R.id.ivCommentPlaceHolder).setVisibility(View.GONE)
                if ((failReason.type == FailReason.FailType.IO_ERROR ||
                                failReason.type == FailReason.FailType.NETWORK_DENIED)) {
                    handler.postDelayed({
                        retryIfStillBound(s)
                    }, 1000L)
                } else if (failReason.type == FailReason.FailType.UNKNOWN) {
                    handler.postDelayed({
                        retryIfStillBound(s)
                    }, 1000L)
                } else {
                    (view as SelectiveRoundedImageView).setImageDrawable(context.resources.getDrawable(R.drawable.placeholder_gray))
                    view.setVisibility(View.VISIBLE)
                }
            }

            override fun onLoadingComplete(s: String, view: View, bitmap: Bitmap) {
                (view as SelectiveRoundedImageView).setImageBitmap(bitmap)
                view.setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.ivCommentPlaceHolder).setVisibility(View.GONE)
            }

            override fun onLoadingCancelled(s: String, view: View) {
                itemView.findViewById<View>(R.id.ivCommentPlaceHolder).setVisibility(View.GONE)
            }
        }

        /**
         * Tracks the tap under a label naming the selected tab after starting BusinessActivity for
         * the comment's page.
         */
        private inner class CommentClickListener(private val newComment: UserComments.Comment, private val position: Int) : View.OnClickListener {

            override fun onClick(v: View) {
                // The commented page opens on the current business page, by its uuid.
                val intent = BusinessActivity.createIntent(context, newComment.page?.uuid ?: "")
                profileFragment.startActivity(intent)

                sendTrack(AnalyticsAction2.CLICK.actionName, "Profile $selectedTab - COMMENT_CLICK")
            }
        }

        /**
         * Only records a click; the row itself navigates nowhere.
         */
        private inner class CommentSectionClickListener(private val newComment: UserComments.Comment) : View.OnClickListener {

            override fun onClick(v: View) {
                sendTrack(AnalyticsAction2.CLICK.actionName, "Profile $selectedTab - COMMENT_SECTION_CLICK")
            }
        }

        /**
         * POSTs {"action": "like"} to the comment's "like" link, and sends nothing when that link
         * is missing. CommentLikedSubscriber then updates the comment model and the shown count.
         */
        internal fun userLiked(newComment: UserComments.Comment) {
            val bodyObject = JSONObject()
            bodyObject.put("action", "like")
            val likeRequestURL = newComment.links["like"]
            if (likeRequestURL != null) {
                JsonRequest.post(context, likeRequestURL, bodyObject).subscribe(CommentLikedSubscriber(newComment))
            }
        }

        /**
         * On success it toggles the stored state: a liked comment becomes "none" with one fewer
         * like, any other becomes "like" with one more, and the new count is shown. Example:
         * likeCount 4 with status "none" becomes 5 with "like". On error the heart is reset to the
         * stored status, undoing the button's own toggle.
         */
        private inner class CommentLikedSubscriber(private val newComment: UserComments.Comment) : Subscriber<JSONObject?>() {

            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(newComment.userLikeDislikeStatus == "like")
            }

            override fun onNext(likeResult: JSONObject?) {
                if (newComment.userLikeDislikeStatus == "like") {
                    newComment.userLikeDislikeStatus = "none"
                    newComment.likeCount = newComment.likeCount - 1
                } else {
                    newComment.userLikeDislikeStatus = "like"
                    newComment.likeCount = newComment.likeCount + 1
                    itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(true)
                }
                itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                        .text = newComment.likeCount.toString()
            }
        }

        /**
         * With no cached comments, the row shows one of two fixed messages chosen by isOwner().
         * Otherwise the photo view is cleared to transparent before anything else, so a recycled
         * holder shows no stale image while the new one loads.
         */
        fun updateView(position: Int) {
            if (commentItems.size == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlComment).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvNoComment).setVisibility(View.VISIBLE)
                if (isOwner()) {
                    itemView.findViewById<CustomTextView>(R.id.tvNoComment).text = "شما تاکنون نظری نداده\u200cاید"
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvNoComment).text = "این کاربر تاکنون نظری نداده است"
                }
                itemView.findViewById<View>(R.id.divider).setVisibility(View.GONE)

            } else {
                itemView.findViewById<SelectiveRoundedImageView>(R.id.ivComment)
                        .setImageResource(android.R.color.transparent)

                val newComment = (items[position] as ProfileCommentWrapper).comment

                itemView.findViewById<RelativeLayout>(R.id.rlComment).setVisibility(View.VISIBLE)
                itemView.findViewById<CustomTextView>(R.id.tvNoComment).setVisibility(View.GONE)

                // Identity comparison works because the rows in items are the same wrapper objects
                // held in commentItems; only the first comment hides its divider.
                if (items[position] === commentItems[0]) {
                    itemView.findViewById<View>(R.id.divider).setVisibility(View.GONE)
                } else {
                    itemView.findViewById<View>(R.id.divider).setVisibility(View.VISIBLE)
                }


                val imageLoader = Analytics.imageLoader()
                imageLoader.displayImage(newComment.page?.logo?.Small,
                        itemView.findViewById<ImageView>(R.id.ivPageLogo), option)

                Analytics.imageLoader().displayImage(newComment.user?.avatar?.Large,
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.ivUserAvatarComment), optionAvatar)

                itemView.findViewById<CustomTextView>(R.id.tvPageTitle).text = newComment.page?.title
                itemView.findViewById<CustomTextView>(R.id.tvPageGuild).text = newComment.page?.guild?.title
                itemView.findViewById<CustomTextView>(R.id.tvPageVoteCount).text = newComment.page?.rates?.count.toString()


                val progress = IntArray(3)

                // Page rates are scaled to whole percent the same way as in the business row, in
                // the order popularity, reliability, credibility; missing rates give 0.
                progress[0] = ((newComment.page?.rates?.popularity ?: 0.0) * 100).toInt()
                progress[1] = ((newComment.page?.rates?.reliability ?: 0.0) * 100).toInt()
                progress[2] = ((newComment.page?.rates?.credibility ?: 0.0) * 100).toInt()

                itemView.findViewById<RateWidget>(R.id.rwPageRate)
                        .setProgressMultiple(*progress)

                itemView.findViewById<CustomTextView>(R.id.tvUsernameComment).text = newComment.user?.name

                itemView.findViewById<CustomTextView>(R.id.tvCommentTitle).text = newComment.title

                itemView.findViewById<CustomTextView>(R.id.tvCommentContent).text = newComment.content


                setupUserRate(newComment)
                setupDistance(newComment)
                setupDate(newComment)
                setupCommentIV(newComment)
                setupLike(newComment)
                setupReply(newComment)
                tapedOnComment(newComment, position)
                tapedOnCommentSectionView(newComment, position)

                // Asks for a new layout pass after the texts, image visibility and dots have
                // changed, so the row is measured again with its new content.
                itemView.requestLayout()
            }
        }


    }

    /**
     * Row 1, holding the tab buttons. The three maps are built once per holder from its own views
     * and are keyed by tab.
     */
    inner class ButtonsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        private val triangleMap = mapOf(
                ProfileAdapterTab.COMMENT to itemView.findViewById<ImageView>(R.id.triangleComment),
                ProfileAdapterTab.FAV to itemView.findViewById<ImageView>(R.id.triangleFav),
                ProfileAdapterTab.EVENT to itemView.findViewById<ImageView>(R.id.triangleEvent),
                ProfileAdapterTab.MY_BUSINESS to itemView.findViewById<ImageView>(R.id.triangleMyBusiness)
        )
        private val iconImageViewMap = mapOf(
                ProfileAdapterTab.COMMENT to itemView.findViewById<ImageView>(R.id.ivCommentBtn),
                ProfileAdapterTab.FAV to itemView.findViewById<ImageView>(R.id.ivFavBtn),
                ProfileAdapterTab.EVENT to itemView.findViewById<ImageView>(R.id.ivEventBtn),
                ProfileAdapterTab.MY_BUSINESS to itemView.findViewById<ImageView>(R.id.ivMyBusinessBtn)

        )
        /**
         * Each pair is the tab's icon when unselected, then its icon when selected.
         */
        private val iconDrawables = mapOf(
                ProfileAdapterTab.COMMENT to Pair(R.drawable.rating_off, R.drawable.rating_on),
                ProfileAdapterTab.FAV to Pair(R.drawable.add_fav_off, R.drawable.add_fav_on),
                ProfileAdapterTab.EVENT to Pair(R.drawable.event_off, R.drawable.event_on),
                ProfileAdapterTab.MY_BUSINESS to Pair(R.drawable.business_off, R.drawable.business_on)

        )

        /**
         * Each button calls onTabSelect, which ignores a tap on the tab that is already selected.
         */
        init {
            itemView.findViewById<RelativeLayout>(R.id.vCommentBtn).setOnClickListener(CommentTabClickListener())
            itemView.findViewById<RelativeLayout>(R.id.vFavBtn).setOnClickListener(FavTabClickListener())
            itemView.findViewById<RelativeLayout>(R.id.vEventBtn).setOnClickListener(EventTabClickListener())
            itemView.findViewById<RelativeLayout>(R.id.vMyBusinessBtn).setOnClickListener(MyBusinessTabClickListener())

        }

        internal inner class CommentTabClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                onTabSelect(ProfileAdapterTab.COMMENT)
            }
        }

        internal inner class FavTabClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                onTabSelect(ProfileAdapterTab.FAV)
            }
        }

        internal inner class EventTabClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                onTabSelect(ProfileAdapterTab.EVENT)
            }
        }

        internal inner class MyBusinessTabClickListener : View.OnClickListener {

            override fun onClick(v: View) {
                onTabSelect(ProfileAdapterTab.MY_BUSINESS)
            }
        }

        /**
         * The owner sees the favourites tab, plus the business tab only when the signed-in user
         * has a business, with weightSum 4. Anyone else has both of those tabs hidden and
         * weightSum 2.
         */
        private fun decideOnUserAccess() {
            if (isOwner()) {
                itemView.findViewById<RelativeLayout>(R.id.vFavBtnParent).setVisibility(View.VISIBLE)
                itemView.findViewById<LinearLayout>(R.id.vgButtons).weightSum = 4f
                if (userWrapper.user?.hasBusiness() == true) {
                    itemView.findViewById<RelativeLayout>(R.id.vMyBusinessBtnParent).setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.vMyBusinessBtnParent).setVisibility(View.GONE)
                }

            } else {
                itemView.findViewById<RelativeLayout>(R.id.vMyBusinessBtnParent).setVisibility(View.GONE)
                itemView.findViewById<RelativeLayout>(R.id.vFavBtnParent).setVisibility(View.GONE)
                itemView.findViewById<LinearLayout>(R.id.vgButtons).weightSum = 2f
            }
        }

        /**
         * Hides every triangle, then shows the selected tab's triangle. Every icon is set to its
         * unselected drawable, then the selected one to its selected drawable; a tab missing from
         * iconDrawables gets a transparent image.
         */
        private fun onUpdateTabView() {
            triangleMap.forEach { (key, value) -> value.visibility = View.GONE }
            triangleMap[selectedTab]?.visibility = View.VISIBLE
            iconImageViewMap.forEach { (k, v) -> v.setImageResource(iconDrawables[k]?.first ?: android.R.color.transparent) }
            iconImageViewMap[selectedTab]?.setImageResource(iconDrawables[selectedTab]?.second ?: android.R.color.transparent)

        }

        /**
         * Runs on every bind of row 1, including the notifyItemChanged(1) that onTabSelect sends.
         */
        fun updateView() {
            onUpdateTabView()
            decideOnUserAccess()
        }
    }

    /**
     * Row 0, the profile header. It shows the signed-in user's data on one's own profile and
     * profileUser's data otherwise, and runs the follow, unfollow and cancel-request actions with
     * their replies.
     */
    inner class TopSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter


        init {
            itemView.findViewById<CustomTextView>(R.id.vEditProfileButton).setOnClickListener(EditProfileClickListener())
            itemView.findViewById<IconicsImageView>(R.id.vSettingsButton).setOnClickListener(SettingsClickListener())
            itemView.findViewById<LinearLayout>(R.id.vBarcode).setOnClickListener(BarcodeClickListener())
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setOnClickListener(FollowUnFollowClickListener())
        }

        private fun decideOnUserAccess() {
            if (isOwner()) {
                itemView.findViewById<RelativeLayout>(R.id.vgSettings).visibility = View.VISIBLE
            } else {
                itemView.findViewById<RelativeLayout>(R.id.vgSettings).visibility = View.GONE
            }
        }

        /**
         * The owner path reads userWrapper.user and hides the follow button. The other path reads
         * profileUser, shows 0 for rate and comment counts when profileUser is null, and styles
         * the button from followStatus. Follower counts are written as the number, a newline and
         * "Followers"; the follow subscribers parse that number back out of the text.
         */
        fun updateView() {
            if (isOwner()) {
                itemView.findViewById<RelativeLayout>(R.id.rlFollowUnFollow).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.tvUsernameProfileTop).text = userWrapper.user?.fullName
                itemView.findViewById<CustomTextView>(R.id.tvUserDescription).text = userWrapper.user?.bio
                itemView.findViewById<CustomTextView>(R.id.tvUserRateCount).text = userWrapper.user?.userRateAndCommentCount?.rateCount.toString()
                itemView.findViewById<CustomTextView>(R.id.tvUserCommentCount).text = userWrapper.user?.userRateAndCommentCount?.commentCount.toString()
                tryToShowAvatarImage(userWrapper.user?.avatar?.getString("Large"))
                itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text = (userWrapper.user?.followersCount
                        ?: 0).toString() + "\nFollowers"
                itemView.findViewById<CustomTextView>(R.id.tvFolloweesCount).text = (userWrapper.user?.followeesCount
                        ?: 0).toString() + "\nFollowing"

            } else {
                itemView.findViewById<CustomTextView>(R.id.tvUsernameProfileTop).text = userWrapper.profileUser?.name
                itemView.findViewById<CustomTextView>(R.id.tvUserDescription).text = userWrapper.profileUser?.bio
                if (userWrapper.profileUser == null) {
                    itemView.findViewById<CustomTextView>(R.id.tvUserRateCount).text = 0.toString()
                    itemView.findViewById<CustomTextView>(R.id.tvUserCommentCount).text = 0.toString()
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvUserRateCount).text = userWrapper.profileUser?.userRateAndCommentCount?.rateCount.toString()
                    itemView.findViewById<CustomTextView>(R.id.tvUserCommentCount).text = userWrapper.profileUser?.userRateAndCommentCount?.commentCount.toString()
                }
                tryToShowAvatarImage(userWrapper.profileUser?.image?.Large)
                itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text = (userWrapper.profileUser?.followersCount
                        ?: 0).toString() + "\nFollowers"
                itemView.findViewById<CustomTextView>(R.id.tvFolloweesCount).text = (userWrapper.profileUser?.followeesCount
                        ?: 0).toString() + "\nFollowing"

                // A null status leaves the button with whatever style it last had.
                var status = userWrapper.profileUser?.followStatus
                if (status != null) {
                    when (status) {
                        FollowersFollowees.FollowStatus.FOLLOWING -> setupFollow()
                        FollowersFollowees.FollowStatus.UNFOLLOW -> setupUnFollow()
                        FollowersFollowees.FollowStatus.PENDING -> setupPending()
                    }
                }
                itemView.findViewById<RelativeLayout>(R.id.rlFollowUnFollow).setVisibility(View.VISIBLE)
            }
            decideOnUserAccess()
        }


        /**
         * Does nothing for a blank url. Otherwise it passes url and type to
         * FollowersFolloweesActivity as one JSON string under "extraJsonKey", built from a Bundle
         * by AppUtils.bundleToJson.
         */
        fun openFollowersFolloweesList(url : String,type : String){
            if (url.isNotBlank()) {
               val intent = Intent(context, FollowersFolloweesActivity::class.java)
               val args = Bundle()
               args.putString("url", url)
               args.putString("type" , type)
               intent.putExtra("extraJsonKey", AppUtils.bundleToJson(args).toString())
               getProfileFragment().startActivity(intent)
            }
        }

        internal inner class EditProfileClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                getProfileFragment().startActivity(Intent(context, EditProfileActivity::class.java))
            }
        }

        internal inner class SettingsClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                getProfileFragment().startActivity(Intent(context, AccountSettingsActivity::class.java))
            }
        }

        internal inner class FollowUnFollowClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                followUnFollow()
            }
        }

        /**
         * Opens the scanner with the signed-in user serialised to JSON under "user".
         */
        internal inner class BarcodeClickListener : View.OnClickListener{

            override fun onClick(v: View?) {
                val intent = Intent(getProfileFragment().context , PBCodeScannerActivity::class.java)
                val userJson = AppUtils.objectToJson(userWrapper.user)
                intent.putExtra("user", userJson.toString())
                getProfileFragment().startActivity(intent)
            }
        }

        /**
         * Keeps the URL it was created with, so the delayed retry reloads that URL. IO,
         * network-denied and unknown failures retry once after a second, without a listener; any
         * other failure shows the default picture.
         */
        internal inner class AvatarLoadListener(private val imageURl :String?):ImageLoadingListener{
            override fun onLoadingCancelled(imageUrl: String?, view: View?) {

            }

            override fun onLoadingStarted(imageUrl: String?, view: View?) {

            }

            override fun onLoadingFailed(imageUrl: String?, view: View?, failReason: FailReason?) {
                if ((failReason!!.type === FailReason.FailType.IO_ERROR ||
                                failReason!!.type === FailReason.FailType.NETWORK_DENIED)) {
                    handler.postDelayed({
                        Analytics.imageLoader().displayImage(imageURl, itemView.findViewById<ImageView>(R.id.ivUserAvatarProfile), optionAvatar)
                    }, 1000L)
                }else if (failReason!!.type === FailReason.FailType.UNKNOWN) {
                    handler.postDelayed({
                        Analytics.imageLoader().displayImage(imageURl, itemView.findViewById<ImageView>(R.id.ivUserAvatarProfile), optionAvatar)
                    }, 1000L)
                } else {
                    (view as SelectiveRoundedImageView).setImageDrawable(context.getResources().getDrawable(R.drawable.default_profile_pic))
                    view.setVisibility(View.VISIBLE)
                }
            }

            override fun onLoadingComplete(imageUrl: String?, view: View?, loadedImage: Bitmap?) {
                (view as SelectiveRoundedImageView).setImageBitmap(loadedImage)
                view.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Shows the bundled default picture through the image loader first, then requests url into
         * the same view. The default stays until the real avatar loads or a failure is handled. An
         * exception thrown while starting the load is printed and swallowed.
         */
        internal fun tryToShowAvatarImage(url: String?){
            Analytics.imageLoader().displayImage("drawable://${R.drawable.ic_default_profile_pic}", itemView.findViewById<ImageView>(R.id.ivUserAvatarProfile)
                    , optionAvatar)
           try {
               Analytics.imageLoader().displayImage(url, itemView.findViewById<ImageView>(R.id.ivUserAvatarProfile)
                       , optionAvatar , AvatarLoadListener(url))
           }catch (e:Exception){
               e.printStackTrace()
           }
        }

        /**
         * Outlined blue style with the "pending" label, used while a follow request awaits
         * approval.
         */
        fun setupPending(){
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("pending")
        }

        /**
         * Outlined blue style with the "Follow" label, shown when the viewer does not follow this
         * user.
         */
        fun setupUnFollow(){
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("Follow")
        }

        /**
         * Filled style with inverted text colours and the "UnFollow" label, shown while the viewer
         * follows this user.
         */
        fun setupFollow(){
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue_filled))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_white_to_blue))
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("UnFollow")
        }

        /**
         * POSTs an empty JSON object to profileUser's "follow" action URL, and sends nothing when
         * that action is missing.
         */
        private fun follow(){
            val context = context
            val follow = userWrapper.profileUser?.actions?.get("follow")
            if (follow != null)
            JsonRequest.post(context, follow, JSONObject()).subscribe(FollowSubscriber())
        }

        /**
         * Sends DELETE to profileUser's "unfollow" action URL, and nothing when that action is
         * missing.
         */
        private fun unFollow(){
            val context = context
            val unFollow = userWrapper.profileUser?.actions?.get("unfollow")
            if (unFollow != null)
            JsonRequest.delete(context, unFollow).subscribe(UnFollowSubscriber())
        }

        /**
         * Sends DELETE to the "withdraw" action URL to cancel a pending follow request, and
         * nothing when that action is missing.
         */
        private fun cancelRequest(){
            val context = context
            val cancelRequest = userWrapper.profileUser?.actions?.get("withdraw")
            if (cancelRequest != null)
            JsonRequest.delete(context, cancelRequest).subscribe(CancelRequestSubscriber())

        }

        private inner class FollowSubscriber : Subscriber<JSONObject?>() {

            override fun onCompleted() {

            }

            /**
             * Shows the network error dialog, re-enables the button, hides its spinner and
             * restores a visible text colour; the button's label and style stay as they were.
             */
            override fun onError(e: Throwable?) {
                e!!.printStackTrace()
                showMessage("لطفا اینترنت موبایل یا وای‌فای خود را بررسی کنید." +
                        "\n" + "ممکن است سرور در حال بروزرسانی یا تعمیر باشد .")
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
            }

            /**
             * The reply's "cancel" URL is saved as the withdraw action, which cancelRequest uses
             * when the now-pending button is tapped again. Example: "12\nFollowers" has length 12,
             * substring(0, 2) gives "12", and the label becomes "13\nFollowers" with
             * followersCount 13.
             */
            override fun onNext(responseOne: JSONObject?) {
                val unFollowURL = responseOne?.getString("cancel")
                userWrapper.profileUser?.links?.put("cancel", unFollowURL)
                userWrapper.profileUser?.actions?.put("withdraw", unFollowURL)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("pending")
                // strip the trailing "\nFollowers" to get the number
                var count = itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.substring(0, itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.length - 10)
                itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text = (Integer.valueOf(count) + 1).toString() + "\nFollowers"
                userWrapper.profileUser?.followersCount = Integer.valueOf(count) + 1
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                userWrapper.profileUser?.followStatus = FollowersFollowees.FollowStatus.PENDING

                sendStatusChange(FollowersFollowees.FollowStatus.PENDING)
            }
        }

    /**
     * Posts the new follow status to Analytics.eventBus() for any subscribers of that bus, as JSON
     * with the profile user's id converted to Int and the status value.
     */
    fun sendStatusChange(status:FollowersFollowees.FollowStatus){
        val jsonObject = JSONObject()
        jsonObject.put("userId" , userWrapper.profileUser?.id?.toInt())
        jsonObject.put("followStatus" , status.value)
        Analytics.eventBus().post(jsonObject)
    }

        /**
         * Mirrors FollowSubscriber for unfollowing: errors restore the button, and success stores
         * the new follow URL, subtracts one follower and sets UNFOLLOW.
         */
        private inner class UnFollowSubscriber : Subscriber<JSONObject?>() {

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                e!!.printStackTrace()
                showMessage("لطفا اینترنت موبایل یا وای‌فای خود را بررسی کنید." +
                        "\n" + "ممکن است سرور در حال بروزرسانی یا تعمیر باشد .")
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
            }

            override fun onNext(responseOne: JSONObject?) {
                val followURL = responseOne?.getString("follow")
                // The "follow" URL from the response is stored in links and in actions, where
                // follow() reads it on the next tap.
                userWrapper.profileUser?.links?.put("follow", followURL)
                userWrapper.profileUser?.actions?.put("follow", followURL)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("Follow")
                // strip the trailing "\nFollowers" to get the number
                var count = itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.substring(0, itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.length - 10)
                itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text = (Integer.valueOf(count) - 1).toString() + "\nFollowers"
                // The model count is set from the parsed label, not from the previous model value,
                // so label and model agree after the change.
                userWrapper.profileUser?.followersCount = Integer.valueOf(count) - 1
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                userWrapper.profileUser?.followStatus = FollowersFollowees.FollowStatus.UNFOLLOW

                sendStatusChange(FollowersFollowees.FollowStatus.UNFOLLOW)
            }
        }

        /**
         * Hides the label by making its colour fully transparent, disables the button and shows
         * the spinner. It then sends the request matching the current status: UNFOLLOW follows,
         * FOLLOWING unfollows, PENDING withdraws. The subscribers re-enable the button and hide
         * the spinner on both success and error.
         */
        fun followUnFollow(){
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(0x00000000)
            itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(false)
            itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.VISIBLE)
            val followStatus = userWrapper.profileUser?.followStatus
            if (followStatus != null)
                when(followStatus){
                FollowersFollowees.FollowStatus.UNFOLLOW->{
                     follow()
                }

                FollowersFollowees.FollowStatus.FOLLOWING ->{
                    unFollow()
                }

                FollowersFollowees.FollowStatus.PENDING ->{
                    cancelRequest()
                }
            }
        }

        /**
         * The reply body is ignored. On success the follow action is restored from the profile's
         * saved "follow" link, the shown follower count drops by one, and the status becomes
         * UNFOLLOW.
         */
        private inner class CancelRequestSubscriber : Subscriber<Any?>() {

            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                showMessage("لطفا اینترنت موبایل یا وای‌فای خود را بررسی کنید." +
                        "\n" + "ممکن است سرور در حال بروزرسانی یا تعمیر باشد .")
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
            }

            override fun onNext(response: Any?) {
                val followURL = userWrapper.profileUser?.links?.get("follow")
                userWrapper.profileUser?.actions?.put("follow", followURL)
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stroke_button_blue))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setTextColor(context.getResources().getColorStateList(R.color.selector_blue_to_white))
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setText("Follow")
                // strip the trailing "\nFollowers" to get the number
                var count = itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.substring(0, itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text.length - 10)
                itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text = (Integer.valueOf(count) - 1).toString() + "\nFollowers"
                userWrapper.profileUser?.followersCount = Integer.valueOf(count) - 1
                itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).setEnabled(true)
                itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).setVisibility(View.GONE)
                userWrapper.profileUser?.followStatus = FollowersFollowees.FollowStatus.UNFOLLOW


                sendStatusChange(FollowersFollowees.FollowStatus.UNFOLLOW)
            }
        }

        /**
         * Shows a dialog with a fixed title, the given message and an OK button that dismisses it.
         */
        internal fun showMessage(message: String) {
            val statusChanger = MessageDialog()
            statusChanger.attach(context)
            statusChanger.setTitleAndMessage("خطا", message)
            statusChanger.addButton(context.getString(R.string.ok), View.OnClickListener { statusChanger.dismiss() })
            statusChanger.show()
        }

    }

    /**
     * The trailing loading row; binding it is what drives paging for every tab.
     */
    inner class LoadingSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVProfileAdapter get() = this@RCVProfileAdapter

        /**
         * A new holder starts with the spinner shown and the retry link invisible, and the retry
         * link is wired once here.
         */
        init {
            itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).setVisibility(View.VISIBLE)
            itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setVisibility(View.INVISIBLE)
            itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setOnClickListener(RetryClickListener())
        }

        /**
         * With isOnError set, it shows only the retry link and schedules nothing. Otherwise it
         * shows the spinner and posts tryGetMoreData after 300 ms on the main looper. Binds that
         * happen during a running fetch post calls that isLoading turns into no-ops.
         */
        fun updateView() {
            if (isOnError) {
                itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).setVisibility(View.INVISIBLE)
                itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setVisibility(View.VISIBLE)
                return
            }
            itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).setVisibility(View.INVISIBLE)
            itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).setVisibility(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed(LoadingRetryRunnable(), 300L)
        }

        internal inner class LoadingRetryRunnable : Runnable {

            override fun run() {
                tryGetMoreData()
            }
        }

        /**
         * Clears the error flag and rebinds this row, which shows the spinner and schedules the
         * fetch again.
         */
        internal inner class RetryClickListener : View.OnClickListener {

            override fun onClick(v: View?) {
                setError(false)
                updateView()
            }
        }

    }

}
