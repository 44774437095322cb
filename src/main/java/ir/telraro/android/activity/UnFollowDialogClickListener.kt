/*
 * Handles dismissal of the unfollow dialog without making any network call. It resets the row's
 * follow button text color from a color selector, re-enables the button, hides the loading
 * spinner, and closes the dialog.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class UnFollowDialogClickListener(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val dialog: DialogStylizer
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The color comes from the imported R, while the view ids use ir.telraro.R.
        holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow).setTextColor(
            holder.adapter.context.resources.getColorStateList(R.color.selector_white_to_blue_distance)
        )
        // The button is enabled again after its color is reset, so the row returns to a state
        // where it can be tapped.
        holder.itemView.findViewById<CustomTextView>(ir.telraro.R.id.btnFollowUnFollow).isEnabled = true
        holder.itemView.findViewById<MaterialProgressBar>(ir.telraro.R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        // The dialog is closed last, after the row's views have been restored.
        dialog.cancel()
    }
}
