/*
 * Opens SingleCommentActivity for one comment in the profile list and passes the comment and its
 * page as JSON strings. The activity is started for a result through the profile fragment, so the
 * result returns to that fragment under SingleCommentActivity.REQUEST_CODE. Each click is also
 * sent to analytics with the row position.
 */
package ir.telraro.android.user

import android.content.Intent
import android.text.TextUtils
import android.view.View

import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.Analytics
import ir.telraro.android.ScreenName2
import ir.telraro.android.business.SingleCommentActivity

import org.json.JSONException

internal class CommentClickListener(private val holder: RCVProfileAdapter.CommentsSectionViewHolder, private val comment: UserComments.Comment, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.adapter.context, SingleCommentActivity::class.java)
        var commentJson: String? = null
        var pageJson: String? = null
        // If the comment's toJson throws, both strings stay null. If only the page conversion
        // throws, commentJson is kept.
        try {
            commentJson = comment.toJson().toString()
            pageJson = comment.page?.toJson()?.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Each extra is added only when it is non-empty, so a null page or a failed conversion
        // leaves that extra out of the intent.
        if (!TextUtils.isEmpty(commentJson)) {
            intent.putExtra("commentJson", commentJson)
        }
        if (!TextUtils.isEmpty(pageJson)) {
            intent.putExtra("pageJson", pageJson)
        }
        holder.adapter.getProfileFragment().startActivityForResult(intent, SingleCommentActivity.REQUEST_CODE)
        // send analytics event
        Analytics.track(
            ScreenName2.PROFILE.value, AnalyticsAction2.CLICK.value, "Comment: " + comment.page?.title + " " + comment.title,
            position
        )
    }

}
