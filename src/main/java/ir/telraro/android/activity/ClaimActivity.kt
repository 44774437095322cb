/*
 * Runs a three-layer flow for claiming ownership of a business. It first loads the logged-in user,
 * opening the login screen if there is none, and fills the business header from the intent extras.
 * The user then submits a mobile number to get an SMS code, verifies the typed code, and finally
 * sends the claim request to an address taken from the extras. changeLayer swaps vgFirstLayer,
 * vgSecondLayer and vgThirdLayer, fading one out before fading the next in, and it starts the
 * resend countdown when the code field appears. A global layout listener collapses or expands the
 * business header, and isExpanded and isAnimationInProgress keep those animations from
 * overlapping.
 */
package ir.telraro.android.activity

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Transformation

import com.nostra13.universalimageloader.core.DisplayImageOptions

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonArraySubscriber
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.user.User
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.LoadingRetryWidget

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_claim.*

import org.json.JSONArray
import org.json.JSONObject

import rx.Observer

/**
 * Closes with RESULT_OK when backing out after a finished claim. After a claim it can also close
 * with RESULT_OK plus EXTRA_START_EDITING when the user taps the edit button.
 */
class ClaimActivity : AppCompatActivity() {

    companion object {

        /**
         * Keys read from extraObject; updateViews loads the address under this key into both logo
         * views with the image loader.
         */
        const val JKEY_BUSINESS_LOGO = "logo"

        const val JKEY_BUSINESS_TITTLE = "title"

        const val JKEY_BUSINESS_GUILD = "guild"

        /**
         * Holds the address passed to JsonRequest.requestJsonArray when the claim button is
         * tapped; JSONObject.getString throws if the key is absent.
         */
        const val JKEY_BUSINESS_CLAIM = "claim"
    }

    var user: User? = null

    /**
     * Set once the claim request returns; onBackPressed then finishes with RESULT_OK instead of
     * the default back behaviour.
     */
    var claimCompleted = false

    /**
     * True from the start of a header animation until 500 ms after its end; the layout listener
     * starts no collapse or expand while it is set.
     */
    var isAnimationInProgress = false

    /**
     * Placeholder that pads the verification code field up to DEFAULT_VERIFY_CODE_LENGTH; it is
     * stripped again before the typed digits are counted.
     */
    val WHITE_CIRCLE = "\u25CF"

    /**
     * Created by setupCountDown. It is cancelled on successful verification, on backing out of the
     * code layer, or when the countdown reaches zero.
     */
    var time: Timer? = null

    /**
     * Format string whose single %s slot setupCountDown fills with the remaining seconds.
     */
    var waitTxt = "تا %s ثانیه دیگر پیامکی حاوی یک رمز 5 رقمی برای شما ارسال خواهد شد. این رمز را در کادر بالا وارد نمایید."

    /**
     * Replaces the countdown text once it reaches zero, at the same moment the resend button
     * appears.
     */
    var noSmsTxt = "پیامکی دریافت نکردید؟"

    /**
     * Button labels are put back after a request ends; each button is blanked while its progress
     * indicator shows.
     */
    val submitPhoneTxt = "ارسال کد تایید"

    val verifyCodeTxt = "تایید تلفن همراه"

    val requestClaimTxt = "درخواست مالکیت"

    /**
     * verifyTextUpdate clears this around its own setText, so onTextChanged ignores that
     * programmatic change instead of re-padding recursively.
     */
    var isUserTyping = true    //user is entering a new text?

    /**
     * Built in continueLaunching and shared by both logo views.
     */
    var option: DisplayImageOptions? = null

    /**
     * Filled in continueLaunching from the intent extras. updateViews and the claim click read it,
     * so neither may run before continueLaunching.
     */
    lateinit var extraObject: JSONObject

    /**
     * Whether rlBusiness1 is at full height; it changes only 500 ms after a header animation ends.
     */
    var isExpanded = true

    private val REQUEST_LOGIN = 654

    private val DEFAULT_VERIFY_CODE_LENGTH = 5

    /**
     * Filled by initAnims with an alpha fade plus a height collapse of rlBusiness1. reset
     * recreates both sets so a second initAnims call does not add the animations twice.
     */
    var collapseAnimSet = AnimationSet(true)

