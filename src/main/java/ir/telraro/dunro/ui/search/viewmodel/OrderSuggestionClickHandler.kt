/*
 * Handles selecting an ordering suggestion by sending a search analytics event, then delegating to
 * the view model with SuggestionType.ORDERS. The event carries the suggestion's 1-based position,
 * so position 0 is sent as 1. It also carries the type value of the first selected order, or null
 * when none is selected.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.view.LayoutInflater
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardLabelModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionItemModel
import ir.telraro.dunro.dataaccess.model.SuggestionType

class OrderSuggestionClickHandler(suggestion: StandardSuggestionItemModel, private val position: Int, private val viewModel: SearchViewModel, inflater: LayoutInflater, label: StandardLabelModel) : (StandardDestinationParamModel) -> Unit {
    override fun invoke(destinationParam: StandardDestinationParamModel) {
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SUGGESTION_SELECT_FILTER, "", (position + 1).toLong(), destinationParam.orders.items.firstOrNull { it.isSelected }?.orderType?.value)
        viewModel.onBusinessSuggestionClick(destinationParam, SuggestionType.ORDERS)
    }
}
