/*
 * Checks adding a photo review through the business search in image mode. The search for "Polar"
 * must list Polar Ice Cream; tapping its row opens the review screen with the place's
 * neighbourhood. The gallery button must ask for an ACTION_PICK result, which the test answers
 * with a small PNG it writes itself; the picked picture is listed, and sending finishes the
 * screen. The server's comments for that business are then read over HTTP to confirm the text and
 * an uploaded media path arrived together.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

import ir.telraro.R;
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddCommentImageModeTest extends AppTestBase {

    /**
     * "Add photo" (the home FAB's business search in image mode) opens the review screen's image branch with the
     * place's neighbourhood; a picture picked from the gallery is cropped, listed, and sent with the comment.
     */
    @Test
    public void pictureFromTheGalleryIsSentWithTheComment() throws Exception {
        // Storage permissions are granted up front so the picker and image handling run without a
        // permission prompt.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity search = driver.start(SideWalkBusinessSearchActivity.Companion.getIntent("", CommentActivityViewType.IMAGE));
        ((TextView) search.findViewById(R.id.etSearch)).setText("Polar");
        driver.click(R.id.ivSearch);
        View row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), "Polar Ice Cream");
        // Results may come after the click returns, so up to five more settle rounds are tried; if
        // the row is still null, the parent walk below throws NullPointerException.
        for (int i = 0; row == null && i < 5; i++) {
            driver.settle();
            row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), "Polar Ice Cream");
        }
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        AddCommentActivity top = (AddCommentActivity) driver.settle();
        // The neighbourhood view's subtree must hold "Tajrish"; the full visible text list is the
        // failure message to help diagnose a miss.
        assertTrue(AppDriver.visibleTexts(top).toString(), HomeFlows.withText(top.findViewById(R.id.tvNeighborhood), "Tajrish") != null);

        top.findViewById(R.id.ivAddPicture).performClick();
        assertEquals(View.VISIBLE, top.findViewById(R.id.vgPicturePicker).getVisibility());
        top.findViewById(R.id.tvGallery).performClick();
        // The gallery tap must start an activity for a result; its intent is kept so the answer
        // can be delivered to the same request.
        Intent pick = Shadows.shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(driver.app().getCacheDir(), "cones.png");
        // A 64 by 48 ARGB bitmap saved as PNG in the cache dir gives a real file that the cropping
        // can read.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick request with RESULT_OK and a file URI, as the gallery would.
        Shadows.shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        driver.settle();
        // the picture, then the add button
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.rcvCommentSelectedImages)).getAdapter().getItemCount());

        ((TextView) top.findViewById(R.id.tvComment)).setText("Cones at the counter");
        top.findViewById(R.id.tvSend).performClick();
        driver.settle();
        // A finishing screen shows that the send completed.
        assertTrue(top.isFinishing());

        String comments;
        try (Scanner s = new Scanner(new URL(AppDriver.server().baseUrl() + "api/v2/business/polar-ice-cream/comments").openStream(), "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next returns the whole
            // response as one string.
            comments = s.useDelimiter("\\A").next();
        }
        // The text and an uploaded media path must appear in the same response, showing the
        // picture was sent with the comment.
        assertTrue(comments, comments.contains("Cones at the counter") && comments.contains("media/upload/comment-"));
    }

}
