/*
 * Shows one business's screen, driven by a BusinessViewModel resolved from Koin with this activity
 * as its parameter; the business uuid comes from the launching intent built by createIntent and is
 * copied into the view model before the layout is bound. Photo contribution runs as a chain: the
 * bottom-sheet handlers request permissions or launch the camera or gallery, onActivityResult
 * passes the image to cropImage, uCrop's result returns through onActivityResult, and onCropDone
 * uploads the cropped file as a multipart request. Results from other screens are routed by
 * request code to view-model refreshes. After each view-model response two showcase hints are
 * chained, and the second one's dismissal runs the story-list insertion held back in
 * addStoryRunnable.
 */
package ir.telraro.dunro.ui.business.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import io.reactivex.functions.Consumer

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.AddCommentActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.network.API
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.helper.interceptor.addUserLocationToHeader
import ir.telraro.dunro.helper.interceptor.createDefaultHeaders
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionDialog
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.util.ShowcaseViewUtil
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.percentOf
import ir.telraro.dunro.util.setAsStoryViewerContainer
import ir.telraro.dunro.widget.TextViewPlus

import java.io.File
import java.io.IOException

import net.gotev.uploadservice.MultipartUploadRequest
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import net.gotev.uploadservice.UploadNotificationConfig
import net.gotev.uploadservice.UploadStatusDelegate

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class BusinessActivity : BaseActivity(), MediaHandlerInterface, BusinessEditSuggestionDialog.EditSuggestionCompletionInterface {

    /**
     * Resolved lazily on first access, which is the setupViewModelEvents call at the start of
     * bindView.
     */
    val viewModel: BusinessViewModel by lazy {
        getKoin().rootScope.get<BusinessViewModel> {
            parametersOf(this)
        }

    }
    /**
     * Set in bindView from the extra named by EXTRA_BUSINESS_UUID; onCropDone builds the upload
     * URL from it, so reading it before bindView throws.
     */
    lateinit var uuid: String
    /**
     * These two codes tell gallery and camera results apart in onActivityResult, so they must not
     * equal any other request code tested there.
     */
    private val galleryRequestCode = 101
    private val cameraRequestCode = 201
    /**
     * Stored when the camera is launched because the camera result is matched to this URI rather
     * than read from the returned intent; if the camera was never started it stays null and the
     * camera result is ignored.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Regenerated with a timestamp on every crop, so each crop writes to its own cache file.
     */
    private var cropFileName = ""
    /**
     * Holds the story-list fragment swap so it can run either immediately or later, from the
     * edit-suggestion showcase's dismiss callback.
     */
    var addStoryRunnable: Runnable? = null

    /**
     * True only when the view's top is more than 100 dp below the scroll view's hit-rect top and
     * its bottom more than 100 dp above the hit-rect bottom. Example at 2 px per dp (margin 200
     * px) with bounds 0..1600: top 300 and height 500 give bottom 800 < 1400, so true; top 150
     * gives false. The comparisons are strict, so touching a margin counts as outside.
     */
    private fun isViewInsideScrollBounds(scrollView: ScrollView, view: View): Boolean {
        val scrollBounds = Rect(); scrollView.getHitRect(scrollBounds);
        val viewBounds = IntArray(2); view.getLocationOnScreen(viewBounds);
        val viewTop = viewBounds[1]; val viewBottom = viewTop + view.height;

        return viewTop > scrollBounds.top + dpToPx(view.context, 100) && viewBottom < scrollBounds.bottom - dpToPx(view.context, 100)
    }

    override fun bindView() {
        setupViewModelEvents()

        // A missing extras bundle or "uuid" entry throws here and ends the screen.
        uuid = intent.extras!!.getString("uuid")!!

        viewModel.uuid = uuid
        // Both prompt flags default to false when the intent omits them.
        viewModel.shouldPromptCheckIn = intent.extras?.getBoolean("should_prompt_checkin") ?: false
        viewModel.shouldPromptClaim = intent.extras?.getBoolean("should_prompt_claim") ?: false

        // Inflates the layout; every findViewById below depends on this running first.
        bindView(R.layout.business_activity, BR.viewModel, viewModel)

        val statusBarDummyView = findViewById<View>(R.id.v_business_dummy_status_bar)
        this.setAsStoryViewerContainer(statusBarDummyView)

        // Each emission replaces the runnable; it runs now unless a showcase is on screen, in
        // which case the edit-suggestion showcase's dismiss callback runs it.
        compositeDisposable.add(viewModel.addStoryListFragmentPublishSubject.subscribe({ businessModel ->
            addStoryRunnable = Runnable {
                // Any story fragment already in the container is removed first, so repeated
                // emissions replace the list instead of stacking fragments.
                val existingChild = supportFragmentManager.findFragmentById(R.id.fl_business_story_list_container)
                if (existingChild != null) supportFragmentManager.beginTransaction().remove(existingChild).commit()

                val f = BusinessStoriesFragment.newInstance(businessModel)

                supportFragmentManager.beginTransaction().add(
                    R.id.fl_business_story_list_container,
                    f
                ).commit()
            }

            if (!ShowcaseViewUtil.isShowingShowcase(this)) {
                addStoryRunnable?.run()
            }
        }, ErrorLogger))

        val scrollView = findViewById<ScrollView>(R.id.svBusinessMain)
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val business_title = findViewById<TextViewPlus>(R.id.tv_business_title)
            // Before layout the title's bottom is 0, and the listener returns instead of fading
            // against a zero reference.
            if (business_title.bottom == 0) return@addOnScrollChangedListener

            // Toolbar background and title alpha follow scrollY measured against the title's
            // bottom edge, divided by 100, so they fade in as the title scrolls away.
            val scrollPercent = (findViewById<ScrollView>(R.id.svBusinessMain).scrollY.percentOf(
                findViewById<TextViewPlus>(R.id.tv_business_title).bottom
            ) / 100.toFloat())
            findViewById<View>(R.id.v_business_toolbar_background).alpha = scrollPercent
            findViewById<TextViewPlus>(R.id.tv_business_toolbar_title).alpha = scrollPercent
        }
    }

    override fun bottomSheetCameraImageHandler() {
        // If either permission is missing, both are requested and the camera is not launched in
        // this call; a later call after granting starts it.
        if (isPermissionRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE) || isPermissionRequired(
                Manifest.permission.CAMERA
            )
        ) {
            getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        } else {
            val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            myDir.mkdir()
            val targetFile = File(myDir, "ib_capture" + System.currentTimeMillis() + ".jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        this,
                        "ir.telraro.android.fileprovider",
                        targetFile
                    )
                )
                cameraImageUri = FileProvider.getUriForFile(
                    this,
                    "ir.telraro.android.fileprovider",
                    targetFile
                )
            } else {
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(targetFile))
                cameraImageUri = Uri.fromFile(targetFile)
            }
            startActivityForResult(i, cameraRequestCode)
        }
    }

    override fun bottomSheetGalleryImageHandler() {
        // Same pattern as the camera: request the permission, or else open the image picker.
        if (isPermissionRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, galleryRequestCode)
        }
    }

    override fun bottomSheetGalleryVideoHandler() {}

    /**
     * The crop output goes to a new cache file; uCrop reports back with UCrop.REQUEST_CROP, which
     * onActivityResult passes to onCropDone.
     */
    fun cropImage(picUri: Uri) {
        cropFileName = "test" + System.currentTimeMillis() + ".jpg"
        val file = File(cacheDir, cropFileName)
        // Creation failure is only logged, and cropping still proceeds.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val options = UCrop.Options()
        options.setToolbarColor(ContextCompat.getColor(this, R.color.ib_black))
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.ib_black))
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // Every gesture is enabled on all three tabs, and the aspect ratio is left free.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL)
        options.setFixedAspectRatio(false)
        options.setShowCropFrame(true)

        UCrop.of(picUri, Uri.fromFile(File(cacheDir, cropFileName)))
            .withOptions(options)
            .start(this)
    }

    /**
     * Requests every given permission in one system dialog under request code 661.
     */
    fun getPermission(vararg permission: String) =
        ActivityCompat.requestPermissions(this, permission, 661)

    /**
     * Below Android M permissions are granted at install time, so this returns false there.
     */
    fun isPermissionRequired(permission: String) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; any cancelled result, including a cancelled crop, is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BusinessGalleryActivity.REQUEST_CODE) {
                data?.let {
                    val bundle = it.extras
                    // The gallery activity must return a "data" parcelable list, or this throws.
                    val dataList = bundle!!.getParcelableArrayList<Parcelable>("data")!!
                    viewModel.newMedia = dataList
                }
            } else if (requestCode == LoginActivity.REQUEST_CODE) {
                viewModel.refreshBusinessData()
            } else if (requestCode == 1234) {
                viewModel.showReservationDialog()
            } else if (requestCode == 1225) {
                // Refreshes and shows the confirmation toast only when the result carries the
                // "EXTRA_RESET" extra.
                if (data?.hasExtra("EXTRA_RESET") == true) {
                    viewModel.refreshBusinessData()
                    val toast = Toast.makeText(this, "ثبت امتیاز با موفقیت انجام شد", Toast.LENGTH_LONG)
                    DialogStylizer.stylizeToast(this, toast).show()
                }

            } else if(requestCode == galleryRequestCode) {
                data?.also {
                    val contentURI = it.data
                    // A picker result without a data URI throws here.
                    cropImage(contentURI!!)
                }
            } else if(requestCode == cameraRequestCode) {
                cameraImageUri?.also {
                    cropImage(it)
                }
            } else if(requestCode == UCrop.REQUEST_CROP) {
                data?.also {
                    // UCrop.getOutput can return null, which onCropDone reports with an error
                    // toast.
                    onCropDone(UCrop.getOutput(it))
                }
            } else if(requestCode == AddCommentActivity.REQUEST_ADD_COMMENT) {
                viewModel.onNewCommentAdded()
            } else if(requestCode == BusinessCommentRepliesActivity.REQUEST_COMMENT_REPLIES) {
                viewModel.refetchComments()
            } else if(requestCode == BusinessCommentsActivity.REQUEST_BUSINESS_COMMENTS) {
                viewModel.refetchComments()
            }
        }
    }

    override fun onResume() {
        // A screen view is tracked on every resume, not only on first creation.
        sendScreenView(this, PiwikTrackZone.BUSINESS_INFO)
        super.onResume()
    }

    override fun onDestroy() {
        // Disposes the view model's work before the activity is torn down.
        viewModel.dispose()
        super.onDestroy()
    }

    private fun setupViewModelEvents() {
        // Runs on every onResponse emission, so each response builds the actions showcase again
        // and adds another scroll listener.
        compositeDisposable.add(viewModel.onResponse.subscribe {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Used as both showcase callbacks, so the view model learns of the dismissal
                // however the hint is closed.
                val r = {
                    viewModel.showCaseDismissed()
                }
                val scrollAt = findViewById<LinearLayout>(R.id.ll_business_actions)
                val pos = IntArray(2)
                scrollAt.getLocationOnScreen(pos)

                val showCase = ShowcaseViewUtil.showcaseViewBuilderFor(
                    this,
                    scrollAt,
                    ShowcaseViewUtil.ShowcaseItemId.BUSINESS_ACTIONS,
                    "قبلاً این\u200cجا بودی؟ با امتیاز دادن، نظر نوشتن یا عکس گذاشتن، به بقیه تو انتخاب\u200cشون کمک کن.",
                    0,
                    pos[1] + dpToPx(this, 70),
                    0,
                    0,
                    ShowcaseViewUtil.ShowcaseViewShape.RECT,
                    r,
                    r,
                    false
                )
                ShowcaseViewUtil.showShowcases(showCase)

                findViewById<ScrollView>(R.id.svBusinessMain).viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        // Once the edit-suggestion hint has been shown, the listener removes
                        // itself and never checks again.
                        if (ShowcaseViewUtil.isShownBefore(this@BusinessActivity, ShowcaseViewUtil.ShowcaseItemId.BUSINESS_EDIT_SUGGEST)) {
                            findViewById<ScrollView>(R.id.svBusinessMain).viewTreeObserver.removeOnScrollChangedListener(this)
                            return
                        }
                        val scrollView = this@BusinessActivity.findViewById<ScrollView>(R.id.svBusinessMain)
                        val box = this@BusinessActivity.findViewById<View>(R.id.box)
                        if (isViewInsideScrollBounds(scrollView, box)) {
                            // The second hint appears only when the box is in view, the actions
                            // hint has already been shown and the edit-suggestion hint has not.
                            if (ShowcaseViewUtil.isShownBefore(this@BusinessActivity, ShowcaseViewUtil.ShowcaseItemId.BUSINESS_ACTIONS) &&
                                !ShowcaseViewUtil.isShownBefore(
                                    this@BusinessActivity,
                                    ShowcaseViewUtil.ShowcaseItemId.BUSINESS_EDIT_SUGGEST
                                )
                            ) {
                                // The listener is removed before showing, so further scrolling
                                // cannot trigger a second hint.
                                findViewById<ScrollView>(R.id.svBusinessMain).viewTreeObserver.removeOnScrollChangedListener(this)
                                this@BusinessActivity.findViewById<ScrollView>(R.id.svBusinessMain).smoothScrollBy(0, 0)
                                // Blocks touches on the scroll view so the box stays where the
                                // hint points until it is dismissed.
                                this@BusinessActivity.findViewById<ScrollView>(R.id.svBusinessMain).setOnTouchListener(NoOpTouchListener)

                                val boxPosition = IntArray(2)
                                this@BusinessActivity.findViewById<View>(R.id.box).getLocationOnScreen(boxPosition)

                                val showCaseBox = ShowcaseViewUtil.showcaseViewBuilderFor(
                                    this@BusinessActivity,
                                    this@BusinessActivity.findViewById<View>(R.id.box),
                                    ShowcaseViewUtil.ShowcaseItemId.BUSINESS_EDIT_SUGGEST,
                                    "اگر این مکان بسته شده یا اطلاعات\u200cاش اشتباه ثبت شده، فقط با چند قدم ساده به ما گزارش بده تا سریع اصلاح\u200cاش کنیم.",
                                    0,
                                    boxPosition[1] - dpToPx(this@BusinessActivity, 140),
                                    0,
                                    0,
                                    ShowcaseViewUtil.ShowcaseViewShape.RECT,
                                    {
                                        // Dismissal runs the deferred story-list swap and restores
                                        // normal touch handling.
                                        addStoryRunnable?.run()

                                        findViewById<ScrollView>(R.id.svBusinessMain).setOnTouchListener(null)
                                    },
                                    {},
                                    false
                                )
                                ShowcaseViewUtil.showShowcases(showCaseBox)
                            }
                        }
                    }
                })
            } else {
                // Below Lollipop no hints are shown, and the view model is told at once that they
                // were dismissed.
                viewModel.showCaseDismissed()
            }
        })
    }

    // Consumes all touches so the scroll view stays put while the showcase is shown
    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    override fun onBackPressed() {
        val addStoriesFragment = supportFragmentManager.findFragmentById(R.id.fl_business_story_list_container)
        // The stories fragment gets the back press first; otherwise the view model decides, and
        // super.onBackPressed is never called here.
        if(addStoriesFragment is BusinessStoriesFragment && addStoriesFragment.handleBackPress()) return
        viewModel.onBackPressed()
    }

    fun onCropDone(croppedPicUri: Uri?) {
        // A null crop result stops here with an error toast, before any upload starts.
        if (croppedPicUri == null) {
            val toast = Toast.makeText(this, "خطا", Toast.LENGTH_LONG)
            DialogStylizer.stylizeToast(this, toast).show()
            return
        }
        try {
            val path = Util.getPath(this, croppedPicUri)

            val storeMediaUrl = API.getDefault().getStoreMediaUrl(uuid)
            // Uploads the file under the form field "file" to the store-media URL for this uuid,
            // with a notification, UTF-8 encoding and up to 2 retries.
            val multipart = MultipartUploadRequest(this, storeMediaUrl)
                .addFileToUpload(
                    path,
                    "file"
                )
                .setNotificationConfig(UploadNotificationConfig())
                .setUtf8Charset()
                .setMaxRetries(2)

            // Every callback is empty, so the activity does not react to the upload's progress,
            // completion or failure.
            multipart.setDelegate(object : UploadStatusDelegate {
                override fun onCancelled(context: Context?, uploadInfo: UploadInfo?) {
                }

                override fun onProgress(context: Context?, uploadInfo: UploadInfo?) {
                }

                override fun onError(context: Context?, uploadInfo: UploadInfo?, exception: Exception?) {
                }

                override fun onCompleted(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?) {
                }
            })

            // The upload gets the default headers plus the user's location header, copied entry by
            // entry.
            createDefaultHeaders().also {
                addUserLocationToHeader(it)
            }.forEach {
                multipart.addHeader(it.key, it.value)
            }

            val uploadingToast = Toast.makeText(this, "در حال ارسال عکس...", Toast.LENGTH_LONG)
            DialogStylizer.stylizeToast(this, uploadingToast).show()

            multipart.startUpload()
        } catch (e: Exception) {
            e.printStackTrace()
            val toast = Toast.makeText(this, "خطا", Toast.LENGTH_LONG)
            DialogStylizer.stylizeToast(this, toast).show()
        }
    }

    /**
     * Called when the edit-suggestion dialog completes; the view model shows the thank-you
     * snackbar.
     */
    override fun onComplete() {
        viewModel.snackBarParams = CustomSnackbar.SnackBarParams(message = "پیشنهاد ویرایش شما ثبت شد. بسیار ممنونیم!")
    }

    companion object {
        const val EXTRA_BUSINESS_UUID = "uuid"

        /**
         * The extra keys written here must match the ones bindView reads; EXTRA_BUSINESS_UUID is
         * the same "uuid" key.
         */
        fun createIntent(context: Context, uuid: String, shouldPromptCheckIn: Boolean = false, shouldPromptClaim: Boolean = false): Intent {
            val intent = Intent(context, BusinessActivity::class.java)
            intent.putExtra(EXTRA_BUSINESS_UUID, uuid)
            intent.putExtra("should_prompt_checkin", shouldPromptCheckIn)
            intent.putExtra("should_prompt_claim", shouldPromptClaim)

            return intent
        }
    }

    /**
     * Error consumer for the story-list subscription: errors are printed and the subscription's
     * error path is handled.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

}
