/*
 * Handles a failed follow request for a row. It turns the throwable into a NetworkErrorWrapper,
 * shows its default error if there is one, resets the button and spinner, and puts the row back
 * into the unfollowed look.
 */
package ir.telraro.android.activity

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.R
import ir.telraro.android.model.FollowersFollowees.FollowersFolloweesItem
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import java.net.URLDecoder

internal class FollowErrorConsumer<T>(private val holder: BlockListActivity.RCVBlockListAdapter.BlockListViewHolder, private val item: FollowersFolloweesItem) :
  Consumer<Throwable> {

  override fun accept(t: Throwable) {
    val networkErrorWrapper = NetworkErrorWrapper.fromRetrofitError(t)
    // The default error is URL-decoded as UTF-8 before display. With no default error, no message
    // is shown.
    if (networkErrorWrapper.hasDefaultError()) {
      holder.showMessage(URLDecoder.decode(networkErrorWrapper.defaultError, "UTF-8"))
    }
    holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
    holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true
    // Only the row's look changes here, and the item's meToOtherFollowStatus is left as it was.
    holder.setupUnFollow(item)
  }
}
