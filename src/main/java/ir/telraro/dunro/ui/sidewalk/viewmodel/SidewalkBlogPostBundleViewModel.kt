/*
 * Shows blog post items in a horizontal list under a title. The adapter inflates
 * sidewalk_blog_post_item through data binding for each holder. Each ViewHolder binds its model to
 * BR.data and installs a click listener. The listener sends a tracking event for the WALL or
 * CATEGORY_INFO categories and then opens the model's url. The adapter is built lazily once per
 * view model, and the layout manager is created on each call.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel
import ir.telraro.dunro.helper.openWebPage

class SidewalkBlogPostBundleViewModel(
    private val activity: Activity,
    val title: String,
    private val items: List<StandardSidewalkBlogPostItemModel>,
    private val piwikTrackCategory: PiwikTrackCategory
) {

    private val adapterLazy = lazy { Adapter(activity, items, piwikTrackCategory) }
    val adapter by adapterLazy

    fun getLayoutManager(view: View): RecyclerView.LayoutManager {
        // reverseLayout is true, so item 0 sits at the end side and the list reads from that end,
        // matching the right-to-left grid used for business bundles.
        return LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, true)
    }

    class Adapter(
        private val activity: Activity,
        private val items: List<StandardSidewalkBlogPostItemModel>,
        private val piwikTrackCategory: PiwikTrackCategory
    ): RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * The inflater is created from the activity on the first onCreateViewHolder call and
         * reused after that.
         */
        private val layoutInflaterLazy = lazy { LayoutInflater.from(activity) }
        private val layoutInflater by layoutInflaterLazy

        override fun getItemCount(): Int {
            return this.items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(activity, items[position], piwikTrackCategory)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself. Only
            // parent's layout params are used here.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.sidewalk_blog_post_item, parent, false)
            return ViewHolder(binding)
        }

        class ViewHolder(
            private val binding: ViewDataBinding
        ): RecyclerView.ViewHolder(binding.root) {

            fun bind(activity: Activity,
                     model: StandardSidewalkBlogPostItemModel,
                     piwikTrackCategory: PiwikTrackCategory) {
                // generated binding variable id for the item model
                binding.setVariable(BR.data, model)
                // Applies the new model at once, so a recycled view does not briefly show the
                // previous item's data.
                binding.executePendingBindings()

                // A new listener replaces the old one on every bind, so a recycled view's click
                // always uses the model it currently shows.
                itemView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Categories other than CATEGORY_INFO and WALL send no event, but the page
                        // still opens.
                        when(piwikTrackCategory) {
                            PiwikTrackCategory.CATEGORY_INFO -> {
                                sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SHOW_BLOG_UPDATE, model.id)
                            }
                            PiwikTrackCategory.WALL -> {
                                sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SHOW_BLOG_UPDATE, model.id)
                            }
                            else -> {}
                        }
                        openWebPage(activity, model.url)
                    }
                })
            }
        }
    }
}
