/*
 * Feeds map result cards to a ViewPager. addResults inflates and binds one card per business up
 * front, and keeps views and businesses as parallel lists with matching positions. The pager
 * callbacks only attach or detach those stored views, and getBusinessAt maps a page back to its
 * business.
 */
package ir.telraro.dunro.ui.nearme.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel
import java.lang.ref.WeakReference

class NearMeMapResultAdapter(val activity: BaseActivity) : PagerAdapter() {

    private val views = mutableListOf<View>()
    private val businesses = mutableListOf<StandardBusinessModel>()

    /**
     * Set in instantiateItem and held weakly, so it stays null until the pager has created a page.
     */
    private var currentPager: WeakReference<ViewPager?>? = null

    fun addResults(results: List<StandardBusinessModel>) {
        businesses.addAll(results)
        views.addAll(results.mapIndexed { index, standardBusinessModel ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.near_me_map_result_item, null, false)
            // The index restarts at zero for each batch, so it is not the pager position.
            val viewModel = NearMeMapResultItemViewModel(activity, standardBusinessModel, index)
            binding.executePendingBindings()
            binding.setVariable(BR.viewModel, viewModel)
            binding.root
        })
        this.notifyDataSetChanged()
    }

    fun clearResults() {
        // Detaching and reattaching the adapter makes the pager rebuild its pages against the
        // emptied lists.
        currentPager?.get()?.adapter = null
        businesses.clear()
        views.clear()
        currentPager?.get()?.adapter = this
        this.notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return businesses.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view is only detached; it stays in views so it can be attached again later.
        container.removeView(views[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        currentPager = WeakReference(container as? ViewPager)
        val view = views[position]
        container.addView(view)
        return view
    }

    fun getBusinessAt(position: Int): StandardBusinessModel {
        return businesses[position]
    }

}
