/*
 * Tests the avatar actions on the edit-profile screen. openEditProfile logs in and reaches the
 * screen, and tapInPictureDialog presses a button in the picture dialog that opens from the
 * edit-avatar link. AvatarView reads the avatar the stub server stores for user 1, before and
 * after saving. In one test the avatar is deleted; in the other, the gallery intent is answered
 * with a freshly written PNG file.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import apistub.AvatarView;
import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class EditProfileAvatarTest extends AppTestBase {

    /**
     * Logs in, opens the own profile and taps its action button. The assert fails the test unless
     * the edit screen is on top.
     */
    private EditProfileActivity openEditProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = driver.click(R.id.btn_profile_relation_status_action);
        assertTrue("top: " + top, top instanceof EditProfileActivity);
        return (EditProfileActivity) top;
    }

    /**
     * Clicks a button in the first DialogFragment that has a dialog, skipping fragments whose
     * dialog is null. It throws an AssertionError when no such dialog exists, so a missing picture
     * dialog fails with a clear message.
     */
    private static void tapInPictureDialog(EditProfileActivity edit, int button) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(button).performClick();
                return;
            }
        throw new AssertionError("no picture dialog");
    }

    /** Edit avatar → delete → save: the server no longer keeps the user's avatar. */
    @Test
    public void deletedAvatarIsRemovedOnSave() {
        EditProfileActivity edit = openEditProfile();
        // The avatar must be non-empty at the start, so its removal can be seen.
        assertNotEquals("", AvatarView.avatar(1));
        driver.click(R.id.tvEditAvatar);
        tapInPictureDialog(edit, R.id.vDeleteBtn);
        driver.click(R.id.save);
        assertTrue(edit.isFinishing());
        // An empty string after saving means the server no longer keeps an avatar for user 1.
        assertEquals("", AvatarView.avatar(1));
    }

    /** Edit avatar → gallery → a picture, cropped → save: the server keeps the uploaded picture as the avatar. */
    @Test
    public void pickedAvatarIsUploadedOnSave() throws Exception {
        // Storage permissions are granted first, so the gallery path is not held up by
        // permissions.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfileActivity edit = openEditProfile();
        String before = AvatarView.avatar(1);
        driver.click(R.id.tvEditAvatar);
        tapInPictureDialog(edit, R.id.vOpenGalleryBtn);
        // This is the gallery intent the activity started for a result, and it is answered below
        // with a file URI.
        Intent pick = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(driver.app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 64 PNG in the cache directory serves as the picked picture.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        driver.settle();
        // Two settle passes let work queued during the first pass also run before save is pressed.
        driver.settle();
        driver.click(R.id.save);
        assertTrue(edit.isFinishing());
        // The stored avatar differs from the value read before, so the upload replaced it.
        assertNotEquals(before, AvatarView.avatar(1));
    }
}
