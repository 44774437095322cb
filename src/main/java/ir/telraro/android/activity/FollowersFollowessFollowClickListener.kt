/*
 * Click handler that calls the holder's followUnFollow for its bound item, but only when the
 * adapter's user is non-null; otherwise the tap does nothing.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

private class FollowersFollowessFollowClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.adapter.user != null) holder.followUnFollow(item)
    }
}
