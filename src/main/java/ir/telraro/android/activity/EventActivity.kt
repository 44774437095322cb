/*
 * Shows the detail screen for one event. onCreate reads the event's self URL from the intent's
 * JSON extra and getEvent fetches it with JsonRequest. The response is parsed into sem, and
 * bindDataToViews fills the toolbar, top, owner, date and location sections. The attend and
 * not-sure buttons first go through getLoggedInUser, which opens LoginActivity when there is no
 * user. Otherwise they post to the event's thumbsUp or thumbsDown link and restyle both buttons
 * from the reply. A successful login restarts the activity so the event is fetched again, and
 * every handler that reads sem depends on getEvent having set it first.
 */
package ir.telraro.android.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.android.volley.VolleyError
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.ScreenName2
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.network.ApiError
import ir.telraro.android.network.LayoutConfig
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.SingleEventModel
import ir.telraro.android.model.SingleEventModelKt.jsonToSingleEventModel
import ir.telraro.android.ui.MediaItem
import ir.telraro.android.user.User
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BusinessActions
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.util.Util
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.RateWidget

import java.text.DecimalFormat

import org.apmem.tools.layouts.FlowLayout
import org.json.JSONException
import org.json.JSONObject

import rx.Observer

class EventActivity : AppCompatActivity() {
    /**
     * Tracks whether tvAttendanceCount is currently faded in, so updateAttendantTv only animates
     * when the count switches between zero and nonzero; it starts false to match the fade-out run
     * by initViews.
     */
    private var isAttendanceVisible: Boolean = false
    /**
     * A single slot shared by both buttons: showLoading saves the pressed button's color here, and
     * hideLoading or the onError in sendAttendRequest writes it back, so the attend flag passed to
     * each must match.
     */
    private var textColorBeforeLoading: Int = 0
    /**
     * Mutated copy built in setupDrawableBackground; both fade animators change its alpha, so it
     * must exist before they run, which is why initViews calls setupDrawableBackground first.
     */
    private lateinit var background: Drawable
    /**
     * Fade-in options for the event banner; both option sets are built in onCreate before any
     * image is loaded.
     */
    private var option1: DisplayImageOptions? = null
    /**
     * Rounded-corner options with a gray placeholder, used for the owner logo in
     * setupOwnerSection.
     */
    private var option2: DisplayImageOptions? = null
    /**
     * Toolbar share item; it stays null until setupToolbar runs, so setShareButtonEnable uses a
     * safe call.
     */
    private var btnToolbarShare: View? = null
    /**
     * Event self URL taken from the EXTRA_SELF field of the intent extra; the retry widget and
     * getEvent both fetch from it.
     */
    private var url = ""

    /**
     * Last location emitted by LocationProvider, or null. It is read only when
     * setupLocationSection runs, so a location that arrives after binding does not change the
     * distance text.
     */
    private var userLocation: Location? = null
    /**
     * Set only in getEvent's onNext; reading it earlier, for example from a click handler, throws
     * because the property is lateinit.
     */
    lateinit var sem: SingleEventModel
    lateinit var jsonExtraObject: JSONObject

    companion object {
        /**
         * Request code passed by startLoginActivity; onActivityResult restarts the screen only for
         * this code with RESULT_OK.
         */
        const val REQUEST_LOGIN = 999
        /**
         * Key inside the intent's JSON extra that holds the event URL.
         */
        const val EXTRA_SELF = "self"

    }

    /**
     * One inflated chip of category logo and title for the FlowLayout. Every chip except the last
     * gets a trailing " - ", so categories A, B and C read "A - ", "B - ", "C".
     */
    inner class CategoryTitleAndImage(val context: Context, val category: SingleEventModel.Category, isLast: Boolean)
        : MediaItem {

        private val mView: View

        private val tv: CustomTextView
        private val iv: ImageView

        init {
            // Inflated with no parent; setupTopSection attaches the returned view to the
            // FlowLayout.
            mView = android.view.View.inflate(context, R.layout.category_title_icon_item, null)

            tv = mView.findViewById(R.id.tvTitleCategory) as CustomTextView
            iv = mView.findViewById(R.id.ivCategory) as ImageView
            if (isLast) {
                tv.setText(category.title)
            } else {
                tv.setText("${category.title} - ")
            }
            // The logo loads asynchronously into iv with the shared default options.
            Analytics.imageLoader().displayImage(category.logo, iv, Analytics.defaultImageOptions())
        }

        override fun getView(): View {
            return mView
        }
    }

