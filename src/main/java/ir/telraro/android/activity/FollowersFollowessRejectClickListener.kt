/*
 * Click handler that forwards a tap on the reject control to the holder's rejectRequest with the
 * bound follow-request item.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

private class FollowersFollowessRejectClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {
    override fun onClick(view: View) = holder.rejectRequest(item)
}
