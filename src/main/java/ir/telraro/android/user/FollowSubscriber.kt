/*
 * Receives the result of a follow call on a profile's top section. Either outcome first hides the
 * progress bar and re-enables the button. On success, the shown user becomes PENDING if private
 * and FOLLOWING otherwise. Only the FOLLOWING branch raises the follower count and rewrites its
 * label. On error, a server message, if one is present, is shown URL-decoded, and the button goes
 * back to its unfollow state.
 */
package ir.telraro.android.user

import android.view.View
import ir.telraro.android.R
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import org.json.JSONObject
import java.net.URLDecoder

class FollowSubscriber(private val holder: RCVProfileAdapter.TopSectionViewHolder) : JsonSubscriber {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

        // RequestError.from wraps the throwable. Its default message is shown only when both
        // isError and hasDefaultError hold.
        val error = RequestError.from(e)

        if (error.isError && error.hasDefaultError){

            // The message arrives URL-encoded, and decoding it as UTF-8 turns, for example, %20
            // into a space.
            holder.showMessage(URLDecoder.decode(error.defaultError, "UTF-8"))

        }

        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        holder.setupUnFollow()

    }

    override fun onNext(json: JSONObject) {

        holder.itemView.findViewById<MaterialProgressBar>(R.id.mpbLoadingFollowUnFollow).visibility = View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.btnFollowUnFollow).isEnabled = true

        // Private profiles need approval, so the request stays pending
        if (holder.adapter.userWrapper.user?.isPrivate == true) {

            holder.adapter.userWrapper.user?.followStatus = FollowersFollowees.FollowStatus.PENDING

            holder.setupPending()
            holder.sendStatusChange(FollowersFollowees.FollowStatus.PENDING)

        }else{

            holder.adapter.userWrapper.user?.followStatus = FollowersFollowees.FollowStatus.FOLLOWING

            holder.setupFollow()
            holder.sendStatusChange(FollowersFollowees.FollowStatus.FOLLOWING)

            // A null count is taken as 0, so null becomes 1 and 41 becomes 42. When the user is
            // null, the write is skipped.
            holder.adapter.userWrapper.user?.followersCount =
                    (holder.adapter.userWrapper.user?.followersCount ?: 0) + 1

            // The label puts the number and the word on two lines, for example "42\nFollowers".
            holder.itemView.findViewById<CustomTextView>(R.id.tvFollowersCount).text =
                    (holder.adapter.userWrapper.user?.followersCount ?: 0).toString() + "\nFollowers"

        }



    }
}
