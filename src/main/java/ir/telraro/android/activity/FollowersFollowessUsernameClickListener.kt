/*
 * Click handler that redirects a tap to the row's tvUsername view by calling performClick on it,
 * so that view's own click behaviour runs.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R
import ir.telraro.android.view.CustomTextView

private class FollowersFollowessUsernameClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.findViewById<CustomTextView>(R.id.tvUsername).performClick()
    }
}
