/*
 * Receives the result of a comment like or unlike request. Success needs no action because the row
 * was already updated. An error shows a message and reverses the optimistic change, choosing the
 * direction from the comment's current userLikeDislikeStatus.
 */
package ir.telraro.android.user

import android.widget.Toast

import com.like.LikeButton

import ir.telraro.android.R
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.view.CustomTextView

import java.net.URLDecoder

import org.json.JSONObject

class CommentUserLikedSubscriber constructor(private val holder: RCVProfileAdapter.CommentsSectionViewHolder, private val item: UserComments.Comment) : JsonSubscriber {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        val error = RequestError.from(e)
        if (error.hasError()) {
            // A server error shows the server's message URL-decoded as UTF-8, and any other error
            // shows a fixed connection-failure message.
            if (error.isServerError) {
                Toast.makeText(holder.adapter.context, URLDecoder.decode(error.message, "UTF-8"), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(holder.adapter.context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
            }
        }
        // The status "like" means the failed request was a like, so it is undone: the heart is
        // turned off and the count drops, for example from 5 to 4. Any other status re-applies the
        // like.
        if (item.userLikeDislikeStatus == "like") {
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(false)
            item.likeCount = item.likeCount - 1
            holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(item.likeCount.toString())
            item.userLikeDislikeStatus = ""

        } else {
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(true)
            item.likeCount = item.likeCount + 1
            holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(item.likeCount.toString())
            item.userLikeDislikeStatus = "like"
        }
    }

    /**
     * Nothing is done on success.
     */
    override fun onNext(json: JSONObject) {

    }
}
