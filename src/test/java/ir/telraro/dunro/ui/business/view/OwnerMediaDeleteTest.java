/*
 * Drives an owner's photo delete in Robolectric: log in, open the business page, open its gallery
 * through the page's view model, open the first grid item's media screen, open its overflow menu,
 * pick the second entry and accept the confirmation. Each step that starts an activity, popup or
 * dialog is followed by driver.settle(), and the next lookup depends on it. The first test checks
 * the success toast and a shorter gallery on a fresh page; the second checks that the media
 * screen's data and thumbnail lists match after the delete.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ir.telraro.android.PiwikTrackAction;
import ir.telraro.databinding.BusinessMediaActivityBinding;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OwnerMediaDeleteTest extends AppTestBase {

    /** The owner opens a photo of her business from its gallery, picks delete in its menu and confirms: the photo is gone. */
    @Test
    public void ownerDeletesAPhoto() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().openGallery(PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY);
        Activity gallery = driver.settle();
        RecyclerView grid = HomeFlows.find(gallery.getWindow().getDecorView(), RecyclerView.class);
        // The adapter's count is taken before the delete so the reopened gallery can be compared
        // against it; it counts all items, not just the child views on screen.
        int before = grid.getAdapter().getItemCount();
        // Gallery rows are data-bound, so getBinding on the first child gives its binding;
        // getViewModel is then called by reflection because the concrete binding class is not
        // referenced here.
        ViewDataBinding item = DataBindingUtil.getBinding(grid.getChildAt(0));
        ((BusinessGalleryItemViewModel) ReflectionHelpers.callInstanceMethod(item, "getViewModel")).openImage();
        Activity media = driver.settle();
        assertTrue("top: " + media, media instanceof BusinessMediaActivity);

        // The first child of the content view is the root of the media layout, the view that
        // DataBindingUtil holds the binding for.
        BusinessMediaActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) media.findViewById(android.R.id.content)).getChildAt(0));
        binding.getViewModel().more(binding.pv, binding.pv);
        // The menu that more() shows is read back as the application's latest popup window.
        android.widget.ListView menu = HomeFlows.find(org.robolectric.Shadows.shadowOf(driver.app()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        // The menu has exactly two entries; position 1, the second, is clicked next to start the
        // delete.
        assertEquals(2, menu.getAdapter().getCount());
        menu.performItemClick(null, 1, 1);
        driver.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "بله").performClick();
        driver.settle();
        // The toast must equal the app's exact success message; any other wording fails the test.
        assertEquals("\u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u062a \u062d\u0630\u0641 \u0634\u062f", ShadowToast.getTextOfLatestToast());

        // A new page instance loads the gallery again, so one item fewer shows that the delete was
        // kept and did not only change the open screen.
        page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().openGallery(PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY);
        gallery = driver.settle();
        assertEquals(before - 1, HomeFlows.find(gallery.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
    }

    /** After a delete the media screen's thumbnail strip holds only the photos left. */
    @Test
    public void thumbnailsFollowADelete() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().openGallery(PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY);
        Activity gallery = driver.settle();
        RecyclerView grid = HomeFlows.find(gallery.getWindow().getDecorView(), RecyclerView.class);
        ViewDataBinding item = DataBindingUtil.getBinding(grid.getChildAt(0));
        ((BusinessGalleryItemViewModel) ReflectionHelpers.callInstanceMethod(item, "getViewModel")).openImage();
        Activity media = driver.settle();
        BusinessMediaActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) media.findViewById(android.R.id.content)).getChildAt(0));
        binding.getViewModel().more(binding.pv, binding.pv);
        android.widget.ListView menu = HomeFlows.find(org.robolectric.Shadows.shadowOf(driver.app()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        menu.performItemClick(null, 1, 1);
        driver.settle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "بله").performClick();
        driver.settle();
        // Both sizes come from the same view model after the delete; equal sizes mean the
        // thumbnails followed the data list.
        assertEquals(binding.getViewModel().getData().size(), binding.getViewModel().getThumbnail().size());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose whole text equals the label, or null when none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
