/*
 * Converts the response to a comment like or dislike into the standard like model, and is applied
 * after the API's like call.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentLikeResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object CommentLikeMapper : Function<CommentLikeResponse, StandardCommentLikeModel> {

    /**
     * Hands the whole conversion to the toStandard extension.
     */
    override fun apply(response: CommentLikeResponse): StandardCommentLikeModel {
        return response.toStandard()
    }
}
