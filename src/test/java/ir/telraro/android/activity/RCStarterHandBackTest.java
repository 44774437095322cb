package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RCStarterHandBackTest extends AppTestBase {

    /**
     * The business page starts the review starter for its result; the starter opens the review screen with the
     * business. The flow's closing intent, sent back to the starter on top of its task, reaches it through
     * onNewIntent; the starter hands it back, and the business page confirms the rating.
     */
    @Test
    public void closingIntentReturnsThroughTheStarter() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity page = driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        Intent review = RCStarterActivity.Companion.createAddCommentActivityIntent(page, AddCommentActivityTest.gardenCafe(), "REVIEW");
        page.startActivityForResult(review.setClass(page, RCStarterActivity.class), RCStarterActivity.REQUEST_CODE);
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof AddCommentActivity);
        assertEquals("tajrish-garden-cafe", top.getIntent().getStringExtra(RCStarterActivity.EXTRA_BUSINESS_UUID));

        deliverToExisting(new Intent(top, RCStarterActivity.class).putExtra(RCStarterActivity.EXTRA_RESET, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertEquals(page, driver.settle());
        assertEquals("ثبت امتیاز با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
    }

    /**
     * As Android does for CLEAR_TOP | SINGLE_TOP: the activities above the existing instance finish, and the
     * instance gets the intent through onNewIntent (paused around it) instead of a new instance being made. (Sent
     * through startActivity, the host would file it under the starter's own request code, which it keys by intent filter.)
     */
    private void deliverToExisting(Intent next) {
        for (int i = driver.activities.size() - 1; i >= 0; i--) {
            Activity a = driver.activities.get(i);
            if (a.isFinishing() || a.isDestroyed()) continue;
            if (!a.getClass().getName().equals(next.getComponent().getClassName())) {
                a.finish();
                continue;
            }
            android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnNewIntent(a, next);
            instrumentation.callActivityOnResume(a);
            return;
        }
        throw new AssertionError("no " + next.getComponent().getClassName() + " to deliver to");
    }
}
