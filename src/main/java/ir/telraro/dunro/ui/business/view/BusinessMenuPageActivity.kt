/*
 * Shows the page for a single menu item. createIntent stores the item id under the "id" extra, and
 * bindView reads it back into the injected view model before binding the layout.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessMenuPageActivity : BaseActivity() {
    val viewModel: BusinessMenuPageViewModel by inject { parametersOf(this) }

    override fun bindView() {
        // Bundle.getInt gives 0 when the "id" key is absent, so this screen should be started
        // through createIntent.
        viewModel.id = intent.extras.getInt("id")
        bindView(R.layout.business_menu_page_activity, BR.viewModel, viewModel)
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(this, PiwikTrackZone.BUSINESS_MENU_ITEM)
    }

    companion object {
        fun createIntent(context: Context, id: Int): Intent {
            return Intent(context, BusinessMenuPageActivity::class.java).apply {
                putExtra("id", id)
            }
        }
    }
}
