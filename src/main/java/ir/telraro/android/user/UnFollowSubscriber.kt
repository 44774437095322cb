/*
 * Receives the result of an unfollow call on a profile's top section. Both outcomes hide the
 * progress bar and re-enable the button. An error puts the button back to its follow state without
 * showing a message. Success marks the user UNFOLLOW, reports the change, lowers the follower
 * count by one and rewrites the count label.
 */
package ir.telraro.android.user

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import org.json.JSONObject

class UnFollowSubscriber(private val holder : RCVProfileAdapter.TopSectionViewHolder) : JsonSubscriber {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        holder.setupFollow()

    }

    override fun onNext(json: JSONObject) {


        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        // This writes to the user shared through the adapter, so later readers see the new status.
        // The write is skipped when the user is null.
        holder.adapter.userWrapper.user?.followStatus = FollowersFollowees.FollowStatus.UNFOLLOW

        holder.setupUnFollow()
        holder.sendStatusChange(FollowersFollowees.FollowStatus.UNFOLLOW)

        // A null count is taken as 0, so the result can become -1. A count of 42 becomes 41.
        holder.adapter.userWrapper.user?.followersCount = (holder.adapter.userWrapper.user?.followersCount ?: 0) - 1

        holder.itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text =
                (holder.adapter.userWrapper.user?.followersCount ?: 0).toString() + "\nFollowers"

    }
}
