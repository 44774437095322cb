/*
 * Tests the old business gallery against the page data the test server returns. A helper fetches
 * the page's display answer over HTTP and copies its title and media entries into a Business
 * model. Each test stores that model with BusinessActivityKt.setHotBusiness before starting the
 * gallery with a bare intent, so the gallery gets its page from that shared holder and not from
 * intent extras. One test checks the visible texts. The other makes the current user an owner and
 * reads the options in the dialog that the edit button opens.
 */
package ir.telraro.android.business;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import android.widget.ListAdapter;
import org.robolectric.shadows.ShadowDialog;
import java.util.Scanner;

import ir.telraro.android.model.Business;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class OldBusinessGalleryTest extends AppTestBase {

    /** The old business page's model of the server's page, with its title and pictures. */
    private static Business pageWithItsPictures() throws Exception {
        // The page stays a JSONObject here because its "basic" and "media" parts are read
        // separately below.
        JSONObject page;
        try (InputStream in = new URL(AppDriver.server().baseUrl() + "api/v2/business/tajrish-garden-cafe/display").openStream()) {
            // With the "\\A" delimiter the Scanner returns the whole stream as one token; the page
            // itself sits under the answer's "data" key, and try-with-resources closes the stream.
            page = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getJSONObject("data");
        }
        Business business = new Business();
        business.setTitle(page.getJSONObject("basic").getString("title"));
        JSONArray media = page.getJSONArray("media");
        // Each media entry becomes a Business.Image appended to the model's image list, keeping
        // the server's order; an empty media array leaves the list empty.
        for (int i = 0; i < media.length(); i++) business.getMedia().getImages().add(new Business.Image(media.getJSONObject(i)));
        return business;
    }

    /** Job 20: the old gallery, opened by its intent over the page the old business page holds, shows the page and its pictures' descriptions. */
    @Test
    public void showsThePagesPictures() throws Exception {
        Business business = pageWithItsPictures();
        // The model must be in the holder before the gallery starts, because the start intent
        // below carries nothing.
        BusinessActivityKt.setHotBusiness(business);

        Activity gallery = driver.start(new Intent(driver.app(), BusinessGalleryActivity.class));

        List<String> texts = AppDriver.visibleTexts(gallery);
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
        assertTrue(texts.toString(), texts.contains("The back yard"));
    }

    /** The owner's edit button on a picture offers to remove it and to edit its description. */
    @Test
    public void ownerMayRemoveOrDescribeAPicture() throws Exception {
        Business business = pageWithItsPictures();
        // The owner flag is set on a CurrentUser attached to the page, and the gallery reads it
        // from the hot business.
        Business.CurrentUser owner = new Business.CurrentUser();
        owner.setOwner(true);
        business.setCurrentUser(owner);
        BusinessActivityKt.setHotBusiness(business);

        Activity gallery = driver.start(new Intent(driver.app(), BusinessGalleryActivity.class));
        driver.click(ir.telraro.android.R.id.vEditBtn);

        // The most recent dialog is cast to AlertDialog to reach its list; each item goes through
        // String.valueOf so it can be compared with the resource strings.
        ListAdapter options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.getCount(); i++) labels.add(String.valueOf(options.getItem(i)));
        // Both labels must be present, but their order and any other options are not checked.
        assertTrue(labels.toString(), labels.contains(gallery.getString(ir.telraro.android.R.string.remove))
                && labels.contains(gallery.getString(ir.telraro.android.R.string.gallery_action_edit_description)));
    }
}
