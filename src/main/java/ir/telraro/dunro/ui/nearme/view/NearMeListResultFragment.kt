/*
 * Shows near-me search results as a list: the fragment implements NearMeResultView by forwarding
 * every call to a NearMeListResultViewModel, which it also binds to its layout. Callers drive it
 * through clear, showProgress, hideProgress and addResult.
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
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NearMeListResultFragment : BaseFragment(), NearMeResultView {

    /**
     * Koin builds the view model lazily on first access and passes this fragment as its parameter.
     */
    private val viewModel by inject<NearMeListResultViewModel> { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same view model instance is bound to the layout's viewModel variable.
        return bindView(inflater, R.layout.near_me_list_result_fragment, container, BR.viewModel, viewModel)
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {

    }

    override fun clear() {
        viewModel.clear()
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
