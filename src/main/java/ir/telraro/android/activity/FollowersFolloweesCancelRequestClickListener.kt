/*
 * Click handler that cancels a pending follow request for one row. The repository call runs on the
 * IO scheduler and its result is handled on the main thread. The subscription is added to the
 * adapter's composite disposable, so the adapter can dispose of it. On success it records an
 * analytics event chosen by the adapter's list type, resets the row to the unfollowed state, and
 * notifies the holder and the adapter observer. On failure it restores the pending look.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class FollowersFolloweesCancelRequestClickListener(val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder, val item: FollowersFollowees.FollowersFolloweesItem, private val dialog: DialogStylizer) : View.OnClickListener {
  override fun onClick(view: View) {
    holder.adapter.compositeDisposable.add(
        holder.adapter.accountRepo
            .cancelFollowRequest(item.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                  // An empty type skips tracking. A type that matches none of the four branches
                  // sends nothing either, because the when has no else.
                  if (holder.adapter.type.isNotEmpty()) {
                    when (holder.adapter.type) {
                      FollowerFolloweeViewType.FOLLOWERS -> sendTrack(PiwikTrackCategory.FOLLOWER_LIST,
                          PiwikTrackAction.FOLLOWER_LIST_CANCEL_FOLLOW,
                          "",
                          0L,
                          item.userId.toString())
                      FollowerFolloweeViewType.FOLLOWING -> sendTrack(PiwikTrackCategory.FOLLOWEE_LIST,
                          PiwikTrackAction.FOLLOWEE_LIST_CANCEL_FOLLOW,
                          "",
                          0L,
                          item.userId.toString())
                      FollowerFolloweeViewType.SEARCH -> sendTrack(PiwikTrackCategory.SEARCH_NAMES,
                          PiwikTrackAction.SEARCH_NAMES_CANCEL_FOLLOW,
                          "",
                          0L,
                          item.userId.toString())
                      FollowerFolloweeViewType.INVITE -> sendTrack(PiwikTrackCategory.INVITE_FRIENDS,
                          PiwikTrackAction.INVITE_FRIENDS_CANCEL_FOLLOW,
                          "",
                          0L,
                          item.userId.toString())
                    }
                  }
                  holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
                  holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
                  // The status is set to UNFOLLOW before the holder and the observer are told, so
                  // they see the updated value.
                  item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
                  holder.setupUnFollow(item)
                  holder.sendStatusChange(item, FollowersFollowees.FollowStatus.UNFOLLOW)
                  holder.adapter.stateChangeObserver.onNext(Unit)
                },
                Consumer<Throwable> {
                  holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
                  holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
                  // The item's status is left unchanged and the row is drawn as pending again, so
                  // the request still shows as outstanding.
                  holder.setupPending()
                }))
    // This runs straight after subscribing, so the dialog closes while the cancel call is still in
    // flight.
    dialog.cancel()
  }
}
