/*
 * Closes the unblock confirmation dialog for a block-list row and puts the row's action button
 * back in an active state.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class UnblockCancelClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val dialog: DialogStylizer) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Re-enables the button, restores its red-to-white colors and hides the row's progress
        // spinner before the dialog closes.
        holder.itemView.findViewById<CustomTextView>(ViewIds.btnFollowUnFollow)!!.setTextColor(holder.adapter.context.resources.getColorStateList(R.color.selector_red_to_white))
        holder.itemView.findViewById<CustomTextView>(ViewIds.btnFollowUnFollow)!!.isEnabled = true
        holder.itemView.findViewById<MaterialProgressBar>(ViewIds.mpbLoadingFollowUnFollow)!!.visibility = View.GONE
        dialog.cancel()
    }
}
