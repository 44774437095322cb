/*
 * Shows the search filter panel. It inflates search_filter_fragment with data binding and binds it
 * to an injected SearchFilterViewModel. The host pushes the current filter in through setFilter,
 * and the view model is disposed when the fragment's view is destroyed.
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
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchFilterFragment : BaseFragment() {
    private val viewModel: SearchFilterViewModel by inject { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false: the container only supplies layout params, and the fragment
        // machinery attaches the returned root.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_filter_fragment, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Bindings run at once so the returned view already shows the view model's state.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.dispose()
        super.onDestroyView()
    }

    /**
     * Intentionally empty; all state reaches the layout through the bound view model.
     */
    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {

    }

    fun setFilter(filter: StandardFilterModel) {
        viewModel.setFilter(filter)
    }
}
