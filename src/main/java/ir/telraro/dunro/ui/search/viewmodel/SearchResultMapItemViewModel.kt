/*
 * Backs one business card in the map result slider. Each action sends a tracking event first. It
 * then opens the business page by emitting a NavigationModel onto the shared navigationSource
 * subject, places a call through the injected lambda, or asks an external app for a route.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.content.Context
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.routeInExternalApp
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.view.BusinessActivity

class SearchResultMapItemViewModel constructor(
        private val context: Context,
        private val navigationSource: PublishSubject<DunroViewModel.NavigationModel>,
        val data: StandardBusinessModel,
        private val index: Int,
        private val call: (StandardBusinessModel) -> Unit) {

    fun goToBusinessActivity() {
        // The 0-based slider index is reported 1-based, while call and route send 0 instead.
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_SLIDER_SELECT_BUSINESS, "", (index +1).toLong(), data.uuid)
        navigationSource.onNext(DunroViewModel.NavigationModel(BusinessActivity.createIntent(context, data.uuid)))
    }

    fun call() {
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_CALL_BUSINESS, "", 0, data.uuid)
        call.invoke(data)
    }

    fun route() {
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_DIRECTION_BUSINESS, "", 0, data.uuid)

        // A missing location or coordinate falls back to 0.0.
        routeInExternalApp(data.location?.lat ?: 0.0, data.location?.lng ?: 0.0)
    }

}
