/*
 * Same adapter as for list comment items, but for the item type nested in
 * BusinessSingleCommentResponse; the conversion is delegated to that item's toStandard().
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessSingleCommentResponse

object BusinessSingleCommentItemToStandardComment : (BusinessSingleCommentResponse.BusinessCommentResponseItem) -> StandardCommentModel {
    override fun invoke(model: BusinessSingleCommentResponse.BusinessCommentResponseItem): StandardCommentModel {
        return model.toStandard()
    }
}
