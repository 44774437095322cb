/*
 * Backs the search filter drawer: it holds the guild categories and two toggles (popular, open
 * now) and sends each change to the hosting SearchActivity as a StandardFilterModel built from
 * those two lists. The settings stream from the model sets canOpenFilter and canPopularFilter.
 * setFilter must run before any category rows exist: it builds one row and one divider per
 * category and wires their single-choice clicks. Clearing, toggle clicks and category clicks all
 * end in dispatchFilterChange, which refreshes hasAnyFilter before confirming.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.ui.search.model.SearchFilterModel
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchFilterFragment
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.CheckBoxPlus

class SearchFilterViewModel(private val fragment: SearchFilterFragment, model: SearchFilterModel, compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    /**
     * The can flags come only from the settings stream in init; the active flags below are read
     * from toggles in setFilter.
     */
    var canOpenFilter = false
    var canPopularFilter = false
    var activeOpenFilter = false
    var activePopularFilter = false

    /**
     * The category row that is currently checked, or null when no category is checked; it is the
     * only row the click handler unchecks.
     */
    private var lastClick: CheckBoxPlus? = null

    private val categories = ArrayList<StandardFilterCategoryModel>()
    private val toggles = mutableListOf(
        StandardFilterToggleModel(type = "isPopular"),
        StandardFilterToggleModel(type = "isOpenNow")
    )
    /**
     * Rebuilt by setFilter as row, divider pairs, so n categories give 2n views.
     */
    var guildViewList: MutableList<View> = ArrayList()

    init {
        // Errors on the settings stream only reach ErrorLogger, so the flags keep their false
        // defaults.
        compositeDisposable.add(model.getSetting().subscribe({
            canOpenFilter = it.filterByOpen
            canPopularFilter = it.filterByPopular
            notifyChange()
        }, ErrorLogger))
    }

    private fun confirmFilters() {
        sendTrack(PiwikTrackCategory.SEARCH_FILTERS, PiwikTrackAction.SEARCH_FILTERS_CONFIRM)
        (fragment.activity as? SearchActivity)?.onFiltersChanged(StandardFilterModel(toggles, categories))
    }

    /**
     * Refreshing hasAnyFilter before confirming keeps the bound state in step with the filter the
     * activity receives.
     */
    private fun dispatchFilterChange() {
        // data-binding id of hasAnyFilter
        notifyPropertyChanged(BR.hasAnyFilter)
        confirmFilters()
    }

    fun clearPage(guildList: LinearLayout, vararg checkedViews: CheckBoxPlus) {
        sendTrack(PiwikTrackCategory.SEARCH_FILTERS, PiwikTrackAction.SEARCH_FILTERS_CLEAR)
        // Only CheckBoxPlus children are unchecked; the ImageView dividers in the same layout are
        // skipped.
        for (i in 0 until guildList.childCount) {
            val view = guildList.getChildAt(i)
            if (view is CheckBoxPlus)
                view.isChecked = false
        }
        checkedViews.forEach { it.isChecked = false }
        // This empties the category list rather than deselecting it, so the confirmed filter
        // carries no categories.
        categories.clear()
        toggles.forEach {
            it.isSelected = false
        }
        dispatchFilterChange()
    }

    fun close() {
        (fragment.activity as? SearchActivity)?.closeFilterDrawer()
    }

    @Bindable
    fun getHasAnyFilter(): Boolean {
        // This is true if any category or either toggle is selected, and false when both lists are
        // empty or fully deselected.
        return categories.any { it.isSelected } || toggles.any { it.isSelected }
    }

    fun onToggleClick(view: View) {
        if (view !is CheckBoxPlus) return
        // The tag is matched to a toggle type; a null tag becomes "null" and matches nothing, but
        // the change is still dispatched.
        toggles.firstOrNull { it.type == view.tag.toString() }?.isSelected = view.isChecked
        dispatchFilterChange()
    }

    fun setFilter(filter: StandardFilterModel) {
        categories.clear(); categories.addAll(filter.categories)
        guildViewList.clear()
        for (category in categories) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(fragment.context), R.layout.search_filter_categoty_item, null, false)
            // data-binding id of the category variable
            binding.setVariable(BR.viewModel, category)
            binding.executePendingBindings()
            val v = binding.root
            v.setOnClickListener {
                // Example: with A checked, a click on B unchecks A, leaves wasChecked false and
                // selects only B; a second click on B unchecks it, sets wasChecked true, deselects
                // every category and clears lastClick.
                var wasChecked = false
                if (lastClick != null) {
                    lastClick?.isChecked = false
                    wasChecked = lastClick == it
                }
                lastClick = it as CheckBoxPlus
                // If the tag is not a category, the handler stops here, after the previous row is
                // already unchecked, and dispatches nothing.
                val clicked = lastClick?.tag as? StandardFilterCategoryModel ?: return@setOnClickListener
                categories.forEach { model ->
                    model.isSelected = model == clicked && !wasChecked
                }
                if (wasChecked) lastClick = null
                dispatchFilterChange()
            }
            // Each category row is 40 dp high and fills the width.
            v.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(fragment.requireContext(), 40))
            // Restores the checked row from the incoming filter so the first click can uncheck it;
            // if several categories are selected, the last one wins.
            if (category.isSelected) lastClick = v as CheckBoxPlus
            guildViewList.add(v)
            val divider = ImageView(fragment.context)
            divider.setBackgroundColor(ContextCompat.getColor(divider.context, R.color.primary_separator))
            divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(fragment.requireContext(), 1))
            guildViewList.add(divider)
        }
        // Both flags come from this view model's own toggles list, with false when no toggle of
        // that type exists.
        activeOpenFilter = toggles.firstOrNull { it.type == "isOpenNow" }?.isSelected ?: false
        activePopularFilter = toggles.firstOrNull { it.type == "isPopular" }?.isSelected ?: false
        notifyChange()
    }

    /**
     * Prints the stack trace of any error from the settings stream.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
