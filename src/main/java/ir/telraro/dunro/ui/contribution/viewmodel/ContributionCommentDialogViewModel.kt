/*
 * Backs a dialog where a signed-in user writes a comment about a business and attaches up to five
 * images, then sends it all as one multipart request. Shortly after creation it scans the gallery
 * for images taken within 100 m of the business and offers up to ten of them in a horizontal
 * strip. Picking from the strip, or removing a picked image, moves it between the two adapters and
 * rebuilds the strip so no image shows in both lists. Bindable fields carry loading, error and
 * visibility state to the layout, and PublishSubjects ask the view to dismiss, log in, verify the
 * mobile number, hide the keyboard or open the gallery or camera.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.contribution.view.ContributionCommentNearestImagesAdapter
import ir.telraro.dunro.ui.contribution.view.ContributionCommentSelectedImagesAdapter

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ContributionCommentDialogViewModel(private val context: Context,

                                         private val model: ContributionModel,

                                         private val compositeDisposable: CompositeDisposable,

                                         val business: StandardBusinessModel) : DunroViewModel(compositeDisposable) {


    /**
     * Setting a value here shows a red snackbar; both the blank-comment check and failed requests
     * write to it.
     */
    @get:Bindable
    var error: CustomSnackbar.SnackBarParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * Raised before the upload starts and lowered in both the success and error callbacks;
     * setComment ignores taps while it is true.
     */
    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var showNearestImages: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNearestImages)
        }

    /**
     * When true, the image source picker is shown; startGallery, startCamera and a strip pick all
     * lower it again.
     */
    @get:Bindable
    var bringImagePickerUp: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bringImagePickerUp)
        }

    /**
     * Emits the server's response after a successful submission; the view decides what follows.
     */
    var onCommentActionDone = PublishSubject.create<StandardContributionSetCommentModel>()

    var onDismiss = PublishSubject.create<Unit>()

    var onStartGalleryActivity = PublishSubject.create<Unit>()
    var onStartCameraActivity = PublishSubject.create<Unit>()

    var onVerifyMobile = PublishSubject.create<Unit>()

    var onLogin = PublishSubject.create<Unit>()

    var onHideKeyboard = PublishSubject.create<Unit>()

    /**
     * Caps how many nearby matches are collected, not how many gallery rows are read: the loop
     * stops once this many images fall within range.
     */
    private val maxScannedImagesCount = 15

    /**
     * Up to 15 candidates are kept but at most 10 are shown, so picking one lets the next
     * unselected candidate move into view.
     */
    val MAX_NEAREST_IMAGES_COUNT_TO_SHOW = 10

    val MAX_SELECTED_IMAGE_COUNT = 5


    /**
     * Full candidate list in newest-first order; filled only by loadNearestImages, while the list
     * below is rebuilt from it on every change.
     */
    var allMaxNearestImages = arrayListOf<String>()

    var allNearestImagesToShow = arrayListOf<String>()

    init {
        // The gallery scan runs once, 1000 ms after construction, and only when storage read
        // access is available; before Android M the permission is granted at install, so no
        // runtime check is needed.
        Handler().postDelayed({

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadNearestImages()
            }
        }, 1000)
    }


    private val nearestImagesLayoutManagerDelegate: Lazy<LinearLayoutManager> = lazy {

        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val nearestImagesAdapterDelegate: Lazy<ContributionCommentNearestImagesAdapter> = lazy {

        val adapter = ContributionCommentNearestImagesAdapter()

        // Moving an image from the strip to the selection: the add button is re-checked against
        // the five-image cap, then the strip is cleared and refilled without the picked image.
        adapter.onImageClicked.subscribe { image ->
            hideImagePicker()
            selectedImagesAdapter.addItem(image)
            checkCanAddMorePictures()

            adapter.clearItems()
            refreshNearestImagesToShow()
            adapter.addItems(allNearestImagesToShow)
        }

        adapter
    }

    private val selectedImagesLayoutManagerDelegate: Lazy<GridLayoutManager> = lazy {

        // Two-column grid whose layout direction is forced right-to-left, so the first selected
        // image sits on the right.
        object : GridLayoutManager(context, 2) {

            override fun isLayoutRTL() = true

        }

    }

    private val selectedImagesAdapterDelegate: Lazy<ContributionCommentSelectedImagesAdapter> = lazy {

        val adapter = ContributionCommentSelectedImagesAdapter()

        // The add tile records a tracking event and closes the keyboard before raising the image
        // picker.
        adapter.onAddButtonClicked.subscribe {
            sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_COMMENT_BUSINESS_ADD_MEDIA, user.id, 0L, business.uuid)
            hideKeyboard()
            bringImagePickerUp = true
        }

        // Reverse of a strip pick: the removed image leaves the selection, the add button may come
        // back, and the strip is rebuilt so the image can show there again.
        adapter.onRemoveClicked.subscribe { path ->
            selectedImagesAdapter.removeItem(path)
            checkCanAddMorePictures()

            nearestImagesAdapter.clearItems()
            refreshNearestImagesToShow()
            nearestImagesAdapter.addItems(allNearestImagesToShow)
        }

        adapter
    }

    val nearestImagesLayoutManager by nearestImagesLayoutManagerDelegate

    val nearestImagesAdapter by nearestImagesAdapterDelegate

    val selectedImagesLayoutManager by selectedImagesLayoutManagerDelegate

    val selectedImagesAdapter by selectedImagesAdapterDelegate

    /**
     * Read from the model on every access, so it reflects the current login state rather than the
     * state at construction.
     */
    private val user: User
        get() = model.getLoggedInUser()

    // Collects the most recent gallery images taken close to the business location
    private fun loadNearestImages() {

        // Location.distanceBetween writes the distance in meters into slot 0 of this array, which
        // is reused for every row.
        val distance = FloatArray(1)

        val desiredDistance = 100f

        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.ImageColumns.DATA)

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Newest first, so the candidates kept are the most recent nearby images.
        val order = "${MediaStore.Images.ImageColumns.DATE_TAKEN}" + " DESC"

        val cursorLoader = CursorLoader(context, uri, projection, null, null, order)

        val cursor = cursorLoader.loadInBackground()

        var index = 0

        if (cursor != null && cursor.moveToFirst()) {

            val latitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)

            val longitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)

            // This index points at the DATA column, so the value stored for each image is its file
            // path, the same string the selected-images adapter later uploads.
            val dateColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)

            do {

                val latitude = cursor.getDouble(latitudeColumn)

                val longitude = cursor.getDouble(longitudeColumn)

                val date = cursor.getString(dateColumn)

                // A business with no location is measured against latitude and longitude 0.0.
                Location.distanceBetween(latitude, longitude, business.location?.lat ?: 0.0, business.location?.lng ?: 0.0, distance)

                // Example: an image 80 m away passes the 100 m test and is stored; one 150 m away
                // is skipped, and scanning continues until 15 images match or the rows run out.
                if (distance[0] <= desiredDistance) {

                    allMaxNearestImages.add(date)

                    // Resets the shared slot to a value above the 100 m limit after each match.
                    distance[0] = 600f

                    index++

                }

            } while (cursor.moveToNext() && index < maxScannedImagesCount)

        }

        cursor?.close()

        // Keeps the first 10 candidates by position; with 15 collected, entries 11 to 15 wait
        // until some of the first ten are selected.
        allNearestImagesToShow = ArrayList(allMaxNearestImages.filterIndexed { index, _ -> index < MAX_NEAREST_IMAGES_COUNT_TO_SHOW })

        if (!allNearestImagesToShow.isEmpty()) {

            showNearestImages = true

            nearestImagesAdapter.addItems(allNearestImagesToShow)

        }

    }

    /**
     * Rebuilds the visible strip from the full candidate list, skipping selected images and
     * stopping at 10. Example: with 15 candidates and the 2nd and 5th selected, candidates 1, 3, 4
     * and 6 to 12 are shown.
     */
    internal fun refreshNearestImagesToShow() {

        allNearestImagesToShow.clear()

        var viewCount = 0

        allNearestImagesToShow = ArrayList(allMaxNearestImages.filter { image ->
            if (viewCount < MAX_NEAREST_IMAGES_COUNT_TO_SHOW && !selectedImagesAdapter.selectedImages.contains(image)) {
                viewCount++
                true
            } else {
                false
            }
        })

        // Hides the strip once every candidate is selected or none were found.
        showNearestImages = !allNearestImagesToShow.isEmpty()
    }

    /**
     * Adds an image directly, without the cap check or strip refresh that a strip pick performs.
     */
    fun addToSelectedImage(image: String) {
        selectedImagesAdapter.addItem(image)
    }

    /**
     * Five selected images remove the add tile; dropping below five restores it.
     */
    fun checkCanAddMorePictures() {
        if (selectedImagesAdapter.selectedImages.size >= MAX_SELECTED_IMAGE_COUNT) {
            selectedImagesAdapter.removeAddButton()
        } else {
            selectedImagesAdapter.addAddButton()
        }
    }

    fun dismiss() {
        sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_COMMENT_BUSINESS_CANCEL, user.id, 0L, business.uuid)
        hideKeyboard()
        onDismiss.onNext(Unit)
    }

    fun hideImagePicker() {
        bringImagePickerUp = false
    }

    fun hideKeyboard() {
        onHideKeyboard.onNext(Unit)
    }

    /**
     * Submission goes through in this order: keyboard hidden, login required, non-blank text
     * required, no request already running.
     */
    fun setComment(et: EditText) {

        hideKeyboard()

        // Returning here before any tracking call keeps user.id from being read for a user who is
        // not logged in.
        if (!model.isUserLoggedIn()) {
            onLogin.onNext(Unit)
            return
        }

        if (et.text.toString().isBlank()) {

            error = CustomSnackbar.SnackBarParams(null, "\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0645\u062a\u0646 \u0646\u0638\u0631 \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a", "", null, null, false, true, CustomSnackbar.SnackbarType.RED)

            return
        }

        if (loading) {

            return
        }

        // Raised before the background work starts, so a second tap during compression or upload
        // hits the guard above.
        loading = true

        sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_COMMENT_BUSINESS_AND_CONTINUE, user.id, 0L, business.uuid)

        // Building the body runs off the caller's thread because every selected image is
        // compressed to a file before it is attached.
        AsyncTask.execute {

            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            // Form fields: the business uuid, the comment text and one "images[]" part per
            // selected image.
            builder.addFormDataPart("uuid", business.uuid)
            builder.addFormDataPart("body", et.text.toString())

            if (!selectedImagesAdapter.selectedImages.isEmpty()) {

                val images = ArrayList<MultipartBody.Part>()

                for (imagePath in selectedImagesAdapter.selectedImages) {

                    val file = File(imagePath)

                    val compressedFile = Util.getDefaultCompressor(context).compressToFile(file)

                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile)

                    images.add(MultipartBody.Part.createFormData("images[]", compressedFile?.name, requestFile))

                    // Each compressed file is attached under the repeated key "images[]", keeping
                    // the selection order.
                    builder.addFormDataPart("images[]", compressedFile?.name, requestFile)

                }

            }

            val body = builder.build()

            // The subscription is added to the shared CompositeDisposable so it ends together with
            // the other subscriptions that disposable holds.
            compositeDisposable.add(model.contributionSetComment(body).subscribe({ contributionSetCommentModel ->

                loading = false

                onCommentActionDone.onNext(contributionSetCommentModel)
            }) {

                loading = false

                val networkErrorWrapper = NetworkErrorWrapper.fromRetrofitError(it)

                // Status 499 sends the user to mobile verification instead of showing an error
                // snackbar.
                if (networkErrorWrapper.statusCode == 499) {

                    onVerifyMobile.onNext(Unit)

                    return@subscribe
                }

                // Any other failure shows the wrapper's error text in a red snackbar.
                error = CustomSnackbar.SnackBarParams(null, networkErrorWrapper.errorString, "", null, null, false, true, CustomSnackbar.SnackbarType.RED)

            })

        }

    }

    /**
     * The picker is closed before the view is asked to open the gallery; startCamera follows the
     * same order.
     */
    fun startGallery() {
        hideImagePicker()
        onStartGalleryActivity.onNext(Unit)
    }

    fun startCamera() {
        hideImagePicker()
        onStartCameraActivity.onNext(Unit)
    }

}
