/*
 * Confirm screen that takes a mobile number and a MobileConfirmMode through its intent and hands
 * both to the injected LoginConfirmViewModel before binding the layout.
 */
package ir.telraro.dunro.ui.login.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LoginConfirmActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 55

        fun createIntent(context: Context, mobile: String, mode: MobileConfirmMode): Intent {
            val intent = Intent(context, LoginConfirmActivity::class.java)
            intent.putExtra("mobile", mobile)
            // The mode travels as its ordinal and is read back by index, so both ends rely on the
            // same enum order.
            intent.putExtra("mode", mode.ordinal)
            return intent
        }
    }

    val viewModel: LoginConfirmViewModel by inject { parametersOf(this) }

    override fun bindView() {
        // Both extras are required, and a missing one throws here.
        viewModel.setMobile(intent.extras!!.getString("mobile")!!)
        viewModel.mode = MobileConfirmMode.values()[intent.extras!!.getInt("mode")]
        bindView(R.layout.login_confirm_activity, BR.viewModel, viewModel)
    }
}
