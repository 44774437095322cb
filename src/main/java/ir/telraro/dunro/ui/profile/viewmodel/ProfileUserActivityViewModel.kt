/*
 * Holds one user activity for display. A tap on its business becomes a navigation event pushed
 * onto the shared PublishSubject, and whoever subscribes to that subject opens BusinessActivity.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import io.reactivex.subjects.PublishSubject
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.ui.business.view.BusinessActivity

class ProfileUserActivityViewModel(
    val context: Context,
    val navigationSource: PublishSubject<DunroViewModel.NavigationModel>,
    val model: Model
) {

    data class Model(
        val content: String,
        val user: StandardUserModel,
        val business: StandardBusinessModel,
        val createdAt: Long
    )

    fun openBusiness() {
        /**
         * A PublishSubject replays nothing, so only subscribers present at this moment receive the
         * event.
         */
        navigationSource.onNext(DunroViewModel.NavigationModel(BusinessActivity.createIntent(context, model.business.uuid)))
    }
}
