/*
 * Drives the rating and comment flows through their activities. The main test opens the comments
 * list, answers all three rating questions with yes and checks the page's new shares on the finish
 * screen. It then checks that an empty review is held back, sends a titled one and follows the
 * closing intent back to the list. Last, it opens the newer comments screen to see the stored
 * review counted. closeToStarter imitates how Android handles CLEAR_TOP to the starter activity,
 * since the test delivers that intent itself.
 */
package ir.telraro.android.business.commentandrating;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

import ir.telraro.android.R;
import ir.telraro.android.business.AllCommentsActivity;
import ir.telraro.android.user.UserComments;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessCommentsActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OldAddCommentTest extends AppTestBase {

    /**
     * The older flow from the page's comments list ("rate this page"): three yes answers send the rate and the finish
     * screen shows the page's new shares; a review without text stays there, a titled review is stored and listed,
     * and the flow closes back through its starter to the comments list.
     */
    @Test
    public void aRateAndATitledReviewAreStored() throws Exception {
        // The whole flow runs as a logged-in user; the second test starts AddCommentActivity
        // directly without logging in.
        LoginFlows.loginWithMobile(driver, "09120000003");
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserComments.Page page = new UserComments.Page();
        page.setUuid("tajrish-garden-cafe");
        page.setTitle("Tajrish Garden Café");
        // The list gets the page as JSON from UserComments.Page.toJson under PAGE_JSON_KEY; only
        // its uuid and title are set.
        Activity list = driver.start(new Intent(driver.app(), AllCommentsActivity.class)
                .putExtra(AllCommentsActivity.PAGE_JSON_KEY, page.toJson().toString()));
        list.findViewById(R.id.tvRateThisPage).performClick();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof RatingActivity);
        // Each question is a pager page, and page i's yes button answers question i; the pager
        // adapter is read again on every round because top is replaced after each settle.
        for (int i = 0; i < 3; i++) {
            RatingPagerAdapter pages = (RatingPagerAdapter) ((ViewPager) top.findViewById(R.id.pager)).getAdapter();
            pages.getPages().get(i).getView().findViewById(R.id.btnYes).performClick();
            top = driver.settle();
        }
        assertTrue("top: " + top, top instanceof FinishedRatingActivity);
        // A clickable OK button is the test's sign that the server took the rate.
        assertTrue("the rate was not accepted", top.findViewById(R.id.btnOk).isClickable());
        // the page's first vote of this kind: all yes
        JSONObject shares = ((FinishedRatingActivity) top).getNewRateJson();
        // One vote with all three answers yes gives count 1 and credibility 1.0, allowing 0.01 for
        // floating-point error.
        assertEquals(shares.toString(), 1, shares.optInt("count"));
        assertEquals(shares.toString(), 1.0, shares.optDouble("credibility"), 0.01);
        top = driver.click(R.id.btnOk);
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        // Sending with an empty title and comment must leave AddCommentActivity on top.
        top = driver.click(R.id.btnSendComment);
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        ((TextView) top.findViewById(R.id.tvTitle)).setText("Shady yard");
        ((TextView) top.findViewById(R.id.tvComment)).setText("Quiet back yard, great for reading");
        // performClick is used instead of driver.click because closeToStarter handles whatever the
        // send starts.
        top.findViewById(R.id.btnSendComment).performClick();
        // The same list instance must come back on top, which holds when the starter is singleTop
        // and no new list is created.
        assertEquals(list, closeToStarter());

        StandardBusinessModel b = new StandardBusinessModel();
        // copy takes every field by position: the id 101, the uuid and the title are set, and the
        // rest are the defaults or fixed blanks. Only the id, uuid and title matter to the
        // comments screen's request.
        b = b.copy(101, "tajrish-garden-cafe", "Tajrish Garden Café", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
        top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), b));
        List<String> texts = AppDriver.visibleTexts(top);
        // The count label must match the asserted text, which counts the newly stored review.
        assertTrue("texts: " + texts, texts.contains("3 نظر"));
    }

    /** Opened with the user's earlier rate, no answers and a page without shares, the comment screen starts. */
    @Test
    public void startsWithUserRateAndEmptyPageRates() {
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // page_rates "{}" stands for a page without shares, user_rate is the three earlier answers
        // as ints, and has_user_rated marks them as already given.
        Activity top = driver.start(new Intent(driver.app(), AddCommentActivity.class).putExtra("page_rates", "{}")
                .putExtra("user_rate", new int[]{1, 0, 1}).putExtra("has_user_rated", true));
        assertTrue("top: " + top, top instanceof AddCommentActivity);
    }

    /**
     * As Android does for the closing intent (CLEAR_TOP) to the starter: the activities above it finish; a starter
     * declared singleTop (or sent FLAG_ACTIVITY_SINGLE_TOP) gets the intent through onNewIntent, any other is
     * finished and made anew.
     */
    private Activity closeToStarter() throws Exception {
        // The app's shadow records every activity start, and the closing intent is taken from
        // there.
        ShadowApplication app = Shadows.shadowOf(driver.app());
        Intent next = null;
        // Each attempt idles the main looper for 100 ms of virtual time, and sleeps 25 ms of real
        // time if nothing has started yet. At most 600 attempts cap the wait at 60 s virtual and
        // about 15 s real.
        for (int i = 0; i < 600 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = app.getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        assertEquals(RCStarterActivity.class.getName(), next.getComponent().getClassName());
        ActivityInfo info = driver.app().getPackageManager().getActivityInfo(next.getComponent(), 0);
        // The starter counts as singleTop if its manifest launch mode says so or if the intent
        // carries FLAG_ACTIVITY_SINGLE_TOP, as Android checks both.
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // The stack is walked from the top down; finished or destroyed activities are skipped, and
        // each live non-starter above the starter is finished, as CLEAR_TOP does.
        for (int i = driver.activities.size() - 1; i >= 0; i--) {
            Activity a = driver.activities.get(i);
            if (a.isFinishing() || a.isDestroyed()) continue;
            if (!(a instanceof RCStarterActivity)) {
                a.finish();
                continue;
            }
            // A starter that is not singleTop is finished and replaced by a fresh instance started
            // from the same intent.
            if (!singleTop) {
                a.finish();
                return driver.start(next);
            }
            // A singleTop starter is paused, given the intent, then resumed, in the order Android
            // uses for onNewIntent.
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnNewIntent(a, next);
            instrumentation.callActivityOnResume(a);
            return driver.settle();
        }
        // This is reached only when no live starter is found in the stack.
        throw new AssertionError("no starter to deliver to");
    }
}
