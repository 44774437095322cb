/*
 * Builds a CommentItemViewModel for each sidewalk item from that item's comment and business.
 * Every view model it builds reuses the context, comment manager, tracking params, listener and
 * account source given to the constructor.
 */
package ir.telraro.dunro.ui.sidewalk.view

import android.content.Context
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.ui.comment.CommentItemPiwikParams
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class SidewalkCommentItemViewModelFactory(
        private val context: Context,
        private val commentManager: CommentManager,
        private val piwikParams: CommentItemPiwikParams,
        private val commentItemListener: CommentItemViewModel.Listener,
        private val accountRepository: AccountDataSource
) {

    /**
     * One settings object is shared by every view model this factory creates: replies are shown in
     * SINGLE mode, and business display keeps the ShowBusiness defaults.
     */
    private val uiSettings = CommentItemViewModel.UiSettings(
            showBusiness = CommentItemViewModel.ShowBusiness(),
            showRepliesMode = CommentItemViewModel.ShowRepliesMode.SINGLE
    )

    /**
     * Nothing is cached, so each call returns a new view model; the item's business and comment
     * are passed on as they are, with no checks.
     */
    fun create(sidewalkItem: StandardSidewalkItemModel): CommentItemViewModel {
        val business = sidewalkItem.business
        val comment = sidewalkItem.comment

        return CommentItemViewModel(
                context = context,
                uiSettings = uiSettings,
                comment = comment,
                business = business,
                piwikParams = piwikParams,
                commentManager = commentManager,
                accountRepository = accountRepository,
                listener = commentItemListener
        )
    }

}
