/*
 * Serves ViewPager pages for businesses on the map. Two lists run in parallel: businesses holds
 * the models and itemViews holds one inflated view per model at the same index. Each view is built
 * and bound to a SearchResultMapItemViewModel in addResults, so instantiateItem only attaches an
 * existing view and destroyItem detaches it. instantiateItem also remembers the pager weakly.
 * clearResults uses that reference to detach and reattach the adapter so the pager drops its old
 * pages.
 */
package ir.telraro.dunro.ui.search.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel
import java.lang.ref.WeakReference

/**
 * this class is responsible for serving map pager
 */
class SearchResultMapModeItemAdapter(
        private val context: Context,
        private val navigationSource: PublishSubject<DunroViewModel.NavigationModel>,
        private val call: (StandardBusinessModel) -> Unit
) : PagerAdapter() {

    /**
     * Always the same length as itemViews, with business i shown by view i.
     */
    private val businesses = mutableListOf<StandardBusinessModel>()
    private val itemViews = mutableListOf<View>()
    /**
     * Weak so the adapter does not keep the pager alive. It stays null until the first page is
     * instantiated, and until then clearResults cannot reset the pager.
     */
    private var pagerRef: WeakReference<ViewPager>? = null

    /**
     * adds new items to pager
     */
    fun addResults(results: List<StandardBusinessModel>) {
        businesses += results
        itemViews += results.mapIndexed { index, model ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_map_item, null, false)
            // The index counts within this batch only: adding 5 results and then 3 gives the
            // second batch indexes 0 to 2 while their pages are 5 to 7.
            val viewModel = SearchResultMapItemViewModel(context, navigationSource, model, index, call)
            binding.executePendingBindings()
            binding.setVariable(BR.viewModel, viewModel)
            binding.root
        }

        notifyDataSetChanged()
    }

    /**
     * removes all items from pager
     */
    fun clearResults() {
        // Detaching and reattaching the adapter makes the pager discard its current pages before
        // the lists are read again.
        pagerRef?.get()?.adapter = null
        businesses.clear()
        itemViews.clear()
        pagerRef?.get()?.adapter = this
        notifyDataSetChanged()
    }

    fun getBusinessAt(position: Int) = businesses[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the same view object that instantiateItem added for this position.
        container.removeView(itemViews[position])
    }

    override fun getCount(): Int = businesses.size

    /**
     * This works because instantiateItem returns the page view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // The reference holds null when the container is not a ViewPager.
        pagerRef = WeakReference(container as? ViewPager)
        val view = itemViews[position]
        container.addView(view)
        return view
    }

}
