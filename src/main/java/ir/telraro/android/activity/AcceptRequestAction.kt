/*
 * Rx Action for one follow-request row: it records an accept analytics event, hides the
 * pending-answer controls, shows the follow/unfollow controls, marks the item as answered and
 * passes the ACCEPT status to the holder.
 */
package ir.telraro.android.activity

import android.view.View
import android.widget.RelativeLayout
import io.reactivex.functions.Action
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack

internal class AcceptRequestAction(val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder, val item: FollowersFollowees.FollowersFolloweesItem) : Action {
  override fun run() {
    sendTrack(PiwikTrackCategory.FOLLOW_REQUESTS,
        PiwikTrackAction.FOLLOW_REQUESTS_ACCEPT,
        "",
        0L,
        item.userId.toString())
    val itemView = holder.itemView
    itemView.findViewById<RelativeLayout>(R.id.vgPendingAnswer).visibility = View.GONE
    itemView.findViewById<RelativeLayout>(R.id.rlFollowUnFollow).visibility = View.VISIBLE
    // Set before sendStatusChange, so the item handed on already reads as answered.
    item.hasAnsweredPending = true
    holder.sendStatusChange(item, FollowersFollowees.FollowStatus.ACCEPT)
  }

}
