/*
 * Runs a screen where the user writes a review or picks photos for a business page, with the
 * behaviour chosen by a mode string taken from the launching intent. onCreate picks the layout for
 * that mode and then calls continueLaunching, which starts two background lookups for the
 * neighbourhood name and the user count, and fills the business summary from intent extras. It
 * also scans the media store for photos taken within 100 meters of the page coordinates. Picked
 * photos go into selectedImages, which both RecyclerView adapters read on each bind. Send checks
 * the content and the login, then runs AddCommentActivitySendCommentRunnable off the main thread
 * behind a loading layer, and the screen ends with RESULT_OK or RESULT_CANCELED.
 */
package ir.telraro.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.dunroApp
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.hideKeyboard
import ir.telraro.android.loadWithGlide
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.MinimalBusinessView
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.util.hideKeyboard as hideDunroKeyboard
import ir.telraro.dunro.widget.TextViewPlus

import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Implements onCropDone and onSelectPictureError from PictureHelperActivity, and starts the camera
 * and gallery through it. A picked image reaches this class only through onCropDone.
 */
class AddCommentActivity : PictureHelperActivity() {
    private var appWentToSetting: Boolean = false

    companion object {
        const val REQUEST_ADD_COMMENT = 10101
        private const val PERMISSION_REQUEST_CODE = 23

    }

