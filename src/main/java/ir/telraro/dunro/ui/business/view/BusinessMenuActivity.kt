/*
 * Opens the menu screen for one business. Callers build the launch intent with createIntent, and
 * bindView copies the intent's extras into the injected view model before binding it to the
 * layout.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessMenuActivity : BaseActivity() {
    val viewModel: BusinessMenuViewModel by inject { parametersOf(this) }

    override fun bindView() {
        viewModel.uuid = intent?.extras?.getString("uuid")
        // -1 means no category was given. createIntent leaves the extra out when menuCategoryId is
        // null, and the elvis also covers a null intent.
        viewModel.selectedCategoryId = intent?.getIntExtra("categoryId", -1) ?: -1
        bindView(R.layout.business_menu_activity, BR.viewModel, viewModel)
    }

    override fun onResume() {
        sendScreenView(this, PiwikTrackZone.BUSINESS_MENU)
        super.onResume()
    }

    companion object {
        fun createIntent(context: Context, uuid: String, menuCategoryId: Int? = null): Intent {
            return Intent(context, BusinessMenuActivity::class.java).apply {
                putExtra("uuid", uuid)
                menuCategoryId?.let { putExtra("categoryId", it) }
            }
        }
    }
}
