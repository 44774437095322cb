/*
 * Sign-in screen: it checks the email and password fields, sends them as a JSON body to
 * User.login, and reports success to the caller through setResult(RESULT_OK) and finish.
 * Text-change streams on both fields show the next button only while both fields are non-empty,
 * and the next button or the keyboard GO action runs performLogin. A user whose profileVersion is
 * not 2.0 sees a complete-profile panel instead, and leaving that panel with back logs the user
 * out. Registration and profile editing are started for a result, and onActivityResult passes
 * their RESULT_OK on. loginSubscription holds the one running login request and is dropped before
 * a new request and in onDestroy.
 */
package ir.telraro.android.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.network.RequestError
import ir.telraro.android.user.User
import ir.telraro.android.user.UserRegisterActivity
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.WidgetFloatingEditTextLabel

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONException
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers

class LoginActivity : AppCompatActivity() {

    /**
     * The activity itself, kept so the anonymous layout listener below can reach a Context, since
     * `this` inside that object means the listener.
     */
    val context: Context = this@LoginActivity
    /**
     * Filled in onCreate before initView wires the sign-up click that reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var intentExtraObject: JSONObject
    /**
     * Holds only the latest login request; performLogin replaces it on each attempt.
     */
    private var loginSubscription: rx.Subscription? = null

    companion object {
        private const val PASSWORD_INTENT_REQUEST_CODE = 9422
        const val REQUEST_CODE = 54
        const val REQUEST_CODE_EDIT_PROFILE = 741
        const val INTENT_EXTRA_MOBILE: String = "mobile"
        const val INTENT_EXTRA_PASSWORD: String = "password"
        const val CLASS_NAME: String = "LoginActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_login)

        intentExtraObject = AppUtils.intentExtraToJsonObject(intent)
        initToolbar()
        initView()
    }

    private fun initToolbar() {
        setToolbarTitle("ورود")
        toolbarLogin.setRightButtonOnClickListener(View.OnClickListener {
            Analytics.logEvent(AnalyticsCategory.LOGIN, AnalyticsAction.LOGIN_CLOSE, "", 0)
            // Goes through the overridden onBackPressed, so a user left on the complete-profile
            // panel is logged out before the screen closes.
            onBackPressed()
        })
    }

    private fun initView() {

        vCompleteProfile.setOnClickListener {
            val editProfileIntent: Intent = Intent(this, EditProfileActivity::class.java)
            startActivityForResult(editProfileIntent, REQUEST_CODE_EDIT_PROFILE)
        }

        vNext.setOnClickListener({
            performLogin()
        })

        wetPassword.setForgotClickListener(View.OnClickListener {
            onForgetPasswordClick()
        })

        wetPassword.setOnEditorActionListener(object : WidgetFloatingEditTextLabel.EditorActionListener {
            override fun onActionClicked(actionId: Int) {
                // Any other IME action id is ignored.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    performLogin()
                }
            }
        })

        wetEmail.setEnglish(true)

