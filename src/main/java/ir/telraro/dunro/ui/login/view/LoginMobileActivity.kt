/*
 * Hosts the mobile-number login screen and passes a successful confirmation back to its own
 * caller. When the confirm screen returns RESULT_OK, this screen returns the view model's mobile
 * number under EXTRA_MOBILE and closes. Any other result or request code leaves it open.
 */
package ir.telraro.dunro.ui.login.view

import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

@Suppress("NAME_SHADOWING")
class LoginMobileActivity : BaseActivity() {

    val viewModel: LoginMobileViewModel by inject { parametersOf(this) }

    override fun bindView() =
            bindView(R.layout.login_mobile_activity, BR.viewModel, viewModel)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LoginConfirmActivity.REQUEST_CODE && resultCode == RESULT_OK) {

            setResult(RESULT_OK, Intent().putExtra(EXTRA_MOBILE, viewModel.mobile))
            finish()
        }
    }

    companion object {

        const val REQUEST_CODE = 56
        /**
         * This is the intent extra key under which the confirmed mobile number is returned to the
         * caller.
         */
        const val EXTRA_MOBILE = "INTENT_MOBILE"
    }
}
