/*
 * Fills a business's events section: a title, an optional link to all of the business's events,
 * and a horizontal list of event cards. onUpdateView runs only when both a model and the
 * business's events are present, and returns itemView only in that case. It builds a new
 * RCVEventsAdapter on each call, which sizes each card from the screen width with golden-ratio
 * proportions. Taps on a card or on the all-events link start another activity, passing a bundle
 * converted by AppUtils.toJson under extraJsonKey.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.activity.EventActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessEventActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.model.Business
import ir.telraro.android.model.Event
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderEvents(itemView: View) : RecyclerView.ViewHolder(itemView), BusinessSectionViewable {

    private fun setEventDate(event: Event, view: CustomTextView) {
        // The text comes from ActivityUtils.dateRange applied to the event's start and end.
        view.text = ActivityUtils.dateRange(event.start, event.end)
    }

    override fun onUpdateView(context: Context, section: BusinessSection, o: Any?, business: Business?): View? {
        // When o is non-null, business!! requires business to be non-null. A null events list
        // returns null without touching any view.
        if (o != null && business!!.events != null) {

            itemView.findViewById<View>(R.id.vTitleMargin).visibility = View.GONE
            itemView.findViewById<CustomTextView>(R.id.title).text = "رویدادهای " + business.title

            val allEventsView = itemView.findViewById<View>(R.id.all_events) as RelativeLayout
            // The link is hidden when business.links has no "events" key, but the click listener
            // is still attached.
            if (!business.links.containsKey("events")) allEventsView.visibility = View.GONE
            allEventsView.setOnClickListener {
                Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_EVENTS, "", 0)
                val businessAllEventsBundle = Bundle()
                // The events link goes under "self" and the title under EXTRA_BUSINESSES_TITLE;
                // jsonObject!! below throws if toJson returns null.
                businessAllEventsBundle.putString("self", business.links["events"])
                businessAllEventsBundle.putString(EXTRA_BUSINESSES_TITLE, business.title)
                val jsonObject = AppUtils.toJson(businessAllEventsBundle)
                val intent = Intent(context, BusinessEventActivity::class.java)
                intent.putExtra("extraJsonKey", jsonObject!!.toString())

                context.startActivity(intent)
            }

            val mRecyclerEvent = itemView.findViewById<View>(R.id.events) as RecyclerView
            val adapter = RCVEventsAdapter(context, business)
            // Horizontal with reverseLayout true, so items are laid out from the end edge toward
            // the start.
            mRecyclerEvent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            mRecyclerEvent.adapter = adapter

            // Only JEWEL templates change the text colors; LIGHT turns the title and link text
            // white, and other schemes color only the title.
            if (business.template.type == SBTemplate.Type.JEWEL) {
                if (business.template.textScheme == SBTemplate.Scheme.LIGHT) {
                    itemView.findViewById<CustomTextView>(R.id.title).setTextColor(Color.WHITE)
                    itemView.findViewById<CustomTextView>(R.id.tvAllEvents).setTextColor(Color.WHITE)
                } else {
                    itemView.findViewById<CustomTextView>(R.id.title).setTextColor(context.resources.getColor(R.color.text_scheme_dark))
                }
            }
            return itemView
        }
        return null
    }

    /**
     * Binds business.events, or an empty list when it is null, into cards inflated from
     * item_event_showcase.
     */
    inner class RCVEventsAdapter(var context: Context, var business: Business) : RecyclerView.Adapter<RCVEventsAdapter.EventsViewHolder>() {
        private val inflater: LayoutInflater
        private var events: List<Event> = emptyList()
        var width: Int = 0

        init {
            inflater = LayoutInflater.from(context)
            events = business.events ?: emptyList()

            // context must be a BusinessActivity or the cast throws; width is the display width
            // minus 32 dp.
            width = (context as BusinessActivity).windowManager.defaultDisplay.width - AppUtils.dpToPx(context, 32f).toInt()
        }

        private fun setupGoldenRatio(holder: EventsViewHolder) {
            val goldenRatio = 1.618
            // Example with width 1000: 1000/2.618 is 381.97, truncated to 381, and 381*1.618 is
            // 616.46, giving a card width of 616. The image height is 616/1.618 = 380.72,
            // truncated to 380, then 380/1.618 = 234.86, giving 234.
            val w_root_event = ((width / 2.618).toInt() * goldenRatio).toInt()
            holder.mainRlContainer.layoutParams.width = w_root_event
            val lp = holder.ivEvent.layoutParams
            lp.height = ((w_root_event / goldenRatio).toInt() / goldenRatio).toInt()
            holder.ivEvent.layoutParams = lp
        }

        override fun getItemCount(): Int {
            return events.size
        }

        override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
            // The placeholder color replaces any image left from a recycled holder until the new
            // image loads.
            holder.ivEvent.setImageResource(R.color.border_gray)
            val event = events[position]


            /**
             * Golden Ratio
             * */
            setupGoldenRatio(holder)
            // The image is fetched by KtApp.imageLoader from event.imageUrl into ivEvent.
            KtApp.imageLoader(context).displayImage(event.imageUrl, holder.ivEvent)
            holder.tvTitle.text = event.title


            // The click reports position + 1 as a 1-based index, and it uses the position and
            // event captured at bind time.
            holder.itemView.setOnClickListener { view ->
                Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_EVENT, "", (position + 1).toLong())
                val bundle = Bundle()
                bundle.putString("self", event.self)
                val obj = AppUtils.toJson(bundle)
                val intent = Intent(context, EventActivity::class.java)
                intent.putExtra("extraJsonKey", obj!!.toString())
                context.startActivity(intent)
            }
            // In this inner class, itemView resolves to the enclosing section holder's view, so
            // every bind requests layout of the whole section.
            itemView.requestLayout()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
            val view = inflater.inflate(R.layout.item_event_showcase, parent, false)
            return EventsViewHolder(view)
        }

        inner class EventsViewHolder(  var v: View ) : RecyclerView.ViewHolder(v) {
            var mainRlContainer: ViewGroup = itemView.findViewById(R.id.rlMainContainer)
            var rlContainer: ViewGroup = itemView.findViewById(R.id.rlContainer)
            var rlFullContainer: ViewGroup = itemView.findViewById(R.id.rlFullContainer)
            var ivEvent: ImageView = itemView.findViewById(R.id.ivEvent)
            var tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
            var tvEventOwner: CustomTextView

            init {

                // The owner label is always hidden in these cards.
                tvEventOwner = itemView.findViewById(R.id.tvEventOwner)
                tvEventOwner.visibility = View.GONE
            }
        }

    }

    companion object {

        val EXTRA_ALL_EVENT_LIST = "page_events_list"
        /**
         * Bundle key for the business title sent to BusinessEventActivity.
         */
        val EXTRA_BUSINESSES_TITLE = "EXTRA_BUSINESSES_TITLE"
    }


}
