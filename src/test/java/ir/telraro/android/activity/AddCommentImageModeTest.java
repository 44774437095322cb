package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddCommentImageModeTest extends AppTestBase {

    /** The starter's image branch: a picture picked from the gallery is cropped, listed, and sent with the comment. */
    @Test
    public void pictureFromTheGalleryIsSentWithTheComment() throws Exception {
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginFlows.loginWithMobile(driver, "09120000001");
        Intent image = RCStarterActivity.Companion.createAddCommentActivityIntent(driver.app(), AddCommentActivityTest.gardenCafe(), "IMAGE");
        image.setClass(driver.app(), RCStarterActivity.class);
        AddCommentActivity top = (AddCommentActivity) driver.start(image);

        top.findViewById(R.id.ivAddPicture).performClick();
        assertEquals(View.VISIBLE, top.findViewById(R.id.vgPicturePicker).getVisibility());
        top.findViewById(R.id.tvGallery).performClick();
        Intent pick = Shadows.shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(driver.app().getCacheDir(), "garden.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        driver.settle();
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) top.findViewById(R.id.rcvCommentSelectedImages)).getAdapter().getItemCount());

        ((android.widget.TextView) top.findViewById(R.id.tvComment)).setText("The back yard at noon");
        top.findViewById(R.id.tvSend).performClick();
        driver.settle();
        assertTrue(top.isFinishing());

        JsonObject list = get("api/v2/business/tajrish-garden-cafe/comments");
        String all = list.toString();
        assertTrue(all, all.contains("The back yard at noon") && all.contains("media/upload/comment-"));
    }

    private static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }
}
