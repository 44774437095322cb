/*
 * Activity tab for a user's edit suggestions, reusing the base handler's loading with its own
 * activity type.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.ui.profile.model.ProfileModel

class EditSuggestionsPageHandler(userId: Int, compositeDisposable: CompositeDisposable, profileModel: ProfileModel) : BaseUserActivityPageHandler(userId, compositeDisposable, profileModel) {
    override val type: String
        get() = "business.editSuggestion"

    /**
     * Puts the editSuggestion count ahead of the fixed label, so a count of 3 gives "3 " followed
     * by the label.
     */
    override fun getCountString(counts: StandardUserActivitiesCountModel): String {
        return "${counts.editSuggestion} پیشنهاد ویرایش"
    }
}
