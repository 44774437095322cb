/*
 * Runs when the Rx stream it is subscribed to fails for one row of the followers/followees list.
 * It shows the server's default error message, if there is one, and then puts the row's follow
 * controls back into a usable state through the holder.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.R
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class FollowersFolloweesFollowErrorConsumer(
    private val holder: RCVFollowersFolloweesAdapter.FollowersFollowessListViewHolder,
    private val item: FollowersFollowees.FollowersFolloweesItem
) : Consumer<Throwable> {

    @Throws(UnsupportedEncodingException::class)
    override fun accept(e: Throwable) {

        // The wrapper is built from whatever Throwable arrives. A message is shown only when
        // hasDefaultError reports one.
        val wrapper = NetworkErrorWrapper.fromRetrofitError(e)
        if (wrapper.hasDefaultError()) {
            // This percent-decodes the text and turns '+' into a space, so "Not%20found" becomes
            // "Not found". "UTF-8" is always supported, so the declared exception does not arise
            // here.
            val error = URLDecoder.decode(wrapper.defaultError, "UTF-8")
            holder.showMessage(error)
        }

        // This runs whether or not a message was shown, so the spinner is hidden and the button
        // can be tapped again.
        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
        holder.setupUnFollow(item)
    }

}
