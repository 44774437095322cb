/*
 * Receives the result of a call that cancels a follow request on a profile's top section. Both
 * outcomes hide the follow progress bar and re-enable the follow button. On success, the shown
 * user is marked UNFOLLOW, the button is switched to its unfollow state and the change is
 * reported. On error, the pending look is put back.
 */
package ir.telraro.android.user

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import org.json.JSONObject

class CancelRequestSubscriber(private val holder : RCVProfileAdapter.TopSectionViewHolder) : JsonSubscriber {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        // No error message is shown here, unlike in FollowSubscriber.
        holder.setupPending()

    }

    override fun onNext(json: JSONObject) {

        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        // This writes to the user shared through the adapter, so later readers of that user see
        // UNFOLLOW. The write is skipped when the user is null.
        holder.adapter.userWrapper.user?.followStatus = FollowersFollowees.FollowStatus.UNFOLLOW

        holder.setupUnFollow()
        holder.sendStatusChange(FollowersFollowees.FollowStatus.UNFOLLOW)

    }

}
