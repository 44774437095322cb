/*
 * Holds the actions for one business card in the map slider: call it, open its details or route to
 * it. Each action first sends an around-me tracking event carrying the business uuid, then acts.
 */
package ir.telraro.dunro.ui.nearme.viewmodel

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.dial
import ir.telraro.android.util.routeInExternalApp
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.openBusinessActivity

class NearMeMapResultItemViewModel(
        private val activity: BaseActivity,
        val data: StandardBusinessModel,
        index: Int

) {
    fun call() {
        sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_CALL_BUSINESS, "", 0, data.uuid)
        dial(activity, data.phoneNumber, data.title)
    }

    fun goToBusinessActivity() {
        sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SELECT_BUSINESS_ON_MAP_SLIDER, "", 0, data.uuid)
        openBusinessActivity(activity, data)
    }

    fun route() {
        sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_DIRECTION_TO_BUSINESS, "", 0, data.uuid)
        // When the business has no location, both latitude and longitude fall back to 0.0 and
        // routing is still launched with them.
        routeInExternalApp(data.location?.lat ?: 0.0, data.location?.lng ?: 0.0)
    }

}
