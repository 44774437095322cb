/*
 * Hosts the email login screen and binds its view model to the layout through data binding.
 */
package ir.telraro.dunro.ui.login.view

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

@Suppress("NAME_SHADOWING")
class LoginEmailActivity : BaseActivity() {

    val viewModel: LoginEmailViewModel by inject { parametersOf(this) }

    override fun bindView() =
            bindView(R.layout.login_email_activity, BR.viewModel, viewModel)

    override fun onBackPressed() {
        when {
            // When closePopup returns true, it has consumed the back press and the activity stays
            // open; otherwise normal back navigation runs.
            viewModel.closePopup() -> return
            else -> super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_CODE = 56
    }
}
