/*
 * Shows a business's videos and images in a full-screen swipe pager, and lets the owner add,
 * re-describe, delete or download items. The business comes from
 * BusinessActivityKt.getHotBusiness(), and the intent extras give the start page and whether to
 * open the picture picker at once. The pager adapter is only built after the first layout pass has
 * measured the footer, and it lists every video before every image. Each edit goes from a dialog
 * to a network request, and fields such as savedImage and savedVideo carry the target item to the
 * response handler. On success, that handler changes business.media, rebuilds the adapter and
 * marks the result as RESULT_OK.
 */
package ir.telraro.android.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.JsonObject
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import com.pnikosis.materialishprogress.ProgressWheel

import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.Analytics
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.PictureHelperActivity
import ir.telraro.android.activity.PlayerActivity
import ir.telraro.android.business.BusinessGalleryItem.ItemMode
import ir.telraro.android.dialog.AddMediaDialog
import ir.telraro.android.dialog.AddMediaListener
import ir.telraro.android.dialog.EditDescriptionDialog
import ir.telraro.android.dialog.GalleryActionDialog
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.model.Business
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BitmapUtils
import ir.telraro.android.util.FileDownloader
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.TouchImageView

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import rx.Subscriber

class BusinessGalleryActivity : PictureHelperActivity(), View.OnClickListener, GalleryActionDialog.GalleryActionListener {

    /**
     * Holds endpoint URLs read from the API singleton when the companion is first used; calledApi
     * is compared against these values to decide how a response is applied.
     */
    interface EditPictureApi {
        companion object {

            val UPDATE_PAGE = API.getInstance().updatePage

            val IMAGE_EDIT_DESCRIPTION = API.getInstance().imageUrl
            val IMAGE_ADD = API.getInstance().addUrl
            val VIDEO_ADD = API.getInstance().addUrl
        }
    }

    /**
     * Starts as an adapter over empty media, so the pager has no pages until setupGallery replaces
     * it after layout.
     */
    private var mAdapter = BusinessGalleryAdapter(this, Business.Media())
    private var business = Business()
    private lateinit var intentExtraObject: JSONObject
    /**
     * Height of the vPageData footer, measured in onGlobalLayout; each page's details strip gets
     * it as a bottom margin so the footer does not cover it.
     */
    private var pageFooterHeight: Int = 0

    private var mOwner = false
    private var mPosition = 0
    private var mAddImageOnStart = false

    /**
     * Endpoint of the last add or edit-description request; applyImageChanges ignores responses
     * unless this matches IMAGE_ADD or IMAGE_EDIT_DESCRIPTION.
     */
    private var calledApi: String? = null
    private val context = this@BusinessGalleryActivity

    /**
     * savedImage, savedVideo and savedUri keep the item or picked file of a request in flight
     * until its response handler uses and then clears them.
     */
    private var savedImage: Business.Image? = null
    private var savedVideo: Business.Video? = null
    private var savedUri: Uri? = null

    /**
     * Description typed in the edit dialog, applied to savedImage on a successful edit response.
     */
    private var savedDescriptionFromDialog: String? = null
    /**
     * Asks for confirmation, and only the positive button starts the delete request; either button
     * closes the dialog.
     */
    fun showDeleteImageDialog(image: Business.Image) {
        val dialog = MessageDialog()
        dialog.setContext(context)
                .setTitleAndMessage(getString(R.string.remove), getString(R.string.askPermissionToDeleteImage))
                .setPositiveButton(getString(R.string.ok), View.OnClickListener {
                    callApiDeletePicture(image)
                    dialog.dismiss()
                })
                .setNegativeButton(getString(R.string.reject), View.OnClickListener {
                    dialog.dismiss()
                }).show()
    }

    fun showDeleteVideoDialog(video: Business.Video) {
        val dialog = MessageDialog()
        dialog.setContext(context)
                .setTitleAndMessage(getString(R.string.remove), getString(R.string.askPermissionToDeleteImage))
                .setPositiveButton(getString(R.string.ok), View.OnClickListener {
                    callApiDeleteVideo(video)
                    dialog.dismiss()
                })
                .setNegativeButton(getString(R.string.reject), View.OnClickListener {
                    dialog.dismiss()
                }).show()
    }

