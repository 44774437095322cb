/*
 * Passes a click on a block-list row's button to that row holder's followUnFollow for the row's
 * item.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

class FollowUnFollowClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val item: FollowersFollowees.FollowersFolloweesItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.followUnFollow(item)
    }
}
