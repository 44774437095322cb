/*
 * Rx error consumer for one follow-request row. It puts the row back in its unanswered state by
 * showing and re-enabling both answer buttons and hiding the progress spinner, so the user can
 * answer again.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class AcceptRequestErrorConsumer(val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder) : Consumer<Throwable> {
  /**
   * The throwable is not inspected, so every error takes this same path.
   */
  override fun accept(t: Throwable) {
    val itemView = holder.itemView
    itemView.findViewById<CustomTextView>(R.id.btnNo).visibility = View.VISIBLE
    itemView.findViewById<CustomTextView>(R.id.btnYes).visibility = View.VISIBLE
    itemView.findViewById<CustomTextView>(R.id.btnNo).isEnabled = true
    itemView.findViewById<CustomTextView>(R.id.btnYes).isEnabled = true
    itemView.findViewById<MaterialProgressBar>(R.id.mpb).visibility = View.GONE
  }

}
