/*
 * Error consumer for rejecting a follow request. It ignores the Throwable and shows no message. It
 * makes the yes and no buttons visible and enabled again and hides the mpb spinner, so the user
 * can answer the request again.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class RejectRequestErrorConsumer(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        holder.itemView.findViewById<CustomTextView>(R.id.btnNo).visibility = View.VISIBLE
        holder.itemView.findViewById<CustomTextView>(R.id.btnYes).visibility = View.VISIBLE
        holder.itemView.findViewById<CustomTextView>(R.id.btnNo).isEnabled = true
        holder.itemView.findViewById<CustomTextView>(R.id.btnYes).isEnabled = true
        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpb).visibility = View.GONE
    }
}
