/*
 * Adds a photo to a business from start to finish. The image source sheet's pick request is
 * answered with a real PNG file, and the business gallery must then hold one more item.
 * galleryCount opens the business page and its gallery each time, then counts the items in the
 * first RecyclerView it finds. The before and after counts are therefore read the same way.
 */
package ir.telraro.dunro.ui.business.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import ir.telraro.android.PiwikTrackAction;
import ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddBusinessPhotoTest extends AppTestBase {

    private int galleryCount() {
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        page.getViewModel().openGallery(PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY);
        Activity gallery = driver.settle();
        return HomeFlows.find(gallery.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount();
    }

    /**
     * Searches the view tree depth first for the first view that has a data binding, returning
     * null when none has one. This reaches the sheet's view model without knowing its layout.
     */
    private static androidx.databinding.ViewDataBinding bound(android.view.View v) {
        if (DataBindingUtil.getBinding(v) != null) return DataBindingUtil.getBinding(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.databinding.ViewDataBinding found = bound(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** A photo picked from the gallery through the image source sheet is cropped, uploaded, and then shows in the business's gallery. */
    @Test
    public void pickedPhotoIsUploadedAndShowsInTheGallery() throws Exception {
        // Storage permissions are granted up front, so the flow never meets a permission prompt.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginFlows.loginWithMobile(driver, "09120000001");
        int before = galleryCount();
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        page.getViewModel().addMedia(false);
        driver.settle();
        // The sheet is found by its "IMAGE_SOURCE" tag, and its view model is fetched reflectively
        // from the binding's getViewModel.
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("IMAGE_SOURCE");
        BusinessSelectImageSourceViewModel source = (BusinessSelectImageSourceViewModel) ReflectionHelpers.callInstanceMethod(
                bound(sheet.getDialog().getWindow().getDecorView()), "getViewModel");
        source.selectImage();
        // Robolectric records the pick request instead of opening a picker, and its intent is
        // answered below with the photo.
        Intent pick = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 64x48 bitmap is written to a real PNG file in the cache directory, so cropping and
        // uploading get readable image data.
        File photo = new File(driver.app().getCacheDir(), "kebab.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Settling twice lets work queued during the first pass also run before the gallery is
        // counted again.
        driver.settle();
        driver.settle();

        assertEquals(before + 1, galleryCount());
    }
}
