/*
 * Feeds a ViewPager with image slides. Each page inflates the slide layout, binds its url variable
 * to the string at that position in data, and adds the root view to the container.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import ir.telraro.BR
import ir.telraro.R

class BusinessMenuPageImageAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Replacing this list does not refresh the pager on its own; notifyDataSetChanged must be
     * called afterwards.
     */
    var data: List<String> = listOf()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = data.size

    /**
     * instantiateItem returns the page's root view as its key, so the key and the view are the
     * same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.business_menu_page_activity_slide,
            container,
            false
        )
        binding.setVariable(BR.url, data[position])
        container.addView(binding.root)
        return binding.root
    }
}
