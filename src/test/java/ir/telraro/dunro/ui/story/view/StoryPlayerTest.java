/*
 * Robolectric tests of the story player. One test opens it from home and uses the subtitle text to
 * see which story shows while it taps left and right, holds, and reports from the menu. The other
 * builds a StoryPagerView directly on a lifecycle that is already resumed and checks that the
 * pager registers an observer on it. tap and idle advance the paused frame clock in small steps,
 * so playback depends on looper time.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import ir.telraro.R;
import ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment;
import ir.telraro.dunro.widget.storyplayer.StoryPagerView;
import ir.telraro.dunro.widget.storyplayer.userstory.Story;
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage;
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration;
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

public class StoryPlayerTest extends AppTestBase {

    /** In the player opened from home: a tap on the left goes to the next story, on the right back; holding pauses; the menu reports. */
    @Test
    public void playerStepsPausesAndReports() {
        Activity top = HomeFlows.logInAndOpenHome(driver, "09120000001");
        // Frames follow the clock, so a story plays for its length instead of at once.
        ShadowChoreographer.setPaused(true);
        StoryFlows.findAll(top.getWindow().getDecorView(), R.id.fl_story_logo).get(0).performClick();
        idle(1000);
        Fragment sidewalk = null;
        // The player is added under the home screen's SidewalkFragment, so that fragment is found
        // among the activity's fragments first.
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) if (f instanceof SidewalkFragment) sidewalk = f;
        Fragment viewer = sidewalk.getChildFragmentManager().findFragmentByTag("story_viewer");
        assertNotNull(viewer);
        View pager = viewer.getView().findViewById(R.id.view_pager);
        // The subtitle changes from story to story, so its text marks which one is showing.
        TextView when = viewer.getView().findViewById(R.id.tv_story_player_sub_title);
        String first = when.getText().toString();

        // x = 1 is the left edge, which goes to the next story.
        tap(pager, 1);
        String second = when.getText().toString();
        assertNotEquals(first, second);
        // The right edge goes back, so the first subtitle returns.
        tap(pager, pager.getWidth() - 1);
        assertEquals(first, when.getText().toString());

        long down = SystemClock.uptimeMillis();
        // Only the down event is sent, and 6000 ms of looper time pass. An unchanged subtitle
        // means holding kept the story paused.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 100, 0));
        idle(6000);
        assertEquals(first, when.getText().toString());
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 100, 0));

        viewer.getView().findViewById(R.id.btn_more).performClick();
        ListPopupWindow menu = Shadows.shadowOf(driver.app()).getLatestListPopupWindow();
        // Item 0 of the player's menu is the report entry here, and its success is checked by the
        // latest toast's text.
        menu.performItemClick(0);
        driver.settle();
        assertEquals("استوری با موفقیت گزارش شد.", ShadowToast.getTextOfLatestToast());
    }

    /** Stories that arrive while the screen is already resumed set up the pager, which then follows the screen. */
    @Test
    public void pagerSetUpWhileResumed() {
        // A one-element array lets the owner lambda return the registry that is being built from
        // inside its own constructor call.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        lifecycle[0] = new LifecycleRegistry(() -> lifecycle[0]);
        // The state is RESUMED before initialize, which is the case this test covers.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        StoryPagerView pager = new StoryPagerView(driver.app());
        pager.initialize(Collections.singletonList(new StoryPage("1", "Cafe", StoryType.BUSINESS_STORY, 0, Collections.emptyList())),
                lifecycle[0], new StoryPlayerConfiguration(), new StoryPagerView.StoryPagerListener() {
                    @Override public void onStoryPageSelected(StoryPage storyPage) {}
                    @Override public void onStoryPartStart(StoryPage storyPage, Story story) {}
                    @Override public void onStoriesEnd() {}
                });
        // One observer shows that the pager registered itself on the lifecycle it was given.
        assertEquals(1, lifecycle[0].getObserverCount());
    }

    /**
     * Down then up, 50 ms apart at y = 100, reads as a tap, and 500 ms of looper time let the
     * pager react.
     */
    private static void tap(View view, float x) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 100, 0));
        idle(500);
    }

    /**
     * Advances the looper in 50 ms steps with 5 ms real sleeps. idle(6000) runs 120 steps.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
