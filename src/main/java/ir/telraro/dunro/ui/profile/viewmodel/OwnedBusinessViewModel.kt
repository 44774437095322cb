/*
 * Backs one business owned by the profile's user. Each action records a tracking event and then
 * pushes an intent onto navigationSource, and an observer of that subject turns the intent into
 * screen navigation.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.view.BusinessActivity

class OwnedBusinessViewModel(
        private val context: Context,
        private val navigationSource: PublishSubject<DunroViewModel.NavigationModel>,
        private val businessDashboardUrl: String,
        private val userId: String,
        val data: StandardBusinessModel) : BaseObservable() {
    fun openBusiness() {
        sendTrack(PiwikTrackCategory.USER_PROFILE,
                PiwikTrackAction.USER_PROFILE_SHOW_OWNED_BUSINESSES,
                uuid = data.uuid)
        // The business page is addressed only by data.uuid, and the userId field is not sent with
        // this event.
        navigationSource.onNext(DunroViewModel.NavigationModel(BusinessActivity.createIntent(context, data.uuid)))
    }
    fun openBusinessManagementPanel() {
        // The user id goes into the tracking event's userId field, and the business uuid into its
        // uuid field.
        sendTrack(PiwikTrackCategory.USER_PROFILE,
                PiwikTrackAction.USER_PROFILE_MANAGE_OWNED_BUSINESS,
                userId = userId,
                uuid = data.uuid)
        // The panel address is businessDashboardUrl followed by "/business/", the uuid and
        // "/edit", so a uuid of abc gives that base plus /business/abc/edit, opened in a web view.
        navigationSource.onNext(DunroViewModel.NavigationModel(WebViewActivity.createIntent(context, businessDashboardUrl + "/business/${data.uuid}/edit")))
    }
}
