/*
 * Rx Action for one row's follow call. It clears the row's loading state, sets the item's follow
 * status from the account's privacy, and then notifies both the holder and the adapter's state
 * observer.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.functions.Action
import ir.telraro.R
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class FollowAction(val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder, val item: FollowersFollowees.FollowersFolloweesItem) : Action {

  override fun run() {
    holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
    holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
    // Private accounts need approval, so the follow stays pending.
    if (item.isPrivateAccount) {
      item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
      holder.setupPending()
      holder.sendStatusChange(item, FollowersFollowees.FollowStatus.PENDING)
    } else {
      item.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
      holder.setupFollow()
      holder.sendStatusChange(item, FollowersFollowees.FollowStatus.FOLLOWING)
    }
    // Runs after either branch, so the adapter's observer hears of every outcome here, whether
    // pending or following.
    holder.adapter.stateChangeObserver.onNext(Unit)
  }
}
