/*
 * Provides a shared picture-picking flow for subclasses. A selection dialog leads to the camera or
 * the gallery, the chosen image goes to the UCrop cropper, and the cropped file's Uri reaches the
 * subclass through onCropDone. Either pick path may first open a permission dialog when access is
 * missing. Results return through onActivityResult, which relies on the camera target Uri and the
 * aspect-ratio flag set beforehand; both are saved in the instance state so they survive
 * recreation while another app is in front.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import ir.telraro.android.R;
import ir.telraro.android.dialog.SelectPictureDialog;
import ir.telraro.android.interfaces.OnCropDone;
import ir.telraro.android.util.Log;
import ir.telraro.dunro.core.LoginBaseActivity;
import ir.telraro.dunro.helper.OpenPageHandlerKt;
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract public class PictureHelperActivity extends LoginBaseActivity implements SelectPictureDialog.OnSPDButtonClick, OnCropDone {


    private static final String SAVE_IMAGE_URI_KEY = "SUPER_SAVE_IMAGE_URI_KEY";
    private static final String FIXED_ASPECT_RATIO_KEY = "SUPER_FIXED_ASPECT_RATIO_KEY";
    private static final String SELECT_PICTURE_DIALOG_TAG = "SUPER_SELECT_PICTURE_DIALOG_TAG";
    public static final int GALLERY_REQUEST_CODE = 101;
    public static final int CAMERA_REQUEST_CODE = 201;
    public static final int PERMISSION_ONLY_WRITE_REQUEST_CODE = 661;

    /**
     * Where the camera app is told to write the photo. It is set just before the camera launches
     * and read back when its result arrives.
     */
    private Uri _mSavedImageUri;
    /**
     * Whether the crop is locked to 1:1. It defaults to true and is set by both show-dialog
     * methods.
     */
    private boolean fixedAspectRatio = true;

    private void continueAfterGettingPermissionToWrite() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, GALLERY_REQUEST_CODE);
    }

    /**
     * Name of the crop output file in the cache dir. It stays empty until onActivityResult sets a
     * fresh name, and that must happen before getCroppedImageOutputUri is called.
     */
    private String fileName = "";

    private Uri getCroppedImageOutputUri() {
        return Uri.fromFile(new File(getCacheDir(), fileName));
    }

    protected void showSelectPictureDialog(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        SelectPictureDialog dialog = new SelectPictureDialog();
        dialog.setListener(this);
        // This variant hides the delete button; the one below leaves it shown, so only that one
        // can lead to onDeletePicture.
        dialog.hideDeleteBtn();
        dialog.show(getSupportFragmentManager(), SELECT_PICTURE_DIALOG_TAG);
    }

    protected void showSelectPictureDialogWithDeleteButton(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        SelectPictureDialog dialog = new SelectPictureDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), SELECT_PICTURE_DIALOG_TAG);
    }


    protected void startCameraActivity() {

        // permissionsToGet is filled once in onCreate, so it only shows whether something was
        // missing at creation, and the live check below decides. If nothing was missing then, the
        // camera opens with no check at all. When the user allows in the dialog, this method runs
        // again and checks once more; a rejection does nothing.
        if (permissionsToGet != null && permissionsToGet.size() > 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionsDialog.PermissionsDialogListener listener = new PermissionsDialog.PermissionsDialogListener() {
                    @Override
                    public void onAllowed() {
                        startCameraActivity();
                    }

                    @Override
                    public void onReject(PermissionsDialog.RejectType rejectType) {

                    }
                };
                OpenPageHandlerKt.openPermissionsDialog(getSupportFragmentManager(), PermissionsDialog.PermissionType.GALLERY_AND_CAMERA, listener);
                return;
            }

        }

        // The photo goes to a new timestamped file in the shared pictures directory. The result of
        // mkdir is ignored.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        path.mkdir();
        File capturedFile = new File(path, "ib_capture" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "ir.telraro.android.fileprovider", capturedFile));
            _mSavedImageUri = FileProvider.getUriForFile(this, "ir.telraro.android.fileprovider", capturedFile);
        } else {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturedFile));
            _mSavedImageUri = Uri.fromFile(capturedFile);
        }
        startActivityForResult(i, CAMERA_REQUEST_CODE);

    }

    protected void startGalleryActivity() {

        if (isPermissionRequierd()) {
            // The callback is stored before requestPermissionFromUser runs, because that dialog's
            // onAllowed calls it.
            onAfterPermissiongotCallback = new OnAfterPermissiongotCallback() {
                @Override
                public void onAfterPermissionGot() {
                    continueAfterGettingPermissionToWrite();
                }
            };
            requestPermissionFromUser();
        } else {
            continueAfterGettingPermissionToWrite();
        }

    }


    public boolean isPermissionRequierd() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            return false;
        else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
    }

    public void requestPermissionFromUser() {
        // Does nothing when write access is already granted, in which case the callback never
        // runs; startGalleryActivity checks first for that reason.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            PermissionsDialog.PermissionsDialogListener listener = new PermissionsDialog.PermissionsDialogListener() {
                @Override
                public void onAllowed() {
                    onAfterPermissiongotCallback.onAfterPermissionGot();
                }

                @Override
                public void onReject(PermissionsDialog.RejectType rejectType) {

                }
            };
            OpenPageHandlerKt.openPermissionsDialog(getSupportFragmentManager(), PermissionsDialog.PermissionType.GALLERY, listener);
        }
    }


    public interface OnAfterPermissiongotCallback {
        void onAfterPermissionGot();
    }

    public OnAfterPermissiongotCallback onAfterPermissiongotCallback = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d("PictureHelperActivity", " onActivityResult: saved uri= " + _mSavedImageUri);
        if ((requestCode == GALLERY_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE) && resultCode == RESULT_OK) {
            Uri sourceUri;
            if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera's result intent is not used. The image is at the Uri chosen before
                // launch, restored from saved state if the activity was recreated.
                sourceUri = _mSavedImageUri;
            } else {
                sourceUri = data.getData();
            }


            // A new name per result, "test" plus the current milliseconds, keeps crops from
            // overwriting each other.
            fileName = "test" + System.currentTimeMillis() + ".jpg";
            Uri destinationUri = getCroppedImageOutputUri();
            // The empty destination file is created before cropping. A failure here is only
            // printed, and cropping still starts.
            File f = new File(getCacheDir(), fileName);
            if (!f.exists())
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            UCrop.Options options = new UCrop.Options();
            options.setToolbarColor(getResources().getColor(R.color.ib_black));
            options.setStatusBarColor(getResources().getColor(R.color.ib_black));
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setAllowedGestures(3, 3, 3);
            options.setFixedAspectRatio(fixedAspectRatio);
            options.setShowCropFrame(true);


            // With the fixed ratio on, the crop is also pinned to 1:1. The cropper reports back to
            // this method under UCrop.REQUEST_CROP.
            UCrop crop = UCrop.of(sourceUri, destinationUri).withOptions(options);
            if (fixedAspectRatio)
                crop = crop.withAspectRatio(1, 1);
            crop.start(this);

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            onCropDone(UCrop.getOutput(data));
        } else {
            // Every other case ends here: cancelled picks and crops, and also results for request
            // codes this class never issues. A subclass that starts other activities for results
            // will get this call too.
            onSelectPictureError();
        }
    }

    public abstract void onSelectPictureError();


    /**
     * Permissions found missing when the activity was created. startCameraActivity uses it only as
     * a non-empty gate.
     */
    private List<String> permissionsToGet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fixedAspectRatio = savedInstanceState.getBoolean(FIXED_ASPECT_RATIO_KEY, true);
        }


        // Rebuilt on every creation, so after recreation it reflects the permissions granted by
        // then.
        permissionsToGet = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGet.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGet.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (savedInstanceState != null) {
            // The key is present only if a camera Uri existed when state was saved; otherwise the
            // field stays null.
            _mSavedImageUri = savedInstanceState.containsKey(SAVE_IMAGE_URI_KEY) ? (Uri) savedInstanceState.getParcelable(SAVE_IMAGE_URI_KEY) : null;
        }
        Log.d("PictureHelperActivity", " onCreate: saved uri= " + _mSavedImageUri);
    }


    @Override
    public void onSPDCancelClick() {
        // not used in this class
    }

    @Override
    public void onSPDCameraClick() {
        startCameraActivity();
    }

    @Override
    public void onSPDGalleryClick() {
        startGalleryActivity();
    }

    @Override
    public void onSPDDeleteClick() {
        onDeletePicture();
    }

    /**
     * Empty hooks for subclasses. onDeletePicture runs when the dialog's delete button is clicked.
     */
    public void onCancelSelectPicture() {
    }

    public void onDeletePicture() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null Uri is stored, which is why onCreate checks containsKey before reading
        // it.
        if (_mSavedImageUri != null) {
            outState.putParcelable(SAVE_IMAGE_URI_KEY, _mSavedImageUri);
        }
        outState.putBoolean(FIXED_ASPECT_RATIO_KEY, fixedAspectRatio);
        Log.d("PictureHelperActivity", " onSaveInstanceState: saved uri= " + _mSavedImageUri);
    }


}
