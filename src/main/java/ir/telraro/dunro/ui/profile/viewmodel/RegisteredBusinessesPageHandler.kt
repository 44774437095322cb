/*
 * Configures the shared user-activity paging for businesses a user has registered, supplying only
 * the activity type key and the count label.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.ui.profile.model.ProfileModel

class RegisteredBusinessesPageHandler(
    userId: Int,
    compositeDisposable: CompositeDisposable,
    profileModel: ProfileModel
) : BaseUserActivityPageHandler(userId, compositeDisposable, profileModel) {

    override val type: String
        get() = "business.register"

    override fun getCountString(counts: StandardUserActivitiesCountModel): String {
        // The count comes first, then a Persian label that uses a zero-width non-joiner (U+200C)
        // inside a compound word.
        return counts.businessRegister.toString() + " کسب\u200cوکار ثبت شده"
    }


}
