/*
 * Turns each standard user activity into a CommentItemViewModel. Every item shares one context,
 * comment manager, listener, account source and UiSettings instance.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context

import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.UserActivityType
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.MyActivityCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel

class UserActivityCommentItemViewModelFactory(private val context: Context, private val commentManager: CommentManager, private val commentItemListener: CommentItemViewModel.Listener, private val accountRepository: AccountDataSource) {

    /**
     * Created once and reused for every item: business info is shown and replies use SINGLE mode.
     */
    private val uiSettings = CommentItemViewModel.UiSettings(showBusiness = CommentItemViewModel.ShowBusiness(), showRepliesMode = CommentItemViewModel.ShowRepliesMode.SINGLE)

    fun create(item: StandardUserActivityModel): CommentItemViewModel {
        val business = item.business
        // RATE activities pass their rate object and every other type passes its review.
        val model = if (item.type == UserActivityType.RATE) item.rate else item.review
        // Tracking parameters are keyed by the activity's id, not by the comment's id.
        val params = MyActivityCommentItemPiwikParams(item.id)
        return CommentItemViewModel(context, uiSettings, model, business, params, commentManager, accountRepository, commentItemListener)
    }

}
