package ir.telraro.dunro.ui.notificationcenter.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class NotificationPagerAdapter(fragmentManager: FragmentManager, private val listener: NotificationCenterListener) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Holds only pages currently instantiated; destroyItem drops an entry when its page is
     * destroyed.
     */
    private val fragmentsByPosition = mutableMapOf<Int, NotificationCenterFragment>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentsByPosition.remove(position)
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 is the FRIENDS page and any other position is ME; getCount fixes the pages at
        // two.
        val fragment: NotificationCenterFragment = when (position) {
            0 -> NotificationCenterFragment.newInstance(NotificationCenterFragment.Type.FRIENDS)
            else -> NotificationCenterFragment.newInstance(NotificationCenterFragment.Type.ME)
        }
        fragment.listener = listener

        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Covers both newly created and state-restored fragments, so the map tracks whichever
        // instance the pager is using.
        val fragment = super.instantiateItem(container, position) as NotificationCenterFragment

        fragmentsByPosition[position] = fragment

        return fragment
    }

    override fun getCount() = 2

    /**
     * This method may be called by the ViewPager to obtain a title string
     * to describe the specified page. This method may return null
     * indicating no title for this page. The default implementation returns
     * null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the same position order as getItem.
        return if (position == 0) "دوستان" else "من"
    }
}
