/*
 * Runs the launch screen: onCreate sets up a full-screen window, drops a duplicate launcher start,
 * refreshes the push token, clears stored sidewalk keys, warms up a map view, and then runs
 * continueLaunching, either at once or, while TLS is not yet marked installed, after a one-second
 * delay through installTls12. continueLaunching records any deep-link URI, waits SPLASH_DELAY, and
 * fetches the remote config only when the last fetch is older than MIN_GET_SETTINGS_INTERVALS. It
 * then calls startNextActivity, which routes to MainActivity for a notification, a pending
 * destination or a plain start. On the first run, the intro animation plays and MainActivity opens
 * only when the start button is tapped.
 */
package ir.telraro.android.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.crashlytics.android.Crashlytics
import com.google.android.gms.maps.MapView
import com.google.firebase.iid.FirebaseInstanceId
import io.adtrace.sdk.AdTrace
import io.fabric.sdk.android.Fabric
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.TrackZone
import ir.telraro.android.installTls12
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.Log
import ir.telraro.android.util.SharedPref
import ir.telraro.android.util.Util
import ir.telraro.android.util.ping
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.TextViewPlus
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject

class SplashActivity : Activity(){

    companion object {
        private const val PERMISSION_REQUEST_CODE = 98
        /**
         * Delay in milliseconds before the timer task that decides whether to refresh settings and
         * leave the splash screen.
         */
        internal var SPLASH_DELAY: Long = 200
        /**
         * Extra key under which startMainActivity forwards the deep-link URI saved by
         * processIntent.
         */
        val SPLASH_URL_KEY = "splashUrl"
    }

    /////////////////////  Properties

    private lateinit var context: Context
    val sharedPref: SharedPreferences by inject()
    private var intentUrl: String? = null
    /**
     * 1000 * 60 * 60 * 6 = 21,600,000 ms, that is six hours between remote config fetches.
     */
    var MIN_GET_SETTINGS_INTERVALS = (1000 * 60 * 60 * 6f).toInt()
    internal val settingRepository: SettingDataSource by inject()
    private val tokenRepository: TokenDataSource by inject()
    internal val compositeDisposable : CompositeDisposable by inject()
    private val accountRepo: AccountDataSource by inject()

    ///////////////////// Functions

