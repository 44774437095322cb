/*
 * Shows media models as a RecyclerView list with one data-bound row per item. Callers set items
 * and canDeleteItems directly, and the adapter never notifies itself, so a change shows only after
 * the caller refreshes it. Each row's view model holds its model and a click callback that passes
 * the whole list, the row position and the delete flag to openBusinessMediaActivity with request
 * code 1000.
 */
package ir.telraro.dunro.ui.business.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.helper.openBusinessMediaActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel

class BusinessGalleryAdapter(val activity: BaseActivity, businessUuid: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var canDeleteItems: Boolean = true
    var items: List<StandardMediaModel> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BusinessGalleryAdapter.GalleryViewHolder && items.isNotEmpty()){
            var model = items[position]
            // The lambda ignores its argument and uses the position captured at bind time, but it
            // reads items and canDeleteItems at click time. Tapping row 3 therefore opens index 3
            // of a fresh ArrayList copy of the current items.
            val openImage : (StandardMediaModel) -> Unit = { openBusinessMediaActivity(activity, ArrayList(items),position, canDelete = canDeleteItems, requestCode = 1000) }
            holder.bind(BusinessGalleryItemViewModel(model,openImage))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.business_gallary_activity_item, parent, false)
        return GalleryViewHolder(binding)
    }

    class GalleryViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model : BusinessGalleryItemViewModel) {
            binding.setVariable(BR.viewModel, model)
            binding.executePendingBindings()
        }
    }
}
