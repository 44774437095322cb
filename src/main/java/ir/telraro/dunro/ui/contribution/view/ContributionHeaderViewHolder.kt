/*
 * Holds a header row whose bind does nothing, so the row shows only its layout.
 */
package ir.telraro.dunro.ui.contribution.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ContributionHeaderViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
    }
}
