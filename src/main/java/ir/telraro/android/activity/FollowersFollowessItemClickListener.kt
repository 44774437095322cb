/*
 * Click handler that opens the profile screen for the bound item's userId. It sends a tracking
 * event first and uses the adapter's isBusy flag to drop taps while an open is in progress.
 */
package ir.telraro.android.activity

import android.os.Handler
import android.view.View
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.dunro.helper.openProfileActivity

private class FollowersFollowessItemClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // isBusy belongs to the adapter, not the row, so while it is set it blocks item taps on
        // every row that shares this adapter.
        if (!holder.adapter.isBusy) {
            sendTrack(
                PiwikTrackCategory.FOLLOW_REQUESTS,
                PiwikTrackAction.FOLLOW_REQUESTS_USER_INFO,
                "",
                0L,
                item.userId.toString()
            )
            holder.adapter.isBusy = true
            openProfileActivity(holder.adapter.context, item.userId)
            // Ignore further taps until 500 ms have passed
            Handler().postDelayed({ holder.adapter.isBusy = false }, 500)
        }
    }
}
