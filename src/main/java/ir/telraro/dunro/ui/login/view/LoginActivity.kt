/*
 * Hosts the login screen, bound to an injected LoginViewModel, and shows any reason passed by the
 * caller in a snackbar. When the email or confirm screen it started reports success, it finishes
 * itself with RESULT_OK, saving the number first only on the email path. Back presses go to the
 * view model first, and each resume sends a screen view.
 */
package ir.telraro.dunro.ui.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.login.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.login_activity.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LoginActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 54

        /**
         * The toast shows when the intent is built, not when the screen opens. An empty reason,
         * the default, shows no snackbar.
         */
        fun createIntent(context: Context, reason: String = "", shouldShowToast: Boolean = false): Intent {
            if (shouldShowToast)
                Toast.makeText(context, "برای ادامه لطفا وارد شوید", Toast.LENGTH_LONG).show()
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("reason", reason)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            return intent
        }
    }

    val viewModel: LoginViewModel by inject { parametersOf(this) }

    override fun bindView() {
        bindView(R.layout.login_activity, BR.viewModel, viewModel)

        val reason = intent.getStringExtra("reason")
        if (reason != null && reason.isNotEmpty()) {
            snackbar_login.show(CustomSnackbar.SnackBarParams(message = reason, type = CustomSnackbar.SnackbarType.BLUE))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any other request code or a cancelled result leaves this screen open, and super is still
        // called in every case.
        if ((requestCode == LoginEmailActivity.REQUEST_CODE || requestCode == LoginConfirmActivity.REQUEST_CODE) && resultCode == Activity.RESULT_OK) {

            if (requestCode == LoginEmailActivity.REQUEST_CODE)
                viewModel.saveNumberInSharedPrefIfPossible()

            setResult(Activity.RESULT_OK)
            finish()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back only leaves the screen when closePopup returns false.
        if (!viewModel.closePopup())
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        sendScreenView(this, PiwikTrackZone.LOGIN)
    }
}
