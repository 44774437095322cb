/*
 * Robolectric tests that act as the business owner in the business page's story row: creating a
 * highlight, adding a story to an existing one, and removing a highlight's only story. Each test
 * checks its result by asking the app's StoryModel for the business's stories again, not by
 * reading views. The row fragment is kept in a field by ownerOnHerPage, and viewer, openChooser
 * and the player lookups all read it, so every test must run ownerOnHerPage (directly or through
 * ownerInHerStory) first. idle advances the main looper in small steps so answers from other
 * threads can post back between them.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import ir.telraro.R;
import ir.telraro.databinding.StoryAddHighlightItemBinding;
import ir.telraro.databinding.StoryAddToHighlightItemBinding;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.story.StoryPageUiModel;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HighlightStoriesTest extends AppTestBase {

    /** The owner, in her story's player, taps add to highlight, picks a new one and names it: the business has that highlight. */
    @Test
    public void ownerCreatesAHighlightFromHerStory() {
        StoryModel stories = ownerInHerStory();
        Fragment chooser = openChooser();
        // The chooser's list holds a create-new item and items for existing highlights, told apart
        // only by their data-binding class.
        item(chooser, StoryAddHighlightItemBinding.class).performClick();
        idle(1000);
        // The creator, like the chooser and the player, is added to the row's child fragment
        // manager, so it is found there by tag.
        Fragment creator = row.getChildFragmentManager().findFragmentByTag("tag_highlight_creator_fragment");
        assertTrue("creator: " + creator, creator instanceof StoryHighlightCreatorFragment);
        ((TextView) creator.getView().findViewById(R.id.edt_stories_highlight_name)).setText("Evenings");
        creator.getView().findViewById(R.id.btn_highlight_creator_create).performClick();
        idle(2000);

        // Two highlights are expected: the one ownerOnHerPage found, plus the new one. Their order
        // is not fixed, so either may carry the new title.
        List<StoryPageUiModel> highlights = stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights();
        assertEquals(2, highlights.size());
        assertTrue(highlights.get(0).getTitle().get() + ", " + highlights.get(1).getTitle().get(),
                "Evenings".equals(highlights.get(0).getTitle().get()) || "Evenings".equals(highlights.get(1).getTitle().get()));
    }

    /** The owner steps back to her other story (the player opens on the one already in the highlight) and adds it to her highlight: the highlight then holds two stories. */
    @Test
    public void ownerAddsAStoryToHerHighlight() {
        StoryModel stories = ownerInHerStory();
        View pager = viewer().getView().findViewById(R.id.view_pager);
        long down = SystemClock.uptimeMillis();
        // A tap at the pager's right edge (x = width - 1) steps back. Down and up are 50 ms apart
        // so the pager reads a tap, not a hold.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() - 1, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, pager.getWidth() - 1, 100, 0));
        idle(500);
        Fragment chooser = openChooser();
        item(chooser, StoryAddToHighlightItemBinding.class).performClick();
        idle(2000);

        // The highlight held one story before, as ownerOnHerPage checks, so two means the
        // stepped-back story joined it.
        assertEquals(2, stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().get(0).getStories().size());
    }

    /** The owner opens her highlight, picks remove from highlight in its menu: its only story gone, the highlight is gone too. */
    @Test
    public void ownerRemovesTheStoryFromHerHighlight() {
        StoryModel stories = ownerOnHerPage();
        // The row is scrolled to its last item and the looper is run so the views there are laid
        // out before the highlight logos are looked up.
        ShadowChoreographer.setPaused(true);
        RecyclerView list = row.getView().findViewById(R.id.rv_stories_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(500);
        StoryFlows.findAll(row.getView(), R.id.fl_highlight_logo).get(0).performClick();
        idle(2000);
        viewer().getView().findViewById(R.id.btn_more).performClick();
        // Robolectric's shadow application keeps the most recently shown ListPopupWindow, and item
        // 0 is the remove entry this test picks.
        ListPopupWindow menu = Shadows.shadowOf(driver.app()).getLatestListPopupWindow();
        menu.performItemClick(0);
        idle(2000);

        // The highlight's only story is removed, so the business is expected to have no highlights
        // left.
        assertEquals(0, stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().size());
    }

    /**
     * The story-row fragment inside BusinessActivity. It is set by ownerOnHerPage and read by
     * every helper below.
     */
    private Fragment row;

    private StoryModel ownerInHerStory() {
        StoryModel stories = ownerOnHerPage();
        // Frames follow the clock, so a story plays for its length instead of at once.
        ShadowChoreographer.setPaused(true);
        StoryFlows.findAll(row.getView(), R.id.fl_story_logo).get(0).performClick();
        idle(1000);
        return stories;
    }

    private StoryModel ownerOnHerPage() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        // Koin's root scope hands back the same StoryModel the app uses. Its get takes a Kotlin
        // class, so the Java class is converted, with no qualifier and no parameters.
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // Precondition: the first highlight holds exactly one story. The counts of 2 and 0
        // asserted in the tests are derived from it.
        assertEquals(1, stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().get(0).getStories().size());
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        return stories;
    }

    private Fragment viewer() {
        // Returns null until a story logo has been tapped and the player fragment has been added
        // under this tag.
        return row.getChildFragmentManager().findFragmentByTag("story_viewer");
    }

    private Fragment openChooser() {
        // Fails the test, rather than throwing later, if the chooser has not appeared after one
        // second of looper time.
        viewer().getView().findViewById(R.id.btn_add_to_highlights).performClick();
        idle(1000);
        Fragment chooser = row.getChildFragmentManager().findFragmentByTag("tag_highlight_chooser_fragment");
        assertTrue("chooser: " + chooser, chooser instanceof StoryHighlightChooserFragment);
        return chooser;
    }

    /**
     * Only the RecyclerView's attached children are scanned. If none has a binding of the given
     * type, an AssertionError reports how many children there were.
     */
    private static View item(Fragment chooser, Class<?> bindingType) {
        ViewGroup list = chooser.getView().findViewById(R.id.rv_story_highlight_chooser_highlights);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (bindingType.isInstance(DataBindingUtil.getBinding(child))) return child;
        }
        throw new AssertionError("no " + bindingType.getSimpleName() + " among " + list.getChildCount());
    }

    /**
     * Time is split into 50 ms looper steps: idle(1000) runs 20 steps, each with a 5 ms real sleep
     * that lets other threads work. A value that is not a multiple of 50 rounds up, so 120 runs 3
     * steps. An interrupt restores the thread's flag and the loop goes on.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
