/*
 * Converts a paged business-comments network response into the app's standard paged comment model,
 * acting as the RxJava map step for business comment requests.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentsResponse
import ir.telraro.dunro.helper.toStandard

@Suppress("ClassName")
internal object BusinessCommentsMapper :
    Function<BusinessCommentsResponse, StandardPagedResponse<StandardCommentModel>> {

    /**
     * The toStandard extension does all of the conversion, so it decides both the paging fields
     * and how each item is mapped.
     */
    override fun apply(response: BusinessCommentsResponse): StandardPagedResponse<StandardCommentModel> {
        return response.toStandard()
    }
}
