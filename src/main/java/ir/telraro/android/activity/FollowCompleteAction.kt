/*
 * Runs when a follow request completes without error and moves both the row and the item's model
 * to the new follow state. The spinner is hidden and the button re-enabled before the state is
 * chosen.
 */
package ir.telraro.android.activity

import io.reactivex.functions.Action
import ir.telraro.R
import ir.telraro.android.model.FollowersFollowees.FollowStatus
import ir.telraro.android.model.FollowersFollowees.FollowersFolloweesItem
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import android.view.View

internal class FollowCompleteAction(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val item: FollowersFolloweesItem) :
  Action {

  override fun run() {
    holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
    holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
    // A private account gets PENDING and any other account gets FOLLOWING. In each case the same
    // status is stored on the item, shown on the row and sent through sendStatusChange.
    if (item.isPrivateAccount) {
      item.meToOtherFollowStatus = FollowStatus.PENDING
      holder.setupPending()
      holder.sendStatusChange(item, FollowStatus.PENDING)
    } else {
      item.meToOtherFollowStatus = FollowStatus.FOLLOWING
      holder.setupFollow()
      holder.sendStatusChange(item, FollowStatus.FOLLOWING)
    }
    // Both branches reach this line, so the adapter's stateChangeObserver is notified after the
    // row is updated.
    holder.adapter.stateChangeObserver.onNext(Unit)
  }
}
