/*
 * Shows a RecyclerView list of guild item view models, binding each one into the select_guild_item
 * layout through data binding. setItems replaces the whole list and refreshes every row. Each
 * holder subscribes to its current item's onItemClicked and redraws that row's position whenever a
 * click is emitted.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel

class GuildsAdapter :
    RecyclerView.Adapter<GuildsAdapter.GuildsItemViewHolder>() {

    private val items = mutableListOf<GuildsListItemViewModel>()


    override fun getItemCount() = items.size


    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not affect what is shown.
     */
    fun setItems(items: List<GuildsListItemViewModel>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GuildsItemViewHolder, position: Int) {

        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuildsItemViewHolder {
        return GuildsItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.select_guild_item,
                parent,
                false
            )
        )
    }


    inner class GuildsItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var clickSubscription: Disposable? = null

        /**
         * Disposes the subscription left from the holder's previous item before subscribing to the
         * new one, so a recycled holder stops reacting to the old item's clicks.
         */
        fun bind(position: Int) {
            items[position].let {
                binding.apply {
                    clickSubscription?.dispose()
                    clickSubscription = it.onItemClicked.subscribe({
                        notifyItemChanged(position)
                    }, GuildsItemErrorConsumer)

                    setVariable(BR.viewModel, it)
                    executePendingBindings()
                }
            }
        }

    }

}