    private val continueLaunching: () -> Unit = {
        processIntent()
        try {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The timer serves a single task, so cancelling it here lets its thread end
                    // once this run finishes.
                    timer.cancel()
                    val now = System.currentTimeMillis()
                    val sharedPref = SharedPref.getInstance()
                    val lastUpdate = sharedPref.settingsLastUpdate
                    // For example, a last update seven hours ago gives 25,200,000 > 21,600,000, so
                    // the config is fetched before moving on; an update one hour ago skips the
                    // network and continues at once.
                    if (now - lastUpdate > MIN_GET_SETTINGS_INTERVALS) {
                        //Called from a background thread that was created by a Timer.
                        //Therefore it cannot update views
                        compositeDisposable.add(settingRepository.getOnlineConfig(DataSourceType.REMOTE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // The timestamp is written only on success, so a failed fetch
                                    // is tried again on the next launch; navigation goes ahead
                                    // either way.
                                    startNextActivity()
                                    val sharedPref = SharedPref.getInstance()
                                    sharedPref.settingsLastUpdate = System.currentTimeMillis()
                                }, {
                                    it.printStackTrace()
                                    startNextActivity()
                                })  )


                    } else
                        runOnUiThread { //In case this method was initiated from a Timer it is called from a background thread
                            //Calling runOnUiThread will ensure that UI updates are performed on the handler thread associated
                            // with that Activity. Generally, this is the "main thread" of the application process
                            startNextActivity()

                        }

                }
            }, SPLASH_DELAY)
        } catch (e: Exception) {
            e.printStackTrace()

            // If scheduling the main timer throws, launch still proceeds after the same delay, but
            // without the settings check.
            val fallbackTimer = Timer()
            fallbackTimer.schedule(object : TimerTask() {
                override fun run() {
                    fallbackTimer.cancel()
                    runOnUiThread { startNextActivity() }
                }
            }, SPLASH_DELAY)
        }
    }

    private fun handleNotification() {
        val intent = getIntent()
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The payload is passed on as a separate "data" extra, and login is requested when
                // no user is signed in.
                val data = bundle.getString("data", "")
                if (data != null) {
                    startMainActivity("", !accountRepo.isUserLoggedIn(), data)
                    return
                }
            }
        }
    }

    private fun loadDummyMap() {
        // Creates and destroys a throwaway MapView off the main thread
        val t = Thread(Runnable {
            try {
                val mapView = MapView(applicationContext)
                mapView.onCreate(null)
                mapView.onPause()
                mapView.onDestroy()
            } catch (ignored: Exception) {
            }
        })
        // Exceptions inside the thread are swallowed, so a map failure never blocks the launch
        // flow.
        t.start()
    }

    internal fun processIntent() {
        val intent = this.getIntent()
        val uri = intent.getData()
        if (uri != null) {
            // The URI string is kept so startMainActivity can pass it on under SPLASH_URL_KEY;
            // this runs at the start of continueLaunching, before any navigation.
            this.intentUrl = uri!!.toString() ?: ""
            Log.i("SplashActivity", "url = " + this.intentUrl)
        } else {
            Log.i("SplashActivity, url = ", "NO PATH")
        }

    }


    /**
     * Runs on every launch, so these four sidewalk selections never survive an app restart;
     * apply() writes them asynchronously.
     */
    private fun removeSidewalkNeighborhoodAndCityHistory() {
        val sp = sharedPref
        val editor = sp.edit()
        editor.remove("SideWalkNeighborhoodName")
        editor.remove("SideWalkNeighborhoodId")
        editor.remove("SideWalkCityName")
        editor.remove("SideWalkCityId")
        editor.apply()
    }

    /**
     * All options except the notification payload are packed into a Bundle and sent as one JSON
     * string under "extraJsonKey". For example, with an empty destString and no URL, the JSON
     * holds only INTENT_EXTRA_SHOW_TABS=true and the START_LOGIN flag.
     */
    private fun startMainActivity(destString: String, forLogin: Boolean = false, notificationPayload: String = "") {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("INTENT_EXTRA_SHOW_TABS", true)
        if (intentUrl != null) {
            bundle.putString(SPLASH_URL_KEY, intentUrl)
        }
        if (destString.isNotEmpty())
            bundle.putString("INTENT_EXTRA_PENDING_DESTINATION", destString)

        if (notificationPayload.isNotEmpty())
            mainActivityIntent.putExtra("data", notificationPayload)

        bundle.putBoolean(MainActivity.START_LOGIN, forLogin)
        mainActivityIntent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
        // MainActivity starts 200 ms later on the main looper, and the splash finishes so Back
        // does not return to it.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(mainActivityIntent)
            finish()
        }, 200)

    }

    /**
     * A notification "data" extra takes precedence over a pending destination; with neither, the
     * intro or main screen opens with no destination.
     */
    internal fun startNextActivity() {
        if (intent.hasExtra("data")) {
            handleNotification()
        } else if (intent.hasExtra("INTENT_EXTRA_PENDING_DESTINATION")) {
            Log.d("SplashActivity", "has INTENT_EXTRA_PENDING_DESTINATION")
            val intentDest = intent.getStringExtra("INTENT_EXTRA_PENDING_DESTINATION") ?: ""
            showIntroOrMainActivity(intentDest)
        } else {
            Log.d("SplashActivity", "don't have INTENT_EXTRA_PENDING_DESTINATION")
            showIntroOrMainActivity("")
        }
    }

    /**
     * After delay ms, animates alpha and translationY from the view's current values to the
     * targets over the same duration; only the translation uses a decelerating curve.
     */
    fun animteViews(view: View, toAlpha: Float, toY: Float, duration: Long, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            val a = ObjectAnimator.ofFloat(view, "alpha", view.alpha, toAlpha).setDuration(duration)
            a.start()
            val translateAnim = ObjectAnimator.ofFloat(view, "translationY", view.translationY, toY).setDuration(duration)
            translateAnim.interpolator = DecelerateInterpolator()
            translateAnim.start()
        },delay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        // prevent creating another instance of SplashActivity when application is RUNNING
        if (!isTaskRoot) {
            val intent = intent
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (Intent.ACTION_MAIN == intentAction) {
                    finish()
                    return
                }
            }
        }

        // refresh fcmToken
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { task ->
            task?.token?.let { token ->
                if (token.isNotBlank()) {
                    // The token is handed to AdTrace only when non-blank, but it is saved to
                    // tokenRepository even when blank; save errors are ignored by the empty error
                    // handler.
                    AdTrace.setPushToken(token, applicationContext)
                }
            }
            task?.token?.let { token ->
                tokenRepository.saveFirebaseToken(token)
                        .subscribeOn(Schedulers.io()).subscribe({}, {})
            }
        }

        sendScreenView(this, TrackZone.SPLASH)
        //Transparent Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        Fabric.with( this, Crashlytics() )

        ping()
        removeSidewalkNeighborhoodAndCityHistory()
        loadDummyMap()
        val sharedPref = SharedPref.getInstance()
        if (!sharedPref.getTLSInstalled()) {
            // installTls12 receives continueLaunching as its callback, so the launch flow
            // continues from there rather than here.
            Handler(Looper.getMainLooper()).postDelayed({ installTls12(this, continueLaunching) }, 1000)

        } else
            continueLaunching()
    }

    override fun onDestroy() {
        // Disposing stops the pending config subscription from delivering callbacks that would
        // start MainActivity after this activity is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0) // no exit animation
    }

    fun showIntroOrMainActivity(destString: String) {
        val sharedPref = SharedPref.getInstance()
        if(!sharedPref.introIsShown){
            // The flag is set before the animation, so the intro shows only once even if the user
            // leaves without tapping start.
            sharedPref.introIsShown = true
            // The logo rises by 110 dp while the pink background and progress bar fade out; the
            // title, subtitle and start button fade in, staggered by delays of 0, 50, 150 and 200
            // ms.
            animteViews(findViewById<AppCompatImageView>(ViewIds.ivLogo), 1f, -dpToPx(this, 110).toFloat(), 450, 0)
            animteViews(findViewById<ImageView>(ViewIds.bgPink), 0f, 0f, 450, 150)
            animteViews(findViewById<TextViewPlus>(ViewIds.tvTitle), 1f, 0f, 450, 50)
            animteViews(findViewById<TextViewPlus>(ViewIds.tvSubtitle), 1f, 0f, 450, 50)
            animteViews(findViewById<TextViewPlus>(ViewIds.tvStart), 1f, 0f, 450, 200)
            animteViews(findViewById<MaterialProgressBar>(ViewIds.mpb), 0f, 0f, 300, 150)
            // The intro path waits for this tap, and login is requested whenever no user is signed
            // in.
            findViewById<TextViewPlus>(ViewIds.tvStart).setOnClickListener {
                if(!accountRepo.isUserLoggedIn()){
                    startMainActivity(destString, true, "")
                } else {
                    startMainActivity(destString, false, "")
                }
            }
        } else {
            startMainActivity(destString, false, "")
        }
    }
}
