/*
 * Shows the logged-in user's block list as a paged RecyclerView and lets them change their
 * relation to each listed user. onCreate sets up the toolbar and list. getList then fetches a page
 * through FollowersFollowees and appends wrapped rows plus a trailing loading footer. Binding that
 * footer calls tryGetMoreData for the next page, so scrolling drives paging. Each row's button
 * acts on that user's follow status through AccountDataSource, and every request is held in one
 * CompositeDisposable that onDestroy disposes. Otto bus follow-state events received while the
 * screen is hidden set shouldUpdate, and onResume then restarts the activity to reload.
 */
package ir.telraro.android.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.TrackZone
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.intentUserPageAdvanced
import ir.telraro.android.loadWithGlide
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendScreenView
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.dataaccess.AccountDataSource

import kotlinx.android.synthetic.main.activity_block_list.*
import kotlinx.android.synthetic.main.item_view_followers_followees.view.*
import kotlinx.android.synthetic.main.item_view_loading.view.*

import org.json.JSONObject
import org.koin.android.ext.android.inject

class BlockListActivity : AppCompatActivity() {

    var isBusy = false
    /**
     * Guards getList against overlapping page requests; set before subscribing and cleared in both
     * the success and the error callback.
     */
    var isLoading = false
    /**
     * Set when a page request fails. The loading footer reads it to skip fetching and to show its
     * retry button instead of the spinner; the retry click clears it.
     */
    var isOnError = false
    /**
     * True between onResume and onPause; followStatusChanged only acts while this is false.
     */
    var isInForeground: Boolean = false
    /**
     * Owns every request started here, both page fetches and per-row follow actions; disposing it
     * in onDestroy stops callbacks from touching views of a destroyed activity.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Built on first access, which happens in continueLaunching after the layout is set.
     */
    private val adapter by lazy { RCVBlockListAdapter(this@BlockListActivity) }
    /**
     * Paging state for the list: continueLaunching sets initUrl, and getList reads newList for the
     * rows of the last page and allList for everything loaded so far.
     */
    val ff = FollowersFollowees()
    /**
     * Set by followStatusChanged while the screen is hidden and consumed by onResume, which then
     * restarts the activity.
     */
    var shouldUpdate: Boolean = false
    val accountRepo: AccountDataSource by inject()


    /**
     * Must run after setContentView because it touches rcvBlockList. The adapter is attached
     * before the first fetch so the first page has somewhere to land.
     */
    private fun continueLaunching() {
        rcvBlockList.layoutManager = LinearLayoutManager(this@BlockListActivity, RecyclerView.VERTICAL, false)
        // Keeps up to three off-screen rows bound, so scrolling back a little does not rebind
        // them.
        rcvBlockList.setItemViewCacheSize(3)
        rcvBlockList.adapter = adapter
        // The first page request starts from the logged-in user's block list URL.
        ff.initUrl = loggedInUser()?.blockListUrl ?: ""
        getList()
    }

    /**
     * Fetches one page and merges it into adapter.items. The footer it leaves at the end is what
     * later triggers the next call through tryGetMoreData.
     */
    private fun getList() {
        if (isLoading) return
        isLoading = true
        compositeDisposable.add(
            ff.getBlockList()
                .subscribe(
                    {
                        wLoadingRetry.hideLoading()
                        isLoading = false
                        // Drops the previous page's footer before appending, so at most one footer
                        // ever sits at the end of the list.
                        if (adapter.items.size != 0) {
                            if (adapter.items[adapter.items.size - 1] is BlockListLoadingWrapper) {
                                adapter.items.removeAt(adapter.items.size - 1)
                            }
                        }
                        // A footer is only added after a non-empty page; an empty page leaves
                        // none, which ends paging. Example: pages of 20 and then 0 rows end with
                        // 20 rows and no footer.
                        ff.newList.forEach { adapter.items.add(BlockListItemWrapper(it)) }
                        if (ff.newList.size != 0) {
                            adapter.items.add(BlockListLoadingWrapper())
                        }
                        adapter.notifyDataSetChanged()
                        // Emptiness is judged on everything loaded, not on the last page, so a
                        // trailing empty page does not hide earlier rows.
                        if (ff.allList.isEmpty()) {
                            vgEmptyAlert.visibility = View.VISIBLE
                            rcvBlockList.visibility = View.GONE
                        } else {
                            vgEmptyAlert.visibility = View.GONE
                            rcvBlockList.visibility = View.VISIBLE
                        }
                    },
                    {
                        // On failure the existing footer stays in place; rebinding it with
                        // isOnError set shows its retry button.
                        wLoadingRetry.hideLoading()
                        isLoading = false
                        isOnError = true
                        adapter.notifyDataSetChanged()
                    }
                )
        )
    }

