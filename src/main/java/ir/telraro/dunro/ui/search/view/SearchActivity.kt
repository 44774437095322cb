/*
 * Runs the search screen. It binds search_activity to an injected SearchViewModel and passes each
 * action from the user or from child fragments to it: filters, paging, area search, back and
 * permission results. bindView first subscribes to the view model's onResponse stream for the
 * map-toggle showcase, then binds the layout. If the launching intent carries destination params,
 * it starts a search with them. Location permission results reach the view model from the
 * permissions dialog and from the system callback, and the view model is disposed in onDestroy.
 */
package ir.telraro.dunro.ui.search.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.appcompat.widget.AppCompatImageView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.helper.openPermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.search.viewmodel.SearchViewModel
import ir.telraro.dunro.util.ShowcaseViewUtil
import ir.telraro.dunro.util.dpToPx
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchActivity : BaseActivity() {

    /**
     * Koin builds the view model with this activity as its parameter, so the view model can call
     * back into the screen.
     */
    val viewModel: SearchViewModel by inject { parametersOf(this) }
    /**
     * The setter copies every assignment into viewModel.error, so both always hold the same
     * snackbar error; assigning null clears both.
     */
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            viewModel.error = field
        }

    companion object {
        /**
         * Only this request code is matched in onRequestPermissionsResult; results for other codes
         * go straight to super.
         */
        const val REQUEST_CODE_LOCATION_PERMISSION = 1
        /**
         * A null destinationParam is still put as an extra; getParcelable then returns null in
         * bindView, so no search starts.
         */
        fun createIntent(context: Context, destinationParam: StandardDestinationParamModel?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("EXTRA_DESTINATION_PARAMS", destinationParam)
            return intent
        }
    }

    // Shows the map-toggle showcase shortly after each search response arrives
    private fun showToggleMapShowcase() {
        // The subscription is kept in compositeDisposable, so its lifetime is tied to that
        // container rather than to a single response.
        compositeDisposable.add(
            viewModel.onResponse.subscribe {
                // Handler() binds to the looper of the thread delivering the emission, and the
                // showcase runs 250 ms after each response.
                Handler().postDelayed({
                    // The button is looked up when the delayed task runs, after the layout has
                    // been bound.
                    val btnSwitchPresentation = findViewById<AppCompatImageView>(R.id.btnTogglePresentation)
                    val showcaseView = ShowcaseViewUtil.showcaseViewBuilderFor(
                        this,
                        btnSwitchPresentation,
                        ShowcaseViewUtil.ShowcaseItemId.SEARCH_TOGGLE_MAP,
                        "\u0646\u062a\u0627\u06cc\u062c \u062c\u0633\u062a\u200c\u0648\u062c\u0648 \u0631\u0648 \u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0647\u0645 \u0628\u0628\u06cc\u0646\u06cc \u062a\u0627 \u0631\u0627\u062d\u062a\u200c\u062a\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc.",
                        dpToPx(this, 90),
                        dpToPx(this, 100)
                    )

                    ShowcaseViewUtil.showShowcases(showcaseView)
                }, 250)
            }
        )
    }

    override fun bindView() {
        // Subscribing here comes before the search that may be started from the intent extras
        // below.
        showToggleMapShowcase()
        bindView(R.layout.search_activity, BR.viewModel, viewModel)

        // If the activity was launched without extras, or without this key, no initial search is
        // requested.
        intent.extras?.let {
            it.getParcelable<StandardDestinationParamModel>("EXTRA_DESTINATION_PARAMS")?.let { destination ->
                requestNewSearch(destination)
            }
        }
    }

    fun repeatCurrentRequest() {
        viewModel.repeatCurrentRequest()
    }

    fun onFiltersChanged(filter: StandardFilterModel) {
        viewModel.onFiltersChanged(filter)
    }

    fun requestSearchUsingNewRectangularArea(rectangularArea: StandardRectangularAreaModel) {
        viewModel.requestSearchInRectangularArea(rectangularArea)
    }

    fun closeFilterDrawer() {
        viewModel.closeFilterDrawer()
    }

    fun requestNewSearch(param: StandardDestinationParamModel) {
        viewModel.handleSearchRequestFromOtherForms(param)
    }

    fun requestNextSearchPage() {
        viewModel.requestNextSearchPage()
    }

    fun requestLocationPermission() {
        // Both dialog outcomes become a boolean for the view model; the reject type is not passed
        // on.
        openPermissionsDialog(supportFragmentManager, PermissionsDialog.PermissionType.LOCATION,
            object : PermissionsDialog.PermissionsDialogListener {
                override fun onAllowed() {
                    viewModel.onLocationPermissionResult(true)
                }

                override fun onReject(rejectType: PermissionsDialog.RejectType) {
                    viewModel.onLocationPermissionResult(false)
                }
            }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults array counts as denied; otherwise only the first entry is
            // checked.
            REQUEST_CODE_LOCATION_PERMISSION -> viewModel.onLocationPermissionResult(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the back step is decided entirely by the view
        // model.
        viewModel.goToPreviousState()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the screen records another view.
        sendScreenView(PiwikTrackZone.SEARCH)
    }

    override fun onDestroy() {
        // The view model is disposed before the base class tears down the activity.
        viewModel.dispose()
        super.onDestroy()
    }

}
