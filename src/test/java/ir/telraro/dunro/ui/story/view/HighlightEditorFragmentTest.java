/*
 * Logs in as the business owner, opens the business page, scrolls the story row to its end and
 * holds the only highlight to open its options. Picking edit swaps the fragment under the
 * "highlight_dialog" tag for the editor. After a new name is entered and saved, the test reads the
 * StoryModel from Koin's root scope and expects the first highlight to carry the new name.
 * StoryFlows.bound finds views by their binding name.
 */
package ir.telraro.dunro.ui.story.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;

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

public class HighlightEditorFragmentTest extends AppTestBase {

    /** The owner holds a highlight, picks edit, gives it a new name and saves: the server's next answer has the new name. */
    @Test
    public void ownerRenamesAHighlight() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        // StoryModel is taken from the same Koin container the app uses, so the final check reads
        // through the app's own model, not the screen.
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);

        // The intent opens the business with the id "tajrish-garden-cafe", with both flags false.
        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        // The user scrolls the row to its end, where the highlights are.
        androidx.recyclerview.widget.RecyclerView list = row.getView().findViewById(R.id.rv_stories_list);
        // Scrolls to the last adapter position, because the highlights come after the stories in
        // the row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling 500ms lets the scroll and the binding of the new items finish before they are
        // searched.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<View> highlights = StoryFlows.findAll(row.getView(), R.id.fl_highlight_logo);
        // This business must show exactly one highlight, so index 0 below is that highlight.
        assertEquals(1, highlights.size());
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (1,1) is sent, with no UP, so the view sees a touch that is held.
        highlights.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling 1500ms of main-looper time outlasts the long-press timeout, so the held touch
        // counts as a long press.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The options dialog is a child fragment of the story row's fragment, found by its tag.
        Fragment options = row.getChildFragmentManager().findFragmentByTag("highlight_dialog");
        assertTrue("options: " + options, options instanceof HighlightOptionsFragment);
        StoryFlows.bound(options.getView(), "editButton").performClick();
        driver.settle();
        // The same tag now holds the editor, so edit replaced the options dialog rather than
        // stacking on top of it.
        Fragment editor = row.getChildFragmentManager().findFragmentByTag("highlight_dialog");
        assertTrue("editor: " + editor, editor instanceof HighlightEditorFragment);
        ((TextView) StoryFlows.bound(editor.getView(), "edtHighlightEditorName")).setText("Mornings");
        StoryFlows.bound(editor.getView(), "btnHighlightEditorSave").performClick();
        driver.settle();

        // blockingGet waits for the model's answer, and the first highlight's title holder must
        // now hold the new name.
        assertEquals("Mornings", stories.getStoriesForBusiness("tajrish-garden-cafe").blockingGet().getHighlights().get(0).getTitle().get());
    }
}
