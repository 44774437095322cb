/*
 * Holds one contribution item row and binds a ContributionItemViewModel to its layout's viewModel
 * variable each time the row is bound.
 */
package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel

class ContributionItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Binding at once keeps a recycled row from showing
     * stale content.
     */
    fun bind(contributionItemViewModel: ContributionItemViewModel) {
        binding.setVariable(BR.viewModel, contributionItemViewModel)
        binding.executePendingBindings()
    }
}
