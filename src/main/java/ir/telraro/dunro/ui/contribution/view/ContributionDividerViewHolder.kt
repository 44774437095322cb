/*
 * Holds a divider row; bind sets nothing because the row has no item data.
 */
package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ContributionDividerViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {

    }
}
