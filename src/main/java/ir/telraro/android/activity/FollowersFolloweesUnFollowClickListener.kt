/*
 * Unfollows the row's user when the confirm button in the unfollow dialog is tapped.
 * accountRepo.unfollowUser runs on the io scheduler and its result is handled on the main thread.
 * On success, an analytics event chosen by adapter.type is sent, the item is marked UNFOLLOW, and
 * the change is pushed to the holder and to the adapter's stateChangeObserver. On failure, the
 * row's controls are restored with setupFollow. The subscription is added to the adapter's
 * compositeDisposable, so clearing that disposable stops any pending callback.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class FollowersFolloweesUnFollowClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem,
    private val dialog: DialogStylizer
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.compositeDisposable.add(
            holder.adapter.accountRepo.unfollowUser(item.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty type skips tracking. A type matching none of the four branches also
                    // sends nothing, because the when has no else. Either way, the row is still
                    // updated below.
                    if (holder.adapter.type.isNotEmpty()) {
                        when (holder.adapter.type) {
                            FollowerFolloweeViewType.FOLLOWING -> {
                                // Each branch differs only in its category and action pair. The
                                // label is empty, the value is 0, and the user id is passed as a
                                // string.
                                sendTrack(
                                    PiwikTrackCategory.FOLLOWEE_LIST,
                                    PiwikTrackAction.FOLLOWEE_LIST_UNFOLLOW,
                                    "",
                                    0,
                                    item.userId.toString()
                                )
                            }
                            FollowerFolloweeViewType.FOLLOWERS -> {
                                sendTrack(
                                    PiwikTrackCategory.FOLLOWER_LIST,
                                    PiwikTrackAction.FOLLOWER_LIST_UNFOLLOW,
                                    "",
                                    0,
                                    item.userId.toString()
                                )
                            }
                            FollowerFolloweeViewType.SEARCH -> {
                                sendTrack(
                                    PiwikTrackCategory.SEARCH_NAMES,
                                    PiwikTrackAction.SEARCH_NAMES_UNFOLLOW,
                                    "",
                                    0,
                                    item.userId.toString()
                                )
                            }
                            FollowerFolloweeViewType.INVITE -> {
                                sendTrack(
                                    PiwikTrackCategory.INVITE_FRIENDS,
                                    PiwikTrackAction.INVITE_FRIENDS_UNFOLLOW,
                                    "",
                                    0,
                                    item.userId.toString()
                                )
                            }
                        }
                    }
                    // Hiding the spinner and re-enabling the button undoes the loading state that
                    // the row shows while the call runs.
                    holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
                    holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
                    // The status is set before the item is passed on, so both of the following
                    // calls receive it already marked UNFOLLOW.
                    item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                    holder.setupUnFollow(item)
                    holder.sendStatusChange(item, FollowersFollowees.FollowStatus.UNFOLLOW)
                    // This emits Unit so that anything observing the adapter learns that a follow
                    // state changed.
                    holder.adapter.stateChangeObserver.onNext(Unit)
                }, {
                    // The error path shows no message. It only restores the spinner and button and
                    // calls setupFollow, which takes no item.
                    holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
                    holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
                    holder.setupFollow()
                })
        )
        // The dialog is cancelled right after subscribing, before the request completes. The
        // callbacks above touch only the row's views and the item.
        dialog.cancel()
    }
}
