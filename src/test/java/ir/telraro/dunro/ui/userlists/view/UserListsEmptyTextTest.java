package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserListsEmptyTextTest extends AppTestBase {

    /** A folder holding businesses shows them, and not its "empty list" text (that belongs to the EMPTY state only). */
    @Test
    public void folderWithBusinessesShowsNoEmptyText() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity detail = driver.start(UserListsItemDetailActivity.Companion.getIntent(top, "71"));
        List<String> texts = AppDriver.visibleTexts(detail);
        assertTrue("texts: " + texts, texts.contains("Tajrish Garden Café"));
        assertFalse("texts: " + texts, detail.findViewById(R.id.tvEmptyList).isShown());
    }
}
