/*
 * Checks that the comments screen, opened straight from a hand-built business model with no login,
 * lists the server's comments for that business together with its count label.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class BusinessCommentsActivityTest extends AppTestBase {

    /** The business's comments screen lists the server's comments on that business. */
    @Test
    public void showsTheBusinessComments() {
        // copy rebuilds the default model with id 101, the seed slug and its title; every other
        // argument is the default's own value or a fixed empty string, false, null or -1, so the
        // model carries only the id, slug and title the test sets.
        StandardBusinessModel business = new StandardBusinessModel();
        business = business.copy(101, "tajrish-garden-cafe", "Tajrish Garden Café", business.getDescription(), business.getLogoUrl(),
                false, business.getMedia(), business.getRate(), business.getCommentsCount(), business.getCheckInCount(), business.getGuilds(),
                business.getMobile(), business.getPhoneNumbers(), business.getWebsite(), business.getEmail(), null, business.getSocialNetwork(),
                business.getAddress(), business.getLastUpdatedDate(), business.getMapImageUrl(), business.getAffiliate(), business.getOpeningHour(),
                business.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, business.getNeighbourhood(),
                business.getCity(), "", business.getMenuMostVisitedItems(), false, "", "", false, null, -1, business.getBlogList());
        Activity top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), business));
        List<String> texts = AppDriver.visibleTexts(top);
        // The count label must equal the literal exactly, not merely contain it, so a change in
        // the number of seeded comments fails here.
        assertTrue("texts: " + texts, texts.contains("2 نظر"));
        // Only a substring of one comment's body is checked, so the rest of its wording can
        // change.
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("pancakes were cold")));
    }
}
