/*
 * A Robolectric test that drives the story editor with hand-built multi-touch events after a
 * capture. It reads the image view's matrix to check a one-finger drag, then a two-finger spread
 * and twist. It then sends, and expects the business row's view model to hold one more story.
 */
package ir.telraro.dunro.ui.story.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.R;
import ir.telraro.databinding.StoryAddItemBinding;
import ir.telraro.databinding.StoryStoriesListItemBinding;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class StoryEditorTest extends AppTestBase {

    /** The owner drags, twists and pinches the taken picture in the editor, sends it, and the business page's row refetches. */
    @Test
    public void ownerMovesRotatesScalesAndSends() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "polar-ice-cream", false, false));
        Fragment row = ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        // The count comes from the row's view model, not from StoryModel, so the final check also
        // shows that the row refetched after the send.
        int shown = businessStories(row);
        ViewGroup list = row.getView().findViewById(R.id.rv_stories_list);
        // Every add-story item among the attached children is clicked, and one is expected.
        for (int i = 0; i < list.getChildCount(); i++)
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof StoryAddItemBinding) list.getChildAt(i).performClick();
        Activity creator = driver.settle();
        assertTrue("top: " + creator, creator instanceof StoryCreatorActivity);
        LoginFlows.tap(driver, "btnBusinessStoryCreatorCapture");

        ImageView image = creator.findViewById(R.id.story_editor_view).findViewById(R.id.image_view);
        float[] start = values(image);
        long t = SystemClock.uptimeMillis();
        // Both events share one down time, so they form a single gesture.
        touch(image, t, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, t, MotionEvent.ACTION_MOVE, 160, 180);
        float[] moved = values(image);
        // Dragging from (100,100) to (160,180) should move the matrix by 60 across and 80 down,
        // within 1 pixel.
        assertEquals(60, moved[Matrix.MTRANS_X] - start[Matrix.MTRANS_X], 1);
        assertEquals(80, moved[Matrix.MTRANS_Y] - start[Matrix.MTRANS_Y], 1);
        // A second finger, then both spread apart and twist: the picture turns and grows.
        touch(image, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 180, 360, 180);
        // In each of 5 steps, finger 0 moves 20 left and finger 1 moves 20 right and 40 down,
        // ending at (60,180) and (460,380). The span grows from 200 to hypot(400,200) ≈ 447 and
        // its angle from 0 to about 26.6 degrees.
        for (int i = 1; i <= 5; i++) touch(image, t, MotionEvent.ACTION_MOVE, 160 - 20 * i, 180, 360 + 20 * i, 180 + 40 * i);
        touch(image, t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 180, 460, 380);
        touch(image, t, MotionEvent.ACTION_UP, 60, 180);
        float[] turned = values(image);
        // A nonzero MSKEW_X means the matrix now carries a rotation.
        assertNotEquals(0f, turned[Matrix.MSKEW_X], 0.01f);
        // hypot(MSCALE_X, MSKEW_Y) is the scale factor whatever the rotation, so comparing it
        // shows the picture grew.
        assertTrue(Math.hypot(turned[Matrix.MSCALE_X], turned[Matrix.MSKEW_Y]) > Math.hypot(start[Matrix.MSCALE_X], start[Matrix.MSKEW_Y]));

        LoginFlows.tap(driver, "tvBusinessStoryCreatorSend");
        assertTrue(creator.isFinishing());
        assertEquals(shown + 1, businessStories(row));
    }

    /** How many stories the business page's row holds for the business. */
    private static int businessStories(Fragment row) {
        // The row's root view is data-bound, and its view model lists the row's items.
        StoryStoriesListItemBinding binding = DataBindingUtil.getBinding(row.getView());
        for (StoryAdapter.Item item : binding.getViewModel().getStoryPages())
            if (item.getStoryPage() != null) return item.getStoryPage().getStories().size();
        // No story page in the row counts as zero stories.
        return 0;
    }

    private static float[] values(ImageView image) {
        // The 3x3 image matrix, read row by row into 9 floats and indexed with Matrix's
        // MSCALE/MSKEW/MTRANS constants.
        float[] v = new float[9];
        image.getImageMatrix().getValues(v);
        return v;
    }

    /**
     * Builds one event with a pointer for each (x, y) pair in xy, with ids 0 to n-1, all fingers.
     * Only down and action are chosen by the caller, while event time is now.
     */
    private static void touch(View view, long down, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The remaining arguments are metaState, buttonState, x and y precision of 1, deviceId,
        // edgeFlags, source and flags, all 0 except the precisions.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }
}
