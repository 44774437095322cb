package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BusinessGuestTest extends AppTestBase {

    /** A guest opens a business by its link and leaves the offered login with back: the page shows its title and story. */
    @Test
    public void guestOpensBusinessByLink() {
        HomeFlows.openLink(driver, "dunro://m.directory.example/page/tajrish-garden-cafe").onBackPressed();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof BusinessActivity);
        assertTrue(HomeFlows.shows(top, "Tajrish Garden Café"));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        assertEquals(1, StoryFlows.findAll(row.getView(), R.id.fl_story_logo).size());
    }
}
