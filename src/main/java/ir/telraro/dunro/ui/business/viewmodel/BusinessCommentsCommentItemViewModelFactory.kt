/*
 * Builds comment item view models for a business comment list. The tracking parameters, which use
 * the business comment list category, and the single-reply UI settings are created once per
 * factory. Every view model it creates reuses them, and only the comment and listener change from
 * call to call. The business info factory differs here, since it builds tracking parameters from
 * each item's index.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.content.Context

import ir.telraro.android.PiwikTrackCategory
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.ui.comment.CommentItemPiwikParams
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class BusinessCommentsCommentItemViewModelFactory(private val context: Context,
                                                  private val commentManager: CommentManager,
                                                  private val accountRepository: AccountDataSource) {

    private val piwikParams = CommentItemPiwikParams(PiwikTrackCategory.BUSINESS_COMMENT_LIST)
    /**
     * Shows a single reply.
     */
    private val uiSettings = CommentItemViewModel.UiSettings(showRepliesMode = CommentItemViewModel.ShowRepliesMode.SINGLE)

    fun create(
            comment: StandardCommentModel,
            listener: CommentItemViewModel.Listener) = CommentItemViewModel(context = context,
            uiSettings = uiSettings,
            comment = comment,
            piwikParams = piwikParams,
            commentManager = commentManager,
            accountRepository = accountRepository,
            listener = listener)

}
