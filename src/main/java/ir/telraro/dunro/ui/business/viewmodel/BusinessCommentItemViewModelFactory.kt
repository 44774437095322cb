/*
 * Builds comment item view models for the business info screen. It passes along the context,
 * comment manager and account repository given at construction. Each call pairs the comment and
 * listener with tracking parameters built from the caller's index, while the UI settings object is
 * the same for every view model.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.content.Context

import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.ui.comment.BusinessInfoCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class BusinessCommentItemViewModelFactory(private val context: Context,
                                          private val commentManager: CommentManager,
                                          private val accountRepository: AccountDataSource) {

    /**
     * One settings instance is shared by every view model this factory creates. It shows a single
     * reply.
     */
    private val uiSettings = CommentItemViewModel.UiSettings(showRepliesMode = CommentItemViewModel.ShowRepliesMode.SINGLE)

    fun create(
            comment: StandardCommentModel,
            listener: CommentItemViewModel.Listener,
            index: Int) : CommentItemViewModel {

        // A new BusinessInfoCommentItemPiwikParams is created on each call from index; everything
        // else comes from the factory's fields.
        return CommentItemViewModel(context = context,
                uiSettings = uiSettings,
                comment = comment,
                piwikParams = BusinessInfoCommentItemPiwikParams(index),
                commentManager = commentManager,
                accountRepository = accountRepository,
                listener = listener)
    }

}