    /**
     * Blocks the calling thread until the repository emits the user. It is called from
     * continueLaunching and from every row bind, both on the main thread.
     */
    private fun loggedInUser(): User = accountRepo.getLoggedInUser().blockingGet()

    private fun setupToolbar() {
        // The toolbar's right button acts as back.
        toolbar.setRightButtonOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        toolbar.setTitle("لیست بلاک شدگان")
    }

    /**
     * Called by the loading footer when it is bound. It fetches only when no request is running
     * and either ff.isBeforeConnection holds or the last page had rows, so an empty last page
     * stops further requests.
     */
    internal fun tryGetMoreData() {
        if (isLoading) return

        if (ff.isBeforeConnection || ff.newList.isNotEmpty()) {
            getList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar and continueLaunching, which both use its
        // views.
        setContentView(R.layout.activity_block_list)

        sendScreenView(TrackZone.BLOCKED_LIST)

        setupToolbar()
        continueLaunching()
    }

    /**
     * Unregisters from the bus and disposes every pending request, so no callback runs against
     * this activity after it is gone.
     */
    override fun onDestroy() {
        BusHelper.unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()

        sendScreenView(PiwikTrackZone.BLOCK_LIST)

        // Marks the screen visible before the reload check, so bus events from here on are ignored
        // until onPause.
        isInForeground = true

        if (isInForeground) {
            // A pending change seen while hidden reloads the whole list once; the flag is cleared
            // first.
            if (shouldUpdate) {
                shouldUpdate = false
                reset()
            }
        }
        // Registers for bus events each time the screen resumes.
        BusHelper.register(this)
    }

    /**
     * Otto subscriber for follow-state events. Changes made from this screen's own rows arrive
     * while it is in the foreground, and they are ignored because those rows already show the new
     * state.
     */
    @Subscribe
    fun followStatusChanged(json: JSONObject) {
        if (!isInForeground) {
            if (BusHelper.hasTypeOf(json, BusHelper.TYPE_FOLLOW_STATE_CHANGED)) {
                // Iterates only for its side effect; the mapped result is discarded.
                adapter.items.mapIndexed { _, i ->
                    when (i) {
                        is BlockListItemWrapper -> {
                            // Cast assumes every wrapped row carries a FollowersFolloweesItem.
                            val item = i.item as FollowersFollowees.FollowersFolloweesItem
                            // An unfollow of a user already in this list marks the list stale.
                            if (item.userId == (json.getInt(BusHelper.USER_ID))) {
                                if (json.getString(BusHelper.FOLLOW_STATUS) ==
                                    FollowersFollowees.FollowStatus.UNFOLLOW.value
                                ) {
                                    shouldUpdate = true
                                }
                            }
                        }
                    }
                }
                // A block of any user marks the list stale, whether or not that user is listed
                // yet.
                if (json.getString(BusHelper.FOLLOW_STATUS) ==
                    FollowersFollowees.FollowStatus.BLOCKED.value
                ) {
                    shouldUpdate = true
                }
            }
        }
    }

    /**
     * Reloads by finishing and starting a new copy with the same intent, so rows and paging state
     * are rebuilt from the first page.
     */
    fun reset() {
        finish()
        startActivity(intent)
    }

    /**
     * Row kind for the adapter: footers report LOADING (1) and every other row reports ITEM (0),
     * and getItemViewType returns this value directly.
     */
    interface ListItem {
        val typeValue: Int
            get() {
                return when (this) {
                    is BlockListLoadingWrapper -> {
                        BlockListAdapterItemType.LOADING.value
                    }
                    else -> {
                        BlockListAdapterItemType.ITEM.value
                    }
                }
            }
    }

    /**
     * Wraps one fetched user for the list.
     */
    private inner class BlockListItemWrapper(val item: FollowersFollowees.ParentItem) : ListItem

    /**
     * The paging footer; it carries no data.
     */
    private inner class BlockListLoadingWrapper : ListItem

    inner class RCVBlockListAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * Gives view holders access to the activity's state, such as isOnError and
         * compositeDisposable.
         */
        val activity: BlockListActivity get() = this@BlockListActivity
        val stateChangeObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
        /**
         * Rows plus at most one trailing footer. getList mutates it and then calls
         * notifyDataSetChanged.
         */
        var items = ArrayList<ListItem>()

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int) = items[position].typeValue

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is BlockListViewHolder -> holder.updateView(position)
                is LoadingSectionViewHolder -> holder.updateView()
            }
        }

        /**
         * Any view type other than ITEM gets the loading layout, so LOADING rows always get a
         * LoadingSectionViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == BlockListAdapterItemType.ITEM.value) {
                val view = inflater.inflate(R.layout.item_view_followers_followees, parent, false)
                return BlockListViewHolder(view)
            } else {
                val view = inflater.inflate(R.layout.item_view_loading, parent, false)
                return LoadingSectionViewHolder(view)
            }
        }

        inner class BlockListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val adapter: RCVBlockListAdapter get() = this@RCVBlockListAdapter


            /**
             * The cast to BlockListItemWrapper holds because only ITEM rows get this holder. Rows
             * whose item is not a FollowersFolloweesItem are left showing whatever was bound
             * before.
             */
            fun updateView(position: Int) {

                // Clears the avatar first, so a recycled view does not show the previous user's
                // picture while the new one loads.
                itemView.ivUserAvatar.setImageResource(android.R.color.transparent)

                if ((items[position] as BlockListItemWrapper).item is FollowersFollowees.FollowersFolloweesItem) {
                    val item = (items[position] as BlockListItemWrapper).item
                    item as FollowersFollowees.FollowersFolloweesItem

                    // The layout is shared with other user lists, so each bind resets which
                    // sections are shown.
                    itemView.rlFollowUnFollow.visibility = View.VISIBLE
                    itemView.vgPendingAnswer.visibility = View.GONE
                    itemView.rlInvite.visibility = View.GONE
                    itemView.ivUserAvatar.visibility = View.VISIBLE

                    itemView.tvUsername.text = item.fullName


                    itemView.tvUsername.setOnClickListener {

                        // Opens the user's profile, passing the block-list screen as the source
                        // zone.
                        context.intentUserPageAdvanced(item.userId.toString(), item.fullName, "", 2, TrackZone.BLOCKED_LIST)
                    }

                    val url = item.avatar
                    url.loadWithGlide(itemView.ivUserAvatar)
                    itemView.ivUserAvatar.setOnClickListener {
                        // A tap on the avatar behaves the same as a tap on the name.
                        itemView.tvUsername.performClick()
                    }

                    // No action button on the user's own account.
                    if (loggedInUser()?.id == item.userId.toString()) {
                        itemView.rlFollowUnFollow.visibility = View.GONE
                    }

                    itemView.btnFollowUnFollow.setOnClickListener {
                        followUnFollow(item)
                    }

                    // The button's look mirrors meToOtherFollowStatus, and followUnFollow
                    // dispatches on the same field.
                    when (item.meToOtherFollowStatus) {
                        FollowersFollowees.FollowStatus.BLOCKED -> setupUnblock()
                        FollowersFollowees.FollowStatus.FOLLOWING ->  setupFollow()
                        FollowersFollowees.FollowStatus.PENDING ->  setupPending()
                        FollowersFollowees.FollowStatus.UNFOLLOW ->  setupUnFollow(item)
                    }
                }
            }

            /**
             * Red unblock styling, shown for users who are still blocked.
             */
            fun setupUnblock() {
                itemView.btnFollowUnFollow.setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.stroke_button_red_radius_8))
                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_red_to_white))
                itemView.btnFollowUnFollow.text = "آنبلاک کردن"
            }

            /**
             * Same style as the follow prompt, but private accounts get a request-to-follow label
             * instead of a plain follow label.
             */
            fun setupUnFollow(item: FollowersFollowees.FollowersFolloweesItem) {
                itemView.btnFollowUnFollow.setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.stroke_button_blue_distance_radius_8_selector))
                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))



                if (item.isPrivateAccount)
                    itemView.btnFollowUnFollow.text = "درخواست دنبال کردن"
                else
                    itemView.btnFollowUnFollow.text = "دنبال کردن"
            }

            fun setupPending() {
                itemView.btnFollowUnFollow.setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.stroke_button_blue_distance_radius_8_selector))
                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
                itemView.btnFollowUnFollow.text = "در انتظار"
            }

            fun setupFollow() {
                itemView.btnFollowUnFollow.setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.stroke_button_blue_distance_filled_radius_8))
                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_white_to_blue_distance))
                itemView.btnFollowUnFollow.text = "دنبال شده"
            }

            /**
             * Hides the label by making its text transparent rather than clearing it, disables the
             * button against repeat taps, and shows the spinner. Every outcome path later hides
             * the spinner, re-enables the button and restores a text color.
             */
            fun followUnFollow(item: FollowersFollowees.FollowersFolloweesItem) {
                itemView.btnFollowUnFollow.setTextColor(Color.TRANSPARENT)
                itemView.btnFollowUnFollow.isEnabled = false
                itemView.mpbLoadingFollowUnFollow.visibility = View.VISIBLE
                when (item.meToOtherFollowStatus) {
                    FollowersFollowees.FollowStatus.BLOCKED -> unblock(item)
                    FollowersFollowees.FollowStatus.FOLLOWING -> unFollow(item)
                    FollowersFollowees.FollowStatus.PENDING -> cancelRequest(item)
                    FollowersFollowees.FollowStatus.UNFOLLOW -> follow(item)
                }
            }

            /**
             * Asks for confirmation first. The dialog cannot be dismissed, so the user must choose
             * yes or no, and both answers restore the button.
             */
            private fun unblock(item: FollowersFollowees.FollowersFolloweesItem) {
                val alert = DialogStylizer()
                alert.createAndStylizeAlertDialog(context)
                alert.setCancellable(false)
                alert.setTitleAndMessage("آنبلاک کردن", "آیا مطمئنید؟")
                alert.setButtonOK("بله", View.OnClickListener {
                    alert.cancel()
                    compositeDisposable.add(
                        accountRepo.unblockUser(item.userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // An unblocked user becomes UNFOLLOW, so the row switches to the
                                // follow prompt, and a second tap would follow.
                                item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true

                                setupUnFollow(item)
                            }, {
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true
                                itemView.btnFollowUnFollow.text = "آنبلاک کردن"
                                // On failure the row returns to the red unblock state with its
                                // label and color restored.
                                itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_red_to_white))
                                showMessage("متاسفانه مشکلی رخ داده است.")
                            }))
                })
                alert.setButtonCancel("خیر", View.OnClickListener {
                    alert.cancel()
                    itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                    itemView.btnFollowUnFollow.isEnabled = true
                    itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_red_to_white))
                })
                alert.show()
            }

            /**
             * Follows without asking for confirmation.
             */
            private fun follow(item: FollowersFollowees.FollowersFolloweesItem) {
                compositeDisposable.add(
                    accountRepo.followUser(item.userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                            // The result is applied only while the button is still disabled from
                            // followUnFollow.
                            if (itemView.btnFollowUnFollow.isEnabled == false) {
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                // Private accounts go to PENDING until they accept; public ones go
                                // straight to FOLLOWING.
                                if (item.isPrivateAccount)
                                    item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
                                else
                                    item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
                                itemView.btnFollowUnFollow.isEnabled = true
                                if (item.isPrivateAccount) setupPending() else setupFollow()

                                // Broadcasts the new status. This activity's own subscriber
                                // ignores it while the screen is in the foreground.
                                sendStatusChange(item, item.meToOtherFollowStatus)
                            }
                        }, {
                            itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                            itemView.btnFollowUnFollow.isEnabled = true
                            itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
                            // On failure the button label returns to the follow prompt, and the
                            // stored status stays UNFOLLOW.
                            itemView.btnFollowUnFollow.text = "دنبال کردن"
                            showMessage("مشکلی در دنبال کردن پیش آمد.")
                        })
                )
            }

            /**
             * Confirmed unfollow of a followed user. On success the row becomes the follow prompt,
             * and the change is broadcast.
             */
            private fun unFollow(item: FollowersFollowees.FollowersFolloweesItem) {
                val alert = DialogStylizer()
                alert.createAndStylizeAlertDialog(context)
                alert.setCancellable(false)
                alert.setTitleAndMessage("لغو دنبال کردن", "آیا مطمئنید؟")
                alert.setButtonOK("بله", View.OnClickListener {
                    alert.cancel()
                    compositeDisposable.add(
                        accountRepo.unfollowUser(item.userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true
                                item.meToOtherFollowStatus =
                                    FollowersFollowees.FollowStatus.UNFOLLOW

                                setupUnFollow(item)
                                sendStatusChange(item, item.meToOtherFollowStatus)
                            }, {
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true
                                // On failure the row keeps the followed styling, because the
                                // stored status was not changed.
                                setupFollow()
                                showMessage("متاسفانه مشکلی رخ داده است.")
                            }))
                })
                alert.setButtonCancel("خیر", View.OnClickListener {
                    alert.cancel()
                    itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                    itemView.btnFollowUnFollow.isEnabled = true
                    // Declining restores the text color used by the followed styling.
                    itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_white_to_blue_distance))
                })
                alert.show()
            }

            /**
             * Confirmed withdrawal of a pending request; success moves the user back to UNFOLLOW.
             */
            private fun cancelRequest(item: FollowersFollowees.FollowersFolloweesItem) {
                val alert = DialogStylizer()
                alert.createAndStylizeAlertDialog(context)
                alert.setCancellable(false)
                alert.setTitleAndMessage("لغو درخواست دنبال کردن", "آیا مطمئنید؟")
                alert.setButtonOK("بله", View.OnClickListener {
                    alert.cancel()
                    compositeDisposable.add(
                        accountRepo.cancelFollowRequest(item.userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true
                                item.meToOtherFollowStatus =
                                    FollowersFollowees.FollowStatus.UNFOLLOW

                                setupUnFollow(item)
                                sendStatusChange(item, item.meToOtherFollowStatus)
                            }, {
                                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                                itemView.btnFollowUnFollow.isEnabled = true
                                // On failure the row stays in the pending state.
                                setupPending()
                                showMessage("متاسفانه مشکلی رخ داده است.")
                            }))
                })
                alert.setButtonCancel("خیر", View.OnClickListener {
                    alert.cancel()
                    itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                    itemView.btnFollowUnFollow.isEnabled = true
                    itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
                })
                alert.show()
            }

            /**
             * Shows an error dialog whose only button closes it.
             */
            fun showMessage(s: String) {
                val alert = DialogStylizer()
                alert.createAndStylizeAlertDialog(context)
                alert.setTitleAndMessage("خطا", s)
                alert.setButtonOK(context.getString(R.string.ok), View.OnClickListener {
                    alert.cancel()
                })
                alert.show()
            }

            /**
             * Posts through BusHelper so other screens can update; this activity's own handler
             * reacts only while it is hidden.
             */
            fun sendStatusChange(
                item: FollowersFollowees.FollowersFolloweesItem,
                status: FollowersFollowees.FollowStatus
            ) {
                BusHelper.followStateChanged(item.userId, status)
            }
        }

        inner class LoadingSectionViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val adapter: RCVBlockListAdapter get() = this@RCVBlockListAdapter


            /**
             * Binding the footer is what triggers the next page: it fetches unless the last
             * attempt failed. It then shows retry or spinner depending on isOnError after that
             * call.
             */
            fun updateView() {

                itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                itemView.loadingMoreResult.visibility = View.VISIBLE
                if (!isOnError) {
                    tryGetMoreData()
                }
                // isOnError is read again after tryGetMoreData, because the request's error
                // callback may already have set it.
                if (isOnError) {
                    itemView.retryLoadingMoreResult.visibility = View.VISIBLE
                    itemView.loadingMoreResult.visibility = View.GONE
                } else {
                    itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                    itemView.loadingMoreResult.visibility = View.VISIBLE
                }
            }

            /**
             * A new footer starts with the spinner showing. The retry click clears the error flag
             * and rebinds, which fetches again.
             */
            init {
                itemView.loadingMoreResult.visibility = View.VISIBLE
                itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                itemView.retryLoadingMoreResult.setOnClickListener {
                    isOnError = false
                    updateView()
                }
            }

        }
    }

    /**
     * Values double as RecyclerView view types: ITEM is 0 for user rows and LOADING is 1 for the
     * paging footer.
     */
    private enum class BlockListAdapterItemType(val value: Int) {
        ITEM(0),
        LOADING(1)
    }
}
