/*
 * Hosts the near-me screen: it binds near_me_activity to an injected NearMeViewModel, which is
 * built with this activity as its parameter. It forwards back presses, location-permission results
 * and teardown to that view model, so the screen's state lives there.
 */
package ir.telraro.dunro.ui.nearme.view

import android.content.Context
import android.content.Intent
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NearMeActivity : BaseActivity() {

    fun requestNextPage() = viewModel.requestNextPage()

    private val viewModel: NearMeViewModel by inject { parametersOf(this) }

    companion object {
        fun createIntent(context: Context) = Intent(context, NearMeActivity::class.java)
    }

    override fun bindView() {
        bindView(R.layout.near_me_activity, BR.viewModel, viewModel)
    }

    override fun onBackPressed() {
        // Back while the map is showing switches to the list instead of leaving the screen.
        if (viewModel.currentViewState == NearMeViewModel.NearMeViewState.MAP) {
            viewModel.currentViewState = NearMeViewModel.NearMeViewState.LIST
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == 1)
            // Only request code 1 is handled. An empty result, as when the prompt is cancelled,
            // counts as denied, and 0 is PackageManager.PERMISSION_GRANTED.
            viewModel.hasLocation = grantResults.isNotEmpty() && grantResults[0] == 0
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        sendScreenView(this, PiwikTrackZone.AROUND_ME)
        super.onResume()
    }

}