    /**
     * Stores finalImage in savedImage so the response handler can tell an edit (non-null) from a
     * new upload (null). On done, savedUri supplies the file for an upload. On cancel, the
     * activity closes only if it was opened with EXTRA_ADD_PICTURE, which checks that the key is
     * present, not its value.
     */
    fun showEditImageDescriptionDialog(imagePath: String, finalImage: Business.Image?) {
        savedImage = finalImage
        EditDescriptionDialog(context, imagePath, finalImage, EditDescriptionDialog.EditDoneListener { description -> callAddOrEditImageApi(finalImage, savedUri, description) }, View.OnClickListener {
            // If user clicks on Cancel button, return to activity which called this activity.
            if (intentExtraObject.has(EXTRA_ADD_PICTURE)) finish()
        }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setupActivity(this, R.layout.activity_page_gallery, R.color.ib_black)

        // Extras arrive as one JSON object; if reading it throws, the defaults stay and an empty
        // business title then closes the activity.
        intentExtraObject = AppUtils.intentExtraToJsonObject(intent)
        try {
            importFromIntent()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (business.title.isEmpty())
            finish()
        else {
            initViews()
            setupPagingBehavior()

            // The saved-state flag stops the picker from opening again when the activity is
            // recreated, for example after rotation.
            if (mAddImageOnStart
                    && (savedInstanceState == null || !savedInstanceState.getBoolean(GALLERY_ACTIVITY_DESTROYED)))
                showSelectPictureDialog(false)

            // Changing statusBarColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.statusBarColor = Color.parseColor("#000000")
        }
    }

    @Throws(JSONException::class)
    private fun importFromIntent() {
        // Missing keys fall back to page 0 and no auto-add. The owner flag is false when the
        // business has no currentUser.
        if (intentExtraObject.has(EXTRA_POSITION))
            mPosition = intentExtraObject.getInt(EXTRA_POSITION)
        else
            mPosition = 0

        // When no business is held, an empty Business is used, whose title check in onCreate then
        // finishes the activity.
        business = BusinessActivityKt.getHotBusiness() ?: Business()
        mOwner = business.currentUser?.isOwner ?: false

        if (intentExtraObject.has(EXTRA_ADD_PICTURE))
            mAddImageOnStart = intentExtraObject.getBoolean(EXTRA_ADD_PICTURE)
        else
            mAddImageOnStart = false
    }


    private fun initViews() {
        findViewById<CustomTextView>(R.id.tvPageTitle).text = business.title

        try {
            findViewById<CustomTextView>(R.id.tvGuild).text = business.guild
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The footer height is only known after layout, and instantiateItem uses it through
        // correctBottomMargin. So the adapter is created and the start page selected inside this
        // callback, which removes itself so it runs only once.
        findViewById<RelativeLayout>(R.id.vPageData).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = findViewById<RelativeLayout>(R.id.vPageData).viewTreeObserver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    obs.removeOnGlobalLayoutListener(this)
                else
                    @Suppress("DEPRECATION")
                    obs.removeGlobalOnLayoutListener(this)
                pageFooterHeight = findViewById<RelativeLayout>(R.id.vPageData).height
                setupGallery()
                findViewById<ViewPager>(R.id.vpImageViewer).currentItem = mPosition
                val model = mAdapter.getModel(mPosition)
                // && binds tighter than ||, so settings is hidden when the user owns a business
                // without a template, or when the start item is not an image. For example, an
                // owner with a template looking at an image sees it, but sees it hidden on a
                // video.
                if (mOwner && !business.template.hasTemplate() || model != null && model.mMode != BusinessGalleryItem.ItemMode.IMAGE)
                    findViewById<RelativeLayout>(R.id.btnSettings).visibility = View.GONE
                else
                    findViewById<RelativeLayout>(R.id.btnSettings).visibility = View.VISIBLE
            }
        })

        // Runs before the layout callback, so the edit button's visibility is set before the
        // gallery exists.
        doOwnerRoutine(mOwner)

        findViewById<RelativeLayout>(R.id.btnSettings).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.vEditBtn).setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity against freshly looked-up views; any other view is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<RelativeLayout>(R.id.btnClose) -> onCloseBtnClick()
            findViewById<RelativeLayout>(R.id.btnSettings) -> onSettingsBtnClick()
            findViewById<RelativeLayout>(R.id.vEditBtn) -> onEditBtnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(ScreenName.MEDIA_INFO)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate to tell a recreated activity from a fresh start.
        outState.putBoolean(GALLERY_ACTIVITY_DESTROYED, true)
        super.onSaveInstanceState(outState)
    }

    private fun onPictureSelected(selectedPicUri: Uri?) {
        if (selectedPicUri != null) {
            // Getting absolute path
            val selectedPicPath = "file://" + AppUtils.getRealPath(context, selectedPicUri)

            savedUri = selectedPicUri
            showEditImageDescriptionDialog(selectedPicPath, null)
        } else // If photo selection fails and it was added on start of activity announce user!
            if (intentExtraObject.has(EXTRA_ADD_PICTURE)) {
                val intent = Intent()
                intent.putExtra(EXTRA_ADD_PICTURE_UNSUCCESSFUL, true)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
    }

    /**
     * A cropped picture follows the same path as a picked one.
     */
    override fun onCropDone(croppedPicUri: Uri) {
        onPictureSelected(croppedPicUri)
    }

    override fun onSelectPictureError() {

    }

    private fun onCloseBtnClick() {
        finish()
    }

    private fun onEditBtnClick() {
        val dialog = GalleryActionDialog()
        dialog.setListener(this)

        // An empty gallery offers add, delete and edit description. Any other page offers add and
        // delete, and an image page also offers edit description.
        if (mAdapter.count == 0) {
            dialog.showAddOption()
            dialog.showDeleteOption()
            dialog.showEditDescOption()
        } else {
            dialog.showAddOption()
            dialog.showDeleteOption()
            // getItem is used here because count is above 0, so the pager's current index is
            // inside the list.
            if (mAdapter.getItem(findViewById<ViewPager>(R.id.vpImageViewer).currentItem).mMode == ItemMode.IMAGE)
                dialog.showEditDescOption()
        }

        dialog.show(supportFragmentManager, GALLERY_ACTION_DIALOG_TAG)
    }

    override fun onGADAddClick() {
        promptUserToSelectVidOrPic()
    }

    /**
     * getModel returns null for an index outside the list, which makes this a no-op on an empty
     * gallery; only image items open the edit dialog.
     */
    override fun onGADEditDescClick() {
        val item = mAdapter.getModel(findViewById<ViewPager>(R.id.vpImageViewer).currentItem) ?: return

        if (item.mMode == ItemMode.IMAGE) {
            val image = item.image
            showEditImageDescriptionDialog(image.medium, image)
        }
    }

    /**
     * Chooses the delete dialog by item kind; with no item at the current index nothing happens.
     */
    override fun onGADDeleteClick() {
        val item = mAdapter.getModel(findViewById<ViewPager>(R.id.vpImageViewer).currentItem) ?: return

        if (item.mMode == ItemMode.IMAGE) {
            val image = item.image
            showDeleteImageDialog(image)
        } else if (item.mMode == ItemMode.VIDEO) {
            val video = item.video
            showDeleteVideoDialog(video)
        }
    }

    /**
     * Only image items can be downloaded. The file is named after the current time in milliseconds
     * plus ".jpg", so repeated downloads get different names. An IllegalArgumentException from the
     * downloader shows its error instead of crashing.
     */
    override fun onGADDownloadClick() {
        val model = mAdapter.getModel(findViewById<ViewPager>(R.id.vpImageViewer).currentItem)

        if (model != null && model.mMode == ItemMode.IMAGE) {
            val downloader = FileDownloader()
            try {
                downloader.download(context, System.currentTimeMillis().toString() + ".jpg", model.image.fullSize)
            } catch (e: IllegalArgumentException) {
                FileDownloader.showError(context)
            }
        }
    }

    override fun onGADCancelClick() {

    }

    private fun onSettingsBtnClick() {
        // Shows a small popup under the settings button with a download action for the current
        // image.
        Analytics.trackEvent(AnalyticsCategory.MEDIA_INFO, AnalyticsAction.MEDIA_INFO_MORE_OPTIONS, "", 0)

        val view = View.inflate(context, R.layout.settings_popup_window, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        view.findViewById<View>(R.id.popupSettingDownloadBtn).setOnClickListener {
            Analytics.trackEvent(AnalyticsCategory.MEDIA_INFO, AnalyticsAction.MEDIA_INFO_DOWNLOAD, "", 0)

            val model = mAdapter.getModel(findViewById<ViewPager>(R.id.vpImageViewer).currentItem)

            // The popup is dismissed only after an image download attempt; for a non-image page it
            // stays open.
            if (model != null && model.mMode == ItemMode.IMAGE) {
                val downloader = FileDownloader()
                try {
                    downloader.download(context, System.currentTimeMillis().toString() + ".jpg", model.image.fullSize)
                } catch (e: IllegalArgumentException) {
                    FileDownloader.showError(context)
                }

                popupWindow.dismiss()
            }
        }


        // An outside-touchable, focusable window with a background drawable closes when touched
        // outside.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.showAsDropDown(findViewById<RelativeLayout>(R.id.btnSettings))
    }

    /**
     * Tells the calling screen that the media list changed.
     */
    fun setMediaResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, true)
        setResult(Activity.RESULT_OK, intent)
    }

    @Throws(JSONException::class)
    internal fun applyImageChanges(success: Boolean, responseObject: JSONObject?) {
        // Runs the add or edit handling only when a response body exists and the last request was
        // an image add or description edit.
        if (responseObject != null && calledApi != null && (calledApi == EditPictureApi.IMAGE_ADD || calledApi == EditPictureApi.IMAGE_EDIT_DESCRIPTION)) {
            onImageAddOrEditSuccess(success, responseObject)
        }
    }

    @Throws(JSONException::class)
    internal fun applyVideoChanges(success: Boolean, responseObject: JSONObject?) {
        if (responseObject != null && calledApi == null) {
        }
    }

    /*
     * view functions
     */

    private fun setupGallery() {
        // Builds a fresh adapter from the current business.media, which is how the pager picks up
        // additions and removals; the pager returns to its default page.
        mAdapter = BusinessGalleryAdapter(this, business.media)
        findViewById<ViewPager>(R.id.vpImageViewer).adapter = mAdapter
    }

    private fun setupPagingBehavior() {
        findViewById<ViewPager>(R.id.vpImageViewer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Applies the same settings-button rule as the start page to each newly selected page,
            // then logs a media-view event.
            override fun onPageSelected(position: Int) {
                val item = mAdapter.getModel(position)

                if (mOwner && !business.template.hasTemplate() || item != null && item.mMode != ItemMode.IMAGE)
                    findViewById<RelativeLayout>(R.id.btnSettings).visibility = View.GONE
                else
                    findViewById<RelativeLayout>(R.id.btnSettings).visibility = View.VISIBLE

                Analytics.trackEvent(AnalyticsCategory.MEDIA_INFO, AnalyticsAction.MEDIA_INFO_SHOW, "", 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun doOwnerRoutine(enabled: Boolean) {
        // The edit button is shown only to an owner whose business has no template.
        if (enabled && !business.template.hasTemplate()) {
            findViewById<RelativeLayout>(R.id.vEditBtn).visibility = View.VISIBLE
        } else
            findViewById<RelativeLayout>(R.id.vEditBtn).visibility = View.GONE
    }

    @Throws(JSONException::class)
    private fun getImageFromResponse(responseObject: JSONObject): Business.Image {
        // An added image's fields are read from the response's "data" object; a missing key throws
        // JSONException.
        val data = responseObject.getJSONObject("data")
        return Business.Image(data)
    }


    private fun showLoading(enable: Boolean) {
        if (enable)
            findViewById<RelativeLayout>(R.id.vLoading).visibility = View.VISIBLE
        else
            findViewById<RelativeLayout>(R.id.vLoading).visibility = View.GONE
    }

    private fun showMessage(resId: Int) {
        val pause = context.getString(resId)
        showMessage(pause)
    }

    private fun showMessage(message: String) {
        // Plain messages use the default snackbar; showErrorMessage uses the RED type.
        findViewById<CustomSnackbar>(R.id.snackbar).make(
                message
        ).show()
    }

    private fun showErrorMessage(resId: Int) {
        showErrorMessage(context.getString(resId))
    }

    private fun showErrorMessage(errorMessage: String) {
        findViewById<CustomSnackbar>(R.id.snackbar).make(errorMessage, CustomSnackbar.SnackbarType.RED).show()
    }

    /**
     * Sets the view's bottom margin to the measured footer height, for example 120 px, so the
     * details text sits above the footer.
     */
    private fun correctBottomMargin(view: View) {
        val pos = view.layoutParams as ViewGroup.MarginLayoutParams
        pos.bottomMargin = pageFooterHeight
        view.layoutParams = pos
    }

    /**
     * Network failure of an image request: hides the spinner and shows a generic load error.
     */
    fun onImageApiError() {
        showLoading(false)

        try {
            applyImageChanges(false, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        showErrorMessage(R.string.load_error)
    }

    fun onVideoApiError() {
        showLoading(false)

        try {
            applyVideoChanges(false, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        showErrorMessage(R.string.load_error)
    }

    /*
     * API calls
     */

    internal fun callApiDeletePicture(image: Business.Image) {
        savedImage = image

        JsonRequest.delete(context, API.getInstance().imageUrl + image.id).subscribe(deletePicObserver)
    }

    /**
     * Saves the video for onVideoDeleteSuccess and sends DELETE to imageUrl plus the video id.
     */
    internal fun callApiDeleteVideo(video: Business.Video) {
        savedVideo = video

        JsonRequest.delete(context, API.getInstance().imageUrl + video.id).subscribe(deleteVideoObserver)
    }

    /**
     * A getter, so each access builds a new Subscriber and every delete request gets its own.
     */
    private val deletePicObserver get() = object : Subscriber<JSONObject>() {
        override fun onCompleted() {
            // No need !!!
        }

        override fun onError(e: Throwable) {
            onImageApiError()
        }

        // A reply that arrives but reports failure shows the server's message in red and leaves
        // media unchanged.
        override fun onNext(response: JSONObject) {
            val message = ResponseUtil.getMessage(response)

            if (!ResponseUtil.isSuccess(response)) {
                showErrorMessage(message)
                onImageDeleteSuccess(false)
            } else {
                showMessage(message)
                onImageDeleteSuccess(true)
            }
        }
    }

    private val deleteVideoObserver get() = object : Subscriber<JSONObject>() {
        override fun onCompleted() {
            // No need !!!
        }

        override fun onError(e: Throwable) {
            onVideoApiError()
        }

        override fun onNext(response: JSONObject) {
            val message = ResponseUtil.getMessage(response)

            if (!ResponseUtil.isSuccess(response)) {
                showErrorMessage(message)
                onVideoDeleteSuccess(false)
            } else {
                showMessage(message)
                onVideoDeleteSuccess(true)
            }
        }
    }

    /**
     * On success, removes the saved image by id, rebuilds the pager and sets RESULT_OK. The saved
     * image is cleared in both cases so it cannot affect a later response.
     */
    private fun onImageDeleteSuccess(success: Boolean) {
        if (success) {
            business.media.removeImage(savedImage?.id)
            setupGallery()
            setMediaResult()
        }

        savedImage = null
    }

    /**
     * Same as the image case, but removes the saved video by id.
     */
    private fun onVideoDeleteSuccess(success: Boolean) {
        if (success) {
            business.media.removeVideo(savedVideo?.id)
            setupGallery()
            setMediaResult()
        }
        savedVideo = null
    }

    /**
     * A non-null image means a description edit, sent as PUT with {"description": ...} to the edit
     * URL plus the image id. A null image means uploading the picked uri with the description to
     * the business identified by uuid.
     */
    private fun callAddOrEditImageApi(image: Business.Image?, uri: Uri?, description: String) {
        showLoading(true)
        savedDescriptionFromDialog = description

        if (image != null) {
            calledApi = EditPictureApi.IMAGE_EDIT_DESCRIPTION
            val jo = JSONObject()
            jo.put("description", description)
            JsonRequest.put(context, calledApi + image.id, jo).subscribe(editDescObserver)
        } else {
            calledApi = EditPictureApi.IMAGE_ADD
            BitmapUtils.uploadImage(context, business.uuid, uri, description).subscribe(object : Subscriber<JsonObject>() {
                override fun onCompleted() {
                    // No need !!!
                }

                override fun onError(e: Throwable) {
                    onImageApiError()
                }

                // The upload replies with a Gson JsonObject, which is turned into org.json through
                // its text so the shared ResponseUtil and applyImageChanges can read it.
                override fun onNext(jsonElement: JsonObject) {
                    showLoading(false)

                    try {
                        val json = JSONObject(jsonElement.toString())
                        val message = ResponseUtil.getMessage(json)

                        if (!ResponseUtil.isSuccess(json)) {
                            showErrorMessage(message)
                            applyImageChanges(false, json)
                        } else {
                            showMessage(message)
                            applyImageChanges(true, json)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        try {
                            applyImageChanges(false, JSONObject(jsonElement.toString()))
                        } catch (ee: JSONException) {
                            ee.printStackTrace()
                        }
                    }

                }
            })
        }
    }

    /**
     * Per-access Subscriber for description edits; a failed reply still goes through
     * applyImageChanges so the saved state is reset.
     */
    private val editDescObserver get() = object : Subscriber<JSONObject>() {
        override fun onCompleted() {
            // No need !!!
        }

        override fun onError(e: Throwable) {
            onImageApiError()
        }

        override fun onNext(response: JSONObject) {
            showLoading(false)

            val message = ResponseUtil.getMessage(response)

            if (!ResponseUtil.isSuccess(response)) {
                showErrorMessage(message)
                applyImageChanges(false, response)
            } else {
                showMessage(message)
                applyImageChanges(true, response)
            }
        }
    }

    /**
     * With savedImage set, only its description changes in place; otherwise the image built from
     * the response's data is added. The pager is then rebuilt and set to position 0, which is the
     * first video when any exist and otherwise the first image.
     */
    @Throws(JSONException::class)
    private fun onImageAddOrEditSuccess(success: Boolean, responseObject: JSONObject) {
        if (success) {
            if (savedImage != null) {
                // Editing description
                savedImage!!.description = savedDescriptionFromDialog
            } else {
                val newImage = getImageFromResponse(responseObject)
                business.media.addImage(newImage)
            }
            setupGallery()
            findViewById<ViewPager>(R.id.vpImageViewer).currentItem = 0
            setMediaResult()
        }
        /*
         * Restoring data to its default value
         */
        savedImage = null
        savedDescriptionFromDialog = null
        savedUri = null
    }

    private fun promptUserToSelectVidOrPic() {
        val dialog = AddMediaDialog()
        dialog.setListener(object : AddMediaListener {
            override fun onAddImageSelected() {
                Analytics.trackEvent(ScreenName2.PAGE_PAGER_GALLERY.value, AnalyticsAction2.CLICK.value, "Button Add Picture", 0)
                showSelectPictureDialog(false)
            }

            override fun onAddVideoSelected() {
                Analytics.trackEvent(ScreenName2.PAGE_PAGER_GALLERY.value, AnalyticsAction2.CLICK.value, "Button Add Video", 0)

                // The video screen opens only when the business has a uuid, and gets the store
                // media URL in a bundle converted to the JSON extra form.
                if (business.uuid != null) {
                    val intent = Intent(this@BusinessGalleryActivity, BusinessAddVideoActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(BusinessAddVideoActivity.EXTRA_URL, business.storeMediaUrl)
                    intent.putExtra("extraJsonKey", AppUtils.bundleToJsonObject(bundle).toString())
                    startActivity(intent)
                }
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Pages over a list fixed at construction, so changes to media need a new adapter
     * (setupGallery).
     */
    internal inner class BusinessGalleryAdapter(private val mContext: Context,private val media: Business.Media) : PagerAdapter() {

        private val list: ArrayList<BusinessGalleryItem>
        /**
         * Images are cached on disk but not in memory and fade in over 200 ms.
         */
        private val imageLoaderOptions = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(FadeInBitmapDisplayer(200))
                .build()

        init {
            this.list = createList()
        }

        /**
         * Every video comes before every image, so with 2 videos and 3 images positions 0-1 are
         * videos and 2-4 are images.
         */
        private fun createList(): ArrayList<BusinessGalleryItem> {
            val list = ArrayList<BusinessGalleryItem>()
            for (video in media.videos) list.add(BusinessGalleryItem(video))
            for (image in media.images) list.add(BusinessGalleryItem(image))

            return list
        }

        override fun getCount(): Int {
            return list.size
        }

        /**
         * Each page's key object is its root view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewGroup).removeView(`object` as View)
        }

        fun getItem(n: Int): BusinessGalleryItem {
            return list[n]
        }

        /**
         * Same as getItem, but returns null for an out-of-range index instead of throwing, which
         * the pager callbacks rely on for an empty gallery.
         */
        fun getModel(n: Int): BusinessGalleryItem? {
            var item: BusinessGalleryItem? = null
            try {
                item = list[n]
            } catch (ignored: IndexOutOfBoundsException) {
            }

            return item
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = list[position]

            // Inflating item layout
            val view = View.inflate(this@BusinessGalleryActivity, R.layout.page_gallery_item, null)
            val description = view.findViewById<TextView>(R.id.itemDescTV)
            val pic = view.findViewById<TouchImageView>(R.id.itemImageView)
            val videoIcon = view.findViewById<ImageView>(R.id.videoIcon)
            val detailsView = view.findViewById<View>(R.id.itemDetails)
            val progressBar = view.findViewById<ProgressWheel>(R.id.progress_bar)

            var pictureUrl: String? = null

            // Images show their full-size picture; videos show a thumbnail with a play icon and no
            // details strip.
            if (item.mMode == ItemMode.IMAGE) {
                pictureUrl = item.image.fullSize
                videoIcon.visibility = View.GONE
                // Both null and the literal text "null" count as no description, which hides the
                // details strip.
                if (item.image.description != null && item.image.description != "null")
                    description.text = item.image.description
                else
                    detailsView.visibility = View.GONE
            } else if (item.mMode == ItemMode.VIDEO) {
                pictureUrl = item.video.thumbnail
                videoIcon.visibility = View.VISIBLE
                detailsView.visibility = View.GONE
                // The play icon opens the player with the high and low quality video URLs.
                videoIcon.setOnClickListener {
                    val intent = Intent(this@BusinessGalleryActivity, PlayerActivity::class.java)
                    intent.putExtra(PlayerActivity.URL_HIGH, item.video.high)
                    intent.putExtra(PlayerActivity.URL_LOW, item.video.low)
                    context.startActivity(intent)
                }
            }

            if (pictureUrl != null)
                KtApp.imageLoader.getLoader(this@BusinessGalleryActivity)
                        .displayImage(pictureUrl, pic, imageLoaderOptions, object : ImageLoadingListener {
                            // The wheel starts at half while loading begins, then follows reported
                            // progress; for example, 300 of 1200 bytes gives 0.25.
                            override fun onLoadingStarted(imageUri: String, view: View) {
                                progressBar.visibility = View.VISIBLE
                                progressBar.setProgress(.5f)
                            }

                            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {

                            }

                            override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                                progressBar.visibility = View.GONE
                            }

                            override fun onLoadingCancelled(imageUri: String, view: View) {

                            }
                        }, object : ImageLoadingProgressListener {
                            override fun onProgressUpdate(imageUri: String, view: View, current: Int, total: Int) {
                                progressBar.setProgress(current.toFloat() / total)
                            }
                        })

            // Needs pageFooterHeight to be already measured, which is why the adapter is only
            // created after layout.
            correctBottomMargin(detailsView)
            container.addView(view)

            return view
        }

        /**
         * Removes the page's root view from the pager when the page leaves the kept range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            container.removeView(`object` as View)
        }
    }

    companion object {

        /**
         * EXTRA_POSITION and EXTRA_ADD_PICTURE are read from the incoming extras;
         * EXTRA_ADD_PICTURE_UNSUCCESSFUL and EXTRA_RESULT are sent back to the caller.
         */
        val EXTRA_POSITION = "EXTRA_POSITION"
        val EXTRA_ADD_PICTURE = "EXTRA_ADD_PICTURE"
        val EXTRA_ADD_PICTURE_UNSUCCESSFUL = "EXTRA_ADD_PICTURE_UNSUCCESSFUL"

        private val EXTRA_RESULT = "EXTRA_RESULT"

        /**
         * Saved-state key that marks recreation, so the add-picture prompt is not shown twice.
         */
        private val GALLERY_ACTIVITY_DESTROYED = "GALLERY_ACTIVITY_DESTROYED"
        private val GALLERY_ACTION_DIALOG_TAG = "GALLERY_ACTION_DIALOG_TAG"
    }

}
