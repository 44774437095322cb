/*
 * Shows a panel over search results that slides up and holds sort options, guild options and two
 * opening-hours toggles, all backed by one shared SearchFilters object. Callers pass that object
 * in through setFilters, which builds both adapters; until then the view holds an empty
 * SearchFilters and no adapters. Tapping a row or toggle changes the option objects in place,
 * reports sort and guild changes through filterCallback, and then calls closeFilters. closeFilters
 * runs the hide callback and logs an analytics close event, but it does not hide the panel. Only
 * hideFilters changes visibility back to gone.
 */
package ir.telraro.android.search

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SearchFilterView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Gets sort and guild changes. When null, taps still change the options but nothing is
     * notified.
     */
    var filterCallback: FilterCallback? = null

    private val rootView: View
    val mView: View get() = rootView
    /**
     * The state that the adapters, the toggles and the delete button all read and change in place.
     * Only setFilters replaces it.
     */
    private var filters: SearchFilters = SearchFilters()
    /**
     * Stays null until setFilters runs, so before then the delete button's refresh and
     * clearSelections do nothing to these adapters.
     */
    private var sortAdapter: SortAdapter? = null
    private var guildAdapter: GuildAdapter? = null
    /**
     * Called by closeFilters and by a cancelled time picker, but not by hideFilters.
     */
    private var onHideCallback: (() -> Unit)? = null

    init {
        // Inflated with no parent and then added as a child, so the layout's root params are not
        // used.
        rootView = View.inflate(context, R.layout.view_search_filter, null)
        addView(rootView)

        initLayout()
        setupListeners()
    }

    private fun initLayout() {

    }

    private fun setupListeners() {
        // The third argument turns on reverseLayout, so the sort options are laid out from the end
        // of the row.
        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterSortOptions).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)

        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterGuilds).layoutManager =
                GridLayoutManager(context, 2)
        // Turning off nested scrolling lets the two-column guild grid scroll as part of an
        // enclosing scroll container.
        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterGuilds).setItemViewCacheSize(8)
        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterGuilds).isNestedScrollingEnabled = false

        rootView.findViewById<View>(R.id.vSearchFilterBackOverlay).setOnClickListener {
            hideFilters()
        }

        rootView.findViewById<CustomTextView>(R.id.tvSearchFilterConfirm).setOnClickListener { hideFilters() }

        rootView.findViewById<CustomTextView>(R.id.tvSearchFilterDelete).setOnClickListener {
            // Returns early when nothing is active, so no hide callback or analytics event fires.
            if (filters.activeCount() == 0)
                return@setOnClickListener
            // Clears every sort, guild and time option in place, refreshes both adapters and the
            // toggle styles, and then reports through closeFilters. The custom option's stored
            // time is left as it was.
            filters.sortOptions().forEach { it.setSelected(false) }
            filters.guildOptions().forEach { it.setSelected(false) }
            filters.openNow().setChecked(false)
            filters.openCustom().setChecked(false)
            sortAdapter?.notifyDataSetChanged()
            guildAdapter?.notifyDataSetChanged()
            updateToggleStyles()
            closeFilters()
        }

        rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenNow).setOnClickListener {
            toggleOpenFilter(true)
        }

        rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenCustom).setOnClickListener {
            toggleOpenFilter(false)
        }

        // Size the spacer from half the view height once the layout has been measured
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // Relies on layout having finished within the fixed 3000 ms delay. For example, a
            // height of 1600 with dpToPx returning 300 gives 800 - 300 = 500 for the spacer.
            val mHeight = mView.height
            mView.findViewById<View>(R.id.vSearchFilterHalfHeight).layoutParams.height = mHeight / 2 -
                    AppUtils.dpToPx(context, 100.0f).toInt()
        }, 3000)
    }

    /**
     * Flips the tapped toggle and turns the other off, so at most one is checked. Example: openNow
     * is on and custom is tapped, so custom turns on, openNow turns off and the time picker opens.
     * When custom ends up checked, closing is left to the picker; every other outcome closes right
     * away.
     */
    private fun toggleOpenFilter(openNow: Boolean) {
        if (openNow) {
            filters.openNow().setChecked(!filters.openNow().isChecked())
            if (filters.openCustom().isChecked())
                filters.openCustom().setChecked(false)
        } else {
            filters.openCustom().setChecked(!filters.openCustom().isChecked())
            if (filters.openNow().isChecked())
                filters.openNow().setChecked(false)
        }
        updateToggleStyles()

        if (filters.openCustom().isChecked()) {
            showTimePicker()
        } else {
            closeFilters()
        }
    }

    /**
     * Styles each toggle on its own from its checked state: vermilion for openNow, purple for
     * openCustom, and a transparent ripple with regular gray text when off.
     */
    private fun updateToggleStyles() {
        if (filters.openNow().isChecked()) {
            rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenNow)
                    .setBackgroundColor(context.resources.getColor(R.color.ib_vermilion))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenNow)
                    .setTextColor(context.resources.getColor(R.color.ib_white))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenNow)
                    .setTypeface(AppUtils.typeface(context, AppUtils.FontFace.MAIN_BOLD))
        } else {
            rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenNow)
                    .setBackgroundResource(R.drawable.ripple_transparent)
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenNow)
                    .setTextColor(context.resources.getColor(R.color.paragraph_gray))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenNow)
                    .setTypeface(AppUtils.typeface(context, AppUtils.FontFace.MAIN_REGULAR))
        }

        if (filters.openCustom().isChecked()) {
            rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenCustom)
                    .setBackgroundColor(context.resources.getColor(R.color.title_purple))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenCustom)
                    .setTextColor(context.resources.getColor(R.color.ib_white))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenCustom)
                    .setTypeface(AppUtils.typeface(context, AppUtils.FontFace.MAIN_BOLD))
        } else {
            rootView.findViewById<RelativeLayout>(R.id.vSearchFilterOpenCustom)
                    .setBackgroundResource(R.drawable.ripple_transparent)
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenCustom)
                    .setTextColor(context.resources.getColor(R.color.paragraph_gray))
            rootView.findViewById<CustomTextView>(R.id.tvSearchFilterOpenCustom)
                    .setTypeface(AppUtils.typeface(context, AppUtils.FontFace.MAIN_REGULAR))
        }
    }

    private fun showTimePicker() {
        // A null timestamp unchecks the custom toggle. Otherwise the picked time is stored on the
        // option. Either way the panel reports closing.
        val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val timestamp = toTimestamp(hour, minute)
            if (timestamp == null) {
                filters.openCustom().setChecked(false)
                updateToggleStyles()
            } else {
                filters.openCustom().setTime(timestamp)
            }
            closeFilters()
        }

        // The dialog opens at 00:00 in 24-hour mode.
        val dialog = TimePickerDialog(context, R.style.DialogTheme, listener, 0, 0, true)
        // Cancelling unchecks custom and repeats closeFilters' steps inline, so callers are told
        // about a cancel in the same way as a choice.
        dialog.setOnCancelListener {
            filters.openCustom().setChecked(false)
            updateToggleStyles()
            onHideCallback?.invoke()
            ActivityUtils.runAll({
                Analytics.trackClose(context as Activity)
            })
        }
        dialog.show()
    }

    /**
     * Turns the current epoch seconds into a calendar date and combines today's year, month and
     * day with the picked hour and minute. One is added to the month before it is passed on.
     * Returns null when the date conversion gives null.
     */
    fun toTimestamp(hour: Int, minute: Int): Long? {
        var date = ActivityUtils.toCalendarDate(System.currentTimeMillis() / 1000)
        if (date != null) {
            return ActivityUtils.buildTimestamp(date.year, date.month + 1, date.date, hour, minute)
        } else {
            return null
        }
    }

    /**
     * Tracks the screen, makes the overlay and contents visible, and then animates the contents.
     */
    fun showFilters() {
        Analytics.trackScreen(ScreenName.SEARCH_FILTERS)
        rootView.findViewById<View>(R.id.vSearchFilterBackOverlay).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.vgSearchFilterContents).visibility = View.VISIBLE

        // Keeps X fixed and moves Y from one parent height below to its resting place over 200 ms,
        // slowing down as it arrives.
        val mAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        mAnimation.duration = 200
        mAnimation.interpolator = DecelerateInterpolator()
        rootView.findViewById<RelativeLayout>(R.id.vgSearchFilterContents).startAnimation(mAnimation)
    }

    /**
     * Ignored when the incoming filters report isApplied, which keeps the current object and
     * adapters. Otherwise both adapters are rebuilt over the new object's own option lists, so
     * changes in the adapters write straight into it.
     */
    fun setFilters(filters: SearchFilters) {
        if (filters.isApplied())
            return
        this.filters = filters
        sortAdapter = SortAdapter(context, filters.sortOptions())
        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterSortOptions).adapter = sortAdapter
        guildAdapter = GuildAdapter(context, filters.guildOptions())
        rootView.findViewById<RecyclerView>(R.id.rvSearchFilterGuilds).adapter = guildAdapter

        updateToggleStyles()
    }

    fun setOnHideCallback(callback: () -> Unit) {
        this.onHideCallback = callback
    }

    fun hideFilters() {
        rootView.findViewById<View>(R.id.vSearchFilterBackOverlay).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.vgSearchFilterContents).visibility = View.GONE
    }

    /**
     * True only when the overlay and every ancestor are visible, following View.isShown.
     */
    fun isShowing(): Boolean = findViewById<View>(R.id.vSearchFilterBackOverlay).isShown

    /**
     * Resets only the sort options. Guilds and toggles stay as they are, and no callback or close
     * event fires.
     */
    fun clearSelections() {
        sortAdapter?.items?.forEach { it.setSelected(false) }
        sortAdapter?.notifyDataSetChanged()
    }

    /**
     * Single-select list: at most one sort option is selected after any tap.
     */
    inner class SortAdapter(private val context: Context, val items: List<SortOption>) : RecyclerView.Adapter<SortViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
            return SortViewHolder(context)
        }

        override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
            val option = items[position]
            holder?.bind(option)
            holder?.itemView?.setOnClickListener {
                // The new state is read before everything is cleared. Tapping the selected option
                // leaves none selected; tapping another leaves only that one selected. The
                // callback gets the option in both cases, so a listener must check isSelected to
                // tell a choice from a clear.
                val selected = !option.isSelected()
                items.forEach { it.setSelected(false) }
                if (selected)
                    option.setSelected(true)
                // Refreshes every row, because the old selection can be any row.
                notifyDataSetChanged()

                filterCallback?.onSortSelected(option)
                closeFilters()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class SortViewHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.v_search_filter_sort, null)) {

        fun bind(model: SortOption) {
            val gWrapper = itemView.findViewById<RelativeLayout>(R.id.vRootSearchFilterSort)
            val gSort = itemView.findViewById<CustomTextView>(R.id.tvSearchFilterSort)
            gSort.text = model.label()

            if (model.isSelected()) {
                gWrapper.setBackgroundColor(context.resources.getColor(R.color.title_purple))
                gSort.setTextColor(context.resources.getColor(R.color.ib_white))
                gSort.typeface = AppUtils.typeface(context, AppUtils.FontFace.MAIN_BOLD)
            } else {
                gWrapper.setBackgroundResource(R.drawable.ripple_transparent)
                gSort.setTextColor(context.resources.getColor(R.color.paragraph_gray))
                gSort.typeface = AppUtils.typeface(context, AppUtils.FontFace.MAIN_REGULAR)
            }
        }
    }

    inner class GuildAdapter(private val context: Context,
                             private val guilds: List<GuildOption>) : RecyclerView.Adapter<GuildViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuildViewHolder {
            return GuildViewHolder(context)
        }

        /**
         * Multi-select grid: each guild toggles on its own.
         */
        override fun onBindViewHolder(holder: GuildViewHolder, position: Int) {
            val guild = guilds[position]
            holder?.bind(guild)
            holder?.itemView?.setOnClickListener {
                // Chooses the callback from the state before the flip, so isSelected still shows
                // the old value while the callback runs.
                if (guild.isSelected()) {
                    filterCallback?.onGuildDeselected(guild)
                } else {
                    filterCallback?.onGuildSelected(guild)
                }
                guild.setSelected(!guild.isSelected())
                // Only this row changes, so only its position is refreshed. The position is the
                // one captured at bind time.
                notifyItemChanged(position)
                closeFilters()
            }
        }

        override fun getItemCount(): Int {
            return guilds.size
        }
    }

    inner class GuildViewHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.v_search_filter_guild, null)) {

        fun bind(model: GuildOption) {
            val gWrapper = itemView.findViewById<RelativeLayout>(R.id.vRootSearchFilterGuild)
            val gName = itemView.findViewById<CustomTextView>(R.id.tvSearchFilterGuildItemTitle)
            val gCount = itemView.findViewById<CustomTextView>(R.id.tvSearchFilterGuildItemCount)

            gName.text = model.name()
            // Shows a fixed label followed by the guild's count.
            gCount.text = "تعداد تقریبی ${model.count()}"

            if (model.isSelected()) {
                gWrapper.setBackgroundColor(context.resources.getColor(R.color.title_purple))
                gName.setTextColor(context.resources.getColor(R.color.ib_white))
                gName.typeface = AppUtils.typeface(context, AppUtils.FontFace.MAIN_BOLD)
                gCount.setTextColor(context.resources.getColor(R.color.ib_white))
            } else {
                gWrapper.setBackgroundResource(R.drawable.ripple_transparent)
                gName.setTextColor(context.resources.getColor(R.color.paragraph_gray))
                gName.typeface = AppUtils.typeface(context, AppUtils.FontFace.MAIN_REGULAR)
                gCount.setTextColor(context.resources.getColor(R.color.paragraph_gray))
            }
        }
    }

    /**
     * Tells the host the panel should close and logs it to analytics. The context must be an
     * Activity for the cast to succeed.
     */
    private fun closeFilters() {
        onHideCallback?.invoke()
        ActivityUtils.runAll({
            Analytics.trackClose(context as Activity)
        })
    }
}
