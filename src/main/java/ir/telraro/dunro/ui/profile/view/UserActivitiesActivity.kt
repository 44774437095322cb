/*
 * Shows a user's activities as tabbed pages. The launching intent carries a user id and a starting
 * page name, and Koin injects a view model and a pager adapter built from that id. bindView links
 * the ViewPager and TabLayout so that a swipe or a tab tap keeps both in step and passes the
 * selected page index to the view model. Back presses go to the view model, and it is disposed
 * when the activity is destroyed.
 */
package ir.telraro.dunro.ui.profile.view

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel
import kotlinx.android.synthetic.main.user_activities_activity.*
import org.koin.android.scope.currentScope
import org.koin.core.parameter.parametersOf

class UserActivitiesActivity : BaseActivity() {

    override fun bindView() {
        bindView(R.layout.user_activities_activity, BR.viewModel, viewModel)
        viewpager.adapter = pagerAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onPageSelected(position)
            }
        })
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        viewpager.offscreenPageLimit = 2
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.currentItem = tab.position
            }
        })
        tabLayout.setupWithViewPager(viewpager)

        val page = intent.getStringExtra(EXTRA_PAGE)
        if (!page.isNullOrEmpty()) {
            // valueOf throws if the string matches no constant; createIntent always stores a real
            // constant's name.
            val type = UserActivityPageType.valueOf(page)
            viewpager.setCurrentItem(type.pageNumber, false)
            // Called directly because ViewPager only reports a selection when the item changes, so
            // starting on page 0 would otherwise never reach the view model.
            viewModel.onPageSelected(type.pageNumber)
        }
    }

    /**
     * A missing user id falls back to 0 here but to -1 for the adapter below.
     */
    private val viewModel: UserActivitiesViewModel by currentScope.inject {
        parametersOf(
            intent.getIntExtra(EXTRA_USER_ID, 0)
        )
    }

    private val pagerAdapter: UserActivitiesPagerAdapter by currentScope.inject {
        parametersOf(
            supportFragmentManager,
            intent.getIntExtra(EXTRA_USER_ID, -1)
        )
    }

    override fun onBackPressed() {
        // super is not called, so the default finish does not happen here; leaving is up to the
        // view model.
        viewModel.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(PiwikTrackZone.MY_ACTIVITY)
    }

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_PAGE = "extra_page"

        fun createIntent(
            context: Context,
            userId: Int,
            pageType: UserActivityPageType
        ): Intent {
            val intent = Intent(context, UserActivitiesActivity::class.java)
            intent.putExtra(EXTRA_PAGE, pageType.name)
            intent.putExtra(EXTRA_USER_ID, userId)
            return intent
        }
    }
}
