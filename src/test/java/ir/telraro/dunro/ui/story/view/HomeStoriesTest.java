/*
 * A Robolectric test that logs in, opens home, taps the only story logo in the row, and then
 * checks through StoryModel that the first business page at that place has the expected title and
 * that each of its stories is now seen.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryPageUiModel;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeStoriesTest extends AppTestBase {

    /** Home's story row holds the stories of the feed's neighbourhood; a tap plays them, and the server keeps them seen. */
    @Test
    public void homeStoryRowPlaysTheNeighbourhoodsStories() {
        Activity top = HomeFlows.logInAndOpenHome(driver, "09120000001");
        List<View> logos = StoryFlows.findAll(top.getWindow().getDecorView(), R.id.fl_story_logo);
        // Exactly one logo is expected, one per business page in the neighbourhood.
        assertEquals(1, logos.size());
        logos.get(0).performClick();
        driver.settle();

        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // Tehran (1), Vanak (2): the feed's place.
        StoryPageUiModel page = stories.getStories(1, 2, null).blockingGet().getBusinessStories().get(0);
        assertEquals("City Pharmacy 24", page.getTitle().get());
        // The story id is the failure message, so a failure names the unseen story.
        for (StoryUiModel story : page.getStories()) assertTrue(story.getId(), story.isSeen());
    }
}
