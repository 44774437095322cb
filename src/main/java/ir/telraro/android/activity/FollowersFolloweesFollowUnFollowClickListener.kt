/*
 * Handles a tap on a row's follow button. A guest, meaning adapter.user is null, is sent to login
 * and nothing else runs.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.model.FollowersFollowees

class FollowersFolloweesFollowUnFollowClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (holder.adapter.user == null) {
            holder.adapter.startLogin()
            return
        }
        // Only a logged-in user reaches this point, and the row's item is handed to the holder.
        holder.followUnFollow(item)
    }
}
