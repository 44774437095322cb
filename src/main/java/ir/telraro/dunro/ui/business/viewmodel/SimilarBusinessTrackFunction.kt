/*
 * A function object that matches the (StandardBusinessModel) -> Unit callback type, so it can be
 * passed as RelatedBusinessItemViewModel's onPiwik. Invoking it sends a BUSINESS_INFO event
 * recording which similar business was opened.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel

class SimilarBusinessTrackFunction(
    private val viewModel: BusinessViewModel
) : (StandardBusinessModel) -> Unit {


    override fun invoke(business: StandardBusinessModel) {

        trackSimilarBusiness(business)
    }

    private fun trackSimilarBusiness(business: StandardBusinessModel) {
        // Nothing is sent while the view model has no data. Inside apply, uuid is the current
        // business's, while entityId is the uuid of the business that was opened.
        viewModel.data?.apply {
            sendTrack(
                    PiwikTrackCategory.BUSINESS_INFO,
                    PiwikTrackAction.BUSINESS_INFO_SHOW_SINGLE_SIMILAR_BUSINESS_NEAR_THIS_BUSINESS,
                    label = uuid,
                    entityId = business.uuid
            )
        }
    }
}
