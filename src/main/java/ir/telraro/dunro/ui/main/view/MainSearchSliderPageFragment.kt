/*
 * Shows one slider page: the StandardSliderModel passed under the "item" argument is handed to an
 * injected MainSearchSliderPageViewModel, which is then bound as the viewModel variable of the
 * main_search_slider_page_fragment layout.
 */
package ir.telraro.dunro.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.ui.main.viewmodel.MainSearchSliderPageViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MainSearchSliderPageFragment : BaseFragment() {
    /**
     * The fragment itself is passed as a parameter to the view model's definition when it is
     * injected.
     */
    private val viewModel: MainSearchSliderPageViewModel by inject { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The data is set before inflating, so the first binding pass already sees it; the value
        // is null when no "item" argument was supplied.
        viewModel.setData(arguments?.getParcelable<StandardSliderModel>("item"))
        val ds = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.main_search_slider_page_fragment, container, false)
        ds.setVariable(BR.viewModel, viewModel)
        ds.executePendingBindings()
        return ds.root
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
