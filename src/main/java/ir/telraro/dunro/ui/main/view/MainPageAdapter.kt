/*
 * Supplies two pager pages: the search fragment at position 0 and the sidewalk fragment at
 * position 1.
 */
package ir.telraro.dunro.ui.main.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment

class MainPageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int) = when (position) {
        0 -> MainSearchFragment()
        1 -> SidewalkFragment()
        else -> Fragment()
    }

    /**
     * With a count of 2, the pager never asks for the blank fallback fragment.
     */
    override fun getCount() = 2
}
