package ir.telraro.android.search

import androidx.fragment.app.Fragment

/**
 * A root tab screen as its fragments see it: a fragment hands over a back press it does not
 * handle itself.
 */
interface RootTabHost {
    fun onTabFragBackDispatched(fragment: Fragment)
}
