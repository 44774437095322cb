/*
 * Shows a titled horizontal row of business menu items through data binding. The view model holds
 * the item list and lazily builds one Adapter that inflates one bound row per item. Each row has
 * two click targets. A tap on the row opens the menu item, and a tap on its vgBusiness area opens
 * the item's business. Each tap sends a tracking event first when the category is CATEGORY_INFO or
 * WALL.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.openBusinessMenuItemActivity

class SidewalkMenuBundleViewModel(
        private val activity: Activity,
        val title: String,
        private val items: List<StandardBusinessMenuItemModel>,
        private val piwikTrackCategory: PiwikTrackCategory) {
    /**
     * Returns a new reversed horizontal manager on each call, so each call should serve one
     * RecyclerView.
     */
    fun getLayoutManager(view: View): RecyclerView.LayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, true)

    /**
     * Lazy, so every access returns one Adapter over the list given at construction.
     */
    val adapter: Adapter by lazy { Adapter(activity, items, piwikTrackCategory) }

    class Adapter(
            private val activity: Activity,
            private val items: List<StandardBusinessMenuItemModel>,
            private val piwikTrackCategory: PiwikTrackCategory) :
            RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position], piwikTrackCategory)
        }

        /**
         * Built from the activity on the first inflation.
         */
        private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(activity) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.sidewalk_menu_bundle_item, parent, false)

            return ViewHolder(binding)
        }

        class ViewHolder(private val binding: ViewDataBinding) :
                RecyclerView.ViewHolder(binding.root) {
            /**
             * Both listeners are reset on every bind, so a recycled row acts only on its current
             * model.
             */
            fun bind(model: StandardBusinessMenuItemModel, piwikTrackCategory: PiwikTrackCategory) {
                binding.setVariable(BR.data, model)
                binding.executePendingBindings()

                itemView.setOnClickListener {
                    // CATEGORY_INFO and WALL each send their own item action with the model id.
                    // Any other category skips tracking, and the item screen still opens.
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> {
                            sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_HOT_DISCOUNTED_ITEM, model.id.toString())
                        }
                        PiwikTrackCategory.WALL -> {
                            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_HOT_DISCOUNTED_ITEMS_ITEM, model.id.toString())
                        }
                        else -> {
                        }
                    }

                    openBusinessMenuItemActivity(itemView.context, model.id)
                }

                // As a clickable child, vgBusiness consumes its own taps, so touching it opens the
                // business instead of the row's item screen.
                itemView.findViewById<RelativeLayout>(R.id.vgBusiness).setOnClickListener {
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> {
                            // This business event carries the menu item's id, the same value the
                            // item click sends.
                            sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_HOT_DISCOUNTED_BUSINESS, model.id.toString())
                        }
                        PiwikTrackCategory.WALL -> {
                            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_HOT_DISCOUNTED_ITEMS_BUSINESS, model.id.toString())
                        }
                        else -> {
                        }
                    }

                    // Navigation uses the business object held on the model, not an id.
                    openBusinessActivity(itemView.context, model.business)
                }
            }
        }
    }
}