        // Each edit rechecks both fields; observeOn moves delivery to the main thread because
        // updateNextButton changes view visibility.
        wetEmail.textChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateNextButton()
                }

        wetPassword.textChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateNextButton()
                }

        txtGoToSignUpActivity.setOnClickListener({
            // Without a senderactivity extra, registration opens directly and no analytics event
            // is logged.
            if (intentExtraObject.has("senderactivity")) {
                try {
                    // When registration opened this screen, going back returns to it instead of
                    // stacking a second registration screen; a JSONException here is only printed.
                    if (intentExtraObject.getString("senderactivity") == "UserRegisterActivity") {
                        onBackPressed()
                    } else {
                        Analytics.logEvent(AnalyticsCategory.LOGIN, AnalyticsAction.LOGIN_REGISTER, "", 0)
                        val intent: Intent = Intent(this, UserRegisterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        // The extra travels as the bundle serialized to JSON under "extraJsonKey",
                        // and it is left out when bundleToJson returns null.
                        bundle.putString("senderactivity", CLASS_NAME)
                        val json = AppUtils.bundleToJson(bundle)
                        if (json != null) {
                            intent.putExtra("extraJsonKey", json.toString())
                        }
                        // The request code is matched in onActivityResult; a successful
                        // registration also finishes this screen with RESULT_OK.
                        startActivityForResult(intent, UserRegisterActivity.REQUEST_CODE)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                val intent: Intent = Intent(this, UserRegisterActivity::class.java)
                val bundle: Bundle = Bundle()
                bundle.putString("senderactivity", CLASS_NAME)
                val json = AppUtils.bundleToJson(bundle)
                if (json != null) {
                    intent.putExtra("extraJsonKey", json.toString())
                }
                startActivityForResult(intent, UserRegisterActivity.REQUEST_CODE)
            }
        })

        val contentView = findViewById<View>(android.R.id.content)

        // Collapses the logo while the soft keyboard takes up the screen and restores it afterwards
        val contentViewTreeObserver = contentView?.getViewTreeObserver()
        contentViewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Remembers whether the logo is collapsed, so each keyboard show or hide starts one
            // animation rather than one per layout pass.
            var isUp = false

            override fun onGlobalLayout() {
                val r = Rect()
                findViewById<View>(android.R.id.content)?.getWindowVisibleDisplayFrame(r)
                val rootHeight = findViewById<View>(android.R.id.content)?.getRootView()?.height ?: 0
                // The part of the root view below the visible window frame, which is mostly the
                // soft keyboard when it is open.
                val heightDiff = rootHeight - (r.bottom)

                // Example: a root height of 2000 px and a visible bottom of 1300 px give a diff of
                // 700 px, which is above 300 px, so the keyboard counts as open; a diff of 100 px
                // counts as closed.
                if (heightDiff > rootHeight * 0.15) {
                    if (!isUp) {
                        // Shrinks vgLogo from 100 dp to 0 over 300 ms and sets its layout height
                        // on every frame, while the logo image is hidden at once.
                        val animator = ValueAnimator.ofInt(AppUtils.dpToPx(context, 100F).toInt(), 0)
                        animator.addUpdateListener({
                            val layoutParams = findViewById<RelativeLayout>(R.id.vgLogo).getLayoutParams()
                            layoutParams.height = it.getAnimatedValue() as Int
                            findViewById<RelativeLayout>(R.id.vgLogo).requestLayout()
                        })
                        animator.setDuration(300)
                        animator.start()
                        findViewById<ImageView>(R.id.ivLogo).setVisibility(View.INVISIBLE)
                        isUp = true
                    }
                } else {
                    if (isUp) {

                        // Focus leaves both fields when the keyboard closes.
                        wetEmail.et.clearFocus()
                        wetPassword.et.clearFocus()
                        val animator = ValueAnimator.ofInt(0, AppUtils.dpToPx(context, 100F).toInt())
                        animator.addUpdateListener({
                            val layoutParams = findViewById<RelativeLayout>(R.id.vgLogo).getLayoutParams()
                            layoutParams.height = it.getAnimatedValue() as Int
                            findViewById<RelativeLayout>(R.id.vgLogo).requestLayout()
                        })
                        animator.setDuration(300)
                        animator.start()
                        // The delay equals the 300 ms animation, so the image reappears only once
                        // the container has its full height again.
                        findViewById<ImageView>(R.id.ivLogo).postDelayed(Runnable {
                            findViewById<ImageView>(R.id.ivLogo).setVisibility(View.VISIBLE)
                        }, 300)
                        isUp = false
                    }
                }
            }
        })
    }

    private fun onForgetPasswordClick() {
        Analytics.logEvent(AnalyticsCategory.LOGIN, AnalyticsAction.LOGIN_FORGOT_PASSWORD, "", 0)
        val intent = Intent(context, PasswordRecoverActivity::class.java)
        startActivity(intent)
    }

    /**
     * Checks both fields and sets an error on each empty one, so both errors can show at the same
     * time.
     */
    private fun checkUsernameAndPassword(): Boolean {
        var isValid = true

        if (wetEmail.text.length == 0) {
            wetEmail.setError("ایمیل خالی است")
            isValid = false
        }

        if (wetPassword.text.length == 0) {
            wetPassword.setError("کلمه عبور خالی است")
            isValid = false
        }

        return isValid
    }

    private fun performLogin() {
        // The keyboard is hidden even when validation fails, so the field errors stay visible.
        Analytics.hideKeyboard(this)
        if (checkUsernameAndPassword()) {
            Analytics.logEvent(AnalyticsCategory.LOGIN, AnalyticsAction.LOGIN_CONTINUE, "", 0)
            val loginJson: JSONObject = JSONObject()
            try {
                // Strips leading and trailing characters up to and including the space character
                loginJson.put("username", wetEmail.text.toString().trim { it <= ' ' })
                loginJson.put("password", wetPassword.text.toString())
                loginJson.put("remember", 1)
            } catch (e: JSONException) {
                e.printStackTrace();
            }
            wLoadingRetry.showLoading();
            // Drops the previous subscriber, so repeated taps cannot deliver two results to this
            // screen.
            loginSubscription?.unsubscribe()
            loginSubscription = User.login(this, loginJson).subscribe(object : rx.Subscriber<User>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // Errors that RequestError marks displayable go to the retry snackbar. Other
                    // errors whose message mentions authentication challenges show a fixed
                    // wrong-credentials message, and the rest only hide the loading view.
                    if (RequestError.parse(e).isDisplayable()) {
                        wLoadingRetry.hideLoading();
                        showMessage(e)
                    } else {
                        if (e.message?.contains("authentication challenges") == true) {
                            wLoadingRetry.hideLoading();
                            showMessage("نام کاربری یا کلمه\u200cعبور اشتباه است")
                        } else {
                            wLoadingRetry.hideLoading();
                        }
                    }
                }

                override fun onNext(t: User) {
                    wLoadingRetry.hideLoading();
                    // Any version other than 2.0 keeps the screen open on the complete-profile
                    // panel instead of returning RESULT_OK.
                    if (t.profileVersion != 2.0) {
                        onOldUserLogin()
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            })
        }
    }

    /**
     * Checks the email field first; while it is empty, the password field is not examined and its
     * error state stays as it was. A field that passes has its error turned off, and new errors
     * are set only when shouldShowError is true.
     */
    private fun checkEmailPassInputs(shouldShowError: Boolean = false): Boolean {
        var isValidEmailPass = false;
        if (wetEmail.text.length == 0) {
            if (shouldShowError) {
                wetEmail.setError("ایمیل خالی است")
            }
            isValidEmailPass = false;
        } else {
            wetEmail.setErrorEnabled(false)
            if (wetPassword.text.length == 0) {
                isValidEmailPass = false;
                if (shouldShowError) {
                    wetPassword.setError("کلمه عبور خالی است")
                }
            } else {
                isValidEmailPass = true;
                wetPassword.setErrorEnabled(false)
            }
        }
        return isValidEmailPass;
    }

    private fun onOldUserLogin() {
        // Hides the sign-in form; the complete-profile panel's button then opens
        // EditProfileActivity for a result.
        vgFirstLayer.setVisibility(View.GONE)
        vgCompleteYourProfile.setVisibility(View.VISIBLE)
    }

    override fun onBackPressed() {
        // isShown means the complete-profile panel is on screen, so back from it logs out the user
        // who just signed in and reports RESULT_CANCELED before the normal back handling.
        if (vgCompleteYourProfile.isShown) {
            User.logoutOldUser(context)
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful profile edit ends this screen with RESULT_OK; a cancelled one leaves the
        // panel showing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LoginActivity.REQUEST_CODE_EDIT_PROFILE) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // A registration that ends with RESULT_OK also counts as signing in for this screen's
        // caller.
        if (requestCode == UserRegisterActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setToolbarTitle(toolbarTitle: String) {
        toolbarLogin.setTitle(toolbarTitle)
    }

    private fun showMessage(messageValue: String) {
        snackbar.make(messageValue, CustomSnackbar.SnackbarType.RED).show()
    }

    private fun showMessage(messageValue: Throwable) {
        // The Throwable overload lets the snackbar build its retry message from the error itself.
        snackbar.showRetryRetrofitError(messageValue).show()
    }

    private fun updateNextButton() {
        // Called with the default false, so typing only clears errors and never sets them.
        if(checkEmailPassInputs()) {
            vNext.setVisibility(View.VISIBLE);
        } else {
            vNext.setVisibility(View.GONE);
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, including after returning from registration or password recovery.
        Analytics.logScreen(ScreenName.LOGIN);
    }

    override fun onDestroy() {
        // Stops the login subscriber so that onNext or onError cannot touch views after the
        // activity is destroyed.
        loginSubscription?.unsubscribe()
        super.onDestroy()
    }
}
