/*
 * Logs a seed user in and starts the folder detail directly from an intent, then checks a business
 * name among its visible texts.
 */
package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class UserListsItemDetailActivityTest extends AppTestBase {

    /** A bookmark folder's detail shows the businesses the server keeps in it. */
    @Test
    public void folderDetailShowsItsBusinesses() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(UserListsItemDetailActivity.Companion.getIntent(top, "71"));
        List<String> texts = AppDriver.visibleTexts(top);
        // A substring match is used, so the name passes even inside longer text.
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Tajrish Garden")));
    }
}
