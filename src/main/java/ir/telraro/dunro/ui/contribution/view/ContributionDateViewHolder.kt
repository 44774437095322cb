/*
 * Binds a ContributionDateViewModel to the row layout's viewModel variable and runs pending
 * bindings at once, so the recycled row shows the new data straight away.
 */
package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionDateViewModel

class ContributionDateViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(contributionDateViewModel: ContributionDateViewModel) {
        binding.setVariable(BR.viewModel, contributionDateViewModel)
        binding.executePendingBindings()
    }
}
