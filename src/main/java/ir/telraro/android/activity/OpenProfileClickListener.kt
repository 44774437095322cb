/*
 * Opens the profile of a block-list row's user and uses the activity's isBusy flag to ignore
 * further taps for half a second.
 */
package ir.telraro.android.activity

import android.os.Handler
import android.view.View
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.dunro.helper.openProfileActivity

class OpenProfileClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val item: FollowersFollowees.FollowersFolloweesItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.adapter.activity.isBusy) {
            holder.adapter.activity.isBusy = true
            openProfileActivity(holder.adapter.context, item.userId)
            // The flag clears 500 ms later on this thread's looper, so a quick double tap opens
            // only one profile.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    holder.adapter.activity.isBusy = false
                }

            }, 500)
        }
    }
}
