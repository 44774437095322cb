/*
 * Footer view holder that starts the next page load when bound: onBind pushes the view model into
 * the layout, then asks it to fetch unless a load is running or has failed.
 */
package ir.telraro.dunro.helper

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewLoadMoreViewHolder(
    val binding: ViewDataBinding,
    val viewModel: LoadingItemViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind() {
        // data-binding variable id
        binding.setVariable(
            62,
            viewModel
        )
        binding.executePendingBindings()

        if (
            !viewModel.isOnLoading && !viewModel.isOnError
        ) {
            viewModel.showLoading()
            viewModel.getData.invoke()
        }
    }
}
