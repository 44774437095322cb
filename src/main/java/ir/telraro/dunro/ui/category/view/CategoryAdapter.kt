/*
 * Feeds a RecyclerView with category items. Each item is inflated from the item layout and bound
 * to a new CategoryItemViewModel that shares the adapter's activity and destination handler.
 * Replacing data redraws the whole list, and every bind resizes the cell to a square derived from
 * the screen width.
 */
package ir.telraro.dunro.ui.category.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel
import ir.telraro.dunro.util.dpToPx

class CategoryAdapter(
    private val activity: AppCompatActivity,
    private val destinationHandler: DestinationHandler
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Cached on first use, so it keeps the width read at that moment.
     */
    private val screenWidth: Int by lazy {
        activity.resources.displayMetrics.widthPixels
    }

    var data: List<StandardCategoryItemModel> = emptyList()
        set(value) {
            field = value

            // Every row is rebound, so each one recomputes its square size.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.apply {
            // three square items per row
            val width = (screenWidth - dpToPx(itemView.context, 16)) / 3
            // For example, with a 1080 px wide screen where dpToPx gives 48 for 16: (1080 - 48) /
            // 3 = 344, and 344 - 48 gives a 296 px side.
            val side = width - dpToPx(itemView.context, 16)
            itemView.layoutParams.apply {
                this.width = side
                this.height = side
            }.let { holder.itemView.layoutParams = it }
        }.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.category_activity_item,
            parent,
            false
        ).let { CategoryViewHolder(it) }

    inner class CategoryViewHolder(val viewModel: ViewDataBinding) : RecyclerView.ViewHolder(viewModel.root) {
        fun bind(item: StandardCategoryItemModel) {
            // A new item view model is built on each bind, so a recycled holder shows the item at
            // its new position.
            viewModel.setVariable(
                BR.viewModel,
                CategoryItemViewModel(activity, item, destinationHandler)
            )

            viewModel.executePendingBindings()
        }
    }

}
