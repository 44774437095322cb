/*
 * Shows a titled horizontal row of guild entries through data binding and reports user interaction
 * to analytics. The view model holds the entry list and builds a single Adapter on first access.
 * The Adapter inflates one bound row per entry. Each row gets a click listener that may send a
 * tracking event and then opens whatever intent destinationHandler resolves for the entry. A
 * separate scroll listener reports the horizontal scroll direction.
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
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.helper.DestinationHandler

class SidewalkGuildsViewModel(
        private val activity: Activity,
        private val destinationHandler: DestinationHandler,
        val title: String,
        private val items: List<StandardCategoryItemModel>,
        private val piwikTrackCategory: PiwikTrackCategory) {
    /**
     * Fires on every onScrolled callback with non-zero dx, so one drag can send many events. A
     * negative dx reports the scroll-to-right action and a positive dx the scroll-to-left action.
     * A dx of zero sends nothing. The category is always CATEGORY_INFO, whatever
     * piwikTrackCategory was passed in.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            when {
                dx < 0 -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SCROLL_GUILDS_TO_RIGHT)
                dx > 0 -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SCROLL_GUILDS_TO_LEFT)
            }
        }
    }

    /**
     * Returns a new manager on each call, and a RecyclerView keeps only one, so each call should
     * serve one view. reverseLayout true places item 0 at the end edge and lays later items toward
     * the start.
     */
    fun getLayoutManager(view: View): RecyclerView.LayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, true)

    /**
     * Lazy, so every access returns the same Adapter, built over the list captured at
     * construction.
     */
    val adapter: Adapter by lazy { Adapter(activity, destinationHandler, items, piwikTrackCategory) }

    class Adapter(
            private val activity: Activity,
            private val destinationHandler: DestinationHandler,
            private val items: List<StandardCategoryItemModel>,
            private val piwikTrackCategory: PiwikTrackCategory) :
            RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position], destinationHandler, activity, piwikTrackCategory)
        }

        /**
         * Created on the first onCreateViewHolder call, from the activity rather than from the
         * parent's context.
         */
        private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(activity) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.sidewalk_guild_item, parent, false)

            return ViewHolder(binding)
        }

        class ViewHolder(private val binding: ViewDataBinding) :
                RecyclerView.ViewHolder(binding.root) {
            /**
             * executePendingBindings applies the new model at once, so a recycled row never shows
             * stale data. A fresh listener replaces the old one, so a click always acts on the
             * current model.
             */
            fun bind(model: StandardCategoryItemModel, destinationHandler: DestinationHandler, activity: Activity, piwikTrackCategory: PiwikTrackCategory) {
                binding.setVariable(BR.data, model)
                binding.executePendingBindings()

                itemView.setOnClickListener(GuildItemClickListener(piwikTrackCategory, model, destinationHandler, activity))
            }

            class GuildItemClickListener(
                    private val piwikTrackCategory: PiwikTrackCategory,
                    private val model: StandardCategoryItemModel,
                    private val destinationHandler: DestinationHandler,
                    private val activity: Activity) : View.OnClickListener {
                override fun onClick(v: View) {
                    // Only CATEGORY_INFO is tracked, sending the id, 0, null and the parentId as a
                    // string. Other categories still navigate, just without a tracking event.
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SELECT_GUILD_ITEM, model.id.toString(), 0, null, model.parentId.toString())
                        else -> {
                        }
                    }

                    // When no intent is resolved, nothing opens, but the click has already been
                    // tracked.
                    val intent = destinationHandler.getIntent(model.destination)
                    if (intent != null)
                        activity.startActivity(intent)
                }
            }
        }
    }
}
