/*
 * Shows a list of media items in a RecyclerView, with each cell bound through data binding to an
 * item view model. Clicking an image reports that cell's adapter position to the callback given at
 * construction. The caller fills the list with replace and may set remainingCount so that the last
 * cell also shows a count.
 */
package ir.telraro.dunro.ui.business.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel

class BusinessActivityGalleryAdapter(private val action: (position: Int) -> Unit) :
    RecyclerView.Adapter<BusinessActivityGalleryAdapter.GalleryViewHolder>() {

    val items = ArrayList<StandardMediaModel>()
    /**
     * Passed only to the cell at the last index, and only when above zero. For example, with 5
     * items and a value of 3, position 4 gets 3 and every other cell gets none. Changing it does
     * not rebind anything, so it shows only when cells are next bound, for example after replace.
     */
    var remainingCount: Int = 0

    var businessUuid: String = ""

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the whole list and redraws every cell.
     */
    fun replace(newItems: List<StandardMediaModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = items[position]
        // The position is captured when the cell is bound, so the click reports the index the item
        // had at that moment.
        val viewModel = BusinessGalleryItemViewModel(item, openImageAction = { action.invoke(position) })
        val remainingCount = if (position == items.lastIndex && remainingCount > 0) {
            remainingCount
        } else {
            null
        }
        holder.bind(viewModel, imagesCount = remainingCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.business_activity_gallery_item,
            parent,
            false
        )

        return GalleryViewHolder(binding)
    }

    class GalleryViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: BusinessGalleryItemViewModel, imagesCount: Int? = null) {
            // Binding variable ids for the model and the remaining images count
            binding.setVariable(BR.viewModel, model)
            // A missing count reaches the layout as -1.
            binding.setVariable(BR.imagesCount, imagesCount ?: -1)
            binding.executePendingBindings()
        }
    }
}
