/*
 * Lists a business's comments. The business arrives in the launch intent as a parcelable and is
 * passed with this activity to the injected view model. Login, new-comment and replies results,
 * plus back presses, are forwarded from here to the view model. Each resume sends a screen view
 * tagged with the business uuid.
 */
package ir.telraro.dunro.ui.business.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel
import ir.telraro.dunro.ui.login.view.LoginActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessCommentsActivity : BaseActivity() {

    /**
     * This is read on first access, which the view model injection triggers; a missing extra
     * throws through the non-null assertion.
     */
    val business: StandardBusinessModel by lazy {
        intent.extras!!.getParcelable<StandardBusinessModel>("business") as StandardBusinessModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results are dispatched, with each request code mapped to one view model action.
        // Other results reach only the superclass.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                LoginActivity.REQUEST_CODE -> viewModel.onUserLoggedIn()
                10101 -> viewModel.onNewCommentAdded()
                BusinessCommentRepliesActivity.REQUEST_COMMENT_REPLIES -> viewModel.refetchComments()
            }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the view model decides whether the screen closes.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        fun createIntent(context: Context, business: StandardBusinessModel): Intent {
            val intent = Intent(context, BusinessCommentsActivity::class.java)
            intent.putExtra("business", business)
            return intent
        }

        const val REQUEST_BUSINESS_COMMENTS = 7530
    }

    private val viewModel: BusinessCommentsViewModel by inject {
        parametersOf(this, business)
    }

    override fun bindView() {
        bindView(R.layout.business_comments_activity, BR.viewModel, viewModel)
    }

    override fun onResume() {
        sendScreenView(this, PiwikTrackZone.BUSINESS_COMMENT_LIST, business.uuid)
        super.onResume()
    }
}
