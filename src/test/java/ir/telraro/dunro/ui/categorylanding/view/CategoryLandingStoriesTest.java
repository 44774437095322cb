/*
 * Opens a category landing from home and clicks the first story logo in its stories row. It then
 * takes the app's StoryModel from the Koin root scope, fetches the same stories again and checks
 * that each story on the first business page is marked seen.
 */
package ir.telraro.dunro.ui.categorylanding.view;

import android.app.Activity;
import android.view.View;

import org.koin.core.context.GlobalContext;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.StoryPageUiModel;
import ir.telraro.dunro.ui.story.StoryUiModel;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryLandingStoriesTest extends AppTestBase {

    /** A category's landing has its own stories row; a tap on a story logo plays them, and the server keeps them seen. */
    @Test
    public void landingStoryRowPlaysTheCategoryStories() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = HomeFlows.tapText(driver, "Health & Fitness");
        assertTrue("top: " + top, top instanceof CategoryLandingActivity);
        List<View> logos = StoryFlows.findAll(top.getWindow().getDecorView(), R.id.fl_story_logo);
        // The visible texts are the failure message when no story logo is found.
        assertFalse(AppDriver.visibleTexts(top).toString(), logos.isEmpty());
        logos.get(0).performClick();
        driver.settle();
        // StoryModel is a Kotlin type, so Koin's get is given its KClass; the two nulls mean no
        // qualifier and no parameters.
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // Tehran (1), Vanak (2), Health & Fitness (3): the landing's place and category.
        StoryPageUiModel page = stories.getStories(1, 2, 3).blockingGet().getBusinessStories().get(0);
        assertEquals("City Pharmacy 24", page.getTitle().get());
        for (StoryUiModel story : page.getStories()) assertTrue(story.getId(), story.isSeen());
    }
}