    var expandAnimSet = AnimationSet(true)

    /**
     * Blocks a second verification request while one is pending, for example when the auto-submit
     * and a manual tap coincide.
     */
    var isBusy = false

    /**
     * On Lollipop and later the status bar is made translucent and the vStatusBar spacer is shown
     * to take its place; below that the spacer is hidden. All other setup waits for the user
     * lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_claim)
        Analytics.trackScreen(ScreenName2.CLAIM)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            vStatusBar.visibility = View.VISIBLE
        } else {
            vStatusBar.visibility = View.GONE
        }

        getLoggedInUser()
    }

    /**
     * Shows the loading widget while User.getLoggedInUser resolves. On error, a snackbar offers a
     * retry that calls this method again. On success, the result is stored, possibly null, and
     * continueLaunching runs.
     */
    fun getLoggedInUser() {
        wLoadingRetry.setSpecialStyle(LoadingRetryWidget.SpecialStyle.PURPLE_GRADIENT_45)
        wLoadingRetry.showLoading()
        User.getLoggedInUser(this)
                .subscribe(object : Observer<User?> {

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        wLoadingRetry.hideLoading()
                        snackbar.make(e, "تلاش مجدد", View.OnClickListener {
                            getLoggedInUser()
                        }, true).show()
                    }

                    override fun onNext(response: User?) {
                        wLoadingRetry.hideLoading()
                        user = response
                        continueLaunching()
                    }
                })
    }

    /**
     * Runs after the user lookup and again from reset after a login. initViews comes before
     * updateViews because it wires and pads the fields that updateViews fills. initAnims is
     * delayed 100 ms so that layout has measured rlBusiness1, whose measuredHeight it captures.
     * With no user, LoginActivity opens and onActivityResult decides between reset and finish.
     */
    internal fun continueLaunching() {

        extraObject = Util.intentExtraToJsonObject(intent)

        initViews()

        Handler().postDelayed({ initAnims() }, 100)

        // RoundedBitmapDisplayer takes a corner radius of 200 px and a 3 dp margin converted to
        // pixels; images are cached on disk but not in memory.
        option = DisplayImageOptions.Builder().displayer(RoundedBitmapDisplayer(200, Util.convertDpToPixel(this, 3f).toInt()))
                .showImageOnLoading(R.drawable.placeholder_gray).cacheInMemory(false).cacheOnDisk(true).build()


        if (user == null) {
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_LOGIN)
        } else {
            updateViews()
        }
    }

    /**
     * Reachable only through the click listener installed when the claim animation finishes; the
     * caller receives RESULT_OK with EXTRA_START_EDITING set to true.
     */
    internal fun goToEditPage() {
        val i = Intent()
        i.putExtra("EXTRA_START_EDITING", true)
        setResultAndFinish(i, Activity.RESULT_OK)
    }

    /**
     * initiate the animations
     */
    private fun initAnims() {
        // orgHeight is captured once, and both height animations scale from it. For example, with
        // orgHeight 300 at interpolatedTime 0.5, expand sets 150 px and collapse sets 300 - 150 =
        // 150 px.
        val orgHeight = rlBusiness1!!.measuredHeight

        val animExpand = object : Animation() {
            //expanding height Animation
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The final frame uses orgHeight exactly, so truncation by toInt cannot leave the
                // header short of its full height.
                rlBusiness1!!.layoutParams.height = if (interpolatedTime == 1f)
                    orgHeight
                else
                    (orgHeight * interpolatedTime).toInt()
                rlBusiness1!!.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        expandAnimSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimationInProgress = true
            }

            override fun onAnimationEnd(animation: Animation) {
                // The flags change only 500 ms after the end, so layout passes that follow the
                // animation still see it as in progress and do not start the opposite animation at
                // once.
                Handler().postDelayed({
                    isExpanded = true
                    isAnimationInProgress = false
                }, 500)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        val animCollapse = object : Animation() {
            //collapsing height animation
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // At interpolatedTime 1 this gives orgHeight - orgHeight = 0, so the header ends
                // fully collapsed.
                rlBusiness1!!.layoutParams.height = orgHeight - (orgHeight * interpolatedTime).toInt()
                rlBusiness1!!.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        collapseAnimSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimationInProgress = true
            }

            override fun onAnimationEnd(animation: Animation) {
                Handler().postDelayed({
                    isExpanded = false
                    isAnimationInProgress = false
                }, 500)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // fillAfter keeps each end frame, and the height written into layoutParams also remains
        // after the animation.
        animExpand.fillAfter = true
        animExpand.duration = 300
        animCollapse.fillAfter = true
        animCollapse.duration = 300

        // Collapse fades out within its first 90 ms while the height shrinks over 300 ms. Expand
        // waits 200 ms before a 90 ms fade-in, so the content reappears near the end of the
        // growth.
        val aa1 = AlphaAnimation(1f, 0f)
        aa1.duration = 90

        val aa2 = AlphaAnimation(0f, 1f)
        aa2.duration = 90
        aa2.startOffset = 200

        collapseAnimSet!!.addAnimation(aa1)
        collapseAnimSet!!.addAnimation(animCollapse)
        expandAnimSet!!.addAnimation(aa2)
        expandAnimSet!!.addAnimation(animExpand)
    }

    /**
     * set up the views of all layers and their listeners
     */
    private fun initViews() {
        //set custom color for custom views
        mpSubmitPhone!!.setColor(Color.parseColor("#FFFFFF"))
        mpSubmitCode!!.setColor(Color.parseColor("#FFFFFF"))
        mpRequestClaim!!.setColor(Color.parseColor("#FFFFFF"))


        // Delegates to onBackPressed so the toolbar button follows the same layer-aware back
        // handling as the system back key.
        toolbarRightButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@ClaimActivity.onBackPressed()
            }
        })


        // When the empty phone field gains focus, it is pre-filled with the 09 prefix and the
        // cursor is placed after it.
        etPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus && etPhone.text.toString().isBlank()) {
                    etPhone!!.setText("09")
                    etPhone!!.setSelection(etPhone!!.text.toString().length)
                }
            }
        }

        // Checks only for an empty number. While requestMobileVerificationCode runs, the button is
        // blanked and disabled with its spinner shown, and either callback restores it.
        vSubmitPhone!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Analytics.hideKeyboard(this@ClaimActivity)
                val phone = etPhone!!.text.toString()

                if (phone.isEmpty()) {
                    snackbar.make("شماره تلفن همراه خود را وارد کنید", CustomSnackbar.SnackbarType.RED).show()
                } else {
                    mpSubmitPhone!!.visibility = View.VISIBLE
                    vSubmitPhone!!.text = ""
                    vSubmitPhone!!.isEnabled = false

                    val p = user
                    if (p != null) {
                        val o = p.requestMobileVerificationCode(this@ClaimActivity, etPhone!!.text.toString())
                        o?.subscribe(object : Observer<Unit> {
                            override fun onCompleted() {
                                mpSubmitPhone!!.visibility = View.GONE
                                vSubmitPhone!!.text = submitPhoneTxt
                                vSubmitPhone!!.isEnabled = true

                                // Success moves to the code layer, and changeLayer then focuses
                                // the code field and starts the countdown.
                                changeLayer(vgFirstLayer, vgSecondLayer)
                            }

                            override fun onError(e: Throwable) {
                                mpSubmitPhone!!.visibility = View.GONE
                                vSubmitPhone!!.text = submitPhoneTxt
                                vSubmitPhone!!.isEnabled = true
                                showError(e)
                            }

                            override fun onNext(t: Unit) {
                            }
                        })
                    }
                }
            }
        })

        // Guarded by isBusy. On completion it moves to the third layer, resets the code field
        // after the fade, and stops the countdown.
        vSubmitCode!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Analytics.hideKeyboard(this@ClaimActivity)
                if (isBusy) return
                isBusy = true

                mpSubmitCode!!.visibility = View.VISIBLE
                vSubmitCode!!.text = ""
                vSubmitCode!!.isEnabled = false

                val reqObj = JSONObject()
                reqObj.put("code", etVerifyCode!!.text.toString())


                val p = user
                if (p != null) {
                    val o = p.requestMobileUpdate(this@ClaimActivity, etVerifyCode!!.text.toString())
                    o?.subscribe(object : Observer<User> {
                        override fun onCompleted() {
                            isBusy = false
                            mpSubmitCode!!.visibility = View.GONE
                            vSubmitCode!!.text = verifyCodeTxt
                            vSubmitCode!!.isEnabled = true

                            changeLayer(vgSecondLayer, vgThirdLayer)

                            // The 500 ms delay covers the two 250 ms fades in changeLayer, so the
                            // field is reset after the second layer has gone.
                            Handler().postDelayed({
                                etVerifyCode!!.isEnabled = true
                                verifyTextUpdate("")
                            }, 500)

                            if (time != null)
                                time!!.cancel()

                        }

                        override fun onError(e: Throwable) {
                            isBusy = false
                            mpSubmitCode!!.visibility = View.GONE
                            vSubmitCode!!.text = verifyCodeTxt
                            vSubmitCode!!.isEnabled = true
                            showError(e)
                        }

                        // Shows the returned mobile number in the third layer, but only when it is
                        // non-blank.
                        override fun onNext(user: User?) {
                            isBusy = false

                            // get the verified phone number
                            if (user?.mobile?.isNotBlank() == true)
                                tvPhone!!.setText(user?.mobile)

                        }
                    })
                }
            }
        })

        // Tapping the verified phone goes back to the first layer to change the number; it is made
        // unclickable while the claim request runs.
        rlPhoneVerified!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                changeLayer(vgThirdLayer, vgFirstLayer)
            }
        })

        // Hides the resend button and restarts the 60-second countdown through setupCountDown.
        vSendcodeAgain!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //user asked for sending SMS again, so repeat the process
                vSendcodeAgain!!.visibility = View.GONE
                setupCountDown()
            }
        })

        // Two identically styled text views become the children that vRequestClaim's setText and
        // its in/out animations work with.
        val switcherText1 = CustomTextView(this)
        switcherText1.setTypeface(Util.getTypeface(this, Util.FontFace.MAIN_REGULAR))
        switcherText1.setTextColor(Color.WHITE)
        switcherText1.textSize = 14f
        switcherText1.gravity = Gravity.CENTER

        val switcherText2 = CustomTextView(this)
        switcherText2.setTypeface(Util.getTypeface(this, Util.FontFace.MAIN_REGULAR))
        switcherText2.textSize = 14f
        switcherText2.setTextColor(Color.WHITE)
        switcherText2.gravity = Gravity.CENTER

        vRequestClaim!!.addView(switcherText1)
        vRequestClaim!!.addView(switcherText2)
        // Gives press feedback: the last child turns black on down and white on up or cancel. A
        // move outside the widget's bounds in its parent also turns it white; with left 40, a move
        // at x = -10 tests point 30, which lies outside. Returning false lets the click listener
        // still receive the events.
        vRequestClaim!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, m: MotionEvent): Boolean {
                // Recolours the last child; while only switcherText1 and switcherText2 are present, that is
                // switcherText2.
                val tx = vRequestClaim!!.getChildAt(vRequestClaim!!.childCount - 1) as CustomTextView
                val widgetLeftTopRightBottomRect = Rect(vRequestClaim!!.left,
                        vRequestClaim!!.top,
                        vRequestClaim!!.right,
                        vRequestClaim!!.bottom)
                when (m.action) {
                    MotionEvent.ACTION_DOWN -> tx.setTextColor(Color.BLACK)
                    MotionEvent.ACTION_UP -> tx.setTextColor(Color.WHITE)
                    MotionEvent.ACTION_MOVE -> if (!widgetLeftTopRightBottomRect.contains(v.left + m.x.toInt(),
                            v.top + m.y.toInt()))
                        tx.setTextColor(Color.WHITE)
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_BUTTON_RELEASE -> tx.setTextColor(Color.WHITE)
                }
                return false
            }
        })
        vRequestClaim!!.setText(requestClaimTxt)
        vRequestClaim!!.setInAnimation(this, R.anim.slide_in_right)
        vRequestClaim!!.setOutAnimation(this, R.anim.slide_out_left)
        vRequestClaim!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tx = vRequestClaim!!.getChildAt(vRequestClaim!!.childCount - 1) as CustomTextView
                // The label is made fully transparent so only the progress indicator shows during
                // the request.
                tx.setTextColor(Color.parseColor("#00000000"))

                mpRequestClaim!!.visibility = View.VISIBLE // Show the progress

                // Disabling both the claim button and the phone row keeps the layer and request
                // state fixed until a callback re-enables them.
                vRequestClaim!!.isEnabled = false
                rlPhoneVerified!!.isClickable = false

                JsonRequest.requestJsonArray(this@ClaimActivity, extraObject.getString(JKEY_BUSINESS_CLAIM), null).subscribe(object : JsonArraySubscriber {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        rlPhoneVerified!!.isClickable = true
                        mpRequestClaim!!.visibility = View.GONE
                        tx.setTextColor(Color.WHITE)
                        vRequestClaim!!.isEnabled = true

                        showError(e)
                    }

                    override fun onNext(jsonArray: JSONArray) {
                        // Marks the claim done for onBackPressed and sets the shared
                        // User.hasUserUpdated flag.
                        claimCompleted = true
                        User.hasUserUpdated = true
                        mpRequestClaim!!.visibility = View.GONE
                        tx.setTextColor(Color.WHITE)
                        vRequestClaim!!.isEnabled = true


                        // Over 300 ms, itv grows from size 30 to 60, tvPhone shrinks from 20 to 0,
                        // and rlPhoneVerified's background blends to fully transparent; at t =
                        // 0.5, itv is 45 and tvPhone is 10. The first frame switches the button
                        // label. The last frame hides tvPhone and rebinds the button to
                        // goToEditPage.
                        val animCheck = object : Animation() {
                            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                                if (interpolatedTime == 0f) {
                                    vRequestClaim!!.setText("ویرایش مشخصات کسب و کار")
                                }

                                itv!!.setTextSize(30 + 30 * interpolatedTime)

                                tvPhone!!.setAlpha(8 * interpolatedTime)
                                tvPhone!!.setTextSize(20 - 20 * interpolatedTime)

                                rlPhoneVerified!!.setBackgroundColor(ArgbEvaluator().evaluate(interpolatedTime,
                                        Color.parseColor("#22BBBBBB"),
                                        Color.parseColor("#00000000")) as Int)

                                if (interpolatedTime == 1f) {
                                    tvPhone!!.setVisibility(View.GONE)
                                    vRequestClaim!!.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            goToEditPage()
                                        }
                                    })
                                }
                            }

                            override fun willChangeBounds(): Boolean {
                                return true
                            }
                        }
                        animCheck!!.duration = 300
                        animCheck!!.fillAfter = true
                        itv!!.startAnimation(animCheck)

                        tvTitle!!.text = "شما اکنون مدیر این کسب و کار هستید"
                    }

                })
            }
        })

        // Strips the placeholders, re-pads through verifyTextUpdate, and at five or more digits
        // disables the field and clicks submit; below five the submit button stays disabled. For
        // example, typing 1 into five circles gives 1 plus five circles, which is stripped to 1
        // and re-padded to 1 plus four circles with the cursor at 1.
        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sec: CharSequence, start: Int, before: Int, count: Int) {
                if (isUserTyping) {
                    val c = sec.toString().replace(WHITE_CIRCLE, "")
                    verifyTextUpdate(c)
                    if (c.length >= DEFAULT_VERIFY_CODE_LENGTH) {
                        etVerifyCode!!.isEnabled = false
                        vSubmitCode!!.isEnabled = true
                        vSubmitCode!!.performClick()//automatically submit after entering the last digit

                    } else
                        vSubmitCode!!.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Starts the code field as five placeholders with the cursor at 0.
        verifyTextUpdate("")

        // Treats the keyboard as shown when the visible frame's bottom sits more than 15% of the
        // root height above the root's bottom. For example, with a root of 2000 and a bottom of
        // 1200, the gap of 800 exceeds 300. The header collapses when the phone field overlaps its
        // button. It expands only when there is no overlap, no running animation and no keyboard.
        val activityRootView = window.findViewById<View>(android.R.id.content)
        if (activityRootView != null) {
            activityRootView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val rect = Rect()
                    val content = findViewById<View>(android.R.id.content)
                    content?.getWindowVisibleDisplayFrame(rect)

                    val rootViewHeight = window.findViewById<View>(android.R.id.content)?.rootView?.height ?: 0
                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = rootViewHeight - rect.bottom

                    val isKeyboardShowing = keypadHeight.toDouble() > rootViewHeight * 0.15

                    if (isViewOverlapping(etPhone, vSubmitPhone) && !isAnimationInProgress) {
                        if (isExpanded) {
                            collapse()
                        }
                    } else {
                        if (!isExpanded && !isAnimationInProgress && !isKeyboardShowing) {
                            expand()
                        }
                    }
                }
            })
        }

    }

    /**
     * Compares the two views' rectangles in window coordinates; Rect.intersects needs a positive
     * overlap, so views that only share an edge do not count.
     */
    private fun isViewOverlapping(firstView: View, secondView: View): Boolean {
        val firstPosition = IntArray(2)
        val secondPosition = IntArray(2)

        firstView.getLocationInWindow(firstPosition)
        val r1 = Rect(firstPosition[0], firstPosition[1], firstPosition[0] + firstView.width, firstPosition[1] + firstView.height)

        secondView.getLocationInWindow(secondPosition)
        val r2 = Rect(secondPosition[0], secondPosition[1], secondPosition[0] + secondView.width, secondPosition[1] + secondView.height)

        return Rect.intersects(r1, r2)
    }

    /**
     * Called after a successful login. It removes the switcher's children so initViews can add
     * fresh ones, recreates both animation sets, calls restore on a new User and reruns
     * continueLaunching.
     */
    private fun reset() {
        vRequestClaim!!.removeAllViews()
        collapseAnimSet = AnimationSet(true)
        expandAnimSet = AnimationSet(true)
        user = User()
        user?.restore()
        continueLaunching()
    }

    private fun setResultAndFinish(i: Intent?, resultCode: Int) {
        setResult(resultCode, i)
        finish()
    }

    /**
     *  in this method, a timer updated every second to show remained time to send another SMS
     */
    private fun setupCountDown() {
        // TimerTask runs off the main thread, so each tick posts its view changes with
        // runOnUiThread. The first tick fires at once, so the text goes from 60 straight to 59.
        // The tick that finds 0, about 60 s in, cancels the timer and shows the resend button.
        time = Timer()
        var countDown = 60    //initiate with 60 sec to wait

        tvVerifyCode!!.text = String.format(waitTxt, countDown) //replace the value with %s prompt
        vSendcodeAgain!!.visibility = View.GONE

        time?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (countDown != 0) {
                        countDown--
                        tvVerifyCode!!.text = String.format(waitTxt, countDown) //update the count down
                    } else {
                        time?.cancel()
                        tvVerifyCode!!.text = noSmsTxt //time ended text
                        vSendcodeAgain!!.visibility = View.VISIBLE //show the button
                    }
                }
            }
        }, 0, 1000)//call first without delay
    }

    /**
     * Fades out layerFrom and only in its end callback fades in layerTo, so the two never animate
     * together, for 500 ms in total. Visibility and alpha are set by hand because fillAfter is
     * off. After the fade-in, focus goes to whichever input is shown, and reaching the code field
     * also starts the countdown.
     */
    internal fun changeLayer(layerFrom: ViewGroup, layerTo: ViewGroup) {
        val fadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_in_car)
        val fadeOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_out_car)

        fadeInAnimation.duration = 250
        fadeOutAnimation.duration = 250
        fadeInAnimation.fillAfter = false
        fadeOutAnimation.fillAfter = false

        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                layerTo.alpha = 0f
                layerTo.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                layerTo.alpha = 1f
                if (etPhone.isShown) {
                    etPhone.requestFocus()
                } else if (etVerifyCode.isShown) {
                    etVerifyCode.requestFocus()
                    setupCountDown()
                }
            }
        })
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                layerFrom.alpha = 1f
                layerFrom.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                layerFrom.alpha = 0f
                layerFrom.visibility = View.GONE
                layerTo.startAnimation(fadeInAnimation)
            }
        })
        layerFrom.startAnimation(fadeOutAnimation)
    }

    /**
     * A snackbar appears and the code field is reset to empty placeholders only for errors that
     * RequestError marks both reportable and displayable; the callers restore their own buttons
     * either way.
     */
    internal fun showError(e: Throwable) {
        val err = RequestError.fromThrowable(e)

        if (err.isReportable() && err.isDisplayable()) {
            snackbar.showError(e).show()
            etVerifyCode!!.isEnabled = true
            verifyTextUpdate("")
        }
    }

    /**
     * A verified mobile number skips straight to the third layer, while an unverified but
     * non-blank one only pre-fills the two number fields. The title, guild and logo go to both
     * copies of the header.
     */
    private fun updateViews() {
        var phoneIsVerified = false
        if (user != null) {
            if (user!!.mobileVerified == true) {
                phoneIsVerified = true
            }
            if (phoneIsVerified) {
                vgFirstLayer!!.visibility = View.GONE
                vgThirdLayer!!.visibility = View.VISIBLE
                tvPhone!!.setText(user!!.mobile)
                etPhone!!.setText(user!!.mobile)
            } else if (user!!.mobile?.isNotBlank() == true) {
                tvPhone!!.setText(user!!.mobile)
                etPhone!!.setText(user!!.mobile)
            }
        }

        tvBusinessTitle1!!.text = extraObject.getString(JKEY_BUSINESS_TITTLE)
        tvBusinessTitle2!!.text = extraObject.getString(JKEY_BUSINESS_TITTLE)

        tvBusinessGuild1!!.text = extraObject.getString(JKEY_BUSINESS_GUILD)
        tvBusinessGuild2!!.text = extraObject.getString(JKEY_BUSINESS_GUILD)

        Analytics.getImageLoader().displayImage(extraObject.getString(JKEY_BUSINESS_LOGO), ivBusinessLogo1, option)
        Analytics.getImageLoader().displayImage(extraObject.getString(JKEY_BUSINESS_LOGO), ivBusinessLogo2, option)
    }

    /**
     * this method is used for updating the string in verifyCode *EditText based on string length
     * @param sec
     */
    internal fun verifyTextUpdate(sec: String) {
        // For example, sec 12 gives 12 followed by three circles with the cursor at 2. A sec of
        // length five or more adds no circles because the range 0..-1 is empty.
        val txtLen = sec.length

        val vLenDiff = DEFAULT_VERIFY_CODE_LENGTH - txtLen
        val strBuilder = StringBuilder()
        strBuilder.append(sec) //append the current text - it can be empty or a partial code
        for (i in 0..vLenDiff - 1) {
            strBuilder.append(WHITE_CIRCLE)
        }
        isUserTyping = false
        etVerifyCode!!.setText(strBuilder.toString()) //set the updated text
        isUserTyping = true

        etVerifyCode!!.setSelection(txtLen, txtLen) //re-position the cursor
    }

    fun collapse() {
        rlBusiness1!!.startAnimation(collapseAnimSet)
    }

    fun expand() {
        rlBusiness1!!.startAnimation(expandAnimSet)
    }

    private enum class ClaimErrorMessage private constructor(val errorKey: String, val humanReadableMessage: String) {
        MORE_THAN("hasMoreThan", "تعداد کسب و کارهای شما به حد مجاز رسیده است و نمی\u200cتوانید کسب و کار جدیدی را مالک شوید")
    }

    /**
     * Picks the first enum entry whose key appears anywhere inside errorKey, so a key containing
     * hasMoreThan maps to MORE_THAN; with no match, a generic connection message is returned.
     */
    fun getHumanReadableErrorMessage(errorKey: String): String {
        val errorMessageEnum = ClaimErrorMessage.values().firstOrNull{ errorKey.contains(it.errorKey) }
        if (errorMessageEnum != null){
            val message = errorMessageEnum.humanReadableMessage
            if(message != null){
                return message
            }
            return "خطا در برقراری ارتباط"
        } else{
            return "خطا در برقراری ارتباط"
        }
    }

    /**
     * Handles only REQUEST_LOGIN: RESULT_OK rebuilds the screen through reset, and any other
     * result closes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                reset()
            } else {
                finish()
            }
        }
    }

    /**
     * From the code layer, back returns to the phone layer, clears the code and stops the
     * countdown. After a claim, back finishes with RESULT_OK; otherwise the default behaviour
     * applies.
     */
    override fun onBackPressed() {
        if (vgSecondLayer.isShown) {
            changeLayer(vgSecondLayer, vgFirstLayer)
            verifyTextUpdate("")
            etVerifyCode!!.isEnabled = true
            if (time != null)
                time!!.cancel()
        } else if (claimCompleted) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
