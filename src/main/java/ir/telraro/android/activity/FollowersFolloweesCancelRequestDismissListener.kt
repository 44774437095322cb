package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class FollowersFolloweesCancelRequestDismissListener(
    val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder, private val dialog: DialogStylizer) : View.OnClickListener {
  override fun onClick(view: View) {
    // The colour comes from ir.telraro.android.R, while the view ids come from
    // ir.telraro.R. Dismissing restores the button's normal look and hides the spinner.
    holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow).setTextColor(holder.adapter.context.resources.getColorStateList(R.color.selector_blue_distance_to_white))
    holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow).isEnabled = true
    holder.itemView.findViewById<MaterialProgressBar>(ir.telraro.R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
    dialog.cancel()
  }
}
