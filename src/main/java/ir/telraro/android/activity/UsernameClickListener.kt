/*
 * Makes a tap on this listener's view act as a tap on the row's username text, reusing that view's
 * click handling.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R.id as ViewIds
import ir.telraro.android.view.CustomTextView

class UsernameClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.findViewById<CustomTextView>(ViewIds.tvUsername).performClick()
    }
}
