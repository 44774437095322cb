/*
 * Collects a written comment on one business, along with pictures picked from the gallery or taken
 * with the camera. The business is read from the arguments before the view model is first touched,
 * because the injected view model is built from it. After that, the view model's events drive the
 * fragment: hiding the keyboard, login, dismissal, and opening the gallery or camera. Picture
 * results come back through onActivityResult, are stored as files in the cache directory, and
 * their paths go to the view model. The two binding adapters animate the picture picker and its
 * dim layer, and Back closes the picker before it closes the dialog.
 */
package ir.telraro.dunro.ui.contribution.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.helper.openPermissionsDialog
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import java.io.File

/**
 * Dialog to write a comment on a business, with pictures from the gallery, the camera or the
 * photos taken near the business. Once the comment is sent, the listener hears of it after the
 * exit animation.
 */
class ContributionCommentDialog : BaseContributionDialogFragment() {

    /**
     * The two request codes tell gallery results apart from camera results in onActivityResult.
     */
    companion object {
        const val EXTRA_DATA_ID = "EXTRA_DATA_ID"
        const val EXTRA_DATA_BUSINESS = "EXTRA_DATA_BUSINESS"
        const val EXTRA_IS_STARTING_POINT = "EXTRA_IS_STARTING_POINT"
        private const val GALLERY_REQUEST_CODE = 101
        private const val CAMERA_REQUEST_CODE = 201

        /**
         * The id is kept only so it can be handed back to the listener once the comment is sent.
         */
        fun createArguments(id: String, business: StandardBusinessModel, isStartingPoint: Boolean = false): Bundle {
            val args = Bundle()
            args.putString(EXTRA_DATA_ID, id)
            args.putParcelable(EXTRA_DATA_BUSINESS, business)
            args.putBoolean(EXTRA_IS_STARTING_POINT, isStartingPoint)
            return args
        }

        /**
         * The dim layer behind the picture picker fades in while the picker is up and out when it
         * goes down.
         */
        @JvmStatic
        @BindingAdapter("fullOpaqueWithAnim")
        fun fullOpaqueWithAnim(view: View, opaque: Boolean) {
            // Any running fade is cancelled so that two animations never drive alpha at the same
            // time.
            view.animate().cancel()
            if (opaque) {
                // Only a hidden view is reset to alpha 0; a view caught mid-fade-out, say at alpha
                // 0.4, fades back up from where it is.
                if (view.visibility != View.VISIBLE) view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(300).start()
            } else if (view.visibility == View.VISIBLE) {
                // The view becomes GONE only once the fade ends, so it stays drawn while it fades
                // and takes no touches afterwards.
                view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.GONE }.start()
            }
        }

