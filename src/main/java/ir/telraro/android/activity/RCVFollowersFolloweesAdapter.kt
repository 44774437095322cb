/*
 * Turns a list of follower/followee rows plus a loading footer into RecyclerView rows, and runs
 * the follow, unfollow, cancel-request, accept, reject and SMS-invite actions those rows offer.
 * The items list holds ListItem wrappers: getItemViewType maps each one to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder lets that holder draw itself
 * from items by position. Network actions go through the account repository on the io scheduler,
 * are observed on the main thread and are kept in compositeDisposable. Their results are broadcast
 * through BusHelper. The footer calls onRetryClick whenever it is bound outside the error state,
 * so the isOnError flag set by setError decides whether a bind loads more rows or shows retry.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.R
import ir.telraro.dunro.util.getKoinInstance
import ir.telraro.android.loadWithGlide
import ir.telraro.android.sendTrack
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.model.FollowersFollowees.FollowStatus
import ir.telraro.android.model.FollowersFollowees.FollowersFolloweesItem
import ir.telraro.android.model.FollowersFollowees.UnRegisteredContact
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.profile.viewmodel.RelationType

import kotlinx.android.synthetic.main.item_view_followers_followees.view.*
import kotlinx.android.synthetic.main.item_view_loading.view.*

import org.json.JSONException

import java.util.ArrayList

/**
 * The holders read items, user, context and the flags below directly, because both holder classes
 * are inner classes.
 */
