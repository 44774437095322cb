/*
 * Shows search results on a map and implements SearchResult by passing calls to a
 * SearchResultMapViewModel injected with this fragment. The no-result and refresh calls do nothing
 * here. Once the view is bound, the map view from the layout is loaded with the host activity and
 * fragment manager. A location permission request goes through the host BaseActivity. When the
 * permission is granted, the view model's map settings are reset.
 */
package ir.telraro.dunro.ui.search.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel
import kotlinx.android.synthetic.main.search_result_map_fragment.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchResultMapFragment : BaseFragment(), SearchResult {

    private val viewModel by inject<SearchResultMapViewModel> {
        parametersOf(this)
    }

    override fun addResult(result: StandardSearchResultModel) = viewModel.addResult(result)

    /**
     * Forwards a pixel margin to the view model; this fragment does not read the value itself.
     */
    fun changeTopMargin(topMargin: Int) = viewModel.changeTopMargin(topMargin)

    override fun clearResult() = viewModel.clearList()

    override fun hideNoResult() {
        // there's no message to show up
    }

    override fun hideProgress() = viewModel.hideProgress()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            bindView(inflater, R.layout.search_result_map_fragment, container, BR.viewModel, viewModel)

    override fun onDestroyView() {
        // The view model is disposed before the base teardown.
        viewModel.dispose()
        super.onDestroyView()
    }

    fun onLocationPermissionRequestResult(isPermissionGranted: Boolean) {
        // A denied permission leaves the map settings unchanged.
        if (isPermissionGranted) {
            viewModel.resetMapSettings()
        }
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // map is the view with that id in search_result_map_fragment, reached through Kotlin
        // synthetics.
        map.loadMap(activity, fragmentManager)
    }

    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    override fun setRefreshableEnabled(isRefreshable: Boolean) {
        // there's no refresher on map
    }

    fun requestLocationPermission() {
        // Nothing is requested if the host is not a BaseActivity.
        val activity = activity as? BaseActivity
        // The request code is the constant defined by SearchActivity.
        activity?.requestPermissionSafely(SearchActivity.REQUEST_CODE_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun showNoResult() {
        // non so far
    }

    override fun showProgress() = viewModel.showProgress()

}
