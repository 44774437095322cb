/*
 * Converts the response to a sent reply into a standard comment model, so callers receive the new
 * reply as a comment.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object SendReplyMapper : Function<CommentReplyResponse, StandardCommentModel> {

    /**
     * Hands the whole conversion to the toStandard extension.
     */
    override fun apply(response: CommentReplyResponse): StandardCommentModel {
        return response.toStandard()
    }
}
