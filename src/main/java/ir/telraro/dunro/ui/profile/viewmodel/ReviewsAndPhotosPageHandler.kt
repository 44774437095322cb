/*
 * Specializes the shared activity paging for a user's comments and photos. It supplies the type
 * key, a label built from the review and media counts, and removal of a listed entry by review id.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.ui.profile.model.ProfileModel

class ReviewsAndPhotosPageHandler(
    userId: Int,
    compositeDisposable: CompositeDisposable,
    profileModel: ProfileModel
) : BaseUserActivityPageHandler(userId, compositeDisposable, profileModel) {

    override val type: String
        get() = "business.comment"

    override fun getCountString(counts: StandardUserActivitiesCountModel): String {
        return counts.review.toString() + " نظر و " + counts.media.toString() + " عکس"
    }

    override fun removeItem(id: String){
        val index = list.withIndex().find {
            // Ids are compared as strings. Only the first entry whose review id matches is
            // removed, and no match leaves the list unchanged.
            it.value.userActivity?.review?.id.toString() == id
        }?.index?:-1

        if(index > -1 ) {
            list.removeAt(index)
        }
    }
}