        /**
         * The picture picker slides up from the bottom edge, or back down out of sight.
         */
        @JvmStatic
        @BindingAdapter("bringUp")
        fun bringUp(view: View, up: Boolean) {
            view.animate().cancel()
            // Before layout the height is 0, so the screen height is used to start the view fully
            // off-screen; a picker 600 px tall slides from translationY 600 to 0.
            val distance = if (view.height > 0) view.height.toFloat() else view.resources.displayMetrics.heightPixels.toFloat()
            if (up) {
                // Only a hidden view is moved below the edge first, so a picker already sliding
                // keeps its current position.
                if (view.visibility != View.VISIBLE) view.translationY = distance
                view.visibility = View.VISIBLE
                view.animate().translationY(0f).setDuration(300).start()
            } else if (view.visibility == View.VISIBLE) {
                view.animate().translationY(distance).setDuration(300).withEndAction { view.visibility = View.GONE }.start()
            }
        }
    }

    interface ContributionCommentDialogListener {
        fun commentRegistered(id: String, setCommentModel: StandardContributionSetCommentModel)
    }

    /**
     * When no listener is set, a sent comment just closes the dialog.
     */
    var listener: ContributionCommentDialogListener? = null

    /**
     * Holds an empty model until onBindDialogView replaces it with the one from the arguments.
     */
    private var business = StandardBusinessModel()

    /**
     * Resolved on first access, after the business is read from the arguments.
     */
    private val viewModel: ContributionCommentDialogViewModel by inject { parametersOf(business) }

    /** Where the camera writes the picture being taken. */
    private var capturedFile: File? = null

    /**
     * A missing arguments bundle or key counts as false.
     */
    override fun isStartingPoint(): Boolean = arguments?.getBoolean(EXTRA_IS_STARTING_POINT, false) ?: false

    override fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before setupViewModelEvents touches viewModel for the first time;
        // otherwise the view model is built with the empty default business.
        arguments?.getParcelable<StandardBusinessModel>(EXTRA_DATA_BUSINESS)?.let { business = it }

        setupViewModelEvents()

        // The view model is bound to the layout's viewModel variable.
        return bindView(inflater, R.layout.contribution_comment_dialog, container, BR.viewModel, viewModel)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
    }

    /**
     * Every subscription is added to compositeDisposable, so each one ends along with it.
     */
    private fun setupViewModelEvents() {
        compositeDisposable.add(viewModel.onCommentActionDone.subscribe { setCommentModel ->
            val id = arguments?.getString(EXTRA_DATA_ID)
            // Without an id, a sent comment leaves the dialog open and the listener is never
            // called.
            if (id != null) {
                // The subscription is made before exitAnimation starts, so the end of the
                // animation cannot be missed.
                onEndExitAnimation.subscribe { listener?.commentRegistered(id, setCommentModel) }
                exitAnimation()
            }
        })

        compositeDisposable.add(viewModel.onDismiss.subscribe { dismissAnimation() })

        compositeDisposable.add(viewModel.onVerifyMobile.subscribe { verifyMobile() })

        compositeDisposable.add(viewModel.onLogin.subscribe { doLogin() })

        compositeDisposable.add(viewModel.onHideKeyboard.subscribe { hideSoftKeyboard() })

        // The result is read back in onActivityResult under GALLERY_REQUEST_CODE.
        compositeDisposable.add(viewModel.onStartGalleryActivity.subscribe {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY_REQUEST_CODE)
        })

        compositeDisposable.add(viewModel.onStartCameraActivity.subscribe { startCamera() })
    }

    private fun hideSoftKeyboard() {
        // If the view is already gone, there is no window to hide the keyboard from.
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun startCamera() {
        val context = context ?: return
        // Without the camera permission, the permissions dialog is shown first; onAllowed calls
        // startCamera again, which checks the permission again, and a rejection does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            openPermissionsDialog(childFragmentManager, PermissionsDialog.PermissionType.CAMERA,
                object : PermissionsDialog.PermissionsDialogListener {
                    override fun onAllowed() {
                        startCamera()
                    }

                    override fun onReject(rejectType: PermissionsDialog.RejectType) {}
                })
            return
        }
        // Each capture gets its own timestamped file, so pictures already selected are not
        // overwritten.
        val file = File(context.cacheDir, "contribution_capture_${System.currentTimeMillis()}.jpg")
        capturedFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes through a FileProvider URI with a write grant; the authority must
        // match a provider declared in the manifest that covers cacheDir, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "ir.telraro.android.fileprovider", file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture adds nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            GALLERY_REQUEST_CODE -> data?.data?.let { uri -> copyToCache(uri)?.let { addPicture(it.absolutePath) } }
            // A camera that returns OK without writing leaves an empty file, and that file is
            // skipped.
            CAMERA_REQUEST_CODE -> capturedFile?.takeIf { it.length() > 0 }?.let { addPicture(it.absolutePath) }
        }
    }

    /**
     * The comment is sent with files, so a picked picture is copied to a file of its own first.
     */
    private fun copyToCache(uri: Uri): File? {
        // A null result means no picture is added.
        val context = context ?: return null
        return try {
            val file = File(context.cacheDir, "contribution_pick_${System.currentTimeMillis()}.jpg")
            // When the resolver gives no stream, the function returns null; any exception during
            // the copy is printed and also gives null.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The picture is added first, so the check that follows counts it.
     */
    private fun addPicture(path: String) {
        viewModel.addToSelectedImage(path)
        viewModel.checkCanAddMorePictures()
    }

    /**
     * Only Back on key-up acts; Back on key-down is consumed as well, so the dialog's own cancel
     * never runs. All other keys pass through.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back closes the picture picker first, then cancels the comment.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // While the picker is up, Back closes only the picker.
                if (viewModel.bringImagePickerUp) viewModel.hideImagePicker() else viewModel.dismiss()
                true
            } else keyCode == KeyEvent.KEYCODE_BACK
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // Makes the dialog full screen and lets the window shrink above the soft keyboard.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onStart()
    }
}
