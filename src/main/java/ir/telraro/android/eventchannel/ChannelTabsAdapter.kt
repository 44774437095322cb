/*
 * Shows each channel tab as a pager page holding a vertical list of event cards. Events are kept
 * per page position in a map that outlives the page views. setCurrentPosition fills that map from
 * the tab's self link and refreshes the page's list if that page exists at the moment. A list made
 * by instantiateItem reads the map whenever it binds a row. Pages are tracked by position so a
 * late answer can find its list, and destroyItem drops that entry.
 */
package ir.telraro.android.eventchannel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.view.CustomTextView
import org.json.JSONObject

/**
 * One page per channel tab, each a list of the channel's events. A channel's events are loaded
 * when it becomes the current page; a failed load is tried again the next time.
 */
class ChannelTabsAdapter(val context: Context, val tabs: List<ChannelTabs.ChannelTab>) : PagerAdapter() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Loaded events per page position; an entry exists only after a successful load, which is what
     * setCurrentPosition checks.
     */
    private val events = HashMap<Int, List<JSONObject>>()
    private val pages = HashMap<Int, RecyclerView>()

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setCurrentPosition(position: Int) {
        // A page that has already loaded is not fetched again; a failed load leaves no entry, so
        // the next call for that position retries.
        if (events[position] != null) return
        JsonRequest.get(context, tabs[position].self).subscribe(object : JsonSubscriber {
            override fun onNext(json: JSONObject) {
                val items = json.optJSONArray("items")
                // An answer without "items" stores an empty list, which still counts as loaded.
                events[position] = if (items == null) ArrayList() else (0 until items.length()).map { items.getJSONObject(it) }
                // If the page is not instantiated yet, nothing is refreshed; its list reads the
                // stored events when it is created.
                pages[position]?.adapter?.notifyDataSetChanged()
            }

            override fun onError(e: Throwable) {
            }

            override fun onCompleted() {
            }
        })
    }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Zero rows until the page's events arrive, so the non-null read in onBindViewHolder
            // never meets a missing entry.
            override fun getItemCount(): Int = events[position]?.size ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.event_channel_item, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                val event = events[position]!![index]
                val view = holder.itemView
                view.findViewById<CustomTextView>(R.id.tvEventsTitle).text = event.optString("title")
                view.findViewById<CustomTextView>(R.id.tvEventsOwner).text = event.optString("owner")
                view.findViewById<CustomTextView>(R.id.tvEventsDate).text = ActivityUtils.formatDateRange(event.optLong("start"), event.optLong("end"))
                Analytics.imageLoader().displayImage(event.optString("imageUrl"), view.findViewById<ImageView>(R.id.ivEvents))
                view.setOnClickListener {
                    // The listener gets null when the event has no "_links" object.
                    onItemClickListener?.onItemClick(event.optJSONObject("_links")?.optString("self"))
                }
            }
        }
        pages[position] = list
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        pages.remove(position)
        container.removeView(`object` as View)
    }
}
