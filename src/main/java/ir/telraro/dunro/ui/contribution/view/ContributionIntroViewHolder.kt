package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel

class ContributionIntroViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Binding at once stops a recycled row from
     * showing its old item for a frame.
     */
    fun bind(contributionIntoViewModel: ContributionIntroViewModel) {
        binding.setVariable(BR.viewModel, contributionIntoViewModel)
        binding.executePendingBindings()
    }
}
