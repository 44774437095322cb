/*
 * Binds the title row of a business page: title, optional slogan, manager badge, guild chips and
 * an edit button shown only when the owner is visiting. onUpdateView fills every view from the
 * Business and rewires the click listeners on each bind. addGuildsToView rebuilds the guild chips,
 * and the badge handlers show a hint that a Timer hides again. The hosting activity is reached by
 * casting the item view's context, so the holder must be inflated within a BusinessActivity.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.wefika.flowlayout.FlowLayout
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessGuildItem
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.model.Business
import ir.telraro.android.view.CustomTextView
import java.util.Timer
import java.util.TimerTask

class SectionViewHolderTitle(itemView: View) : RecyclerView.ViewHolder(itemView), BusinessSectionViewable {

    /**
     * Recomputed on each access by casting the view's context; a context that is not a
     * BusinessActivity makes the cast throw.
     */
    private val pageActivity: BusinessActivity
        get() = itemView.context as BusinessActivity

    override fun onUpdateView(context: Context, businessSection: BusinessSection, o: Any?, business: Business?): View {

        // With no business the row is returned untouched, keeping whatever an earlier bind left in
        // it.
        if (business == null) {
            return itemView
        }

        if (pageActivity.isOwnerVisiting()) {
            itemView.findViewById<CustomTextView>(R.id.pageEditBtn).visibility = View.VISIBLE
        }
        else {
            itemView.findViewById<CustomTextView>(R.id.pageEditBtn).visibility = View.GONE
        }

        // The listener is set whether or not the button is visible; it logs an analytics event and
        // then asks the activity to enter edit mode.
        itemView.findViewById<CustomTextView>(R.id.pageEditBtn).setOnClickListener {
            Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_EDIT_BUSINESS, "", 0)
            onPageEditBtnClick()
        }

        itemView.findViewById<CustomTextView>(R.id.tvTitle).text = business.title
        itemView.findViewById<CustomTextView>(R.id.tvTitle).setBackgroundColor(Color.parseColor("#00000000"))
        // The slogan is hidden both when it is null and when it holds the literal text "null".
        if (business.slogan != null && business.slogan != "null") {
            itemView.findViewById<CustomTextView>(R.id.tvSlogan).text = business.slogan
            itemView.findViewById<CustomTextView>(R.id.tvSlogan).visibility = View.VISIBLE
            itemView.findViewById<CustomTextView>(R.id.tvSlogan).setBackgroundColor(Color.parseColor("#00000000"))
        }
        else {
            itemView.findViewById<CustomTextView>(R.id.tvSlogan).visibility = View.GONE
        }
        if (business.hasManager)
            itemView.findViewById<ImageView>(R.id.hasManagerBadge).visibility = View.VISIBLE
        else
            itemView.findViewById<ImageView>(R.id.hasManagerBadge).visibility = View.GONE

        addGuildsToView(business)

        // Tapping the badge or the whole title container shows the manager hint, while tapping the
        // hint itself hides it at once.
        itemView.findViewById<ImageView>(R.id.hasManagerBadge).setOnClickListener { this.onHasManagerBadgeClick(business) }
        itemView.findViewById<RelativeLayout>(R.id.titleAndBadgeContainer).setOnClickListener { this.onHasManagerBadgeClick(business) }
        itemView.findViewById<CustomTextView>(R.id.hasManagerTV).setOnClickListener { itemView.findViewById<CustomTextView>(R.id.hasManagerTV).visibility = View.GONE }
        return itemView
    }

    private fun addGuildsToView(business: Business) {
        // Clearing first keeps a rebind from stacking a second copy of every guild; one chip is
        // then added per entry of guildsList, in list order.
        itemView.findViewById<FlowLayout>(R.id.guildsPool).removeAllViews()
        for (s in business.guildsList) {
            val guild = BusinessGuildItem(itemView.context, s).view
            itemView.findViewById<FlowLayout>(R.id.guildsPool).addView(guild)
            // Layout params are set after addView and give each chip wrap-content width and height
            // inside the flow layout.
            guild.layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onPageEditBtnClick() {
        pageActivity.startEditing()
    }

    private fun onHasManagerBadgeClick(business: Business) {

        if (business.hasManager) {
            // Does nothing for businesses without a manager, or while the hint is already visible,
            // so repeated taps start no extra timers.
            if (itemView.findViewById<CustomTextView>(R.id.hasManagerTV).getVisibility() != View.VISIBLE) {
                itemView.findViewById<CustomTextView>(R.id.hasManagerTV).setVisibility(View.VISIBLE)
                // hide the manager hint again after a second
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The task runs on the Timer's background thread: it cancels the timer
                        // after its single run and posts the hide to the UI thread, since views
                        // may only be changed there.
                        timer.cancel()
                        pageActivity.runOnUiThread { itemView.findViewById<CustomTextView>(R.id.hasManagerTV).setVisibility(View.GONE) }
                    }
                }, 1000)
            }
        }
    }
}
