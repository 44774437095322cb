/*
 * Converts a comment report response into the standard request result, and is applied after the
 * API's report call.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReportResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object ReportCommentResultMapper :
    Function<CommentReportResponse, StandardRequestResultModel> {

    /**
     * Conversion is left to toStandard, which this shares with the comment deletion mapper's input
     * type.
     */
    override fun apply(response: CommentReportResponse): StandardRequestResultModel {
        return response.toStandard()
    }
}
