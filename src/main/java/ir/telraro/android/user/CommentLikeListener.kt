/*
 * Handles the heart button on a comment row with an optimistic update. The like count and status
 * change at once. For a user restored as non-empty, holder.userLiked sends the change. Otherwise
 * the change is rolled back and login opens. Each tap is tracked before the count changes.
 */
package ir.telraro.android.user

import com.like.LikeButton
import com.like.OnLikeListener

import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView

class CommentLikeListener constructor(private val holder: RCVProfileAdapter.CommentsSectionViewHolder, private val item: UserComments.Comment) : OnLikeListener {
    override fun liked(likeButton: LikeButton?) {
        // The count sent to analytics is read before the increment. For example, it sends 4 when
        // the row goes from 4 to 5.
        holder.adapter.sendTrack(AnalyticsAction2.LIKE.value, item.title, item.likeCount.toLong())
        val likeCount: CustomTextView = holder.itemView.findViewById(R.id.tvLikeCount)
        item.likeCount = item.likeCount + 1
        likeCount.setText(item.likeCount.toString())
        // A non-empty restored User counts as signed in. Setting the status to "like" lets
        // CommentUserLikedSubscriber undo the change if the request fails.
        if (!User().restore().isEmpty()) {
            holder.userLiked(item)
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(true)
            item.userLikeDislikeStatus = "like"
        } else {
            // With no user, the increment is reversed (for example 5 back to 4) and the heart is
            // cleared before login opens.
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(false)
            item.userLikeDislikeStatus = ""
            item.likeCount = item.likeCount - 1
            holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(item.likeCount.toString())
            holder.adapter.goToLogin()
        }
    }

    /**
     * Mirrors liked: the count is decremented first, and it is restored along with the heart when
     * there is no user.
     */
    override fun unLiked(likeButton: LikeButton?) {
        holder.adapter.sendTrack(AnalyticsAction2.UNLIKE.value, item.title, item.likeCount.toLong())
        item.likeCount = item.likeCount - 1
        holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(item.likeCount.toString())
        if (!User().restore().isEmpty()) {
            holder.userLiked(item)
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(false)
            // An empty status tells CommentUserLikedSubscriber to re-apply the like if this
            // request fails.
            item.userLikeDislikeStatus = ""
        } else {
            holder.itemView.findViewById<LikeButton>(R.id.btnHeart).setLiked(true)
            item.userLikeDislikeStatus = "like"
            item.likeCount = item.likeCount + 1
            holder.itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(item.likeCount.toString())
            holder.adapter.goToLogin()
        }
    }
}
