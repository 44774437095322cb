/*
 * Handles dismissing the cancel-request dialog without cancelling: the follow button gets its text
 * colour back from the blue-to-white selector, is re-enabled, its spinner is hidden and the dialog
 * is closed.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class CancelRequestDismissListener(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val dialog: DialogStylizer) :
  View.OnClickListener {

  override fun onClick(v: View) {
    // No request is sent, and the item's follow status stays as it was.
    holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow)
      .setTextColor(holder.adapter.context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
    holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow).isEnabled = true
    holder.itemView.findViewById<MaterialProgressBar>(ir.telraro.R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
    dialog.cancel()
  }
}
