/*
 * Runs a three-step sign-up screen in which three layouts are shown one at a time and walked
 * through in order: email and password, then name, gender and referral code, then a final step
 * that offers profile completion. The Next button asks the server whether the email is free and
 * moves to the second step on success. The Register button sends all the fields through
 * User.register and moves to the last step. The isBusy flag, loading widget and snackbar are
 * shared by both requests, and the retry action chooses which request to repeat from whichever
 * layer is visible. Back navigation and activity results decide when the screen finishes with
 * RESULT_OK.
 */
package ir.telraro.android.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import com.nostra13.universalimageloader.core.DisplayImageOptions

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.EventLabel
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.EditProfileActivity
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.API
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.CustomTypefaceSpan
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.util.Util
import ir.telraro.android.view.WidgetFloatingEditTextLabel

import kotlinx.android.synthetic.main.activity_user_register.*

import org.json.JSONException
import org.json.JSONObject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class UserRegisterActivity : AppCompatActivity() {

    /**
     * Request code for the profile editor; onActivityResult matches it to finish this screen with
     * RESULT_OK when the editor succeeds.
     */
    private val REQUEST_EDIT = 357

    val context: Context = this

    /**
     * Each constant's indexOnList is its position in layers, so the order of the list must match
     * FIRST=0, SECOND=1, LAST=2.
     */
    enum class SignUpLayer constructor(val indexOnList: Int) {
        FIRST(0),
        SECOND(1),
        LAST(2)
    }

    // Static variables
    companion object {
        const val CLASS_NAME = "UserRegisterActivity"
        const val MIN_CHARACTER_COUNT_FOR_NAME = 0
        const val REQUEST_CODE = 73
    }

    /**
     * Set by prepareForRequest and cleared by onRequestResolved; both request routines do nothing
     * while it is true, so repeated taps cannot start a second request before the first resolves.
     */
    var isBusy = false

    /**
     * Lazy so the lookups run on first use, after onCreate has set the content view; the order
     * must match SignUpLayer.indexOnList.
     */
    val layers: ArrayList<out View> by lazy {
        arrayListOf(
            findViewById(R.id.vgFirstLayer) as LinearLayout,
            findViewById(R.id.vgSecondLayer) as LinearLayout,
            findViewById(R.id.vgLastLayer) as LinearLayout)
    }

    /**
     * Run by onLayerChanged when the last layer opens; fills tvUserName with the first and last
     * name joined by one space, e.g. "Sara" and "Ahmadi" give "Sara Ahmadi".
     */
    val onLastLayer: () -> Unit = {
        tvUserName.text = wetFirstName.text.toString() + " " + wetLastName.text.toString()
    }

    private lateinit var intentExtraJsonObject : JSONObject

    /**
     * Image options for a rounded avatar: RoundedBitmapDisplayer takes a 200 px corner radius and
     * a margin of 3 dp converted to pixels; images are cached on disk but not in memory.
     */
    val optionAvatar by lazy {
        DisplayImageOptions.Builder()
            .displayer(RoundedBitmapDisplayer(200, Util.dpToPx(this, 3f).toInt()))
            .showImageOnLoading(R.drawable.v_dunro_logo_placeholder)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .build()
    }

    /**
     * Hides every layer and then shows the chosen one, which keeps exactly one layer visible;
     * isLayerVisible, onBackPressed and the retry handlers rely on that.
     */
    internal fun changeLayer(layer: SignUpLayer) {
        layers.forEach { it.visibility = View.GONE }
        layers[layer.indexOnList].visibility = View.VISIBLE
        onLayerChanged(layer)
    }

    /**
     * Sends the trimmed email to the availability check. Success moves to the second layer; on
     * error a server message for the email field is shown under the input, otherwise a retryable
     * error gets a snackbar.
     */
    internal fun checkEmailAvailabilityRoutine() {
        if (!isBusy) {
            val email = wetEmail.text.trim().toString()
            prepareForRequest()
            JsonRequest.request(context, API().checkEmailForSignUp(email))
                .subscribe(object : JsonSubscriber {
                    override fun onNext(json: JSONObject) {
                        wLoadingRetry.hideLoading()
                        changeLayer(SignUpLayer.SECOND)
                        onRequestResolved()
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // The catch also covers failures inside RequestError.parse, so any
                        // exception while handling the error still produces a retry snackbar.
                        try {
                            wLoadingRetry.hideLoading()
                            onRequestResolved()
                            val msg = RequestError.parse(e)
                            if (msg.fieldError("email").isNotBlank()) {
                                wetEmail.setError(msg.fieldError("email"))
                            } else if (msg.isRetryable()) {
                                // The retry picks the request from the visible layer; here that is
                                // still the first layer, so it repeats the email check.
                                snackbar.make(e, "تلاش مجدد", object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        if (isLayerVisible(SignUpLayer.FIRST)) {
                                            checkEmailAvailabilityRoutine()
                                        } else if (isLayerVisible(SignUpLayer.SECOND)) {
                                            registerNewUser()
                                        }
                                    }
                                }, true).show()
                            }
                        } catch (exception: Exception) {
                            snackbar.make(exception, "تلاش مجدد", object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (isLayerVisible(SignUpLayer.FIRST)) {
                                        checkEmailAvailabilityRoutine()
                                    } else if (isLayerVisible(SignUpLayer.SECOND)) {
                                        registerNewUser()
                                    }
                                }
                            }, true).show()
                        }

                    }
                })
        }
    }

    /**
     * Checks inputs and show errors under inputs
     */
    private fun checkEmailPassInputs(showErrors: Boolean = false): Boolean {
        var result = true
        // Check Email Input
        if (wetEmail.text.isEmpty())
            result = false.apply { if (showErrors) wetEmail.setError("ایمیل خالی است") }
        else {
            wetEmail.setErrorEnabled(false)
            if (!Patterns.EMAIL_ADDRESS.matcher(wetEmail.text.trim().toString()).matches())
                result = false.apply { if (showErrors) wetEmail.setError("آدرس ایمیل اشتباه است") }
            else {
                wetEmail.setErrorEnabled(false)
                // Check Password Input
                if (wetPassword.text.length < 8)
                    result = false.apply { if (showErrors) wetPassword.setError("پسورد باید حداقل 8 حرفی باشد") }
                else wetPassword.setErrorEnabled(false)
            }
        }
        return result
    }

    private fun checkNameInputs(showErrors: Boolean = false): Boolean {
        // Same nesting as checkEmailPassInputs: the last name is checked only after the first name
        // passes. The length comparison uses MIN_CHARACTER_COUNT_FOR_NAME, which is 0, so any
        // non-empty name passes it.
        var result = true
        // Check Name Input
        if (wetFirstName.text.isEmpty())
            result = false.apply { if (showErrors) wetFirstName.setError("نام خالی است") }
        else {
            wetFirstName.setErrorEnabled(false)
            if (wetFirstName.text.length < MIN_CHARACTER_COUNT_FOR_NAME)
                result = false.apply {
                    if (showErrors)
                        wetFirstName.setError("نام باید حداقل سه حرفی باشد")
                }
            else {
                wetFirstName.setErrorEnabled(false)
                // Check LastName Input
                if (wetLastName.text.isEmpty())
                    result = false.apply { if (showErrors) wetLastName.setError("نام خانوادگی خالی است") }
                else {
                    wetLastName.setErrorEnabled(false)
                    if (wetLastName.text.length < MIN_CHARACTER_COUNT_FOR_NAME)
                        result = false.apply {
                            if (showErrors)
                                wetLastName.setError("نام خانوادگی باید حداقل سه حرفی باشد")
                        }
                    else wetLastName.setErrorEnabled(false)
                }
            }
        }
        return result
    }

    /**
     * Sets application's Term of Service
     */
    private fun initTermOfServiceText() {
        // Set spannable text for tvTermOfService
        val section1Str = "ثبت\u200cنام شما به منزله پذیرش "
        val section2Str = "شرایط و قوانین استفاده از نمونه"
        val section3Str = " است."
        // The three parts are built as separate spans so that only the middle one is clickable;
        // all three get the same regular typeface.
        val s1 = SpannableString(section1Str)
        s1.setSpan(CustomTypefaceSpan("",
            Util.getTypeface(this, Util.FontFace.MAIN_REGULAR)), 0, section1Str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val s2 = SpannableString(section2Str)
        // Opens WebViewActivity and passes the address as a JSON string under "extraJsonKey",
        // built from a Bundle by Util.bundleToJsonObject.
        s2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                val intent = Intent(this@UserRegisterActivity, WebViewActivity::class.java)
                val intentBundle = Bundle().apply { putString("url_address", "http://app.example/tos") }
                intent.putExtra("extraJsonKey", Util.bundleToJsonObject(intentBundle).toString())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the usual link styling and then the underline is turned off, so
                // the link keeps its link colour but is not underlined.
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
        }, 0, section2Str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        s2.setSpan(
            CustomTypefaceSpan("",
                Util.getTypeface(this, Util.FontFace.MAIN_REGULAR)), 0, section2Str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val s3 = SpannableString(section3Str)
        s3.setSpan(
            CustomTypefaceSpan("",
                Util.getTypeface(this, Util.FontFace.MAIN_REGULAR)), 0, section3Str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val c = SpannableStringBuilder()
        c.append(s1).append(s2).append(s3)

        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan; without it
        // the middle span would not respond.
        tvTermOfService.movementMethod = LinkMovementMethod.getInstance()
        tvTermOfService.setText(c, TextView.BufferType.SPANNABLE)
    }

    /**
     * Initialize application's toolbar
     */
    private fun initToolbar() {
        setToolbarTitle("ثبت نام")
        // The toolbar's right button goes through onBackPressed, so it moves back through the
        // layers just as the system back key does.
        toolbarUserRegister.setRightButtonOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Initialize layout's views
     */
    private fun initView() {
        // The "not now" choice on the last layer counts as a finished sign-up: it returns
        // RESULT_OK and closes the screen.
        vNotNow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        vCompleteProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(Intent(this@UserRegisterActivity, EditProfileActivity::class.java), REQUEST_EDIT)
            }
        })
        // Next validates with errors shown before it calls the server; Register below does the
        // same for the name fields.
        vNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Analytics.hideKeyboard(this@UserRegisterActivity)
                if (checkEmailPassInputs(true)) {
                    checkEmailAvailabilityRoutine()
                }
            }
        })
        vRegister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Analytics.hideKeyboard(this@UserRegisterActivity)
                if (checkNameInputs(true)) {
                    registerNewUser()
                }
            }
        })
        // The keyboard action on the password field acts like Next, and the one on the referral
        // field acts like Register.
        wetPassword.setOnEditorActionListener(object : WidgetFloatingEditTextLabel.EditorActionListener {
            override fun onActionClicked(actionId: Int) {
                vNext.performClick()
            }
        })
        wetRefCode.setOnEditorActionListener(object : WidgetFloatingEditTextLabel.EditorActionListener {
            override fun onActionClicked(actionId: Int) {
                vRegister.performClick()
            }
        })
        wetEmail.setEnglish(true)
        // Every text change in the email or password field re-runs the silent check, so Next is
        // visible only while both inputs are valid; the name fields drive Register in the same
        // way.
        wetEmail.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<TextViewTextChangeEvent> {
                override fun call(t: TextViewTextChangeEvent?) {
                    updateNextButton()
                }
            })
        wetPassword.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<TextViewTextChangeEvent> {
                override fun call(t: TextViewTextChangeEvent?) {
                    updateNextButton()
                }
            })
        wetFirstName.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<TextViewTextChangeEvent> {
                override fun call(t: TextViewTextChangeEvent?) {
                    updateRegisterButton()
                }
            })
        wetLastName.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<TextViewTextChangeEvent> {
                override fun call(t: TextViewTextChangeEvent?) {
                    updateRegisterButton()
                }
            })
        txtGoToLoginActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    // intentExtraJsonObject is set in onCreate before any click can happen. If
                    // this screen was opened from LoginActivity, going back returns there instead
                    // of stacking a new login screen.
                    if (intentExtraJsonObject.has("senderactivity")) {
                        if (intentExtraJsonObject.getString("senderactivity") == "LoginActivity") {
                            onBackPressed()
                        } else {
                            Analytics.trackEvent(ScreenName2.SIGN_UP, AnalyticsAction2.CLICK, EventLabel.LOGIN, 0L)
                            val loginAct = Intent(context, LoginActivity::class.java)
                            // Marks this screen as the sender, so the login screen can also tell
                            // how it was opened.
                            val bundleVal = Bundle().apply { putString("senderactivity", CLASS_NAME) }
                            val extraJsonObject = Util.bundleToJsonObject(bundleVal)
                            if (extraJsonObject != null)
                                loginAct.putExtra("extraJsonKey", extraJsonObject.toString())
                            // Started for a result; a RESULT_OK from login also finishes this
                            // screen through onActivityResult.
                            startActivityForResult(loginAct, LoginActivity.REQUEST_CODE)
                        }
                    } else {
                        val loginAct = Intent(context, LoginActivity::class.java)
                        val bundleVal = Bundle().apply { putString("senderactivity", CLASS_NAME) }
                        val extraJsonObject = Util.bundleToJsonObject(bundleVal)
                        if (extraJsonObject != null)
                            loginAct.putExtra("extraJsonKey", extraJsonObject.toString())
                        startActivityForResult(loginAct, LoginActivity.REQUEST_CODE)
                    }
                } catch (e: JSONException) {
                    // A JSONException from getString is only printed, so the tap then does
                    // nothing.
                    e.printStackTrace()
                }
            }
        })

        initTermOfServiceText()
    }

    internal fun isLayerVisible(layer: SignUpLayer): Boolean {
        // Reads visibility directly, which is reliable because changeLayer leaves exactly one
        // layer VISIBLE.
        return layers[layer.indexOnList].visibility == View.VISIBLE
    }

    /**
     * This method is called when the layer is changed
     * @param layer is the visible after changing
     */
    private fun onLayerChanged(layer: SignUpLayer) {
        // FIRST needs no extra work; SECOND calls the empty onSecondLayer hook; LAST fills the
        // user name line.
        when (layer) {
            SignUpLayer.SECOND -> onSecondLayer()
            SignUpLayer.LAST -> onLastLayer()
            else -> {
            }
        }
    }

    internal fun onRequestResolved() {
        // Called on both the success and error paths of both requests, so neither path leaves the
        // screen blocked.
        isBusy = false
    }

    /**
     * This method is called when the second layer is open
     * @see changeLayer
     */
    private fun onSecondLayer() {

    }

    /**
     * Called after the guard in each request routine, so the flag is raised before the network
     * call begins.
     */
    private fun prepareForRequest() {
        isBusy = true
        wLoadingRetry.showLoading()
    }

    /**
     * Calls registerNewUser web-service with provided parameters
     */
    internal fun registerNewUser() {
        // Sends email, password, names, gender and referral code to User.register; success moves
        // to the last layer.
        if (!isBusy) {
            val email = wetEmail.text.trim().toString()
            val pass = wetPassword.text
            val firstName = wetFirstName.text.trim().toString()
            val lastName = wetLastName.text.trim().toString()
            val refCode = wetRefCode.text.trim().toString()
            val gender = wGenderSelector.selectedGender.value

            prepareForRequest()
            val fields = JSONObject().apply {
                put("email", email)
                put("password", pass)
                put("firstName", firstName)
                put("lastName", lastName)
                put("gender", gender)
                // If refCode is blank then pass an empty string,
                // else pass provided refCode value
                if (!refCode.isBlank())
                    put("referrerId", refCode)
                else
                    put("referrerId", "")
            }

            User.register(context, fields)
                .subscribe(object : Observer<User> {
                    override fun onNext(user: User?) {
                        wLoadingRetry.hideLoading()
                        changeLayer(SignUpLayer.LAST)
                        onRequestResolved()
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        onRequestResolved()
                        wLoadingRetry.hideLoading()
                        val errorMessage = RequestError.parse(e)
                        // A retryable error with a real status below 500 is shown in a dialog with
                        // the server's message; anything else gets a retry snackbar. Example: a
                        // retryable 400 gives the dialog, while 500 or a status of -1 gives the
                        // snackbar.
                        if (errorMessage.isRetryable() && errorMessage.statusCode() != -1 && errorMessage.statusCode() < 500) {
                            val mDialog = MessageDialog().apply {
                                setContext(this@UserRegisterActivity.context)
                                setContent("پیغام", errorMessage.errorMessage())
                                setButton(getString(R.string.ok), object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // this@apply refers to the dialog being built, so the OK
                                        // button closes that dialog.
                                        this@apply.dismiss()
                                    }
                                })
                            }
                            mDialog.show()
                        } else {
                            // The retry picks the request from the visible layer, which is the
                            // second one here, so registration is repeated.
                            snackbar.make(e, "تلاش مجدد", object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (isLayerVisible(SignUpLayer.FIRST)) {
                                        checkEmailAvailabilityRoutine()
                                    } else if (isLayerVisible(SignUpLayer.SECOND)) {
                                        registerNewUser()
                                    }
                                }
                            }, true).show()
                        }
                    }
                })
        }
    }

    private fun setToolbarTitle(title: String) {
        toolbarUserRegister.setTitle(title)
    }

    private fun updateNextButton() {
        // The check runs without errors, so typing updates only the button and never shows
        // messages mid-input.
        if (checkEmailPassInputs()) {
            vNext.visibility = View.VISIBLE
        } else {
            vNext.visibility = View.GONE
        }
    }

    private fun updateRegisterButton() {
        if (checkNameInputs()) {
            vRegister.visibility = View.VISIBLE
        } else {
            vRegister.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful profile edit or a successful login both end sign-up: RESULT_OK goes back to
        // the caller and this screen closes.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun onBackPressed() {
        // A visible loading indicator is handled first, so back hides it before it changes layers.
        // Then the first layer closes the screen, the second returns to the first, and the last
        // acts like "not now".
        if (wLoadingRetry.isLoading()) {
            wLoadingRetry.hideLoading()
        } else if (isLayerVisible(SignUpLayer.FIRST)) {
            super.onBackPressed()
        } else if (isLayerVisible(SignUpLayer.SECOND)) {
            changeLayer(SignUpLayer.FIRST)
        } else if (isLayerVisible(SignUpLayer.LAST)) {
            vNotNow.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before anything touches layers or the synthetic view
        // properties.
        ActivityUtils.setContentView(this, R.layout.activity_user_register)

        Analytics.trackScreen(ScreenName2.SIGN_UP)
        // Read the intent extras as a JSON object
        intentExtraJsonObject = Util.intentExtraToJsonObject(intent)
        initToolbar()
        initView()
        // Called last so the screen always starts on the email step with the other two layers
        // hidden.
        changeLayer(SignUpLayer.FIRST)
    }
}
