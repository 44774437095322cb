/*
 * Drives the notification center through four seeded notice kinds for the user logged in with the
 * third seed mobile, and checks where each tapped control leads. Notices are seeded after login
 * and before the center starts. Every tap goes through tap, which finds the first item in the view
 * tree whose data binding has the given class, clicks the view held in a named binding field, then
 * settles the driver. webUrl reads web destinations back and closes the web screen so the center
 * is on top again. The relation checks read the stub server's store.
 */
package ir.telraro.dunro.ui.notificationcenter.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.NoticeSeed;
import apistub.StoreView;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding;
import ir.telraro.databinding.NotificationCenterBusinessPremiumExpiringItemBinding;
import ir.telraro.databinding.NotificationCenterNewFollowerItemBinding;
import ir.telraro.databinding.NotificationCenterUnknownItemBinding;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;
import ir.telraro.testing.StoryFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationCenterKindsTest extends AppTestBase {

    /**
     * The owner's premium notices open the business dashboard and the support call; a notice of a kind the app doesn't
     * know offers the update page; a follow request sent back to a private follower is cancelled on the server.
     */
    @Test
    public void premiumUpdateAndCancelActions() {
        Activity top = ProfileFlows.login(driver, "09120000003");
        // Each seed is for user 3, the id whose relations are checked below. The new-follower seed
        // names user 2, the same pair later read through StoreView.relation(3, 2).
        NoticeSeed.add(3, "premiumActivated", 0, "polar-ice-cream");
        NoticeSeed.add(3, "premiumExpiring", 0, "tajrish-garden-cafe");
        // A notice kind the app does not know, expected to render as the unknown-notice item
        // tapped below.
        NoticeSeed.add(3, "rewardEarned", 0, null);
        NoticeSeed.add(3, "newFollower", 2, null);
        Activity center = driver.start(new Intent(top, NotificationCenterActivity.class));
        View root = center.getWindow().getDecorView();
        // The failure message carries every visible text, so a miss shows what the center rendered
        // instead.
        assertTrue(AppDriver.visibleTexts(center).toString(), HomeFlows.shows(center, "Premium is now active for"));

        // The business name on the activated-premium item must lead to the edit page for the
        // seeded slug, built on the stub server's base URL.
        tap(root, NotificationCenterBusinessPremiumActiviatedItemBinding.class, "businessNameText");
        assertEquals(AppDriver.server().baseUrl() + "dashboard/business/polar-ice-cream/edit", webUrl());

        tap(root, NotificationCenterUnknownItemBinding.class, "btnNotificationCenterUnknownOpen");
        assertEquals(AppDriver.server().baseUrl() + "download", webUrl());

        // The call dialog is taken from ShadowDialog, and its texts are joined so the number can
        // match anywhere in it.
        tap(root, NotificationCenterBusinessPremiumExpiringItemBinding.class, "mboundView4");
        Dialog call = ShadowDialog.getLatestDialog();
        String shown = String.join(" ", textsOf(call.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("02100000000"));

        // Before any tap the pair has no relation. Tapping mboundView2 makes it pending, and
        // mboundView4 then returns it to unfollow. The taps must run in this order.
        assertEquals("unfollow", StoreView.relation(3, 2));
        tap(root, NotificationCenterNewFollowerItemBinding.class, "mboundView2");
        assertEquals("pending", StoreView.relation(3, 2));
        tap(root, NotificationCenterNewFollowerItemBinding.class, "mboundView4");
        assertEquals("unfollow", StoreView.relation(3, 2));
    }

    /**
     * Asserts that the top screen is the web activity, then finishes it and settles so the next
     * tap acts on the center. The finished activity's intent still yields the url_address extra it
     * was started with.
     */
    private String webUrl() {
        Activity web = driver.top();
        assertTrue("top: " + web, web instanceof WebViewActivity);
        web.finish();
        driver.settle();
        return web.getIntent().getStringExtra("url_address");
    }

    /**
     * Clicks the view in the named binding field of the first matching item, then settles so later
     * asserts see the state after the click's work has run.
     */
    private void tap(View root, Class<?> item, String field) {
        ViewDataBinding binding = bindingOf(root, item);
        // Fails with the item's class name rather than a NullPointerException when no such item is
        // on screen.
        if (binding == null) throw new AssertionError("no " + item.getSimpleName());
        StoryFlows.bound(binding.getRoot(), field).performClick();
        driver.settle();
    }

    /**
     * Collects TextView texts depth-first in child order. Visibility is not checked, so texts
     * inside hidden views are included.
     */
    private static java.util.List<String> textsOf(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Depth-first search that checks a view's own binding before its children's. Views with no
     * binding give null, which isInstance rejects, so the search falls through to their children.
     * Returns null when nothing matches.
     */
    private static ViewDataBinding bindingOf(View view, Class<?> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(view);
        if (type.isInstance(b)) return b;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewDataBinding found = bindingOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
