/*
 * Shows search results as a list and implements SearchResult by passing each call on to a
 * SearchResultListViewModel. Koin injects that view model with this fragment as its parameter. The
 * layout is inflated through data binding with the view model as its viewModel variable. The
 * no-result calls only set the view model's hasData flag.
 */
package ir.telraro.dunro.ui.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchResultListFragment : BaseFragment(), SearchResult {

    /**
     * Resolved lazily on first use, with this fragment passed as the injection parameter.
     */
    private val viewModel by inject<SearchResultListViewModel> {
        parametersOf(this)
    }

    override fun addResult(result: StandardSearchResultModel) = viewModel.addResult(result)

    override fun clearResult() = viewModel.clearList()

    override fun hideNoResult() {
        // hideNoResult sets hasData to true, and showNoResult sets it to false.
        viewModel.hasData = true
    }

    override fun hideProgress() = viewModel.hideProgress()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_result_list_fragment, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        // The view model is disposed before the base class tears down the view.
        viewModel.dispose()
        super.onDestroyView()
    }

    /**
     * No setup is needed after binding, because the view model was bound in onBindView.
     */
    override fun onViewBound(view: View?, savedInstanceState: Bundle?) { /* there's no code */ }

    fun onLocationPermissionRequestResult(isPermissionGranted: Boolean) { /* there's no code */ }

    override fun setRefreshableEnabled(isRefreshable: Boolean) = viewModel.setRefreshableEnabled(isRefreshable)

    override fun showNoResult() {
        viewModel.hasData = false
    }

    override fun showProgress() = viewModel.showProgress()

}
