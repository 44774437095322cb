/*
 * Checks announcements in the notification center and the binding adapter that tints their icons.
 * The first test clicks an announcement row and accepts any activity whose name starts with
 * Business and that shows Naghsh. The second test calls setNotificationCenterIconTint three times
 * on one fresh view, as a reused row would receive it.
 */
package ir.telraro.dunro.ui.notificationcenter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NotificationCenterAnnouncementTest extends AppTestBase {

    /** An announcement shows its text; a tap on it opens its destination (here a business page). */
    @Test
    public void announcementOpensItsDestination() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        top = driver.start(new Intent(top, NotificationCenterActivity.class));
        View row = HomeFlows.withText(top.getWindow().getDecorView(), "Welcome! Rate the places");
        if (row == null) throw new AssertionError("no announcement: " + AppDriver.visibleTexts(top));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        top = driver.settle();
        java.util.List<String> texts = AppDriver.visibleTexts(top);
        // Any activity whose simple name starts with Business passes, together with a visible text
        // containing Naghsh.
        assertTrue("top: " + top + " texts: " + texts, top.getClass().getSimpleName().startsWith("Business") && texts.stream().anyMatch(t -> t.contains("Naghsh")));
    }

    /** A reused icon view, hidden for an item without an icon, shows the next item's icon again, untinted. */
    @Test
    public void reusedIconViewShowsAgainWithoutOldTint() {
        // One fresh view receives three models in order: an icon tinted red, an image with no
        // tint, then an icon with no tint.
        AppCompatImageView icon = new AppCompatImageView(driver.app());
        String url = AppDriver.server().baseUrl() + "media/news/welcome.png";
        NotificationCenterFragment.setNotificationCenterIconTint(icon, new IconUiModel("icon", url, new ColorDrawable(), Color.RED));
        NotificationCenterFragment.setNotificationCenterIconTint(icon, new IconUiModel("image", url, new ColorDrawable(), null));
        NotificationCenterFragment.setNotificationCenterIconTint(icon, new IconUiModel("icon", url, new ColorDrawable(), null));
        // After the third call the view must be visible again and must carry no colour filter left
        // over from the red call.
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNull(icon.getColorFilter());
    }
}
