/*
 * Shows a business's menu items in a RecyclerView, followed by one trailing "more" cell. replace
 * always appends one default-constructed model after the given items. The view type comes only
 * from an item's id: id 0 selects the plain "more" layout, and any other id selects a data-bound
 * menu item layout. onBindViewHolder then dispatches on the holder's class. Menu cells get a view
 * model carrying the item, its position and the click callback. The more cell only forwards clicks
 * to onMoreItemClick.
 */
package ir.telraro.dunro.ui.business.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessActivityMenuItemViewModel

class BusinessActivityMenuAdapter(
    private val activity: Activity,
    private val onMenuItemClick: (
        model: StandardBusinessMenuItemModel,
        position: Int
    ) -> Unit,
    private val onMoreItemClick: () -> Unit
) : RecyclerView.Adapter<BusinessActivityMenuAdapter.ViewHolder>() {

    /**
     * Holds the caller's items plus the appended trailing entry, so the count is newItems.size +
     * 1, even for an empty list.
     */
    private val items = ArrayList<StandardBusinessMenuItemModel>()

    /**
     * Inflates from the activity given at construction rather than from the parent's context.
     */
    private val inflater by lazy { LayoutInflater.from(activity) }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 means a menu item and type 0 means the more cell, and onCreateViewHolder branches on
     * these values. An item whose id is 0 gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.id != 0) 1 else 0
    }

    fun replace(newItems: List<StandardBusinessMenuItemModel>) {
        items.clear()
        items.addAll(newItems)
        // This extra entry sits at the last position for the cell built from type 0.
        items.add(StandardBusinessMenuItemModel())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is MenuItemViewHolder -> {
                val model = items[position]
                holder.bind(
                    BusinessActivityMenuItemViewModel(
                        model,
                        onMenuItemClick = onMenuItemClick,
                        position = position
                    )
                )
            }
            is MoreItemViewHolder -> holder.bind(onMoreItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType != 0) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.business_activity_menu_item,
                parent,
                false
            )

            MenuItemViewHolder(binding)
        } else {
            // This cell has no bound data, so it uses plain inflation instead of data binding.
            val view = inflater.inflate(R.layout.business_activity_menu_more_item, parent, false)
            MoreItemViewHolder(view)
        }
    }

    /**
     * Common base type, so onCreateViewHolder can return either holder and onBindViewHolder can
     * branch on the concrete class.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MenuItemViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {

        fun bind(viewModel: BusinessActivityMenuItemViewModel) {
            // Binding variable id of the view model
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class MoreItemViewHolder(view: View) :
        ViewHolder(view) {

        fun bind(onMoreItemClick: () -> Unit) {
            // Each bind sets a new listener that replaces the previous one on the reused view.
            itemView.setOnClickListener {
                onMoreItemClick()
            }
        }
    }
}
