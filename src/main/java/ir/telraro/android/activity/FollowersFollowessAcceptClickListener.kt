/*
 * Click handler that passes its bound follow-request item to the view holder's acceptRequest when
 * the accept control is tapped.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

private class FollowersFollowessAcceptClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.acceptRequest(item)
    }
}
