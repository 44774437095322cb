/*
 * Completion action for rejecting a pending follow request on one row. It logs a
 * FOLLOW_REQUESTS_DELETE event with the user id, replaces the pending-answer panel with the
 * follow/unfollow panel, and records on the item that the request has been answered.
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

class RejectRequestAction(private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
                          private val item: FollowersFollowees.FollowersFolloweesItem): Action {

    override fun run() {

        sendTrack(
            PiwikTrackCategory.FOLLOW_REQUESTS,
            PiwikTrackAction.FOLLOW_REQUESTS_DELETE,
            "",
            0,
            item.userId.toString()
        )

        // The two layouts are swapped so that exactly one of them is visible afterwards.
        holder.itemView.findViewById<RelativeLayout>(R.id.vgPendingAnswer).visibility = View.GONE
        holder.itemView.findViewById<RelativeLayout>(R.id.rlFollowUnFollow).visibility = View.VISIBLE
        // The flag lives on the item, not on the views, so it stays set after the row's views
        // change.
        item.hasAnsweredPending = true
    }

}
