/*
 * Forwards a tap to the row's tvUsername view through performClick, so whatever click listener
 * that view has runs as if it were tapped directly.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R
import ir.telraro.android.view.CustomTextView

class TapUsernameClickListener(private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.itemView.findViewById<CustomTextView>(R.id.tvUsername).performClick()
    }
}
