/*
 * Lists keyword suggestion view models in a RecyclerView and binds each one to
 * keywords_suggestion_item through data binding. getItems reports back only the items whose
 * selected flag is true.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel

class KeywordsSuggestionAdapter :
    RecyclerView.Adapter<KeywordsSuggestionAdapter.KeywordsSuggestionItemViewHolder>() {
    private val items = mutableListOf<KeywordsSuggestionItemViewModel>()

    override fun getItemCount() = items.size

    /**
     * Returns a new list of the items whose selected is true, in adapter order; with no items or
     * no selection it is empty.
     */
    fun getItems() = items.filter { it.selected }

    fun setItems(items: List<KeywordsSuggestionItemViewModel>) {
        // Appends to the items already held, so calling it twice keeps both batches in order.
        this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: KeywordsSuggestionItemViewHolder, position: Int) {
        val keywordViewModel = items[position]
        holder.bind(keywordViewModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KeywordsSuggestionItemViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.keywords_suggestion_item,
            parent,
            false
        )
        return KeywordsSuggestionItemViewHolder(binding)
    }

    inner class KeywordsSuggestionItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binding is immediate so a recycled holder shows the new keyword before it is drawn.
         */
        fun bind(keywordViewModel: KeywordsSuggestionItemViewModel) {
            binding.setVariable(BR.viewModel, keywordViewModel)
            binding.executePendingBindings()
        }
    }
}
