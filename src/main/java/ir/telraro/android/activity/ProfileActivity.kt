/*
 * Shows ProfileFragment as the profile tab's screen within RootTabActivity, and supplies that
 * framework with its tab bar and tab name. Back first closes the full-screen image viewer if it is
 * open; showSwipeImage opens that viewer from a view. resetActivity restarts the screen with the
 * same intent after a short delay.
 */
package ir.telraro.android.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.squareup.otto.Subscribe
import ir.telraro.android.R
import ir.telraro.android.Analytics
import ir.telraro.android.ScreenName
import ir.telraro.android.fragment.ProfileFragment
import ir.telraro.android.view.SwipeImageViewer
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import org.json.JSONObject

class ProfileActivity : RootTabActivity() {
    override fun getTabBar(): TabBar = findViewById(R.id.vgTabContainer)

    override fun getRootTabName(): TabName = TabName.PROFILE

    val context: Context

    init {
        this.context = this
    }

    override fun onBackPressed() {
        // When the image viewer is showing, back only closes it and stays on the profile.
        if (findViewById<SwipeImageViewer>(R.id.siv).isShown) {
            findViewById<SwipeImageViewer>(R.id.siv).closeViewer()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe
    override fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile)

        // The fragment container's margins are cleared only when this activity is not the root of
        // its tab.
        if (!isRootOfTab()) {
            val layoutParams = findViewById<RelativeLayout>(R.id.rlFragContainer).layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
        }

        // The fragment is added only on first creation, with the intent extras as its arguments.
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = ProfileFragment()
            fragment.arguments = intent.extras
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.vgFragContainer, fragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(ScreenName.USER_PROFILE)
    }

    fun resetActivity() {
        // After 500 ms, this finishes the current instance and starts a new one with the same
        // intent.
        Handler().postDelayed({
            finish()
            startActivity(getIntent())
            Log.d("reset_profile", "reset")

        }, 500)
    }

    fun showSwipeImage(view: View, url: String) {
        findViewById<SwipeImageViewer>(R.id.siv).openFromView(view, url)
    }
}
