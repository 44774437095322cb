/*
 * A bottom sheet for choosing an image source that inflates its layout and binds a freshly built
 * view model. The view model receives the host activity, cast to MediaHandlerInterface, along with
 * this dialog.
 */
package ir.telraro.dunro.ui.business.view

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseBottomSheetDialogFragment
import ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel

class BusinessSelectImageSourceDialog : BaseBottomSheetDialogFragment() {

    override fun onBindView(): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.business_activity_select_image_source, null, false)
        // The host activity must implement MediaHandlerInterface, or this cast throws
        // ClassCastException.
        binding.setVariable(BR.viewModel, BusinessSelectImageSourceViewModel(activity as MediaHandlerInterface, this))
        binding.executePendingBindings()
        return binding.root
    }
}
