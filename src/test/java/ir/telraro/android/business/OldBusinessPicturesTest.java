/*
 * Tests the old pictures screen. A Business with only a title and a "showAllMedia" link goes into
 * the shared hot-business holder, and the screen loads the users' pictures from that link on the
 * test server. Tapping the first grid cell must then open MediaViewerActivity showing that
 * picture's description.
 */
package ir.telraro.android.business;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import ir.telraro.android.R;
import ir.telraro.android.activity.MediaViewerActivity;
import ir.telraro.android.model.Business;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class OldBusinessPicturesTest extends AppTestBase {

    /** The old pictures screen, opened by its intent over a page, lists the pictures users added; a tap opens the media viewer on that picture. */
    @Test
    public void userPictureOpensInTheMediaViewer() {
        Business business = new Business();
        business.setTitle("Tajrish Garden Café");
        // The model carries no images of its own, so the user grid's items come from this link's
        // answer.
        business.setLinks(Collections.singletonMap("showAllMedia", AppDriver.server().baseUrl() + "api/v1.4/page/tajrish-garden-cafe/media"));
        BusinessActivityKt.setHotBusiness(business);

        Activity pictures = driver.start(new Intent(driver.app(), BusinessPicturesActivity.class));
        RecyclerView userMedia = pictures.findViewById(R.id.grvUserMedia);
        // The grid must have at least one laid-out cell; otherwise getChildAt(0) below would be
        // null.
        assertTrue(userMedia.getChildCount() > 0);
        userMedia.getChildAt(0).performClick();
        // The activity returned after settling is taken to be the one the tap started.
        Activity viewer = driver.settle();

        assertTrue(viewer.toString(), viewer instanceof MediaViewerActivity);
        List<String> texts = AppDriver.visibleTexts(viewer);
        assertTrue(texts.toString(), texts.contains("Friday morning"));
    }
}