    fun bindDataToViews() {
        // A start of 0 skips all binding, so the screen keeps only what initViews and setupToolbar
        // set up: an empty title and a disabled share item until onNext enables it.
        if (sem.start == 0L) {
            //Do nothing
        } else {

            val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
            toolbar.setTitle(sem.title)

            setupTopSection()

            //Setup middle Section
            val eventDescriptionTextView = findViewById<CustomTextView>(R.id.tvEventDescription)
            eventDescriptionTextView.setText(sem.description)


            setupOwnerSection()
            setEventDate()
            setupLocationSection()

            // The share row gets its listener only after a successful bind, because shareEvent
            // reads sem.
            findViewById<RelativeLayout>(R.id.rlShare).setOnClickListener { view ->
                run {
                    shareEvent()
                }

            }

        }
    }

    /**
     * Shows the loading widget and GETs selfUrl. On error it hides the loader and shows a snackbar
     * whose action calls getEvent again with the same URL. On success it parses the JSON into sem,
     * binds the views, logs the screen view with owner and title, and enables the share item.
     */
    fun getEvent(selfUrl: kotlin.String) {
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
        JsonRequest.getJson(this,
                selfUrl)
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        val snackbar = findViewById<CustomSnackbar>(R.id.snackbar)
                        snackbar.showError(e, "تلاش مجدد", View.OnClickListener { getEvent(selfUrl) }, true).show()
                    }

