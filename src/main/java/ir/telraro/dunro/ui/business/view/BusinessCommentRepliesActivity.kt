/*
 * Shows the replies to one comment. The caller builds the launch intent with the comment id, and
 * the injected view model gets this activity plus that id and is bound to the replies layout. Each
 * resume reports a comment-detail screen view.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentRepliesViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessCommentRepliesActivity : BaseActivity() {

    companion object {
        /**
         * Callers use this request code to start the screen for a result; BusinessCommentsActivity
         * refetches its comments when an OK result with this code returns.
         */
        const val REQUEST_COMMENT_REPLIES = 8520

        fun createIntent(context: Context, commentId: String): Intent {
            val intent = Intent(context, BusinessCommentRepliesActivity::class.java)
            intent.putExtra("comment_id", commentId)
            return intent
        }
    }

    private val viewModel: BusinessCommentRepliesViewModel by inject {
        parametersOf(this,
            intent.extras?.getString("comment_id") ?: run { this.finish() }
        )
    }

    override fun bindView() {
        bindView(R.layout.business_comment_replies_activity, BR.viewModel, viewModel)
    }

    override fun onResume() {
        sendScreenView(this, PiwikTrackZone.COMMENT_DETAIL)
        super.onResume()
    }

}
