/*
 * Wraps the data binding of one question row and binds a question view model to its viewModel
 * variable.
 */
package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel

class ContributionRateQuestionViewHolder(
        val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
{
    fun bind(contributionRateQuestionViewModel: ContributionRateQuestionViewModel)
    {
        binding.setVariable(BR.viewModel, contributionRateQuestionViewModel)
        // Applies the binding right away, so a recycled row shows its new question before layout
        // rather than on a later frame.
        binding.executePendingBindings()
    }
}
