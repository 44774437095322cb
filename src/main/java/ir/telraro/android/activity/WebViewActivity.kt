/*
 * Takes a URL from its intent and hands it to an external app instead of showing it, then closes.
 * onCreate styles the status bar, locks the screen to portrait and takes the direct path. That
 * path reads the url extra, keeps only activities from packages other than this app, and launches
 * the first one. doSsoRoutine first fetches a token on the io scheduler, appends it to the URL and
 * opens the result; its subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package ir.telraro.android.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.R
import ir.telraro.android.TrackZone
import ir.telraro.android.model.WebViewModel
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.model.StandardSsoDauthModel
import kotlinx.android.synthetic.main.activity_web_view.*
import org.koin.android.ext.android.get

class WebViewActivity : LoginBaseActivity() {
    /**
     * Both paths overwrite this from the url extra before it is used, and openUrlInBrowser reads
     * it when it builds the token URL.
     */
    private var url = "https://m.portal.example/"

    private val compositeDisposable: CompositeDisposable by lazy { get<CompositeDisposable>() }
    private val webViewModel: WebViewModel by lazy { get<WebViewModel>() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreenView(this, TrackZone.WebView)
        setContentView(R.layout.activity_web_view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.parseColor("#CC000000")
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        // Portrait is requested on every API level except Android O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Only the direct path runs on creation. If no other app resolves the URL, nothing is
        // launched and the activity stays open.
        openUrlInBrowserWithoutSso()
    }


    @SuppressLint("CheckResult")
    fun doSsoRoutine() {
        // Without a url extra there is nothing to open, so the activity finishes at once.
        if (this.intent == null || intent.extras == null || intent.extras?.containsKey(URL_KEY) != true) {
            finish()
            return
        }

        url = this@WebViewActivity.intent.getStringExtra(URL_KEY)

        // The loading overlay shows on subscribe and hides when the call finishes. On success the
        // token URL opens and the activity finishes; on error a snackbar offers a retry that
        // reruns this whole routine.
        compositeDisposable.add(
            webViewModel.getDeauthTokenFor(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { vgSssoLoading.visibility = View.VISIBLE }
                .doFinally { vgSssoLoading.visibility = View.GONE }
                .subscribe({
                    openUrlInBrowser(it)
                    finish()
                }) {
                    snackbar.make(it, "تلاش مجدد", View.OnClickListener { doSsoRoutine() }, true)
                        .apply {
                            interact = true
                            show()
                        }
                }
        )
    }

    private fun openUrlInBrowser(dauthToken: StandardSsoDauthModel) {

        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(dauthToken.appendDauthCodeToUrl(url))
        )

        val pm = packageManager
        val activities = pm.queryIntentActivities(i, 0)
        val otherBrowsers = ArrayList<ResolveInfo>()

        // This app's own package is filtered out so the intent never resolves back here. For
        // example, if this app and one browser both handle the URL, only the browser is kept and
        // targeted.
        for (resolveInfo in activities) {
            if (resolveInfo.activityInfo.packageName != packageName) {
                otherBrowsers.add(resolveInfo)
            }
        }

        // When no other app qualifies, nothing is launched. This method never finishes the
        // activity itself; the caller does that after it returns.
        if (otherBrowsers.isNotEmpty()) {
            i.setPackage(otherBrowsers[0].activityInfo.packageName)
            startActivity(i)
        }


    }

    private fun openUrlInBrowserWithoutSso() {

        if (this.intent == null || intent.extras == null || intent.extras?.containsKey(URL_KEY) != true) {
            finish()
            return
        }

        url = this@WebViewActivity.intent.getStringExtra(URL_KEY)

        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )

        val pm = packageManager
        val activities = pm.queryIntentActivities(i, 0)
        val otherBrowsers = ArrayList<ResolveInfo>()

        for (resolveInfo in activities) {
            if (resolveInfo.activityInfo.packageName != packageName) {
                otherBrowsers.add(resolveInfo)
            }
        }

        if (otherBrowsers.isNotEmpty()) {
            i.setPackage(otherBrowsers[0].activityInfo.packageName)
            startActivity(i)
            // The activity finishes only after a launch has been started.
            finish()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 and 0 turns off the transition animation on pause and resume, so the hand-off
        // to the other app shows none.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }

    companion object {
        private val URL_KEY = "url_address"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            return intent
        }

        @JvmStatic
        fun createIntentForBusinessPanelForEdit(
            context: Context,
            baseBusinessDashboardUrl: String,
            uuid: String?
        ): Intent {
            return createIntent(context, "$baseBusinessDashboardUrl/$uuid/edit")
        }

        @JvmStatic
        fun createIntentForBusinessPanelForReport(
            context: Context,
            baseBusinessDashboardUrl: String,
            uuid: String?
        ): Intent {
            return createIntent(context, "$baseBusinessDashboardUrl/$uuid/report")
        }
    }
}
