/*
 * Checks that tapping the business page's single story logo plays the business's stories and marks
 * them seen. The story model is taken from the Koin root scope and asked for the business's
 * stories before and after the tap, blocking on each answer, and allSeen compares every story's
 * seen flag.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryCollection;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BusinessStoriesTest extends AppTestBase {

    /**
     * The business page's story row opens the player, which plays the business's stories one after the other; each is
     * marked seen, and the server's next answer for the business says so.
     */
    @Test
    public void businessStoriesPlayAndAreSeen() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // The StoryModel is the instance registered in Koin's root scope, fetched with no
        // qualifier and no parameters.
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // blockingGet waits for the RxJava single's answer, so the unseen state is known before
        // the page opens.
        StoryCollection before = stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet();
        assertFalse(allSeen(before));

        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        List<View> logos = StoryFlows.findAll(row.getView(), R.id.fl_story_logo);
        // The row must show exactly one logo, the business's own story entry.
        assertEquals(1, logos.size());
        logos.get(0).performClick();
        // Settling lets the player run through the stories, so the next answer for the business
        // reports each one as seen.
        driver.settle();
        assertTrue(allSeen(stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet()));
    }

    /**
     * Requires exactly one business in the collection and returns false at the first unseen story;
     * an empty story list counts as all seen.
     */
    private static boolean allSeen(StoryCollection collection) {
        assertEquals(1, collection.getBusinessStories().size());
        for (StoryUiModel story : collection.getBusinessStories().get(0).getStories()) if (!story.isSeen()) return false;
        return true;
    }
}
