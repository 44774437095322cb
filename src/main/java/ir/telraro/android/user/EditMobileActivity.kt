/*
 * Lets a logged-in user register or change a mobile number in two steps: the first layer takes the
 * number and requests a code for it, and the second layer takes the five-digit code and submits
 * it. onCreate loads the logged-in user, opening login when there is none, and initialize reads
 * the verification link and any current number before wiring the views. Moving between layers goes
 * through changeLayer, which starts a 60-second countdown whenever the code field comes into view.
 * A successful update returns the new number under INTENT_MOBILE with RESULT_OK.
 */
package ir.telraro.android.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.RequestError
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomSnackbar

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_edit_mobile.*

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class EditMobileActivity : AppCompatActivity() {

    /**
     * Set from getLoggedInUser; initialize shows an error and finishes while it is null.
     */
    var user: User? = null
    val context: Context = this
    /**
     * Copied from the user's mobileVerificationUrl in initialize, which finishes the activity when
     * that link is null or blank.
     */
    var requestLink = ""
    /**
     * Read from the INTENT_MOBILE extra; blank selects the "register" title and prompt, otherwise
     * the "change" ones.
     */
    var currentMobile: String = ""
    var retrySubsc: Subscription? = null
    /**
     * Replaced by each setupCountDown call and cancelled when the countdown reaches zero, on back
     * from the code layer, and in onDestroy.
     */
    var time: Timer? = null
    /**
     * The %s is filled with the seconds left on each countdown tick.
     */
    var WAIT_TEXT = "تا %s ثانیه دیگر پیامکی حاوی یک رمز 5 رقمی برای شما ارسال خواهد شد. این رمز را در کادر زیر وارد نمایید."
    var NO_SMS_TEXT = "پیامکی دریافت نکردید؟"
    /**
     * Pads empty code positions in the code field and is stripped out again before the text is
     * treated as a code.
     */
    val WHITE_CIRCLE = "\u25CF"
    val DEFAULT_VERIFY_CODE_LENGTH = 5
    /**
     * Set to false only while verifyTextUpdate writes the field, so the watcher skips that
     * programmatic change instead of reacting to its own output.
     */
    var isUserTyping = true

    /**
     * Fades firstLayer out over 100 ms, then fades secondLayer in over 100 ms. Because fillAfter
     * is false, the listeners set alpha and visibility themselves so the end state persists. When
     * the fade-in ends, whichever field is shown gets focus, and reaching the code field also
     * starts the countdown.
     */
    fun changeLayer(firstLayer: ViewGroup, secondLayer: ViewGroup) {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_car)
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_car)

        fadeIn.duration = 100
        fadeOut.duration = 100
        fadeIn.fillAfter = false
        fadeOut.fillAfter = false

        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                secondLayer.alpha = 1f
                if (etPhone.isShown)
                    etPhone.requestFocus()
                else if (etVerifyCode.isShown) {
                    etVerifyCode.requestFocus()
                    setupCountDown()
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                secondLayer.alpha = 0f
                secondLayer.visibility = View.VISIBLE
            }

        })
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                firstLayer.alpha = 0f
                firstLayer.visibility = View.GONE
                secondLayer.startAnimation(fadeIn)
            }

            override fun onAnimationStart(animation: Animation?) {
                firstLayer.alpha = 1f
                firstLayer.visibility = View.VISIBLE
            }

        })
        firstLayer.startAnimation(fadeOut)
    }

    /**
     * The retry button and the error snackbar both rerun this whole load. A null user opens login,
     * and any other user is stored before initialize runs.
     */
    fun getLoggedInUser() {
        wLoadRetry.setOnRetry {
            getLoggedInUser()
        }
        wLoadRetry.showLoading()
        User.getLoggedInUser(context).subscribe(object : Observer<User?> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                wLoadRetry.hideLoading()
                snackbar.showError(e, "تلاش مجدد", View.OnClickListener { getLoggedInUser() },
                        true).show()
            }

            override fun onNext(t: User?) {
                wLoadRetry.hideLoading()
                if (t == null) {
                    startLogin()
                } else {
                    user = t
                    initialize()
                }
            }
        })
    }

    private fun initToolbar() {
        val title = if (currentMobile.isBlank()) {
            "ثبت شماره همراه"
        } else {
            "تغییر شماره همراه"
        }

        toolbarEditMobile.setTitle(title)
        toolbarEditMobile.setOnBackClickListener(View.OnClickListener { onBackPressed() })
    }

    private fun initView() {
        initToolbar()

        etPhone.setText(currentMobile)
        if (currentMobile.isBlank()) {
            tvTop.setText("لطفا شماره همراه خود را وارد نمایید.")
        } else {
            tvTop.setText("لطفا شماره همراه جدید خود را وارد نمایید.")
        }

        // An empty number only shows a red snackbar; any other text is sent exactly as typed.
        vSubmitPhone.setOnClickListener {
            val phoneNum = etPhone.text.toString()
            if (phoneNum.isEmpty()) {
                snackbar.make("لطفا شماره تلفن را وارد کنید", CustomSnackbar.SnackbarType.RED).show()
            } else {
                requestForCode(phoneNum)
            }
        }

        // The resend controls are hidden while the request runs; onError shows them again if the
        // code layer is still visible.
        vSendcodeAgain.setOnClickListener {
            vSendcodeAgain.visibility = View.GONE
            tvDidntReceived.visibility = View.GONE
            requestForCode(etPhone.text.toString())
        }

        vSubmitCode.setOnClickListener { requestForVerification(etVerifyCode.text.toString()) }

        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The field holds digits followed by circles. For example, typing 2 after "1●●●●"
            // gives "12●●●●", which strips to "12" and is redrawn as "12●●●". Backspacing "1●●●●"
            // strips to "" and redraws "●●●●●". Once the stripped text reaches five characters,
            // verification is sent without a tap.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUserTyping) {
                    val text = s.toString().replace(WHITE_CIRCLE, "")
                    verifyTextUpdate(text)

                    if (text.length >= DEFAULT_VERIFY_CODE_LENGTH)
                        requestForVerification(text)
                }
            }
        })

        // Starts the code field as five circles.
        verifyTextUpdate("")
    }

    fun initialize() {
        if (user == null)
            showErrorAndFinish()
        else {
            val link = user?.mobileVerificationUrl
            if (link.isNullOrBlank())
                showErrorAndFinish()
            else {
                requestLink = link!!
                // When the intent carries no INTENT_MOBILE value, currentMobile stays blank and
                // the register wording is used.
                val json = AppUtils.intentToJson(intent)
                if (!json.isNull(INTENT_MOBILE))
                    currentMobile = json.getString(INTENT_MOBILE)
                initView()
            }
        }
    }

    /**
     * Results are observed on the main thread because both callbacks touch views. On first success
     * changeLayer moves to the code layer, and its fade-in end starts the countdown.
     */
    fun requestForCode(mobile: String) {
        wLoadRetry.showLoading()
        user?.requestMobileVerificationCode(context, mobile)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<Unit> {
                    override fun onCompleted() {
                        wLoadRetry.hideLoading()
                        // A resend from the code layer only restarts the countdown.
                        if (vgSecondLayer.isShown) setupCountDown() else changeLayer(vgFirstLayer, vgSecondLayer)
                    }

                    override fun onError(e: Throwable) {
                        // A failed resend brings the resend controls back.
                        if (vgSecondLayer.isShown) {
                            tvDidntReceived.visibility = View.VISIBLE
                            vSendcodeAgain.visibility = View.VISIBLE
                        }
                        // With no server response the snackbar offers a retry with the same
                        // number; with a response, only the error is shown.
                        val apiError = RequestError.from(e)
                        if (!apiError.hasResponse()) {
                            wLoadRetry.hideLoading()
                            snackbar.showError(e, "تلاش مجدد", View.OnClickListener { requestForCode(mobile) },
                                    true).show()
                        } else {
                            wLoadRetry.hideLoading()
                            snackbar.showError(e).show()
                        }
                    }

                    override fun onNext(t: Unit?) {
                    }
                })
    }

    fun requestForVerification(code: String) {
        wLoadRetry.showLoading()
        user?.requestMobileUpdate(context, code)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<User> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        val apiError = RequestError.from(e)
                        // A retry is offered when there is no response, when the code is -1, or
                        // when it is 500 or above. For example, 503 gets a retry button and 400
                        // does not.
                        if (!apiError.hasResponse() || apiError.code == -1 || apiError.code >= 500) {
                            wLoadRetry.hideLoading()
                            snackbar.showError(e, "تلاش مجدد", View.OnClickListener { requestForVerification(code) },
                                    true).show()
                        } else {
                            wLoadRetry.hideLoading()
                            snackbar.showError(e).show()
                        }
                    }

                    // The loading view is left showing because the activity finishes right away
                    // and hands the updated number back to its caller.
                    override fun onNext(t: User) {
                        val toast = Toast.makeText(context, "شماره‌ی شما به روزرسانی شد", Toast.LENGTH_SHORT)
                        MessageDialog.create(context, toast).show()

                        val intent = Intent()
                        intent.putExtra(INTENT_MOBILE, t.mobile)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
    }

    /**
     * The counter starts at 60 and the first tick runs at once, so the text goes from 60 to 59
     * immediately. After 59 more one-second ticks it reaches 0, and the following tick cancels the
     * timer and shows the resend controls, roughly 60 seconds in total.
     */
    private fun setupCountDown() {
        time = Timer()
        var counter = 60
        tvVerifyCode.setText(String.format(WAIT_TEXT, counter))
        vSendcodeAgain.visibility = View.GONE

        val timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so every view change is posted to the
                // UI thread.
                runOnUiThread {
                    if (counter != 0) {
                        counter--
                        tvVerifyCode.setText(String.format(WAIT_TEXT, counter))
                    } else {
                        time?.cancel()
                        tvVerifyCode.setText("")
                        tvDidntReceived.visibility = View.VISIBLE
                        vSendcodeAgain.visibility = View.VISIBLE
                    }
                }
            }
        }
        time?.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    private fun showErrorAndFinish() {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The login result comes back in onActivityResult under LoginActivity.REQUEST_CODE.
     */
    fun startLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), LoginActivity.REQUEST_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setContentView(this, R.layout.activity_edit_mobile)
        Analytics.trackScreen(ScreenName2.EDIT_MOBILE)

        getLoggedInUser()
    }

    companion object {
        val INTENT_MOBILE = "INTENT_MOBILE"
    }

    /**
     * Pads the typed digits with circles up to five and cuts anything longer. For example, "123"
     * becomes "123●●", and "123456" gets no circles and is cut to "12345". The cursor goes to the
     * original length, after the typed digits.
     */
    private fun verifyTextUpdate(str: String) {
        var text = str
        val length = text.length
        val numCirclesNeeded = DEFAULT_VERIFY_CODE_LENGTH - text.length

        for (i in 0..(numCirclesNeeded - 1)) {
            text += WHITE_CIRCLE
        }

        if (text.length > DEFAULT_VERIFY_CODE_LENGTH) {
            text = text.substring(0, DEFAULT_VERIFY_CODE_LENGTH)
        }

        // The flag is cleared around setText so the watcher's onTextChanged does not call back
        // into this method.
        isUserTyping = false
        etVerifyCode.setText(text)
        isUserTyping = true

        try {
            etVerifyCode.setSelection(length, length)
        } catch (e: IndexOutOfBoundsException) {
            // a selection past the end of the text is ignored
        }

    }

    /**
     * Only a successful login result reruns initialize; every other result is passed on unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initialize()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops the countdown so its ticks no longer update views after the activity is destroyed.
     */
    override fun onDestroy() {
        time?.cancel()
        super.onDestroy()
    }

    /**
     * From the code layer, back returns to the number layer and stops the countdown instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (vgSecondLayer.isShown) {
            changeLayer(vgSecondLayer, vgFirstLayer)
            time?.cancel()
        } else
            super.onBackPressed()
    }
}
