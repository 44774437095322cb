package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.story.StoryCollection;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class OwnStoryTest extends AppTestBase {

    /** The owner's row shows her add-story item and, beside it, her business's story, whose tap opens the player. */
    @Test
    public void ownerOpensHerStory() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        List<View> logos = StoryFlows.findAll(row.getView(), R.id.fl_story_logo);
        assertEquals(1, logos.size());
        // Frames follow the clock, so the player is still open a moment after the tap.
        ShadowChoreographer.setPaused(true);
        logos.get(0).performClick();
        idle(1000);
        assertNotNull(row.getChildFragmentManager().findFragmentByTag("story_viewer"));
    }

    /** The owner opens her story, picks delete in its menu and says yes: the server's next answer has one story fewer. */
    @Test
    public void ownerRemovesHerStory() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        int before = storyCount(stories);
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        ShadowChoreographer.setPaused(true);
        StoryFlows.findAll(row.getView(), R.id.fl_story_logo).get(0).performClick();
        idle(1000);

        row.getChildFragmentManager().findFragmentByTag("story_viewer").getView().findViewById(R.id.btn_more).performClick();
        ListPopupWindow menu = Shadows.shadowOf(driver.app()).getLatestListPopupWindow();
        menu.performItemClick(0);
        driver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        idle(2000);

        assertEquals(before - 1, storyCount(stories));
    }

    private static int storyCount(StoryModel stories) {
        StoryCollection collection = stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet();
        return collection.getBusinessStories().isEmpty() ? 0 : collection.getBusinessStories().get(0).getStories().size();
    }

    /** Lets the clock run in small steps, as it does on a device, while the server answers. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
