/*
 * Shows near-me results on a map. The fragment forwards the NearMeResultView calls to a
 * NearMeMapResultViewModel that is bound to its layout. It starts loading the map widget once the
 * view exists, and lets its host reset map settings after location permission is granted.
 */
package ir.telraro.dunro.ui.nearme.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel
import ir.telraro.dunro.widget.DunroMapView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NearMeMapResultFragment : BaseFragment(), NearMeResultView {

    private val viewModel by  inject<NearMeMapResultViewModel> { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return bindView(inflater, R.layout.near_me_map_result_fragment, container, BR.viewModel, viewModel)
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // Runs after binding, so the map view is already in the hierarchy; the widget gets the
        // hosting activity and the fragment manager.
        requireView().findViewById<DunroMapView>(R.id.map).loadMap(activity, fragmentManager)
    }

    fun onLocationPermissionGranted() {
        viewModel.resetMapSettings()
    }

    override fun clear() {
        // Clearing the view maps to the view model's clearList.
        viewModel.clearList()
    }

    override fun showProgress() {
        viewModel.showProgress()
    }

    override fun hideProgress() {
        viewModel.hideProgress()
    }

    override fun addResult(result: List<StandardBusinessModel>) {
        viewModel.addResult(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
