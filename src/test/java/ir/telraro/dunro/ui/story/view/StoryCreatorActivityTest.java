/*
 * A Robolectric test in which the owner opens the story creator from the business page's add item,
 * captures, and sends. It asserts that the creator finishes and that StoryModel then reports one
 * more story for the business.
 */
package ir.telraro.dunro.ui.story.view;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;

import ir.telraro.R;
import ir.telraro.databinding.StoryAddItemBinding;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.story.model.StoryModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StoryCreatorActivityTest extends AppTestBase {

    /** The owner adds a story from the business page: the camera's picture is sent, and the business has one story more. */
    @Test
    public void ownerTakesAndSendsAStory() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        // Camera and storage are granted up front, so the creator can capture without a permission
        // prompt.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoryModel stories = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StoryModel.class), null, null);
        // The baseline is read from the model before the page opens. It assumes the business
        // already has at least one story page.
        int before = stories.getStoriesForBusiness("polar-ice-cream").blockingGet().getBusinessStories().get(0).getStories().size();

        Activity top = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "polar-ice-cream", false, false));
        Fragment row = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fl_business_story_list_container);
        View add = addStoryItem((ViewGroup) row.getView().findViewById(R.id.rv_stories_list));
        assertNotNull("add story item for the owner", add);
        add.performClick();
        // settle returns the activity now on top, which should be the creator started by the add
        // item.
        top = driver.settle();
        assertTrue("top: " + top, top instanceof StoryCreatorActivity);

        LoginFlows.tap(driver, "btnBusinessStoryCreatorCapture");
        LoginFlows.tap(driver, "tvBusinessStoryCreatorSend");
        // Sending finishes the creator. The new count is read right after, from a fresh model
        // answer.
        assertTrue(top.isFinishing());
        assertEquals(before + 1, stories.getStoriesForBusiness("polar-ice-cream").blockingGet().getBusinessStories().get(0).getStories().size());
    }

    /**
     * Returns the first attached child bound as an add-story item, or null. The caller turns null
     * into a failed assertion with a message.
     */
    private static View addStoryItem(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (DataBindingUtil.getBinding(child) instanceof StoryAddItemBinding) return child;
        }
        return null;
    }
}
