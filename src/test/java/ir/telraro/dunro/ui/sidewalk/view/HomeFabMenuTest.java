/*
 * Checks three items of the home floating action menu. tapFab opens the menu through the last
 * child of llFabMenu and then clicks the button container beside the item's label. pick searches
 * for a business title and clicks its result row. Two flows end on AddCommentActivity, where
 * sending with nothing entered shows a snackbar asking for the missing input. That activity is
 * finished each time so home is on top for the next tap.
 */
package ir.telraro.dunro.ui.sidewalk.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.AddCommentActivity;
import ir.telraro.android.activity.SideWalkBusinessSearchActivity;
import ir.telraro.android.activity.WebViewActivity;
import ir.telraro.dunro.widget.FabMenuView;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class HomeFabMenuTest extends AppTestBase {

    /** The home FAB opens its menu; "add photo" picks a business then asks for a photo, "write a review" a text, "new business" the web page. */
    @Test
    public void eachFabItemOpensItsScreen() {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");

        Activity top = tapFab(home, "افزودن عکس");
        assertTrue("top: " + top, top instanceof SideWalkBusinessSearchActivity);
        top = pick(top, "Polar Ice Cream");
        assertTrue("top: " + top, top instanceof AddCommentActivity);
        // The comment screen must show its photo section label, proving the photo flow was opened.
        assertTrue(AppDriver.visibleTexts(top).toString(), HomeFlows.shows(top, "عکس شما"));
        // Sending with no photo chosen must be refused, and the message is looked for inside the
        // snackbar view.
        driver.click(R.id.tvSend);
        assertTrue(HomeFlows.withText(top.findViewById(R.id.snackbar), "تصویر را انتخاب کنید") != null);
        // Finishing brings home back to the top for the next tapFab.
        top.finish();

        top = tapFab(home, "نوشتن نظر");
        top = pick(top, "Polar Ice Cream");
        assertTrue("top: " + top, top instanceof AddCommentActivity);
        driver.click(R.id.tvSend);
        assertTrue(HomeFlows.withText(top.findViewById(R.id.snackbar), "متن نظر را وارد کنید") != null);
        top.finish();

        top = tapFab(home, "ثبت کسب و کار جدید");
        // The third item opens a web page directly, with no business to pick.
        assertTrue("top: " + top, top instanceof WebViewActivity);
    }

    private Activity tapFab(Activity home, String label) {
        // Settling first lets home draw and lets any activity finished just before go away.
        driver.settle();
        FabMenuView fab = HomeFlows.find(home.getWindow().getDecorView(), FabMenuView.class);
        ViewGroup items = fab.findViewById(R.id.llFabMenu);
        // The last child of the menu list is the main toggle, and clicking its container opens the
        // menu.
        items.getChildAt(items.getChildCount() - 1).findViewById(R.id.vgButtonContainer).performClick();
        driver.settle();
        // The label is searched only inside the menu group, so the same words elsewhere on home
        // cannot match.
        View item = HomeFlows.withText(items, label);
        assertTrue("no FAB item " + label, item != null);
        ((View) item.getParent()).findViewById(R.id.vgButtonContainer).performClick();
        // The clickable container is a sibling of the label under the same parent. settle returns
        // the activity that ends up on top.
        return driver.settle();
    }

    private Activity pick(Activity search, String title) {
        ((TextView) search.findViewById(R.id.etSearch)).setText(title);
        // Clicking ivSearch runs the search for the typed title.
        driver.click(R.id.ivSearch);
        View row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), title);
        // Results can arrive after several looper turns, so the test settles up to five more times
        // before it fails.
        for (int i = 0; row == null && i < 5; i++) {
            driver.settle();
            row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), title);
        }
        assertTrue("no " + title + ": " + AppDriver.visibleTexts(search), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row is climbed to the RecyclerView's direct child, the item view whose click opens
        // the next screen.
        row.performClick();
        return driver.settle();
    }

}
