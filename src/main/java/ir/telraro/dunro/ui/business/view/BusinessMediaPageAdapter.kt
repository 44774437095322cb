/*
 * Pager adapter that makes one BusinessMediaPageFragment per media model, passing the model in the
 * fragment's arguments under "item". Setting items calls notifyDataSetChanged, so the pager
 * recounts its pages.
 */
package ir.telraro.dunro.ui.business.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ir.telraro.dunro.dataaccess.model.StandardMediaModel

class BusinessMediaPageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    override fun getCount(): Int {
        return items.size
    }

    var items: List<StandardMediaModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment {
        val fragment = BusinessMediaPageFragment()
        val bundle = Bundle()
        // Passing the model through arguments lets FragmentStatePagerAdapter restore the fragment
        // from saved state.
        bundle.putParcelable("item", items[position])
        fragment.arguments = bundle
        return fragment
    }

}