    /**
     * While true, sendRateAndCommentRequest does not start another send. It is internal, so other
     * classes in the module can set it.
     */
    internal var isCommentRequestSent = false
    private val sidewalkModel: SidewalkModel by inject()
    internal val dunroApiService: DunroApiService by inject()
    /**
     * Holds the neighbourhood and user-count subscriptions. onDestroy disposes them so their
     * callbacks do not touch views after the screen is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Up to MAX_NEAREST_IMAGES_COUNT file paths of nearby photos, newest first, collected by
     * findAndAnimNearestTakenPics.
     */
    var allMaxNearestImages = arrayListOf<String>()
    /**
     * The slice the suggestion strip binds from, at most MAX_NEAREST_IMAGES_COUNT_TO_SHOW paths.
     * It is replaced rather than mutated when first filled, so the adapter must be told after any
     * rebuild.
     */
    var allNearestImagesToShow = arrayListOf<String>()
    /**
     * Paths the user has chosen. SelectedImageRecyclerViewAdapter uses its size to place the add
     * button, and checkCanAddMorePictures caps it at MAX_SELECTED_IMAGE_COUNT.
     */
    var selectedImages = arrayListOf<String>()
    internal val selectedImagesAdapter: SelectedImageRecyclerViewAdapter by lazy {
        SelectedImageRecyclerViewAdapter()
    }
    internal val context = this
    private val MAX_NEAREST_IMAGES_COUNT = 15
    private val MAX_NEAREST_IMAGES_COUNT_TO_SHOW = 10
    private val MAX_SELECTED_IMAGE_COUNT = 5
    /**
     * These lazy lookups resolve on first access, so nothing may read them before setContentView
     * in onCreate. Both layouts must provide every id used here.
     */
    internal val tvComment: CustomEditText by lazy {
        findViewById<CustomEditText>(R.id.tvComment)
    }
    private val tvCamera: CustomTextView by lazy {
        findViewById<CustomTextView>(R.id.tvCamera)
    }
    private val tvGallery: CustomTextView by lazy {
        findViewById<CustomTextView>(R.id.tvGallery)
    }
    private val tvNeighborhood: CustomTextView by lazy {
        findViewById<CustomTextView>(R.id.tvNeighborhood)
    }
    private val tvUserCount: CustomTextView by lazy {
        findViewById<CustomTextView>(R.id.tvUserCount)
    }
    private val tvCancel: TextViewPlus by lazy {
        findViewById<TextViewPlus>(R.id.tvCancel)
    }
    private val tvSend: TextViewPlus by lazy {
        findViewById<TextViewPlus>(R.id.tvSend)
    }
    internal val vgPicturePicker: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.vgPicturePicker)
    }
    internal val vgContainer: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.vgContainer)
    }
    private val loadingLayer: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.loadingLayer)
    }
    private val vgNeighborhood: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.vgNeighborhood)
    }
    private val vgUserCount: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.vgUserCount)
    }
    private val userCountContainer: CardView by lazy {
        findViewById<CardView>(R.id.userCountContainer)
    }
    private val rcvCommentSelectedImages: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rcvCommentSelectedImages)
    }
    internal val rcvCommentImages: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rcvCommentImages)
    }
    private val mbv: MinimalBusinessView by lazy {
        findViewById<MinimalBusinessView>(R.id.mbv)
    }
    private val bgPicturePicker: View by lazy {
        findViewById<View>(R.id.bgPicturePicker)
    }
    private val snackbar: CustomSnackbar by lazy {
        findViewById<CustomSnackbar>(R.id.snackbar)
    }

    private val progressBarNeighborhood: MaterialProgressBar by lazy { findViewById<MaterialProgressBar>(R.id.progressBarNeighborhood) }
    private val progressBarUserCount: MaterialProgressBar by lazy { findViewById<MaterialProgressBar>(R.id.progressBarUserCount) }

    /**
     * Stores an enum constant's name as a string and is compared by string against REVIEW or
     * IMAGE. A value matching neither skips all analytics calls and is treated as image mode by
     * isCommentSet.
     */
    internal var mode =
        RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name
    private val accountRepo: AccountDataSource by inject()

    override fun onSelectPictureError() {

    }

    /**
     * Fade-in from transparent to opaque over 200 ms. setFillAfter keeps the view opaque once the
     * animation ends.
     */
    private fun alphaAnimation(): AlphaAnimation {
        val alphaAnim = AlphaAnimation(0f, 1f)
        alphaAnim.setFillAfter(true)
        alphaAnim.setDuration(200)
        return alphaAnim
    }

    /**
     * Shows the trailing add tile only while fewer than MAX_SELECTED_IMAGE_COUNT images are
     * chosen. For example, 4 selected keeps or re-adds the tile and 5 selected removes it.
     */
    internal fun checkCanAddMorePictures() {
        if (selectedImages.size >= MAX_SELECTED_IMAGE_COUNT) {
            selectedImagesAdapter.removeAddButton()
        } else {
            selectedImagesAdapter.addAddButton()
        }
    }

    /**
     * Slides the picker container down. The container and picker are hidden only when the
     * animation ends, and setFillAfter holds the last frame until then so the panel does not jump
     * back.
     */
    internal fun closePicturePicker() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.to_bottom)
        animation.setFillAfter(true)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                vgContainer.visibility = View.GONE
                vgPicturePicker.visibility = View.GONE
            }
        })
        vgContainer.startAnimation(animation)
    }

    private fun continueLaunching(savedInstanceState: Bundle?) {
        appWentToSetting = false
        getLocationName()
        getUserCount()
        setupButtons()
        val businessName = intent.getStringExtra("EXTRA_BUSINESS_NAME")
        val businessLogo = intent.getStringExtra("EXTRA_BUSINESS_LOGO")
        val rate =
            StandardRateModel(
                intent.getDoubleExtra("EXTRA_BUSINESS_RATE_AVERAGE", 0.0),
                intent.getIntExtra("EXTRA_BUSINESS_RATE_COUNT", 0)
            )
        val location = StandardLocationModel(
            intent.getStringExtra("page_lat").toDouble(),
            intent.getStringExtra("page_lng").toDouble()
        )
        val sb = StandardBusinessModel(
            title = businessName,
            logoUrl = businessLogo,
            rate = rate,
            location = location
        )
        // Renders the business title, logo, rate and location built from intent extras. Missing
        // rate extras default to an average of 0.0 and a count of 0.
        mbv.update(sb, false)
        // Restores text that onSaveInstanceState stored under "etComment", so a rotation keeps the
        // draft.
        if (savedInstanceState != null)
            tvComment.setText(savedInstanceState.getString("etComment"))
        val anim = downToTopAnimation()
        anim.duration = 400
        bgPicturePicker.setOnClickListener { closePicturePicker() }
        // Logs an analytics event for the current mode, closes the picker panel and then hands off
        // to the camera flow of PictureHelperActivity. The gallery button below does the same with
        // the gallery flow.
        tvCamera.setOnClickListener {
            if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) sendTrack(
                PiwikTrackCategory.COMMENT_ON_BUSINESS, PiwikTrackAction.COMMENT_ON_BUSINESS_CAMERA,
                "",
                0,
                getUUID()
            ) else if (mode == RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name) sendTrack(
                PiwikTrackCategory.MEDIA_ON_BUSINESS,
                PiwikTrackAction.MEDIA_ON_BUSINESS_CAMERA,
                "",
                0,
                getUUID()
            )
            closePicturePicker()
            startCameraActivity()
        }
        tvGallery.setOnClickListener {
            if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) sendTrack(
                PiwikTrackCategory.COMMENT_ON_BUSINESS,
                PiwikTrackAction.COMMENT_ON_BUSINESS_GALLERY,
                "",
                0,
                getUUID()
            ) else if (mode == RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name) sendTrack(
                PiwikTrackCategory.MEDIA_ON_BUSINESS,
                PiwikTrackAction.MEDIA_ON_BUSINESS_GALLERY,
                "",
                0,
                getUUID()
            )
            closePicturePicker()
            startGalleryActivity()
        }

        // On Android M and later, the nearby-photo scan waits until write-storage permission is
        // granted, and onRequestPermissionsResult then starts it. Below M, the permission comes
        // with installation, so the scan runs now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            Log.d("ads", "asd")
        } else {
            performGetPicturesRoutine()
        }
        // Two-column grid forced to right-to-left, so the first image and the add tile fill from
        // the right edge.
        rcvCommentSelectedImages.layoutManager =
            object : GridLayoutManager(context, 2) {
                override fun isLayoutRTL(): Boolean {
                    return true
                }
            }

        // The adapter starts with isAddButtonVisible already true, so this only sends an insertion
        // notice at index 0 before the adapter is attached.
        selectedImagesAdapter.addAddButton()
        rcvCommentSelectedImages.adapter = selectedImagesAdapter
        rcvCommentSelectedImages.isNestedScrollingEnabled = true
    }

    /**
     * Loads the bottom-to-up slide. The container and dim background become visible when the
     * animation starts, so they are on screen for the whole slide.
     */
    private fun downToTopAnimation(): Animation {
        val animation = AnimationUtils.loadAnimation(dunroApp, R.anim.bottom_to_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                vgContainer.visibility = View.VISIBLE
                bgPicturePicker.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }
        })
        return animation
    }

    /**
     * Runs the nearby-photo scan once storage permission is granted, if no nearby photos were
     * collected yet. Listeners, adapters and requests set up at launch are left as they are.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestCode is not checked, so any permission result can trigger the scan. The emptiness
        // check keeps a second result from appending the same photos again.
        if (allMaxNearestImages.isEmpty() &&
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            performGetPicturesRoutine()
        }
    }

    /**
     * Fills allMaxNearestImages with photos near the page. distance is only an output buffer for
     * Location.distanceBetween, and counter is how many matches already count toward
     * MAX_NEAREST_IMAGES_COUNT.
     */
    private fun findAndAnimNearestTakenPics(distance: FloatArray, counter: Int) {
        var tempCounter = counter
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.DATA
        )
        // Queries every external image, newest first by DATE_TAKEN. Through managedQuery, the
        // activity handles the cursor's lifecycle.
        val cursor = managedQuery(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )
        if (cursor != null) {
            Log.i("ListingImages", " query count=" + cursor.count)

            if (cursor.moveToFirst()) {
                // Column indexes are looked up once before the loop rather than per row.
                val latitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)
                val longitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)
                val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

                do {
                    // Stops scanning once 15 matches are collected, so older photos are never
                    // examined.
                    if (tempCounter >= MAX_NEAREST_IMAGES_COUNT)
                        break

                    val photoLatitude = cursor.getDouble(latitudeColumn)
                    val photoLongitude = cursor.getDouble(longitudeColumn)
                    val path = cursor.getString(dataColumn)
                    // Writes the meters between the photo and the page location into distance[0].
                    // For example, a photo 80 m away is kept and raises the counter to 1, while
                    // one 150 m away is skipped.
                    Location.distanceBetween(
                        photoLatitude,
                        photoLongitude,
                        intent.getStringExtra("page_lat").toDouble(),
                        intent.getStringExtra("page_lng").toDouble(),
                        distance
                    )
                    // keep photos taken within 100 meters of the page location
                    if (distance[0] <= 100) {
                        allMaxNearestImages.add(path)
                        distance[0] = 600f
                        tempCounter++
                    }

                } while (cursor.moveToNext())
            }

            // Shows at most the first 10 matches. The strip is made visible and given an adapter
            // only when there is at least one match, otherwise it keeps its layout visibility.
            allNearestImagesToShow =
                ArrayList(allMaxNearestImages.take(MAX_NEAREST_IMAGES_COUNT_TO_SHOW))
            if (allNearestImagesToShow.isNotEmpty()) {
                rcvCommentImages.visibility = View.VISIBLE
                rcvCommentImages.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rcvCommentImages.adapter = ImageSectionRecyclerViewAdapter()
            }
        }
    }

    /**
     * Hides the keyboard and closes the screen with RESULT_OK, so the caller knows something was
     * submitted.
     */
    internal fun finishAndResetBusinessActivity() {
        hideKeyboard(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sends the coordinates as "lat;lng", for example "35.7;51.4". A non-blank neighbourhood name
     * is shown after a fixed label and a blank one hides the row. If data or neighbourhood is
     * null, only the spinner is hidden and the row stays visible, and an error hides the whole
     * row.
     */
    private fun getLocationName() {
        val lat = intent.getStringExtra("page_lat")
        val lng = intent.getStringExtra("page_lng")
        compositeDisposable.add(
            dunroApiService.getLocationName("$lat;$lng")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val json = JSONObject(it.toString())
                    progressBarNeighborhood.visibility = View.GONE
                    if (!json.isNull("data")) {
                        val dataJson = json.getJSONObject("data")
                        if (!dataJson.isNull("neighbourhood")) {
                            val neighbourhoodJson = dataJson.getJSONObject("neighbourhood")
                            val name = neighbourhoodJson.optString("name", "")
                            if (!name.isBlank()) {
                                tvNeighborhood.text = "محله $name"
                            } else {
                                vgNeighborhood.visibility = View.GONE
                            }
                        }
                    }
                }, {
                    progressBarNeighborhood.visibility = View.GONE
                    vgNeighborhood.visibility = View.GONE
                })
        )
    }

    /**
     * Returns the business UUID extra, which tags every analytics event and screen view sent from
     * here.
     */
    internal fun getUUID(): String {
        return intent.getStringExtra("EXTRA_BUSINESS_UUID")
    }

    /**
     * doFinally hides the spinner on both success and error. A positive count shows the card with
     * a mode-specific sentence, while zero, a negative count or an error hides the row.
     */
    @SuppressLint("CheckResult")
    private fun getUserCount() {
        val location =
            "${intent.getStringExtra("page_lat")};${intent.getStringExtra("page_lng")}"
        compositeDisposable.add(sidewalkModel.getSidewalkUserCount(location).doFinally {
            progressBarUserCount.visibility = View.GONE
        }.subscribe({
            if (it.count > 0) {
                userCountContainer.visibility = View.VISIBLE
                val text = if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) {
                    "بیش از ${it.count} نفر می‌توانند نظر شما را در پیاده‌رو ببینند!"
                } else {
                    "بیش از ${it.count} نفر می‌توانند عکس شما را در پیاده‌رو ببینند!"
                }
                tvUserCount.text = text
            } else {
                vgUserCount.visibility = View.GONE
            }
        }, {
            it.printStackTrace()
            vgUserCount.visibility = View.GONE
        }))
    }

    /**
     * Closes with RESULT_CANCELED. It is reached only after the user confirms in showCancelDialog.
     */
    private fun goBack() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * In REVIEW mode, the text must contain a non-whitespace character, so "   " counts as empty.
     * In any other mode, at least one selected image is needed.
     */
    private fun isCommentSet(): Boolean {
        if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) {
            if (tvComment.text != null && !tvComment.text!!.isBlank())
                return true
        } else {
            if (selectedImages.isNotEmpty())
                return true
        }
        return false
    }

    /**
     * A first press closes an open picker. Otherwise it asks for confirmation, and super is never
     * called, so back alone never finishes the screen.
     */
    override fun onBackPressed() {
        if (vgPicturePicker.isShown) {
            closePicturePicker()
            return
        }

        hideKeyboard(this)
        showCancelDialog()
    }

    /**
     * The mode is read before setContentView because it chooses the layout. continueLaunching must
     * come after setContentView because every lazy view lookup depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode =
            if (intent.hasExtra("EXTRA_ADD_COMMENT_VIEW_TYPE")) intent.getStringExtra(
                "EXTRA_ADD_COMMENT_VIEW_TYPE"
            ) else RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name

        if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name)
            setContentView(R.layout.activity_add_comment)
        else
            setContentView(R.layout.activity_add_comment_image_mode)
        continueLaunching(savedInstanceState)
        hideKeyboard(this)
    }

    /**
     * The stripped URI string is added first and then replaced with Util.getRealPathFromURI's
     * result, so the net effect is one new entry holding the resolved path. The grid is refreshed
     * and the add tile re-checked against the cap.
     */
    override fun onCropDone(croppedPicUri: Uri) {
        val uriString = croppedPicUri.toString()
        selectedImages.add(uriString.replace("file:///", ""))
        selectedImages[selectedImages.size - 1] = Util.getRealPathFromURI(
            applicationContext,
            croppedPicUri
        )
        selectedImagesAdapter.notifyDataSetChanged()
        checkCanAddMorePictures()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Sends a screen view on every resume, not only the first, and drops focus from the comment
     * box so the keyboard stays closed.
     */
    override fun onResume() {
        super.onResume()
        sendScreenView(this, PiwikTrackZone.COMMENT_ON_BUSINESS, getUUID())

        tvComment.clearFocus()
        hideKeyboard(context)
    }

    /**
     * Saves the draft text so continueLaunching can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("etComment", tvComment.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Starts the scan with the buffer at 600, above the 100 m threshold, and with no matches
     * counted.
     */
    private fun performGetPicturesRoutine() {
        findAndAnimNearestTakenPics(floatArrayOf(600f), 0)
    }

    /**
     * Shows the loading layer first, then runs the send runnable through AsyncTask's serial
     * executor, off the main thread. The runnable receives this activity to report back.
     */
    private fun sendComment() {
        showLoading(true)
        AsyncTask.execute(AddCommentActivitySendCommentRunnable(this))
    }

    /**
     * Skips the send while isCommentRequestSent is true, so repeated taps do not start parallel
     * requests.
     */
    private fun sendRateAndCommentRequest() {
        if (!isCommentRequestSent) {
            sendComment()
        }
    }

    /**
     * Cancel logs an event and reuses onBackPressed, so it closes the picker or shows the same
     * confirmation dialog.
     */
    private fun setupButtons() {
        tvCancel.setOnClickListener(View.OnClickListener {
            if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) sendTrack(
                PiwikTrackCategory.COMMENT_ON_BUSINESS,
                PiwikTrackAction.COMMENT_ON_BUSINESS_CLOSE,
                "",
                0,
                getUUID()
            ) else if (mode == RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name) sendTrack(
                PiwikTrackCategory.MEDIA_ON_BUSINESS,
                PiwikTrackAction.MEDIA_ON_BUSINESS_CLOSE,
                "",
                0,
                getUUID()
            )
            onBackPressed()
        })

        // Checks in order: content, then login, then analytics and sending. A logged-out user is
        // sent to login and must tap send again afterwards, because the tap is not replayed.
        tvSend.setOnClickListener(View.OnClickListener {
            if (isCommentSet()) {
                if (!accountRepo.isUserLoggedIn()) {
                    openLoginActivity(this, true)
                    return@OnClickListener
                }
                if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name) sendTrack(
                    PiwikTrackCategory.COMMENT_ON_BUSINESS,
                    PiwikTrackAction.COMMENT_ON_BUSINESS_SEND,
                    "",
                    0,
                    getUUID()
                ) else if (mode == RCStarterActivity.Companion.CommentActivityViewType.IMAGE.name) sendTrack(
                    PiwikTrackCategory.MEDIA_ON_BUSINESS,
                    PiwikTrackAction.MEDIA_ON_BUSINESS_SEND,
                    "",
                    0,
                    getUUID()
                )
                hideDunroKeyboard()
                sendRateAndCommentRequest()
            } else {
                // With nothing to send, a red snackbar shows a prompt chosen by mode.
                if (mode == RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name)
                    showMessage("متن نظر را وارد کنید")
                else
                    showMessage("تصویر را انتخاب کنید")
            }
        })
    }

    /**
     * The dialog's cancel button confirms leaving and calls goBack. The OK button only dismisses
     * the dialog and keeps the draft.
     */
    private fun showCancelDialog() {
        val dialogStylizer = DialogStylizer()
        dialogStylizer.createAndStylizeAlertDialog(this)
            .setTitleAndMessage(null, "آیا مطمئنید می‌خواهید انصراف بدهید؟")
            .setButtonCancel("بله، انصراف", View.OnClickListener {
                dialogStylizer.cancel()
                goBack()
            })
            .setButtonOK("لغو", View.OnClickListener { dialogStylizer.cancel() })
            .show()
    }

    /**
     * The loading layer covers the form while a send is in progress.
     */
    internal fun showLoading(show: Boolean) {
        if (show) {
            loadingLayer.visibility = View.VISIBLE
        } else {
            loadingLayer.visibility = View.GONE
        }
    }

    internal fun showMessage(message: String) {
        snackbar.make(message, CustomSnackbar.SnackbarType.RED, false).show()
    }

    /**
     * Rebuilds the suggestion list from allMaxNearestImages, skipping paths already in
     * selectedImages and counting only kept items toward the limit of 10. For example, with 15
     * matches and 2 of the first 10 selected, items at indexes 10 and 11 move in to fill the
     * strip. It does not notify the adapter, so callers must do that.
     */
    internal fun updateShowingNearestImages() {
        allNearestImagesToShow.clear()
        var index = 0
        val copyList = allMaxNearestImages.filter {
            // only count images that are actually shown
            if (index < MAX_NEAREST_IMAGES_COUNT_TO_SHOW && !selectedImages.contains(it)) {
                index += 1
                true
            } else {
                false
            }
        }
        allNearestImagesToShow = ArrayList(copyList)
    }

    /**
     * Binds the nearby-photo strip. It reads allNearestImagesToShow from the activity on each call
     * rather than holding its own copy, so after the list is rebuilt it needs a data-change
     * notification.
     */
    inner class ImageSectionRecyclerViewAdapter :
        RecyclerView.Adapter<ImageSectionRecyclerViewAdapter.PicturesViewHolder>() {
        internal val activity = this@AddCommentActivity
        private val inflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return allNearestImagesToShow.size
        }

        override fun onBindViewHolder(holder: PicturesViewHolder, position: Int) {
            holder.update(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturesViewHolder {
            val view = inflater.inflate(
                R.layout.add_comment_pictures_view_holder,
                parent,
                false
            )
            return PicturesViewHolder(view)
        }

        inner class PicturesViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            internal val adapter = this@ImageSectionRecyclerViewAdapter
            fun update(position: Int) {
                itemView.findViewById<RoundedImageView>(ir.telraro.R.id.IV)
                    .setImageResource(android.R.color.transparent)
                val pictureContent = allNearestImagesToShow[position]
                val photoUrl = "file://$pictureContent"
                photoUrl.loadWithGlide(itemView.findViewById<RoundedImageView>(ir.telraro.R.id.IV))
                // The listener gets this holder and the bound position. The position can go stale
                // if the list changes without a rebind.
                itemView.setOnClickListener(
                    AddCommentActivityImagePictureClickListener(
                        this, position
                    )
                )
            }
        }
    }

    /**
     * Shows the selected images at positions 0 to selectedImages.size minus 1, followed by one add
     * tile at position selectedImages.size when isAddButtonVisible is true.
     */
    inner class SelectedImageRecyclerViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal val activity = this@AddCommentActivity
        private var IMAGES_VIEW_TYPE = 0
        private val ADD_BUTTON_VIEW_TYPE = 1
        private val inflater = LayoutInflater.from(context)
        private var isAddButtonVisible = true

        /**
         * Marks the tile visible and reports an insertion at its index. For example, with 3 images
         * selected that index is 3.
         */
        fun addAddButton() {
            isAddButtonVisible = true
            notifyItemInserted(selectedImages.size)
        }

        override fun getItemCount(): Int {
            return if (isAddButtonVisible) {
                selectedImages.size + 1
            } else {
                selectedImages.size
            }
        }

        /**
         * The item at index selectedImages.size is always treated as the add tile. This matches
         * getItemCount only while the tile is visible.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == selectedImages.size) {
                ADD_BUTTON_VIEW_TYPE
            } else {
                IMAGES_VIEW_TYPE
            }
        }

        /**
         * Binding dispatches on the holder type, so the add tile never reads selectedImages.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is AddPicturesViewHolder -> holder.update()
                is PicturesViewHolder -> holder.update(position)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == ADD_BUTTON_VIEW_TYPE) {
                val view = inflater.inflate(
                    R.layout.add_pictures_view_holder,
                    parent,
                    false
                )
                AddPicturesViewHolder(view)
            } else {
                val view = inflater.inflate(
                    R.layout.add_comment_selected_pictures_view_holder,
                    parent,
                    false
                )
                PicturesViewHolder(view)
            }
        }

        /**
         * Hides the tile and reports its removal at selectedImages.size. This should be called
         * after the image that reached the cap is already in the list.
         */
        fun removeAddButton() {
            isAddButtonVisible = false
            notifyItemRemoved(selectedImages.size)
        }

        inner class PicturesViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            internal val adapter = this@SelectedImageRecyclerViewAdapter
            /**
             * Loads the chosen image the same way as the suggestion strip. Taps on the check mark
             * go to a listener that receives this holder and the position.
             */
            fun update(position: Int) {
                itemView.findViewById<RoundedImageView>(ir.telraro.R.id.ivSelectedPictures)
                    .setImageResource(android.R.color.transparent)
                val pictureContent = selectedImages[position]
                val photoUrl = "file://$pictureContent"
                photoUrl.loadWithGlide(
                    itemView.findViewById<RoundedImageView>(ir.telraro.R.id.ivSelectedPictures)
                )
                itemView.findViewById<ImageView>(ir.telraro.R.id.ivChecked).setOnClickListener(
                    AddCommentActivitySelectedPictureClickListener(
                        this, position
                    )
                )
            }
        }

        inner class AddPicturesViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            internal val adapter = this@SelectedImageRecyclerViewAdapter
            val alphaAnim = alphaAnimation()
            fun update() {
                // Each bind installs a new listener on the add area that receives this holder.
                itemView.findViewById<RelativeLayout>(ir.telraro.R.id.ivAddPicture)
                    .setOnClickListener(
                        AddCommentActivitySelectedAddPicturesClickListener(this)
                    )
            }
        }
    }
}
