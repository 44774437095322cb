/*
 * Supplies the three activity tabs to a pager. Each position is matched against a page type's
 * pageNumber, both to build a list fragment for this user and type and to pick the tab title.
 * Building a tab also sends a tracking event for that tab.
 */
package ir.telraro.dunro.ui.profile.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack

class UserActivitiesPagerAdapter(fragmentManager: FragmentManager, private val userId: Int) : FragmentPagerAdapter(
    fragmentManager
) {
    /**
     * The tracking call fires when the pager builds the fragment, not on every tab switch. Any
     * position with no matching pageNumber yields a plain empty Fragment.
     */
    override fun getItem(position: Int): Fragment = when {
        position == UserActivityPageType.EDIT_SUGGESTIONS.pageNumber ->{
            sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_EDIT_SUGGEST_DETAILS_TAB)
            UserActivitiesListFragment.newInstance(userId, UserActivityPageType.EDIT_SUGGESTIONS)
        }

        position == UserActivityPageType.REGISTERED_BUSINESSES.pageNumber ->{
            sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_REGISTER_BUSINESS_DETAILS_TAB)
            UserActivitiesListFragment.newInstance(userId, UserActivityPageType.REGISTERED_BUSINESSES)
        }

        position == UserActivityPageType.REVIEWS_AND_PHOTOS.pageNumber ->{
            sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_COMMENT_AND_RATE_DETAILS_TAB)
            UserActivitiesListFragment.newInstance(userId, UserActivityPageType.REVIEWS_AND_PHOTOS)
        }

        else -> Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence = when {
        position == UserActivityPageType.EDIT_SUGGESTIONS.pageNumber -> UserActivityPageType.EDIT_SUGGESTIONS.title

        position == UserActivityPageType.REGISTERED_BUSINESSES.pageNumber -> UserActivityPageType.REGISTERED_BUSINESSES.title

        position == UserActivityPageType.REVIEWS_AND_PHOTOS.pageNumber -> UserActivityPageType.REVIEWS_AND_PHOTOS.title

        else -> ""
    }

    /**
     * Fixed at 3 to match the pageNumber values 0, 1 and 2, so adding a page type means changing
     * this and both when blocks.
     */
    override fun getCount(): Int = 3
}
