/*
 * Maps the response to a comment deletion into a standard request result, and the wire type is the
 * same one used for comment reports.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReportResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object DeleteCommentResultMapper :
    Function<CommentReportResponse, StandardRequestResultModel> {

    /**
     * Delegates to toStandard on the report response type.
     */
    override fun apply(response: CommentReportResponse): StandardRequestResultModel {
        return response.toStandard()
    }
}
