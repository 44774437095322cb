/*
 * Sends a follow or unfollow through the top section holder when the adapter has a user, and opens
 * login otherwise.
 */
package ir.telraro.android.user

import android.view.View

internal class FollowClickListener constructor(private val holder: RCVProfileAdapter.TopSectionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.adapter.userWrapper.user == null) {
            holder.adapter.goToLogin()

        } else {
            holder.followUnFollow()
        }
    }

}
