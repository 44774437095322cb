package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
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
        for (int t = 0; t < 20; t++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotNull(row.getChildFragmentManager().findFragmentByTag("story_viewer"));
    }
}
