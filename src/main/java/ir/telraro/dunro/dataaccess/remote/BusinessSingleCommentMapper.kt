/*
 * Extracts the one comment carried in a network response and converts it to the standard comment
 * model for single-comment requests.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessSingleCommentResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object BusinessSingleCommentMapper :
    Function<BusinessSingleCommentResponse, StandardCommentModel> {

    /**
     * Returns null instead of a model when the response has no data, because the safe call skips
     * toStandard.
     */
    override fun apply(response: BusinessSingleCommentResponse): StandardCommentModel? {
        return response.data?.toStandard()
    }
}
