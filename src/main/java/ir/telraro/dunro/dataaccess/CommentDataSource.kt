/*
 * Contract for business comments and their replies: paged reading, single fetches, replying,
 * deleting, reporting and liking. Mutations return a result model or the updated comment rather
 * than a bare completion.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single

import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel

interface CommentDataSource {

    fun getBusinessComments(uuid: String, page: Int): Single<StandardPagedResponse<StandardCommentModel>>

    fun deleteComment(pageUuid: String, commentId: String): Single<StandardRequestResultModel>

    fun deleteReply(commentId: String, replyId: String): Single<StandardRequestResultModel>

    fun getSingleComment(commentId: String): Single<StandardCommentModel>

    fun sendReply(commentId: String, reply: String): Single<StandardCommentModel>

    fun likeDislikeComment(
        action: LikeAction,
        pageUuid: String,
        commentId: String
    ): Single<StandardCommentLikeModel>

    fun reportComment(pageUuid: String, commentId: String): Single<StandardRequestResultModel>

    /**
     * Each constant carries the lowercase string sent or read as its value.
     */
    enum class LikeAction(val value: String) {
        NONE("none"),
        LIKE("like"),
        DISLIKE("dislike");

        companion object {
            /**
             * Matching is exact and case-sensitive, and unknown input falls back to NONE instead
             * of failing; e.g. "like" gives LIKE, but "LIKE" gives NONE.
             */
            fun getByValue(value: String) = values().firstOrNull { it.value == value } ?: NONE
        }
    }

}
