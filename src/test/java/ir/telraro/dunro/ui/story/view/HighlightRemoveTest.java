/*
 * Follows the rename test's steps up to the options dialog, then picks remove and confirms with
 * buttonLeft of the latest dialog. The StoryModel from Koin gives the business's highlight count
 * before and after: 1, then 0.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HighlightRemoveTest extends AppTestBase {

    /** The owner holds a highlight, picks remove and says yes: the server's next answer has no highlight. */
    @Test
    public void ownerRemovesAHighlight() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // The count starts at 1, so a later 0 can only come from this removal.
        assertEquals(1, stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().size());

        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        RecyclerView list = row.getView().findViewById(R.id.rv_stories_list);
        // The highlights sit after the stories, so the row is scrolled to its last position and
        // idled for 500ms to bind them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<View> highlights = StoryFlows.findAll(row.getView(), R.id.fl_highlight_logo);
        long now = SystemClock.uptimeMillis();
        // A DOWN with no UP, followed by 1500ms of idle, makes a long press that opens the
        // options.
        highlights.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Fragment options = row.getChildFragmentManager().findFragmentByTag("highlight_dialog");
        assertTrue("options: " + options, options instanceof HighlightOptionsFragment);
        StoryFlows.bound(options.getView(), "removeButton").performClick();
        driver.settle();
        // The confirmation is a plain dialog, not a fragment, so getLatestDialog finds it.
        // buttonLeft is the button that confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();

        // The count is read again through the model, so the check reflects what the server returns
        // next, not just the screen.
        assertEquals(0, stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().size());
    }
}
