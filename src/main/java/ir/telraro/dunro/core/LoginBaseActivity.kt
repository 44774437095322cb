/*
 * Base activity that reacts to three in-app broadcasts (forced login, forced update and a
 * device-clock problem) while it is in the foreground, and asks unverified users for their mobile
 * number after an activity result. The companion builds the broadcast intents that other code
 * sends, and the private receiver matches them against the same action strings. Registration in
 * onResume and removal in onPause must stay paired, so only a resumed subclass reacts. Koin
 * supplies the preferences and account data source used by checkUserStatus.
 */
package ir.telraro.dunro.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import ir.telraro.android.currentActivity
import ir.telraro.android.dunroApp
import ir.telraro.android.activity.ForceUpdateActivity
import ir.telraro.android.activity.MainActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.ui.login.view.LoginConfirmDialogFragment
import ir.telraro.dunro.ui.login.view.LoginInsertDialogFragment

import org.koin.android.ext.android.inject

abstract class LoginBaseActivity : AppCompatActivity() {

    /**
     * Both fields are resolved lazily by Koin on first access, so they are only touched once
     * checkUserStatus runs.
     */
    private val sharedPreferences: SharedPreferences by inject()
    private val accountRepo: AccountDataSource by inject()

    companion object {
        // These action strings are shared by the intent factories below and by receiverFilter, so
        // a change must keep both sides identical.
        private const val FORCE_LOGIN_RECEIVER_ACTION = "ir.telraro.dunro.on_force_login"
        private const val FORCE_UPDATE_RECEIVER_ACTION = "ir.telraro.dunro.on_force_update"
        private const val FORCE_SET_HOUR_RECEIVER_ACTION = "ir.telraro.dunro.on_force_set_hour"

        // Extra key under which the update URL travels from createForceUpdateBroadCastIntent to
        // the receiver.
        private const val FORCE_UPDATE_URL = "FORCE_UPDATE_URL"

        fun createForceLoginBroadCastIntent() = Intent(FORCE_LOGIN_RECEIVER_ACTION)
        fun createForceSetHourBroadCastIntent() = Intent(FORCE_SET_HOUR_RECEIVER_ACTION)

        // Returns null for a null URL, so callers must handle that case; a non-null URL, even an
        // empty one, always yields an intent carrying it.
        fun createForceUpdateBroadCastIntent(url: String?): Intent? {
            if (url != null) {
                val intent = Intent(FORCE_UPDATE_RECEIVER_ACTION)
                intent.putExtra(FORCE_UPDATE_URL, url)
                return intent
            }
            return null
        }
    }

    /**
     * Built once per activity instance and reused on every onResume registration.
     */
    private val receiverFilter = IntentFilter().apply {
        addAction(FORCE_LOGIN_RECEIVER_ACTION)
        addAction(FORCE_UPDATE_RECEIVER_ACTION)
        addAction(FORCE_SET_HOUR_RECEIVER_ACTION)
    }

    /**
     * Blocks the calling thread until the logged-in user is emitted. A verified user gets no
     * dialog. Otherwise the insert dialog appears only when both the user's mobile and the stored
     * temporary mobile are blank or missing; e.g. a blank user mobile with a saved temporary
     * number shows the confirm dialog instead.
     */
    private fun checkUserStatus() {
        val loginUser = accountRepo.getLoggedInUser().blockingGet()
        val registeredUserMobile = sharedPreferences
            .getString("user_mobile_temporary", "")
        if (!loginUser.mobileVerified) {
            if (loginUser.mobile.isBlank() && registeredUserMobile.isNullOrBlank()) {
                // Posting defers the dialog to a later pass of the current thread's looper instead
                // of showing it inside the current callback.
                Handler().post {
                    LoginInsertDialogFragment()
                        .also {
                            it.show(supportFragmentManager, "InsertNumber")
                        }
                }
            } else {
                Handler().post {
                    LoginConfirmDialogFragment()
                        .also {
                            it.show(supportFragmentManager, "ConfirmNumber")
                        }
                }
            }
        }
    }

    /**
     * Only request code 54 with RESULT_OK triggers the user check; every other code or result is
     * ignored. It is public, so it can also be called directly with a result.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            54 -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkUserStatus()
                }
            }
        }
    }

    /**
     * The local handling runs before the superclass sees the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val receiver = object : BroadcastReceiver() {
        // The three action checks are independent ifs, and a null intent is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == FORCE_LOGIN_RECEIVER_ACTION) {
                    // Skipped when the current activity is already the login screen, which avoids
                    // opening it twice; MainActivity stays alive underneath, any other subclass
                    // finishes.
                    if (currentActivity !is LoginActivity) {
                        openLoginActivity(this@LoginBaseActivity, true)
                        if (this@LoginBaseActivity !is MainActivity)
                            this@LoginBaseActivity.finish()
                    }
                }
                if (intent.action == FORCE_UPDATE_RECEIVER_ACTION) {
                    // An intent without the URL extra ends handling here.
                    val url = intent.getStringExtra(FORCE_UPDATE_URL) ?: return

                    val i = Intent(dunroApp, ForceUpdateActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("EXTRA_URL", url)
                    // The URL is wrapped in a Bundle and passed as that bundle's JSON string under
                    // a single extra.
                    i.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@LoginBaseActivity.startActivity(i)
                }
                if (intent.action == FORCE_SET_HOUR_RECEIVER_ACTION) {
                    // The dialog's cancel button simply dismisses it; nothing else is changed.
                    DialogStylizer().createAndStylizeAlertDialog(this@LoginBaseActivity).apply {
                        setTitleAndMessage(
                            "\u062e\u0637\u0627",
                            "\u0628\u0647 \u0639\u0644\u062a \u062a\u0646\u0637\u06cc\u0645 \u0646\u0628\u0648\u062f\u0646 \u0633\u0627\u0639\u062a \u062f\u0633\u062a\u06af\u0627\u0647\u060c \u0642\u0627\u062f\u0631 \u0628\u0647 \u0627\u0646\u062c\u0627\u0645 \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 \u0646\u06cc\u0633\u062a\u06cc\u062f"
                            )
                        setButtonCancel("\u0628\u0633\u062a\u0646") { cancel() }
                        show()
                    }
                }
            }
        }
    }

    /**
     * Must mirror the registration in onResume, because unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // With NOT_EXPORTED, or below Android 13 the app's signature permission, only broadcasts
        // from this app reach the receiver. The
        // onResume/onPause pair limits reactions to the foreground activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, receiverFilter, "$packageName.permission.APP_BROADCAST", null)
        }
    }
}
