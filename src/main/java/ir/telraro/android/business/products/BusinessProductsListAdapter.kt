/*
 * Shows a scrolling list of Business.Product rows through a classic BaseAdapter. getView inflates
 * a row only when no recycled view is offered and keeps a ViewHolder in the row's tag, so recycled
 * rows are rebound instead of re-inflated. Each bind sets the title, a one-line summary, a price
 * that is shown only when the raw price has visible characters, and the first product image.
 * Images load through the shared KtApp image loader using one options object for every row.
 */
package ir.telraro.android.business.products

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.model.Business
import ir.telraro.android.view.CustomTextView

class BusinessProductsListAdapter(private val context: Context,
                                  private val products: List<Business.Product>) : BaseAdapter() {
    /**
     * Built once and reused for every row: images are cached on disk but not in memory, a gray
     * placeholder shows while loading, and each image fades in over 150 ms.
     */
    private val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .displayer(FadeInBitmapDisplayer(150))
            .showImageOnLoading(R.drawable.placeholder_gray)
            .build()

    override fun getCount(): Int {
        return products.size
    }

    override fun getItem(position: Int): Any {
        return products[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * A null convertView means a fresh row is inflated, with attachToRoot false so the list
     * attaches it itself. Otherwise the holder saved in the tag by an earlier call is reused, and
     * the tag is rewritten after every bind.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val viewHolder: ViewHolder
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.list_item_products, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            viewHolder = view.tag as ViewHolder
        }

        viewHolder.updateView(products[position])

        view!!.tag = viewHolder

        return view
    }

    /**
     * Child views are not cached here; findViewById runs on every bind.
     */
    inner class ViewHolder(val itemView: View) {

        fun updateView(product: Business.Product) {
            itemView.findViewById<CustomTextView>(R.id.tvProductTitle).text = product.title

            val description = product.description ?: ""
            // The short description wins unless it is empty or the literal text "null", and
            // newlines become spaces. For example "Fresh\nbread" shows as "Fresh bread", while
            // "null" falls back to the description, or to "" when that is null.
            itemView.findViewById<CustomTextView>(R.id.tvProductDescription).text = (if (!TextUtils.isEmpty(product.shortDescription) && product.shortDescription != "null")
                product.shortDescription ?: ""
            else
                description).replace("\n", " ")

            // The trim predicate strips every char up to ' ', which covers spaces and control
            // characters. A price of " \n" trims to "", so the field is cleared. Note that
            // priceString, not price, is what gets displayed.
            if (product.price.trim() { it <= ' ' }!!.length > 0) {
                itemView.findViewById<CustomTextView>(R.id.tvProductPrice).text = product.priceString
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvProductPrice).text = ""
            }

            if (product.images.size > 0) {
                val imageUrl = product.images[0].biggestImageUrl
                KtApp.getImageLoader(context)
                        .displayImage(imageUrl, itemView.findViewById<ImageView>(R.id.imgProductImage), options)
            } else {
                // A recycled row may still have a pending load from its previous product, so that
                // load is cancelled and the old bitmap is cleared. Otherwise the wrong image could
                // appear once the load finished.
                val imageView = itemView.findViewById<ImageView>(R.id.imgProductImage)
                KtApp.getImageLoader(context).cancelDisplayTask(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }

    companion object {
        private val PRODUCT_IMAGE_DIMENSIONS_DP = 110
    }
}
