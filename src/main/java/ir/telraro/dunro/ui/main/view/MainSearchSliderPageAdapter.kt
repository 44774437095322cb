/*
 * Feeds slider pages in a loop: each page is a MainSearchSliderPageFragment given one slider item
 * under the "item" argument, and assigning data refreshes the pager.
 */
package ir.telraro.dunro.ui.main.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ir.telraro.dunro.dataaccess.model.StandardSliderModel

class MainSearchSliderPageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    val loopsCount = 1000

    var data: List<StandardSliderModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment {
        return MainSearchSliderPageFragment().apply {
            val bundle = Bundle().apply {
                putParcelable("item", data[position % data.size])
            }
            arguments = bundle
        }
    }

    override fun getCount(): Int {
        // Three items give 3000 pages, position 1234 showing item 1234 % 3 = 1. One item gives a
        // single page, and an empty list gives none.
        return data.size * if (data.size == 1) 1 else loopsCount
    }

}
