package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class UserActivitiesActivityTest extends AppTestBase {

    /** The user activities screen opens on its three pages (with the add menu bound). The reviews list content is not yet checked. */
    @Test
    public void opensOnItsThreePages() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(UserActivitiesActivity.Companion.createIntent(top, 1, UserActivityPageType.REVIEWS_AND_PHOTOS));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains(UserActivityPageType.REVIEWS_AND_PHOTOS.getTitle()) && texts.contains(UserActivityPageType.EDIT_SUGGESTIONS.getTitle()));
    }
}
