/*
 * Builds a CommentItemViewModel for each user activity on a profile. Every view model gets the
 * injected context, comment manager and account source, plus one UiSettings object that all of
 * them share.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.model.UserActivityType
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.UserProfileCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class ProfileCommentItemViewModelFactory(
    private val context: Context,
    private val commentManager: CommentManager,
    private val accountRepository: AccountDataSource
) {
    /**
     * Created once per factory, so every view model returned by create holds this same settings
     * object.
     */
    private val uiSettings = CommentItemViewModel.UiSettings(
        CommentItemViewModel.ShowBusiness(),
        CommentItemViewModel.ShowRepliesMode.SINGLE
    )

    fun create(item: StandardUserActivityModel, listener: CommentItemViewModel.Listener):
            CommentItemViewModel {
        // Only a RATE activity passes item.rate; every other activity type passes item.review.
        return CommentItemViewModel(
            context,
            uiSettings,
            if (item.type == UserActivityType.RATE) item.rate else item.review,
            item.business,
            UserProfileCommentItemPiwikParams(item.id),
            commentManager,
            accountRepository,
            listener
        )
    }
}