                    override fun onNext(jo: JSONObject) {

                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        // sem must be replaced before bindDataToViews, since every setup method
                        // reads it.
                        sem = jsonToSingleEventModel(jo)
                        bindDataToViews()
                        Analytics.logScreenView(ScreenName2.EVENT.label() + " ${sem.owner} : ${sem.title}")
                        setShareButtonEnable(true)
                    }
                })
    }

    /**
     * Shows the spinner on the pressed button, then asks User for the logged-in user. A null user
     * opens login and hides the spinner. A real user runs afterLoginCallback and leaves the
     * spinner on; the callbacks of sendAttendRequest hide it. An error shows a snackbar and hides
     * the spinner.
     */
    fun getLoggedInUser(attend: Boolean, afterLoginCallback: () -> Unit) {
        showLoading(attend)
        User.getLoggedInUser(this).subscribe(object : Observer<User?> {

            override fun onCompleted() {


            }

            override fun onError(e: Throwable) {
                findViewById<CustomSnackbar>(R.id.snackbar).showError(e).show()

                hideLoading(attend)
            }

            override fun onNext(user: User?) {

                if (user == null) {
                    startLoginActivity()
                    hideLoading(attend)
                } else {
                    afterLoginCallback.invoke()
                }
            }
        })
    }

    /**
     * Hides both spinners and re-enables both buttons whatever attend is, but restores the saved
     * text color only on the button attend selects.
     */
    private fun hideLoading(attend: Boolean) {
        findViewById<MaterialProgressBar>(R.id.mpNotAttend).setVisibility(android.view.View.GONE)
        findViewById<MaterialProgressBar>(R.id.mpAttend).setVisibility(android.view.View.GONE)
        setEnabledButton(true)
        if (attend) {
            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(textColorBeforeLoading)
        } else {
            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(textColorBeforeLoading)
        }
    }

    /**
     * The background must be prepared before transparentAttendanceCount animates it. The retry
     * hook refetches from url, which onCreate sets before calling this.
     */
    private fun initViews() {
        setupDrawableBackground()
        transparentAttendanceCount()
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).setOnRetry { getEvent(url) }
    }

    private fun opaqueAttendanceCount() {
        // Over 150 ms it raises alpha from 0 to 255 on both the white text color and the
        // background drawable, which is reapplied each frame; a frame value of 128 gives white
        // text at alpha 128 over the background at alpha 128.
        val valueAnimator = ValueAnimator.ofInt(0, 255)
        valueAnimator.setDuration(150)
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        valueAnimator.addUpdateListener { animation ->
            val alphaComponent = android.graphics.Color.argb(animation.getAnimatedValue() as Int, Color.red(android.graphics.Color.WHITE), Color.green(android.graphics.Color.WHITE), Color.blue(android.graphics.Color.WHITE))
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setTextColor(alphaComponent)
            background.setAlpha(animation.getAnimatedValue() as Int)
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setBackgroundDrawable(background)
        }
        valueAnimator.start()
    }

    /**
     * Finishing and restarting with the same intent makes the new instance read the same self URL
     * and fetch the event again, now as the logged-in user.
     */
    private fun restActivity() {
        finish()
        startActivity(getIntent())
    }

    fun sendAttendRequest(attend: Boolean) {

        // attend picks the "thumbsUp" link, otherwise "thumbsDown"; a missing link is passed to
        // postJson as an empty string.
        val attendUrl = if (attend) sem.links.get("thumbsUp") else (sem.links.get("thumbsDown"))

        JsonRequest.postJson(this, attendUrl ?: "", JSONObject()).subscribe(
                object : JsonSubscriber {
                    override fun onCompleted() {
                    }

                    // Undoes showLoading the same way hideLoading does. An error whose cause is a
                    // VolleyError classified as AUTH_FAILURE_ERROR opens login with no snackbar;
                    // any other error shows the snackbar.
                    override fun onError(e1: Throwable) {

                        val cause = e1.cause
                        findViewById<MaterialProgressBar>(R.id.mpNotAttend).setVisibility(android.view.View.GONE)
                        findViewById<MaterialProgressBar>(R.id.mpAttend).setVisibility(android.view.View.GONE)
                        setEnabledButton(true)
                        if (attend) {
                            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(textColorBeforeLoading)
                        } else {
                            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(textColorBeforeLoading)
                        }

                        if (cause is VolleyError) {
                            if (JsonRequest.errorTypeOf(cause) == ApiError.AUTH_FAILURE_ERROR) {
                                startLoginActivity()
                                return
                            }

                        }
                        findViewById<CustomSnackbar>(R.id.snackbar).showError(e1).show()
                    }

                    // Hides the spinners, then updates the count from the reply's "yes" field,
                    // using 0 when it is absent. The chosen button turns green with white text and
                    // becomes unclickable; the other turns gray and clickable. The chosen button's
                    // text color is set explicitly rather than restored from
                    // textColorBeforeLoading.
                    override fun onNext(jo: JSONObject) {

                        findViewById<MaterialProgressBar>(R.id.mpAttend).setVisibility(View.GONE)
                        findViewById<MaterialProgressBar>(R.id.mpNotAttend).setVisibility(View.GONE)
                        setEnabledButton(true)
                        var attendanceCountN = 0

                        if(jo.has("yes") ) {
                            attendanceCountN = jo.getInt("yes")
                        }
                        updateAttendantTv(attendanceCountN)
                        if (attend) {

                            findViewById<CustomTextView>(R.id.btnAttend).setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_green_button))
                            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(resources.getColor(R.color.ib_white))
                            findViewById<CustomTextView>(R.id.btnNotAttend).setBackgroundResource(R.drawable.ripple_rounded_gray_bg)
                            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(resources.getColor(R.color.pale_gray))
                            findViewById<CustomTextView>(R.id.btnNotAttend).setClickable(true)
                            findViewById<CustomTextView>(R.id.btnAttend).setClickable(false)
                            // User.hasUserUpdated becomes true when the new choice differs from
                            // sem.user.attends as loaded, and false when it matches. sem is not
                            // refreshed here, so if the event loaded as "yes", tapping not-sure
                            // gives true and a later tap on attend gives false.
                            if (sem.user?.attends == "yes") {
                                User.hasUserUpdated = false
                            } else if (sem.user?.attends == "no") {
                                User.hasUserUpdated = true
                            } else {
                                User.hasUserUpdated = true
                            }
                        } else {
                            findViewById<CustomTextView>(R.id.btnAttend).setBackgroundResource(R.drawable.ripple_rounded_gray_bg)
                            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(resources.getColor(R.color.pale_gray))
                            findViewById<CustomTextView>(R.id.btnNotAttend).setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_green_button))
                            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(resources.getColor(R.color.ib_white))
                            findViewById<CustomTextView>(R.id.btnAttend).setClickable(true)
                            findViewById<CustomTextView>(R.id.btnNotAttend).setClickable(false)

                            if (sem.user?.attends == "yes") {
                                User.hasUserUpdated = true
                            } else if (sem.user?.attends == "no") {
                                User.hasUserUpdated = false
                            } else {
                                User.hasUserUpdated = false
                            }
                        }

                    }
                }
        )


    }

    /**
     * Enables or disables both buttons together, so neither can start a second request while one
     * is in flight.
     */
    private fun setEnabledButton(enable: Boolean) {
        if(enable) {
            findViewById<CustomTextView>(R.id.btnAttend).setEnabled(true)
            findViewById<CustomTextView>(R.id.btnNotAttend).setEnabled(true)
        } else {
            findViewById<CustomTextView>(R.id.btnAttend).setEnabled(false)
            findViewById<CustomTextView>(R.id.btnNotAttend).setEnabled(false)
        }
    }

    private fun setEventDate() {
        // The whole date line comes from ActivityUtils.formatDateRange on the event's start and
        // end values.
        findViewById<CustomTextView>(R.id.tvEventDate).setText((ActivityUtils.formatDateRange(sem.start, sem.end)))
    }

    private fun setupDrawableBackground() {
        // mutate() gives this activity its own drawable state, so the alpha changes made by the
        // fades do not reach other uses of round_rectangle. The color is then set through the
        // paint for a ShapeDrawable or through setColor for a GradientDrawable.
        background = resources.getDrawable(R.drawable.round_rectangle).mutate()
        if (background != null) {
            if (background is ShapeDrawable) {
                (background as ShapeDrawable).getPaint().setColor(Color.parseColor("#66777777"))
            }
            if (background is GradientDrawable) {
                (background as GradientDrawable).setColor(Color.parseColor("#66777777"))
            }
        }
        findViewById<CustomTextView>(R.id.tvAttendanceCount).setBackgroundDrawable(background)
    }

    /**
     * The container is hidden when mapUrl is null or blank, but the image load and click listener
     * below are still set. Owner coordinates default to 0.0.
     */
    private fun setupLocationSection() {

        var imageUrl = sem.mapUrl
        if (imageUrl.isNullOrBlank()) {
            findViewById<RelativeLayout>(R.id.rlEventLocationContainer).setVisibility(View.GONE)
        }

        if (userLocation == null) {
            findViewById<CustomTextView>(R.id.tvDistance).setVisibility(View.GONE)
        } else {
            var distance = AppUtils.distanceBetween(userLocation?.latitude, sem.owner?.lat ?: 0.0, userLocation?.longitude, sem.owner?.lng ?: 0.0)
            findViewById<CustomTextView>(R.id.tvDistance).setVisibility(View.VISIBLE)
            // The result is treated as metres. For example, 1500 gives distanceKm 1.5 and is shown
            // as "1.50" kilometres, while 750 gives 0.75 and is rounded back to 750 metres.
            // Exactly 1000 is not greater than 1 and shows as 1000 metres.
            val distanceKm = distance / 1000
            if(distanceKm > 1) {
                val df =  DecimalFormat("#.00")
                findViewById<CustomTextView>(R.id.tvDistance).setText("در ${df.format(distanceKm)} کیلومتری شما")
            } else {
                findViewById<CustomTextView>(R.id.tvDistance).setText("در ${Math.round(distanceKm * 1000)} متری شما")
            }
        }

        val imageLoader = Analytics.imageLoader()
        imageLoader.displayImage(sem.mapUrl, findViewById<ImageView>(R.id.ivLocation), Analytics.defaultImageOptions())

        // Logs the map tap against the event id, then opens the map.
        findViewById<ImageView>(R.id.ivLocation).setOnClickListener {
            Analytics.logEvent(
                    AnalyticsCategory.EVENT_DETAIL,
                    AnalyticsAction.EVENT_DETAIL_MAP,
                    sem.id,
                    0)
            startMapActivity()
        }
    }


    /**
     * Fills the owner card from sem.owner; any missing field becomes null text, 0 or a hidden
     * view.
     */
    private fun setupOwnerSection() {


        val imageLoader = Analytics.imageLoader()
        imageLoader.displayImage(sem.owner?.logoUrl,
                findViewById<ImageView>(R.id.ivPageLogo), option2)

        findViewById<CustomTextView>(R.id.tvPageTitle).setText(sem.owner?.title)

        // The guild shown is the value for the first key of the guilds map in its iteration order,
        // or null when there are no guilds.
        val guildKeys = sem.owner?.guilds?.keys
        findViewById<CustomTextView>(R.id.tvPageGuild).setText(
                sem.owner?.guilds?.get(guildKeys?.elementAtOrNull(0))
        )

        // Rates are scaled by 100 and truncated in the order popularity, reliability, credibility,
        // so 0.456 becomes 45; a missing rate becomes 0.
        findViewById<RateWidget>(R.id.rwPageRate).setProgressMultiple(*intArrayOf(
                ((sem.owner?.rate?.popularity ?: 0f) * 100).toInt(),
                ((sem.owner?.rate?.reliability ?: 0f) * 100).toInt(),
                ((sem.owner?.rate?.credibility ?: 0f) * 100).toInt()
        ))
        val rateCount = sem.owner?.rate?.count ?: 0
        // The vote count view is hidden when the count is missing or not positive.
        if (rateCount <= 0) {
            findViewById<CustomTextView>(R.id.tvPageVoteCount).setVisibility(View.GONE)
        } else {
            findViewById<CustomTextView>(R.id.tvPageVoteCount).setText(rateCount.toString())
        }

        findViewById<RelativeLayout>(R.id.rlOwnerContainer).setOnClickListener {
            Analytics.logEvent(
                    AnalyticsCategory.EVENT_DETAIL,
                    AnalyticsAction.EVENT_DETAIL_BUSINESS_INFO,
                    sem.id,
                    0)
            // Puts the owner link under "selfUrl" in a bundle, converts it to JSON and passes it
            // as the "extraJsonKey" string; if the conversion yields null, BusinessActivity starts
            // without that extra.
            val intent = Intent(this@EventActivity, BusinessActivity::class.java);
            val bundle = Bundle();
            bundle.putString("selfUrl", sem.links.get("owner"))
            val jsonObject = AppUtils.bundleToJsonObject(bundle)
            jsonObject?.let{
                intent.putExtra("extraJsonKey", it.toString());
            }
            startActivity(intent);
        }

    }

    private fun setupToolbar() {

        // The toolbar's right button acts as back. The title stays empty until bindDataToViews
        // sets sem.title.
        findViewById<CustomToolbar>(R.id.toolbar).setRightButtonOnClickListener(View.OnClickListener { view -> onBackPressed() })
        findViewById<CustomToolbar>(R.id.toolbar).setTitle("")

        btnToolbarShare = findViewById<CustomToolbar>(R.id.toolbar).addMenuItem("cmd_share_variant", resources.getColor(R.color.title_purple), View.OnClickListener { view -> shareEvent() })
        // The share item starts disabled because shareEvent reads sem, which does not exist until
        // getEvent succeeds.
        setShareButtonEnable(false)

    }

    private fun setupTopSection() {
        // Setup top section
        val width = getWindowManager().getDefaultDisplay().getWidth()
        val params = findViewById<ImageView>(R.id.ivEvent).getLayoutParams()
        // The banner height follows the screen width; for example, a width of 1080 with an aspect
        // ratio of 1.5 gives a height of 720.
        params.height = (width / LayoutConfig.imageAspectRatio).toInt()
        findViewById<ImageView>(R.id.ivEvent).setLayoutParams(params)

        val imageLoader = Analytics.imageLoader()
        imageLoader.displayImage(sem.imageUrl, findViewById<ImageView>(R.id.ivEvent), option1)

        // Fades the count in or out from the participant count in the fetched model.
        updateAttendantTv(sem.participantCount)

        var eventTitleTextView = findViewById<CustomTextView>(R.id.tvEventTitle)
        eventTitleTextView.setText(sem.title)

        if (sem.categories.size > 0) {
            for (i in 0..sem.categories.size - 1) {
                // The last-chip flag holds when i + 1 equals the list size, so only the final chip
                // has no separator.
                val cti = CategoryTitleAndImage(this, sem.categories.get(i), sem.categories.size == i + 1)
                val categoryView = cti.getView()
                findViewById<FlowLayout>(R.id.cfl).addView(categoryView)
            }
        }


        var ownerTitleTextView = findViewById<CustomTextView>(R.id.tvOwnerTitle)

        ownerTitleTextView.setText(sem.owner?.title ?: "")


        val thumbsUpUrl = sem.links.get("thumbsUp")


        // Only the thumbsUp link is checked, and both button containers are hidden when it is null
        // or blank.
        if (thumbsUpUrl.isNullOrBlank()) {
            findViewById<RelativeLayout>(R.id.rlbtnNotAttend).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.rlbtnAttend).setVisibility(View.GONE)
        }

        // The tvAfter label is shown only when the state is exactly "after".
        if (sem.state == "after") {
            findViewById<CustomTextView>(R.id.tvAfter).setVisibility(View.VISIBLE)
        }

        findViewById<CustomTextView>(R.id.btnAttend).setOnClickListener {
            // The BusinessActions hook runs on every tap, even when login is required. Logging and
            // the request run only inside the callback, once a user is present.
            BusinessActions.onInterested(sem)
            getLoggedInUser(true) {
                Analytics.logEvent(
                        AnalyticsCategory.EVENT_DETAIL,
                        AnalyticsAction.EVENT_DETAIL_INTERESTED,
                        sem.id,
                        0)
                sendAttendRequest(true)
            }
        }


        findViewById<CustomTextView>(R.id.btnNotAttend).setOnClickListener {
            BusinessActions.onNotSure(sem)
            getLoggedInUser(false) {
                Analytics.logEvent(
                        AnalyticsCategory.EVENT_DETAIL,
                        AnalyticsAction.EVENT_DETAIL_NOT_SURE,
                        sem.id,
                        0)
                sendAttendRequest(false)
            }
        }

        // updating ui based on response for attending
        if (sem.user?.attends == "yes") {
            // Only "yes" and "no" restyle the buttons here. "yes" turns attend green and swaps
            // clickability without changing text colors, and any other value keeps the layout's
            // defaults.
            findViewById<CustomTextView>(R.id.btnAttend).setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_green_button))
            findViewById<CustomTextView>(R.id.btnAttend).setClickable(false)
            findViewById<CustomTextView>(R.id.btnNotAttend).setClickable(true)
        } else if (sem.user?.attends == "no") {
            findViewById<CustomTextView>(R.id.btnAttend).setBackgroundResource(R.drawable.ripple_rounded_gray_bg)
            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(resources.getColor(R.color.pale_gray))
            findViewById<CustomTextView>(R.id.btnNotAttend).setBackgroundDrawable(resources.getDrawable(R.drawable.rounded_green_button))
            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(resources.getColor(R.color.ib_white))
            findViewById<CustomTextView>(R.id.btnAttend).setClickable(true)
            findViewById<CustomTextView>(R.id.btnNotAttend).setClickable(false)
        }

    }

    private fun shareEvent() {
        Analytics.logEvent(
                AnalyticsCategory.EVENT_DETAIL,
                AnalyticsAction.EVENT_DETAIL_SHARE,
                sem.id,
                0)

        // Plain-text share of the title, a blank line, then the "share" link, offered through a
        // chooser.
        val share = Intent(android.content.Intent.ACTION_SEND)
        share.setType("text/plain")
        share.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)


        share.putExtra(Intent.EXTRA_TEXT, sem.title + "\n\n${sem.links.get("share")}")

        startActivity(Intent.createChooser(share, "Choose..."))
    }

    /**
     * Saves the pressed button's current text color before replacing it, shows that button's
     * spinner and disables both buttons. hideLoading later reverses these steps.
     */
    private fun showLoading(attend: Boolean) {
        if (attend) {
            findViewById<MaterialProgressBar>(R.id.mpAttend).setVisibility(android.view.View.VISIBLE)
            textColorBeforeLoading = findViewById<CustomTextView>(R.id.btnAttend).getCurrentTextColor()
            findViewById<CustomTextView>(R.id.btnAttend).setTextColor(Color.parseColor("#00000000"))
            setEnabledButton(false)

        } else {
            findViewById<MaterialProgressBar>(R.id.mpNotAttend).setVisibility(android.view.View.VISIBLE)
            textColorBeforeLoading = findViewById<CustomTextView>(R.id.btnNotAttend).getCurrentTextColor()
            findViewById<CustomTextView>(R.id.btnNotAttend).setTextColor(Color.parseColor("#00000000"))
            setEnabledButton(false)
        }
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // The result comes back to onActivityResult under REQUEST_LOGIN.
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    private fun startMapActivity() {

        // The map image stays disabled for 1000 ms so quick repeat taps cannot open several map
        // screens; the re-enable is wrapped in a try block.
        findViewById<ImageView>(R.id.ivLocation).setEnabled(false)
        findViewById<ImageView>(R.id.ivLocation).postDelayed(Runnable {
                    try {
                        findViewById<ImageView>(R.id.ivLocation).setEnabled(true)
                    } catch (e: Exception) {
                        // ignored
                    }

                }, 1000)

        val intent = Intent(this, BusinessMapActivity::class.java);
        // getLocationOnScreen fills the array with x and y, which are sent with the image's width
        // and height and the owner's JSON.
        var posArray: IntArray = intArrayOf(0, 0)
        findViewById<ImageView>(R.id.ivLocation).getLocationOnScreen(posArray)
        intent.putExtra("posX", posArray.get(0))
        intent.putExtra("posY", posArray.get(1))
        intent.putExtra("dimWidth", findViewById<ImageView>(R.id.ivLocation).getWidth())
        intent.putExtra("dimHeight", findViewById<ImageView>(R.id.ivLocation).getHeight())
        intent.putExtra("EXTRA_BUSINESS_JSON", "${sem.owner?.toJson()}")
        startActivity(intent)
        // Passing 0 and 0 turns off the default activity transition animation.
        overridePendingTransition(0, 0)
    }

    private fun transparentAttendanceCount() {
        // Mirror of opaqueAttendanceCount, going from 255 down to 0; initViews runs it at startup
        // so the count starts hidden.
        val valueAnimator = ValueAnimator.ofInt(255, 0)
        valueAnimator.setDuration(150)
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        valueAnimator.addUpdateListener { animation ->
            val alphaComponent = android.graphics.Color.argb(animation.getAnimatedValue() as Int, Color.red(android.graphics.Color.WHITE), Color.green(android.graphics.Color.WHITE), Color.blue(android.graphics.Color.WHITE))
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setTextColor(alphaComponent)
            background.setAlpha(animation.getAnimatedValue() as Int)
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setBackgroundDrawable(background)
        }
        valueAnimator.start()
    }

    private fun updateAttendantTv(attendanceCount: Int) {
        // Fades only on a switch between zero and nonzero. A count of 0 leaves the old text in
        // place but faded out, so going from 3 to 0 keeps the "3" text invisible.
        if(attendanceCount == 0) {
            if(isAttendanceVisible) {
                transparentAttendanceCount()
                isAttendanceVisible = false
            }
        } else {
            if(!isAttendanceVisible) {
                opaqueAttendanceCount()
                isAttendanceVisible = true
            }
        }
        if (attendanceCount == 0) {
            //Do nothing here
        } else if (attendanceCount == 1) {
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setText("${attendanceCount} نفر علاقه\u200cمند است")
        } else {
            findViewById<CustomTextView>(R.id.tvAttendanceCount).setText("${attendanceCount} نفر علاقه\u200cمند هستند")
        }
    }

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        // Only a RESULT_OK login result restarts the screen; every other result is ignored.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                restActivity()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Order matters here: the layout first, then the image options before any load, then url
        // before initViews and getEvent read it.
        super.onCreate(savedInstanceState)

        ActivityUtils.setContentLayout(this, R.layout.activity_event)

        option1 = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(FadeInBitmapDisplayer(200))
                .build()

        option2 = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(RoundedBitmapDisplayer(200, Util.dpToPx(this, 3.0f).toInt()))
                .showImageOnLoading(R.drawable.placeholder_gray)
                .build()

        jsonExtraObject = AppUtils.intentExtraToJsonObject(intent)
        try {
            // When the extra has no EXTRA_SELF field, finish() is called, but the rest of onCreate
            // still runs with url left empty.
            url = jsonExtraObject.getString(EXTRA_SELF)
        } catch (e1: JSONException) {
            finish()
        }


        // Stores every emitted location, including null. The value is read only at bind time.
        LocationProvider.locationObservable().subscribe(object : rx.functions.Action1<Location?> {
            override fun call(location: Location?) {
               userLocation = location
            }
        })

        initViews()
        setupToolbar()
        getEvent(url)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On every resume this calls User.logoutOldUser before tracking the screen.
        User.logoutOldUser(this);
        Analytics.trackScreen(ScreenName.EVENT_DETAIL)
    }

    fun setShareButtonEnable(setState: kotlin.Boolean) {
        // Does nothing until setupToolbar has created the item.
        btnToolbarShare?.setEnabled(setState)
    }
}
