/*
 * One page of the media pager. It reads the model from the "item" argument into an injected view
 * model, then inflates the item layout with data binding and returns its root.
 */
package ir.telraro.dunro.ui.business.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessMediaPageFragment : BaseFragment() {
    val viewModel by inject<BusinessMediaPageViewModel> { parametersOf(this) }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is null when there are no arguments or no "item", and the layout then binds with
        // null data.
        viewModel.data = arguments?.getParcelable("item")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.business_media_activity_item, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the bindings right away, so the returned view is already filled.
        binding.executePendingBindings()
        return binding.root

    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
