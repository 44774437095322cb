/*
 * Shows the find-friends screen of a logged-in user: the user's referrerId as an invite code, plus
 * three rows that open contact import, name search, or the system share sheet with that code. When
 * no user is logged in, openLoginActivity is called instead. The toolbar and views are then set up
 * only when onActivityResult later gets request code 54 with RESULT_OK. Contact import and search
 * open as fragments stacked in vgFragContainer, and permission results are passed on to
 * ImportContactFragment. Each row click and each resume sends a Piwik event.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.fragment.ImportContactFragment
import ir.telraro.android.fragment.SearchUserFragment
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity

import org.koin.android.ext.android.inject

//** invite friends activity
//** user: logged in
//** inv: might continued by import contacts activity, search name activity
class FindFriendsActivity : AppCompatActivity() {

    private val accountRepo: AccountDataSource by inject()


    private fun continueLaunching() {
        initToolbar()
        initView()
    }

    /**
     * Fetched anew on every access by blocking on the account repository on the calling thread,
     * here the main thread, both when the view is built and when the code is shared; the cast
     * throws if no User comes back.
     */
    private val user: User
        get() = accountRepo.getLoggedInUser().blockingGet() as User

    private fun initToolbar() {
        updateToolbarTitle("یافتن دوستان")
        // The right button calls onBackPressed, so it pops an open fragment first and closes the
        // activity only when none is left.
        findViewById<CustomToolbar>(ir.telraro.R.id.toolbar).setRightButtonOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    private fun initView() {
        val tvInviteCode: TextView = findViewById<CustomTextView>(ir.telraro.R.id.tvInviteCode)
        tvInviteCode.text = user.referrerId
        findViewById<RelativeLayout>(ir.telraro.R.id.vgInviteFriends).setOnClickListener {
            sendTrack(PiwikTrackCategory.FIND_FRIENDS, PiwikTrackAction.FIND_FRIENDS_INVITE_FRIENDS, "", 0L)
            val importContactFragment = ImportContactFragment()
            showFragment(importContactFragment)
        }
        findViewById<RelativeLayout>(ir.telraro.R.id.vgSearchName).setOnClickListener {
            showFragment(SearchUserFragment())
            sendTrack(PiwikTrackCategory.FIND_FRIENDS, PiwikTrackAction.FIND_FRIENDS_FIND_NAME, "", 0L)
        }
        findViewById<RelativeLayout>(ir.telraro.R.id.vgInviteCode).setOnClickListener {
            // When the user tries to share the invite code send the track
            sendTrack(PiwikTrackCategory.FIND_FRIENDS, PiwikTrackAction.FIND_FRIENDS_SHARE_CODE, "", 0L)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "دعوت می کنم از نمونه استفاده کنید")
            // The shared text is the invite message, then the code line, then the footer,
            // separated by blank lines.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + getString(R.string.share_invite_code_messgage) + "\n\n" + "کد: " + user.referrerId + "\n\n" + getString(R.string.share_invite_code_footer))
            startActivity(Intent.createChooser(sendIntent, "Choose..."))
        }
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // add keeps this screen under the fragment, and addToBackStack lets back remove the
        // fragment again; each click adds another fragment on top.
        fragmentTransaction.add(R.id.vgFragContainer, fragment)
                .addToBackStack("").commit()


    }

    private fun updateToolbarTitle(title: String) {
        findViewById<CustomToolbar>(ir.telraro.R.id.toolbar).setTitle(title)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 54 with any result other than RESULT_OK closes the screen, since setup runs
        // only on a successful result.
        if (requestCode == 54) {
            if (resultCode == Activity.RESULT_OK) {
                continueLaunching()
            } else {
                finish()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_friends)
        if (!accountRepo.isUserLoggedIn()) {
            openLoginActivity(this, true)
        } else {
            continueLaunching()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to each ImportContactFragment currently in the manager; other fragments do
        // not get them here.
        val fragmentList: List<Fragment>? = supportFragmentManager.fragments
        if (fragmentList != null) for (fragment in fragmentList) {
            //iterate and check type
            if (fragment is ImportContactFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(PiwikTrackZone.FIND_FRIENDS)
    }

}
