/*
 * Exposes the item's toStandard() conversion as a function object, usable wherever a mapper is
 * expected, such as map.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentResponseItem

object BusinessCommentItemToStandardComment : (BusinessCommentResponseItem) -> StandardCommentModel {
    override fun invoke(model: BusinessCommentResponseItem): StandardCommentModel {
        return model.toStandard()
    }
}
