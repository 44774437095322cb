/*
 * Shows a full-screen permission prompt for one PermissionType and reports the outcome to a
 * listener. onBindView reads the type from the arguments, fills the list of Android permissions to
 * ask for and subscribes to the view model's close, allow and reject events. Allowing hides the
 * view and starts the system request, and onRequestPermissionsResult sorts the answer into
 * granted, temporarily rejected or permanently rejected. A second permanent denial sends the user
 * to the app's settings screen, and onActivityResult checks the permissions again on return.
 * Per-type flags in SharedPreferences record a permanent denial between runs and are cleared on
 * success.
 */
package ir.telraro.dunro.ui.permissionsdialog.view

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.service.LocationService
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PermissionsDialog : BaseDialogFragment() {

    /**
     * Gets onAllowed or onReject once for each outcome, just before the dialog dismisses itself;
     * while null, outcomes are dropped.
     */
    var listener: PermissionsDialogListener? = null

    /**
     * Preference keys: each is set true after a first permanent denial of its type and false once
     * the type is granted; GALLERY_AND_CAMERA uses both the camera and gallery keys.
     */
    private val cameraSettingKey = "open_settings_for_camera_permission"
    private val gallerySettingKey = "open_settings_for_gallery_permission"
    private val locationSettingKey = "open_settings_for_location_permission"
    private val contactSettingKey = "open_settings_for_contact_permission"

    interface PermissionsDialogListener {
        fun onReject(rejectType: RejectType)

        fun onAllowed()
    }

    companion object {
        /**
         * The two codes tell the system permission answer apart from the return from the settings
         * screen.
         */
        const val PERMISSION_REQUEST_CODE = 934
        const val APPLICATION_DETAILS_SETTINGS_REQUEST_CODE = 635


        /**
         * Builds the arguments that onBindView requires; without EXTRA_TYPE the dialog throws when
         * its view is created.
         */
        fun createArgument(type: PermissionType): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TYPE, type)
            return bundle
        }

        const val EXTRA_TYPE = "EXTRA_TYPE"
    }

    enum class PermissionType {
        GALLERY,
        CAMERA,
        GALLERY_AND_CAMERA,
        CONTACT,
        LOCATION
    }

    /**
     * PERMANENTLY follows a denial with no rationale or a settings visit that left a permission
     * ungranted; TEMPORARY follows a showable rationale or the dialog's own reject event; NONE
     * follows a close.
     */
    enum class RejectType {
        PERMANENTLY,
        TEMPORARY,
        NONE
    }

    /**
     * Assigned in onBindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var type: PermissionType
    /**
     * Koin resolves this lazily on first access and passes the current type, so type must be set
     * before viewModel is touched.
     */
    private val viewModelDelegate by inject<PermissionsDialogViewModel> { parametersOf(type) }
    val viewModel
        get() = viewModelDelegate
    private val sharedPreferencesDelegate by inject<SharedPreferences>()

    private fun getSharedPreferences(): SharedPreferences {
        return sharedPreferencesDelegate
    }

    /**
     * Filled from type in onBindView; every check below needs all entries granted.
     */
    private var permissionsToGet = ArrayList<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The user may have changed permissions in settings, so the grant status is read again
        // instead of relying on resultCode.
        if (requestCode == APPLICATION_DETAILS_SETTINGS_REQUEST_CODE) {
            context?.let { context ->
                if (permissionsToGet.all { permission ->
                        ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED
                    }) {
                    finishAllowed()
                } else {
                    notifyReject(RejectType.PERMANENTLY)
                }
            }
        }
    }

    /**
     * Clears the denial flags so a later denial starts counting again, starts the location service
     * for LOCATION, then notifies and dismisses.
     */
    private fun finishAllowed() {
        clearPermissionFlags()
        startLocationServiceIfNeeded()
        listener?.onAllowed()
        dismissAllowingStateLoss()
    }

    // True when an earlier permanent denial was recorded for this type
    private fun hasSavedGrant(): Boolean {
        // For GALLERY_AND_CAMERA either flag counts; a key never written reads as false.
        return when (type) {
            PermissionType.CAMERA -> getSharedPreferences().getBoolean(cameraSettingKey, false)
            PermissionType.GALLERY -> getSharedPreferences().getBoolean(
                gallerySettingKey,
                false
            )
            PermissionType.LOCATION -> getSharedPreferences().getBoolean(
                locationSettingKey,
                false
            )
            PermissionType.CONTACT -> getSharedPreferences().getBoolean(
                contactSettingKey,
                false
            )
            PermissionType.GALLERY_AND_CAMERA -> getSharedPreferences().getBoolean(
                cameraSettingKey,
                false
            ) || getSharedPreferences().getBoolean(gallerySettingKey, false)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity?.packageName, null)
        )
        startActivityForResult(intent, APPLICATION_DETAILS_SETTINGS_REQUEST_CODE)
    }

    private fun clearPermissionFlags() {
        // Writes false to the type's keys; apply() commits in memory at once and to disk in the
        // background.
        when (type) {
            PermissionType.CAMERA -> getSharedPreferences().edit().putBoolean(
                cameraSettingKey, false
            ).apply()
            PermissionType.GALLERY -> getSharedPreferences().edit().putBoolean(
                gallerySettingKey, false
            ).apply()
            PermissionType.LOCATION -> getSharedPreferences().edit().putBoolean(
                locationSettingKey, false
            ).apply()
            PermissionType.CONTACT -> getSharedPreferences().edit().putBoolean(
                contactSettingKey, false
            ).apply()
            PermissionType.GALLERY_AND_CAMERA -> {
                getSharedPreferences().edit().putBoolean(
                    cameraSettingKey, false
                ).apply()
                getSharedPreferences().edit().putBoolean(
                    gallerySettingKey, false
                ).apply()
            }
        }
    }

    /**
     * Called only on a permanent denial with no flag yet, so the next such denial opens settings
     * instead of notifying.
     */
    private fun savePermissionFlags() {
        when (type) {
            PermissionType.CAMERA -> getSharedPreferences().edit().putBoolean(
                cameraSettingKey, true
            ).apply()
            PermissionType.GALLERY -> getSharedPreferences().edit().putBoolean(
                gallerySettingKey, true
            ).apply()
            PermissionType.LOCATION -> getSharedPreferences().edit().putBoolean(
                locationSettingKey, true
            ).apply()
            PermissionType.CONTACT -> getSharedPreferences().edit().putBoolean(
                contactSettingKey, true
            ).apply()
            PermissionType.GALLERY_AND_CAMERA -> {
                getSharedPreferences().edit().putBoolean(
                    cameraSettingKey, true
                ).apply()
                getSharedPreferences().edit().putBoolean(
                    gallerySettingKey, true
                ).apply()
            }
        }
    }

    private fun startLocationServiceIfNeeded() {
        // Reads the type from the arguments rather than the type property; only LOCATION starts
        // the foreground service.
        val type = arguments?.getSerializable(EXTRA_TYPE) as? PermissionType
        if (type == PermissionType.LOCATION) {
            LocationService.locationServiceInstance.startInForeground()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Example for CAMERA: denied with a showable rationale gives TEMPORARY; denied without
        // rationale and no saved flag saves the flag and gives PERMANENTLY; the same result again
        // finds the flag and opens settings. Nothing runs while the fragment has no activity.
        activity?.let { activity ->
            if (permissionsToGet.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                    )
                }) {
                notifyReject(RejectType.TEMPORARY)
            } else {
                // The rationale check is false both for granted permissions and for ones denied
                // with "don't ask again", so grant status separates the two here.
                if (permissionsToGet.all { permission ->
                        ContextCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED
                    }) {
                    finishAllowed()
                } else {
                    if (hasSavedGrant()) {
                        openAppSettings()
                    } else {
                        savePermissionFlags()
                        notifyReject(RejectType.PERMANENTLY)
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This check guards the cast below; a value of another type under EXTRA_TYPE would still
        // throw ClassCastException.
        if (arguments?.containsKey(EXTRA_TYPE) != true) {
            throw IllegalArgumentException("not enough parameter for permission dialog")
        }
        type = arguments?.getSerializable(EXTRA_TYPE) as PermissionType
        // GALLERY_AND_CAMERA asks for storage and camera in one request; the other types each ask
        // for a single permission.
        when (type) {
            PermissionType.LOCATION -> {
                permissionsToGet.addAll(
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
            PermissionType.CONTACT -> {
                permissionsToGet.addAll(
                    listOf(
                        Manifest.permission.READ_CONTACTS
                    )
                )
            }
            PermissionType.CAMERA -> {
                permissionsToGet.addAll(
                    listOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
            PermissionType.GALLERY_AND_CAMERA -> {
                permissionsToGet.addAll(
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            }
            PermissionType.GALLERY -> {
                permissionsToGet.addAll(
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
        // Subscribing touches viewModel, which resolves it with type as its parameter, so this
        // must follow the assignment above.
        setupViewModelEvents()
        return bindView(inflater, R.layout.permissions_dialog, container, BR.viewModel, viewModel)
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // Drops the title bar, makes the background transparent and sets the slide-up animation on
        // the dialog window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideUp
    }


    override fun onStart() {
        // Stretches the dialog window to fill the screen each time the dialog starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    fun setupViewModelEvents() {
        // Each subscription is added to compositeDisposable; closing reports NONE, while the
        // reject event reports TEMPORARY.
        compositeDisposable.add(viewModel.onClose.subscribe {
            notifyReject(RejectType.NONE)
        })
        compositeDisposable.add(viewModel.onAllowed.subscribe {
            // The content is hidden while the system prompt shows; the dialog stays open until
            // onRequestPermissionsResult settles the outcome.
            view?.visibility = View.INVISIBLE
            requestPermissions(
                permissionsToGet.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        })
        compositeDisposable.add(viewModel.onReject.subscribe {
            notifyReject(RejectType.TEMPORARY)
        })
    }

    /**
     * dismissAllowingStateLoss lets this run after the fragment state is saved, such as when a
     * result arrives on return from settings.
     */
    private fun notifyReject(type: RejectType) {
        listener?.onReject(type)
        dismissAllowingStateLoss()
    }
}
