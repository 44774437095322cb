/*
 * Checks the notification center for logged-in users: notices from the server, accepting a follow
 * request, a level without a colour, and that redrawing or rebinding repeats no work. Some tests
 * change the test server's stored data, or read RecyclerView's private scroll-listener list,
 * through reflection. Those tests depend on the field names store, levels, color and
 * mScrollListeners.
 */
package ir.telraro.dunro.ui.notificationcenter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import apistub.StoreView;
import ir.telraro.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotificationCenterActivityTest extends AppTestBase {

    /** The notification center tab shows the logged-in user's notices from the server. */
    @Test
    public void showsNoticesFromServer() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(new Intent(top, NotificationCenterActivity.class));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Omid")));
    }

    /** A private user accepts a pending follow request from the notification center; the server stores the follow. */
    @Test
    public void acceptFollowRequestIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        driver.start(new Intent(top, NotificationCenterActivity.class));
        // The pending state is asserted first, so the later following can only come from the click
        // on textViewPlus6.
        assertEquals("pending", StoreView.relation(4, 2));
        driver.click(R.id.textViewPlus6);
        assertEquals("following", StoreView.relation(4, 2));
    }

    /** A follow request whose level comes without a colour still shows and can be accepted. */
    @Test
    public void followRequestWithoutLevelColourShows() throws Exception {
        // Reaches the server's private store and sets color to null on each level it holds. This
        // happens before login, so the follow request is bound with no colour.
        java.lang.reflect.Field store = AppDriver.server().getClass().getDeclaredField("store");
        store.setAccessible(true);
        java.lang.reflect.Field levels = store.getType().getDeclaredField("levels");
        levels.setAccessible(true);
        for (Object level : (List<?>) levels.get(store.get(AppDriver.server()))) {
            java.lang.reflect.Field color = level.getClass().getDeclaredField("color");
            color.setAccessible(true);
            color.set(level, null);
        }
        Activity top = ProfileFlows.login(driver, "09120000002");
        driver.start(new Intent(top, NotificationCenterActivity.class));
        driver.click(R.id.textViewPlus6);
        assertEquals("following", StoreView.relation(4, 2));
    }

    /** Day separators lay the rows out once; drawing the list again asks for no new layout. */
    @Test
    public void daySeparatorsDoNotRelayoutOnEachDraw() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(new Intent(top, NotificationCenterActivity.class));
        // withText finds the row's text view. The loop climbs until the parent is the
        // RecyclerView, giving the row's item view.
        View row = HomeFlows.withText(top.getWindow().getDecorView(), "Omid");
        if (row == null) throw new AssertionError("no follower row: " + AppDriver.visibleTexts(top));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Bitmap sides are clamped to at least 1 because Bitmap.createBitmap rejects a zero width
        // or height, which an unmeasured list would have.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, list.getWidth()), Math.max(1, list.getHeight()), Bitmap.Config.ARGB_8888));
        list.draw(canvas);
        // settle runs any layout the first draw requested. The second draw must then leave no
        // layout pending.
        driver.settle();
        list.draw(canvas);
        assertFalse(list.isLayoutRequested());
    }

    /** Binding the follow-requests row again keeps its pager's scroll listeners, adding none. */
    @Test
    public void reboundFollowRequestsAddNoScrollListener() throws Exception {
        Activity top = ProfileFlows.login(driver, "09120000002");
        top = driver.start(new Intent(top, NotificationCenterActivity.class));
        RecyclerView pager = top.findViewById(R.id.rv_notification_center_follow_requests);
        // Climbs from the inner follow-requests list to the item view of the outer list, so the
        // outer list can find the ViewHolder that contains it.
        View list = pager;
        while (!(list.getParent() instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView.ViewHolder row = ((RecyclerView) list.getParent()).findContainingViewHolder(pager);
        // mScrollListeners is RecyclerView's private listener list. Its size is compared before
        // and after the rebind.
        java.lang.reflect.Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        int before = ((List<?>) listeners.get(pager)).size();
        ((RecyclerView) list.getParent()).getAdapter().onBindViewHolder(row, row.getAdapterPosition());
        assertEquals(before, ((List<?>) listeners.get(pager)).size());
    }
}
