/*
 * Shows a strip of product thumbnails with RecyclerView, one item per
 * BusinessProductThumbnailModel. Each bind loads the product's first large image, shows or hides a
 * selection frame from the model's isSelected, and forces a fixed square size with margins.
 * Selection state lives only in the models and is reread on each bind, so a change to isSelected
 * appears only after the item is rebound.
 */
package ir.telraro.android.business.products

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.util.AppUtils

class BusinessSingleProductThumbnailsAdapter(private val context: Context,
                                             val productModels: List<BusinessProductThumbnailModel>) : RecyclerView.Adapter<BusinessSingleProductThumbnailsAdapterViewHolder>() {
    /**
     * Matches the other product screens: a disk cache only, a gray placeholder while loading, and
     * a 200 ms fade-in.
     */
    private val displayImageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(false)
            .displayer(FadeInBitmapDisplayer(200))
            .showImageOnLoading(R.drawable.placeholder_gray)
            .build()

    override fun getItemCount(): Int {
        return productModels.size
    }

    override fun onBindViewHolder(holder: BusinessSingleProductThumbnailsAdapterViewHolder, position: Int) {
        val model = productModels[position]
        if (model.product.images != null && model.product.images!!.size > 0) {
            val large = model.product.images!![0].large
            KtApp.getImageLoader(context)
                    .displayImage(large, holder.imgProductThumbnailImage, displayImageOptions)
        } else {
            KtApp.getImageLoader(context)
                    .displayImage(null, holder.imgProductThumbnailImage, displayImageOptions)
        }
        // Both branches set the visibility because holders are reused and would otherwise keep the
        // previous item's frame state.
        if (model.isSelected) {
            holder.vProductThumbnailSelectedFrame.visibility = View.VISIBLE
        } else {
            holder.vProductThumbnailSelectedFrame.visibility = View.GONE
        }
        // Sizes are set in code on every bind and override the layout file. For example, if dpToPx
        // gave 3 px per dp, each item would be 300 px square with 45 px top, bottom and right
        // margins. The cast holds because onCreateViewHolder inflates against the RecyclerView
        // parent.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = AppUtils.dpToPx(context, 100f).toInt()
        layoutParams.height = AppUtils.dpToPx(context, 100f).toInt()
        layoutParams.topMargin = AppUtils.dpToPx(context, 15f).toInt()
        layoutParams.bottomMargin = AppUtils.dpToPx(context, 15f).toInt()
        layoutParams.rightMargin = AppUtils.dpToPx(context, 15f).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessSingleProductThumbnailsAdapterViewHolder {
        val inflater = LayoutInflater.from(context)
        // Inflating with the parent but attachToRoot false gives the view RecyclerView layout
        // params and leaves attaching to the RecyclerView.
        val view = inflater.inflate(R.layout.list_item_page_single_product, parent, false)
        return BusinessSingleProductThumbnailsAdapterViewHolder(view)
    }

}