class RCVFollowersFolloweesAdapter(val context: Context, val items: ArrayList<ListItem>, val user: User?, var onRetryClick: () -> Unit ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The repository is fetched from Koin once, when the adapter is built, and every row's follow,
     * accept and reject calls share it.
     */
    val accountRepo = getKoinInstance<AccountDataSource>()
    /**
     * Every follow, accept and reject subscription made by any row is added here, so all of them
     * can be disposed together.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Read by the loading footer on each bind: false makes the bind invoke onRetryClick, and true
     * shows the retry button instead.
     */
    private var isOnError = false
    var isBusy = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is the screen context used only for tracking in follow: it is matched against
     * FollowerFolloweeViewType constants, and when it is empty no tracking call is sent.
     */
    var type: String = ""

    val stateChangeObserver: PublishSubject<Unit> = PublishSubject.create()

    interface ListItem {
        // The loading wrapper maps to LOADING (1) and every other implementation maps to ITEM (0).
        // These values are the view types that onCreateViewHolder tests.
        fun getTypeValue(): Int {
            return when (this) {
                is FollowersFolloweesLoadingWrapper -> FollowersFolloweesAdapterItemType.LOADING.value
                else -> FollowersFolloweesAdapterItemType.ITEM.value
            }
        }
    }

    /**
     * Wraps any ParentItem. The row holder later checks whether it is a FollowersFolloweesItem or
     * an UnRegisteredContact.
     */
    class FollowersFolloweesItemWrapper(val item: FollowersFollowees.ParentItem) : ListItem
    /**
     * Holds no data. Its only job is to make getTypeValue return LOADING so the footer row is
     * created.
     */
    class FollowersFolloweesLoadingWrapper : ListItem

    private enum class FollowersFolloweesAdapterItemType(val value: Int) {
        ITEM(0),
        LOADING(1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getTypeValue()
    }

    /**
     * Each holder type has its own bind method. Only the list row needs the position, because it
     * reads its data from items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowersFollowessListViewHolder)
            holder.updateView(position)
        else if (holder is LoadingSectionViewHolder)
            holder.updateView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ITEM (0) inflates a list row. Any other view type, not only LOADING, falls through
        // to the loading footer.
        if (viewType == FollowersFolloweesAdapterItemType.ITEM.value) {
            val view = inflater.inflate(R.layout.item_view_followers_followees, parent, false)
            return FollowersFollowessListViewHolder(view)
        } else {
            return LoadingSectionViewHolder(inflater.inflate(R.layout.item_view_loading, parent, false), onRetryClick)
        }
    }

    /**
     * This only stores the flag. It does not notify the adapter, so the footer shows the new state
     * the next time it is bound or its retry is clicked.
     */
    fun setError(error: Boolean) {
        isOnError = error
    }

    /**
     * Nothing happens when context is not an Activity, because the safe cast yields null.
     */
    fun startLogin() {
        (context as? Activity)?.let { openLoginActivity(it, true, 0, true) }
    }

    /**
     * The footer shows either a spinner or a retry button. onRetryClick is passed in per holder
     * and shadows the adapter property of the same name.
     */
    inner class LoadingSectionViewHolder(itemView: View, val onRetryClick: () -> Unit) : RecyclerView.ViewHolder(itemView) {
        val adapter: RCVFollowersFolloweesAdapter get() = this@RCVFollowersFolloweesAdapter

        init {
            // A fresh footer starts with the spinner shown. The retry button is INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            itemView.loadingMoreResult.visibility = View.VISIBLE
            itemView.retryLoadingMoreResult.visibility = View.INVISIBLE

            itemView.retryLoadingMoreResult.setOnClickListener {
                // Clearing the error first means the updateView call below takes the loading path
                // and invokes onRetryClick again.
                isOnError = false
                (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("updated", true))
                // This runs the same path as a normal bind, so a retry fetches exactly the way
                // scrolling to the footer does.
                updateView()
            }
        }

        /**
         * For example, if isOnError is false, onRetryClick runs. If that callback calls
         * setError(true) before returning, the second check sees true and shows retry. Otherwise
         * the spinner stays visible.
         */
        fun updateView() {
            itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
            itemView.loadingMoreResult.visibility = View.VISIBLE
            if (!isOnError)
            onRetryClick.invoke()
            // This is checked again rather than using an else, because onRetryClick may have
            // changed isOnError while it ran.
            if (isOnError) {
                itemView.retryLoadingMoreResult.visibility = View.VISIBLE
                itemView.loadingMoreResult.visibility = View.GONE
            } else {
                itemView.retryLoadingMoreResult.visibility = View.INVISIBLE
                itemView.loadingMoreResult.visibility = View.VISIBLE
            }
        }
    }

    inner class FollowersFollowessListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // The row's click listeners and consumers reach the adapter's repository, requests and type through this.
        val adapter: RCVFollowersFolloweesAdapter get() = this@RCVFollowersFolloweesAdapter

        /**
         * Making the text transparent hides the label while the spinner shows over the button.
         * Each of the setup methods sets the text color back. PENDING and FOLLOWING ask for
         * confirmation first, while UNFOLLOW sends the follow request right away.
         */
        fun followUnFollow(item: FollowersFolloweesItem){
            itemView.btnFollowUnFollow.setTextColor(android.graphics.Color.TRANSPARENT)
            itemView.btnFollowUnFollow.isEnabled = false
            itemView.mpbLoadingFollowUnFollow.visibility = View.VISIBLE
            when(item.meToOtherFollowStatus) {
                FollowStatus.PENDING -> { cancelRequest(item) }
                FollowStatus.FOLLOWING -> { unFollow(item) }
                FollowStatus.UNFOLLOW -> { follow(item) }
            }
        }

        private fun follow(item: FollowersFolloweesItem) {
            // The tracking category depends on the screen the list is shown in. A type that
            // matches none of the four constants sends nothing, and the follow request is still
            // made.
            if (type.isNotEmpty()) {
                when (type) {
                    FollowerFolloweeViewType.FOLLOWERS -> {
                        sendTrack(PiwikTrackCategory.FOLLOWER_LIST, PiwikTrackAction.FOLLOWER_LIST_FOLLOW, "", 0, item.userId.toString())
                    }

                    FollowerFolloweeViewType.FOLLOWING -> {
                        sendTrack(PiwikTrackCategory.FOLLOWEE_LIST, PiwikTrackAction.FOLLOWEE_LIST_FOLLOW, "", 0, item.userId.toString())
                    }

                    FollowerFolloweeViewType.SEARCH -> {
                        sendTrack(PiwikTrackCategory.SEARCH_NAMES, PiwikTrackAction.SEARCH_NAMES_FOLLOW, "", 0, item.userId.toString())
                    }

                    FollowerFolloweeViewType.INVITE -> {
                        sendTrack(PiwikTrackCategory.INVITE_FRIENDS, PiwikTrackAction.INVITE_FRIENDS_FOLLOW, "", 0, item.userId.toString())
                    }
                }
            }
            // Errors are given to FollowersFolloweesFollowErrorConsumer together with this holder
            // and the item.
            compositeDisposable.add(accountRepo.followUser(item.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A private account takes the request as pending. The new status reaches
                        // other screens only through the bus.
                        itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                        itemView.btnFollowUnFollow.isEnabled = true
                        if (item.isPrivateAccount) {
                            item.meToOtherFollowStatus = FollowStatus.PENDING
                            setupPending()
                        } else {
                            item.meToOtherFollowStatus = FollowStatus.FOLLOWING
                            setupFollow()
                        }
                        // The status sent is the one just stored on the item, so it is PENDING for
                        // a private account and FOLLOWING otherwise.
                        sendStatusChange(item, item.meToOtherFollowStatus)
                    }, FollowersFolloweesFollowErrorConsumer(this, item))
            )
            return
        }

        /**
         * The repository is not called here. The OK button gives this holder, the item and the
         * dialog to FollowersFolloweesUnFollowClickListener.
         */
        private fun unFollow(item: FollowersFolloweesItem) {
            val unFollowDialog = DialogStylizer()
            unFollowDialog.createAndStylizeAlertDialog(context)
            // The dialog cannot be dismissed by tapping outside it, so it closes only through one
            // of its buttons.
            unFollowDialog.setCancellable(false)
            unFollowDialog.setTitleAndMessage("لغو دنبال کردن", "آیا مطمئنید؟")
            unFollowDialog.setButtonOK("بله", FollowersFolloweesUnFollowClickListener(this, item, unFollowDialog))
            // Cancelling puts the row back to its followed look, since the item's status is still
            // FOLLOWING. This also sets back the text color that followUnFollow made transparent.
            unFollowDialog.setButtonCancel("خیر") {
                itemView.mpbLoadingFollowUnFollow.visibility = View.GONE
                itemView.btnFollowUnFollow.isEnabled = true
                setupFollow()
                unFollowDialog.cancel()
            }
            unFollowDialog.show()
        }

        /**
         * This works like unFollow, except that both the OK and the cancel buttons are handled by
         * listener classes. Each one is given this holder and the dialog.
         */
        private fun cancelRequest(item: FollowersFolloweesItem) {
            val cancelRequestDialog = DialogStylizer()
            cancelRequestDialog.createAndStylizeAlertDialog(context)
            cancelRequestDialog.setCancellable(false)
            cancelRequestDialog.setTitleAndMessage("لغو درخواست دنبال کردن", "آیا مطمئنید؟")
            cancelRequestDialog.setButtonOK("بله", FollowersFolloweesCancelRequestClickListener(this, item, cancelRequestDialog))
            cancelRequestDialog.setButtonCancel("خیر", FollowersFolloweesCancelRequestDismissListener(this, cancelRequestDialog))
            cancelRequestDialog.show()
        }

        /**
         * Opens an SMS app to the contact's mobile number through an smsto URI. The body is the
         * invite message, the current user's referrerId and a footer, joined with blank lines.
         */
        fun sendSms(item: UnRegisteredContact) {
            sendTrack(PiwikTrackCategory.INVITE_FRIENDS, PiwikTrackAction.INVITE_FRIENDS_INVITE, "", 0)
            val phoneNumberUri = Uri.parse("smsto:" + item.mobile)
            val sendIntent = Intent(Intent.ACTION_SENDTO, phoneNumberUri)
            sendIntent.putExtra("sms_body" , context.getString(R.string.share_invite_code_messgage) + "\n\nکد: " + user?.referrerId + "\n\n" + context.getString(R.string.share_invite_code_footer))
            context.startActivity(sendIntent)
        }

        @Throws(JSONException::class)
        fun sendStatusChange(item: FollowersFolloweesItem, status: FollowStatus) {
            BusHelper.followStateChanged(item.userId, status)
        }

        /**
         * This is the filled "followed" style, used for FOLLOWING and to restore the row after
         * unfollow is cancelled.
         */
        fun setupFollow() {
            itemView.btnFollowUnFollow.setBackgroundDrawable(context.resources.getDrawable(R.drawable.stroke_button_blue_distance_filled_radius_8))
            itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_white_to_blue_distance))
            itemView.btnFollowUnFollow.text = "دنبال شده"
        }

        /**
         * The outline style is shared with setupPending. The label depends on whether the account
         * is private, so it reads as a request on private accounts.
         */
        fun setupUnFollow(item: FollowersFolloweesItem) {
            itemView.btnFollowUnFollow.setBackgroundDrawable(context.resources.getDrawable(R.drawable.stroke_button_blue_distance_radius_8_selector))
            itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
            if (item.isPrivateAccount) itemView.btnFollowUnFollow.text = "درخواست دنبال کردن"
            else itemView.btnFollowUnFollow.text = "دنبال کردن"
        }

        fun setupPending() {
            itemView.btnFollowUnFollow.setBackgroundDrawable(context.resources.getDrawable(R.drawable.stroke_button_blue_distance_radius_8_selector))
            itemView.btnFollowUnFollow.setTextColor(context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
            itemView.btnFollowUnFollow.text = "در انتظار"
        }

        /**
         * Shows a one-button error dialog with the given message. The button only closes the
         * dialog.
         */
        fun showMessage(message: String) {
            val acceptRequestErrorDialog = DialogStylizer()
            acceptRequestErrorDialog.createAndStylizeAlertDialog(context)
            acceptRequestErrorDialog.setTitleAndMessage("خطا", message)
            acceptRequestErrorDialog.setButtonOK(context.getString(R.string.ok), View.OnClickListener {
                acceptRequestErrorDialog.cancel()
            })
            acceptRequestErrorDialog.show()
        }

        /**
         * Both answer buttons are hidden and disabled and the spinner is shown, so the request
         * cannot be answered twice while the call is running.
         */
        fun rejectRequest(item: FollowersFolloweesItem) {
            itemView.btnNo.visibility = View.INVISIBLE
            itemView.btnNo.isEnabled = false
            itemView.btnYes.visibility = View.INVISIBLE
            itemView.btnYes.isEnabled = false
            itemView.mpb.visibility = View.VISIBLE
            compositeDisposable.add(accountRepo.rejectFollowRequest(item.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // When the call succeeds, the row is hidden, the cleared relation is
                        // broadcast, RESULT_OK with the updated flag is set, and the activity is
                        // closed after its transition.
                        itemView.visibility = View.GONE
                        BusHelper.followStateChanged(item.userId, FollowStatus.UNFOLLOW, RelationType.OTHER_TO_ME)
                        (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("updated", true))
                        context.finishAfterTransition()
                    }, { throwable ->
                        val acceptRequestErrorDialog = DialogStylizer()
                        acceptRequestErrorDialog.createAndStylizeAlertDialog(context)
                        // The title and message are set on the error dialog. If the throwable has
                        // no message, toString on the null message shows the text "null".
                        acceptRequestErrorDialog.setTitleAndMessage("خطا", throwable.message.toString())
                        // The answer buttons are only shown again when the error dialog's OK is
                        // pressed, so the user can try again.
                        acceptRequestErrorDialog.setButtonOK(context.getString(R.string.ok), View.OnClickListener {
                            itemView.btnNo.visibility = View.VISIBLE
                            itemView.btnNo.isEnabled = true
                            itemView.btnYes.visibility = View.VISIBLE
                            itemView.btnYes.isEnabled = true
                            itemView.mpb.visibility = View.GONE
                            acceptRequestErrorDialog.cancel()
                        })
                        acceptRequestErrorDialog.show()
                    })
            )
        }

        /**
         * Works like rejectRequest, but it broadcasts FOLLOWING for the other user's relation to
         * me and calls finish() directly instead of finishAfterTransition.
         */
        fun acceptRequest(item: FollowersFolloweesItem) {
            itemView.btnNo.visibility = View.INVISIBLE
            itemView.btnNo.isEnabled = false
            itemView.btnYes.visibility = View.INVISIBLE
            itemView.btnYes.isEnabled = false
            itemView.mpb.visibility = View.VISIBLE
            compositeDisposable.add(accountRepo.acceptFollowRequest(item.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        itemView.visibility = View.GONE
                        BusHelper.followStateChanged(item.userId, FollowStatus.FOLLOWING, RelationType.OTHER_TO_ME)
                        (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("updated", true))
                        context.finish()
                    }, { throwable ->
                        val acceptRequestErrorDialog = DialogStylizer()
                        acceptRequestErrorDialog.createAndStylizeAlertDialog(context)
                        acceptRequestErrorDialog.setTitleAndMessage("خطا", throwable.message.toString())
                        acceptRequestErrorDialog.setButtonOK(context.getString(R.string.ok), View.OnClickListener {
                            itemView.btnNo.visibility = View.VISIBLE
                            itemView.btnNo.isEnabled = true
                            itemView.btnYes.visibility = View.VISIBLE
                            itemView.btnYes.isEnabled = true
                            itemView.mpb.visibility = View.GONE
                            acceptRequestErrorDialog.cancel()
                        })
                        acceptRequestErrorDialog.show()
                    })
            )
        }

        fun updateView(position: Int) {
            // The avatar is cleared first, so a recycled row does not show the previous user's
            // picture while Glide loads the new one.
            itemView.ivUserAvatar.setImageResource(android.R.color.transparent)

            // Loading rows are bound by the other holder, so the cast to the item wrapper holds
            // here. There are three cases: a registered user with no pending request, a user with
            // a pending request, and an unregistered contact.
            when ((items[position] as FollowersFolloweesItemWrapper).item is FollowersFolloweesItem) {
                true -> {

                    when {
                        // This is a plain follower or followee row: only the follow button area is
                        // shown, and the pending-answer and invite areas are hidden.
                        !((items[position] as FollowersFolloweesItemWrapper).item as FollowersFolloweesItem).isPendingItem -> {

                            val item = (items[position] as FollowersFolloweesItemWrapper).item as FollowersFolloweesItem

                            itemView.rlFollowUnFollow.visibility = View.VISIBLE
                            itemView.vgPendingAnswer.visibility = View.GONE
                            itemView.rlInvite.visibility = View.GONE
                            itemView.ivUserAvatar.visibility = View.VISIBLE

                            itemView.tvUsername.text = item.fullName
                            // Tapping the name opens ProfileActivity for this user. The avatar
                            // forwards its clicks here.
                            itemView.tvUsername.setOnClickListener {
                                context.startActivity(Intent(context, ProfileActivity::class.java).putExtra("user_id", item.userId))
                            }

                            val url = item.avatar
                            url.loadWithGlide(itemView.ivUserAvatar)

                            itemView.ivUserAvatar.setOnClickListener {
                                itemView.tvUsername.performClick()
                            }

                            // The current user's own row has no follow button. The check compares
                            // ids as strings, so a null user never matches.
                            if (user?.id == item.userId.toString()) {
                                itemView.rlFollowUnFollow.visibility = View.GONE
                            }

                            // A new listener is set on every bind, so a recycled row always acts
                            // on the item now bound to it.
                            itemView.btnFollowUnFollow.setOnClickListener(FollowersFolloweesFollowUnFollowClickListener(this, item))

                            // The button's look follows the status stored on the item, which
                            // follow and the listener classes update after each action.
                            when (item.meToOtherFollowStatus) {
                                FollowStatus.FOLLOWING -> {
                                    setupFollow()
                                }
                                FollowStatus.UNFOLLOW -> {
                                    setupUnFollow(item)
                                }
                                FollowStatus.PENDING -> {
                                    setupPending()
                                }
                            }
                        }

                        ((items[position] as FollowersFolloweesItemWrapper).item as FollowersFolloweesItem).isPendingItem -> {
                            // This is a row for an incoming follow request. The invite area is
                            // always hidden here.
                            val item = (items[position] as FollowersFolloweesItemWrapper).item as FollowersFolloweesItem
                            itemView.rlInvite.visibility = View.GONE
                            itemView.ivUserAvatar.visibility = View.VISIBLE

                            // An unanswered request shows the accept and reject buttons in place
                            // of the follow button. Once it is answered, the follow button comes
                            // back.
                            if (!item.hasAnsweredPending) {
                                itemView.vgPendingAnswer.visibility = View.VISIBLE
                                itemView.rlFollowUnFollow.visibility = View.GONE
                            } else {
                                itemView.vgPendingAnswer.visibility = View.GONE
                                itemView.rlFollowUnFollow.visibility = View.VISIBLE
                            }

                            itemView.tvUsername.text = item.fullName
                            itemView.tvUsername.setOnClickListener {
                                context.startActivity(Intent(context, ProfileActivity::class.java).putExtra("user_id", item.userId))
                            }
                            val url = item.avatar
                            url.loadWithGlide(itemView.ivUserAvatar)

                            itemView.ivUserAvatar.setOnClickListener {
                                itemView.tvUsername.performClick()
                            }

                            // This check runs after the branch above, so the current user's own
                            // row keeps its follow area hidden even if the request was answered.
                            if (user?.id == item.userId.toString()) {
                                itemView.rlFollowUnFollow.visibility = View.GONE
                            }

                            itemView.btnFollowUnFollow.setOnClickListener(FollowersFolloweesFollowUnFollowClickListener(this, item))

                            when (item.meToOtherFollowStatus) {
                                FollowStatus.FOLLOWING -> {
                                    setupFollow()
                                }
                                FollowStatus.UNFOLLOW -> {
                                    setupUnFollow(item)
                                }
                                FollowStatus.PENDING -> {
                                    setupPending()
                                }
                            }
                            // Reject and accept both only act while the request is unanswered.
                            itemView.btnNo.setOnClickListener {
                                if (!item.hasAnsweredPending)
                                    rejectRequest(item)
                            }
                            itemView.btnYes.setOnClickListener {
                                if (!item.hasAnsweredPending)
                                    acceptRequest(item)
                            }
                            // This return ends the bind. It is the last step of this branch, so it
                            // changes nothing.
                            return
                        }
                    }
                }
                false -> {
                    // This branch is for a contact who is not registered: only the invite button
                    // is shown. A ParentItem of any other type gets nothing beyond the avatar
                    // reset.
                    if ((items[position] as FollowersFolloweesItemWrapper).item is UnRegisteredContact) {
                        val item = (items[position] as FollowersFolloweesItemWrapper).item as UnRegisteredContact
                        itemView.rlFollowUnFollow.visibility = View.GONE
                        itemView.vgPendingAnswer.visibility = View.GONE
                        itemView.rlInvite.visibility = View.VISIBLE
                        // Unregistered contacts have no avatar, so the image view is hidden and no
                        // Glide load is started.
                        itemView.ivUserAvatar.visibility = View.GONE
                        itemView.btnInvite.setOnClickListener {
                            sendSms(item)
                        }
                        itemView.tvUsername.text = item.fullName
                        // The empty listener replaces any profile-opening listener left on a
                        // recycled row, so tapping a contact's name does nothing.
                        itemView.tvUsername.setOnClickListener {

                        }
                    }
                }
            }
        }
    }
}
