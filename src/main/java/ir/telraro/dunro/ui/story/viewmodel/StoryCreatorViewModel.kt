/*
 * Runs a story-creation screen. On lifecycle events it checks permissions, then prepares the
 * camera, the flash flags and a thumbnail of the newest gallery image. It takes a picture or loads
 * one from the gallery, then uploads the edited bitmap. The `state` field holds one of two values.
 * Each change sets `state` and pushes a from/to pair on storyCreatorStateSource. Capture or
 * gallery selection moves it forward, and onBackPressed moves it back. The permission dialog
 * answers by pushing either RESTART or FINISH on the inherited actionSource.
 */
package ir.telraro.dunro.ui.story.viewmodel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.GlideApp
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.util.Log
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialogParams
import ir.telraro.dunro.ui.story.CameraManager
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.widget.StoryEditorView
import java.io.File

/**
 * `disposables` goes to the base class and is also used directly by sendStory, so disposing the
 * composite also cancels any upload still running.
 */
class StoryCreatorViewModel(
    private val context: Context,
    private val cameraManager: CameraManager,
    private val storyModel: StoryModel,
    lifecycle: Lifecycle,
    private val disposables: CompositeDisposable,
    private val businessUuid: String
) : DunroViewModel(disposables), LifecycleObserver {

    /**
     * A PublishSubject passes values only to current subscribers, so anything that subscribes
     * after a change never sees that change.
     */
    val storyCreatorStateSource = PublishSubject.create<StoryCreatorStateParams>()
    /**
     * Emits once for each upload that succeeds.
     */
    val storyCreatedSource = PublishSubject.create<Unit>()

    val isFlashOn: ObservableBoolean = ObservableBoolean(false)
    val isFlashSupported: ObservableBoolean = ObservableBoolean(true)
    val isCameraHardwareAvailable: ObservableBoolean = ObservableBoolean(true)
    val state: ObservableField<State> = ObservableField(State.TAKING_PICTURE)
    val latestPictureInGallery: ObservableField<String> = ObservableField()
    val capturedImage: ObservableField<Bitmap> = ObservableField()
    val sendingStory: ObservableBoolean = ObservableBoolean()
    /**
     * True from takePicture until the capture callback returns, whether or not a bitmap came back.
     */
    val takingPicture: ObservableBoolean = ObservableBoolean()

    init {
        // Registering here lets the lifecycle call the annotated onCreate and onResume below.
        lifecycle.addObserver(this)
    }

    private val pictureCallback = object : CameraManager.ImageCallback {
        override fun onImageCaptured(bitmap: Bitmap?) {
            // With a null bitmap, `state` stays TAKING_PICTURE and no event is emitted, but
            // takingPicture is still cleared below.
            if (bitmap == null) {
                Log.e("CAMERA_MANAGER", "no image captured!")
            } else {
                capturedImage.set(bitmap)
                state.set(State.TOOK_PICTURE)
                storyCreatorStateSource.onNext(
                    StoryCreatorStateParams(
                        State.TAKING_PICTURE,
                        State.TOOK_PICTURE
                    )
                )
            }
            takingPicture.set(false)
        }

    }

    /**
     * Flash state is queried only inside the support callback, so isFlashOn is refreshed after
     * isFlashSupported. It is queried even when the flash is unsupported.
     */
    private fun setupFlash() {
        cameraManager.checkIfFlashSupported {
            isFlashSupported.set(it)
            cameraManager.checkFlashState { flashState ->
                isFlashOn.set(flashState == CameraManager.FlashState.ON)
            }
        }
    }


    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and CAMERA are granted; if either is
     * missing it returns false.
     */
    private fun hasCameraPermissions(): Boolean =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) &&
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )

    private fun loadLatestPicture() {
        // Runs the MediaStore query on AsyncTask's executor, off the main thread.
        AsyncTask.execute {
            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
            var cursor: Cursor? = null
            try {
                // Sorting by DATE_TAKEN descending makes the first row the most recent image.
                cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
                )
                //Open the first item
                if (cursor != null && cursor.moveToFirst()) {
                    // Index 1 is DATA in the projection above, the file path.
                    val imageLocation = cursor.getString(1)
                    if (File(imageLocation).exists()) {
                        latestPictureInGallery.set("file://$imageLocation")
                    }
                }
            } catch (e: Exception) {
                // Any query failure is only printed, so the thumbnail field keeps its previous
                // value.
                e.printStackTrace()
            } finally {
                // Closes the cursor on every path, including exceptions.
                cursor?.close()
            }
        }
    }

    /**
     * Called on each resume that has permissions, so the thumbnail, hardware flag and flash flags
     * are refreshed every time the screen returns.
     */
    private fun initCamera() {
        loadLatestPicture()
        isCameraHardwareAvailable.set(cameraManager.isCameraHardwareAvailable())
        setupFlash()
    }

    /**
     * Approving any permission pushes RESTART. Rejecting them, of any reject type, pushes FINISH.
     */
    private fun requestPermissions() {
        permissionSource.onNext(
            PermissionsDialogParams(
                type = PermissionsDialog.PermissionType.GALLERY_AND_CAMERA,
                listener = object : PermissionsDialog.PermissionsDialogListener {
                    override fun onAllowed() {
                        actionSource.onNext(Action.RESTART)
                    }

                    override fun onReject(rejectType: PermissionsDialog.RejectType) {
                        actionSource.onNext(Action.FINISH)
                    }
                }
            )
        )
    }

    /**
     * Without permissions, ON_CREATE and the ON_RESUME that follows it each emit a request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        if (!hasCameraPermissions()) {
            requestPermissions()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (hasCameraPermissions()) {
            initCamera()
        } else {
            requestPermissions()
        }
    }

    /**
     * Chooses the tracking event by the `state` argument rather than the field. The screen always
     * finishes.
     */
    fun close(state: State) {
        when(state){
            State.TAKING_PICTURE -> sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_CLOSE)
            State.TOOK_PICTURE -> sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_CLOSE_ON_CONFIRMATION_PAGE)
        }

        actionSource.onNext(Action.FINISH)
    }

    fun onBackPressed() {
        // Back presses do nothing while an upload is running.
        if (sendingStory.get()) return
        val state = state.get()
        // From TOOK_PICTURE it returns to the camera without clearing capturedImage. From
        // TAKING_PICTURE it finishes the screen.
        if (state == State.TOOK_PICTURE) {
            sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_RETURN_ON_CONFIRMATION_PAGE)
            this.state.set(State.TAKING_PICTURE)
            storyCreatorStateSource.onNext(StoryCreatorStateParams(State.TOOK_PICTURE, State.TAKING_PICTURE))
        } else {
            actionSource.onNext(Action.FINISH)
        }
    }

    /**
     * Glide loads the image asynchronously. Only onResourceReady is overridden, so a failed load
     * changes nothing.
     */
    fun onUserSelectedMedia(uri: String) {
        GlideApp.with(context)
            .asBitmap()
            .load(Uri.parse(uri))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    capturedImage.set(resource)
                    state.set(State.TOOK_PICTURE)
                    storyCreatorStateSource.onNext(StoryCreatorStateParams(State.TAKING_PICTURE, State.TOOK_PICTURE))
                }
            })
    }

    fun openGallery() {
        sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_CHOOSE_PHOTO_FROM_GALLERY)
        // A GET_CONTENT intent for any image type, wrapped in a chooser with a title string.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        navigationSource.onNext(
            NavigationModel(
                Intent.createChooser(
                    intent, "عکس انتخاب کنید"
                ), REQUEST_PICK_IMAGE
            )
        )
    }

    /**
     * Passes the gesture's raw scale factor straight to the camera manager.
     */
    fun scaleGestureOnCamera(scaleFactor: Float) {
        cameraManager.zoom(scaleFactor)
    }

    fun sendStory(storyEditorView: StoryEditorView) {

        sendTrack(PiwikTrackCategory.STORY, PiwikTrackAction.STORY_CONFIRM_AND_SEND, "", 0, businessUuid)

        // The edited bitmap is taken once, before subscribing, and the same instance is uploaded
        // and later recycled.
        val bitmap = storyEditorView.getBitmap()


        disposables.add(
            storyModel.sendStory(businessUuid, bitmap)
                .doOnSubscribe {
                    sendingStory.set(true)
                }
                .doFinally {
                    sendingStory.set(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The bitmap is recycled only after success and must not be drawn again.
                    bitmap.recycle()
                    storyCreatedSource.onNext(Unit)
                }, {
                    it.printStackTrace()
                    // The error is mapped to a message string through NetworkErrorWrapper and
                    // shown as a short Toast.
                    Toast.makeText(context, NetworkErrorWrapper.fromRetrofitError(it).errorString, Toast.LENGTH_SHORT).show()
                })
        )
    }

    fun switchCamera() {
        sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_SWITCH_CAMERA_)
        // On success, the flash flags are re-queried after a 500 ms delay. On failure, a Toast is
        // shown and the flags are left unchanged.
        if (cameraManager.switchCamera()) {
            Handler().postDelayed({
                setupFlash()
            }, 500)
        } else {
            Toast.makeText(context,"امکان تعویض دوربین وجود ندارد", Toast.LENGTH_SHORT).show()
        }
    }

    fun takePicture() {
        // Set before capture starts. The capture callback clears it.
        takingPicture.set(true)
        sendTrack(PiwikTrackCategory.STORY, PiwikTrackAction.STORY_TAKE_PICTURE, "", 0, businessUuid)
        cameraManager.captureImage(pictureCallback)
    }

    fun toggleFlashMode() {
        sendTrack(PiwikTrackCategory.STORY,PiwikTrackAction.STORY_CHANGE_FLASH_MODE)
        // toggleFlash returns the resulting state. Any value other than ON sets isFlashOn to
        // false.
        val flashRes = cameraManager.toggleFlash()
        if (flashRes == CameraManager.FlashState.ON) {
            isFlashOn.set(true)
        } else {
            isFlashOn.set(false)
        }
    }

    enum class State {
        TAKING_PICTURE, TOOK_PICTURE
    }

    companion object {
        /**
         * Request code attached to the gallery chooser navigation.
         */
        const val REQUEST_PICK_IMAGE = 1234
    }
}
