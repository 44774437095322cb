/*
 * Lists a business's menu items in a RecyclerView. Each row is inflated from one layout and bound
 * to a BusinessMenuItemViewModel. The owner sets uuid and items, and tapping a row sends a
 * tracking event and then opens that item's screen through the activity passed in.
 */
package ir.telraro.dunro.ui.business.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.helper.openBusinessMenuItemActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuItemViewModel

class BusinessMenuAdapter(val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until the owner sets it; it is passed to sendTrack on every row tap.
     */
    var uuid: String = ""
    var items: List<StandardBusinessMenuItemModel> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuViewHolder) {
            if (items.isNotEmpty()) {
                val model: StandardBusinessMenuItemModel = items[position]
                // The click lambda captures position when the row is bound but reads
                // items[position] only when it is tapped.
                holder.bind(BusinessMenuItemViewModel(model) {
                    sendTrack(
                        PiwikTrackCategory.BUSINESS_MENU,
                        PiwikTrackAction.BUSINESS_MENU_ITEMS,
                        uuid,
                        (position + 1).toLong(),
                        items[position].id.toString()
                    )
                    openBusinessMenuItemActivity(activity, items[position].id)
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.business_menu_activity_item,
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    class MenuViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: BusinessMenuItemViewModel) {
            binding.setVariable(BR.viewModel, model)
            // Applies the new model at once instead of on the next frame, so a recycled row never
            // shows the previous item.
            binding.executePendingBindings()
        }
    }
}
