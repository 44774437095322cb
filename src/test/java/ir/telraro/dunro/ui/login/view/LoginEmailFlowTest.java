package ir.telraro.dunro.ui.login.view;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginEmailFlowTest extends AppTestBase {

    private Activity openEmailLogin() {
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        Activity top = LoginFlows.tap(driver, "emailLoginButton");
        assertTrue("top: " + top, top instanceof LoginEmailActivity);
        return top;
    }

    /** At the host's 320x470 dp screen the column scrolls: at its bottom the e-mail entry and the terms line show whole, and a tap there opens e-mail login. */
    @Test
    public void emailEntryReachableOnTheSmallScreen() {
        Activity login = driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        TextView email = (TextView) LoginFlows.bound(login, "emailLoginButton");
        View terms = LoginFlows.bound(login, "privacyPolicyButton");
        terms.requestRectangleOnScreen(new Rect(0, 0, terms.getWidth(), terms.getHeight()), true);
        driver.settle();
        Rect shown = new Rect(), termsShown = new Rect();
        assertTrue(email.getGlobalVisibleRect(shown) && terms.getGlobalVisibleRect(termsShown));
        assertTrue("e-mail entry " + shown, shown.height() == email.getHeight() && email.getHeight() >= email.getLineHeight() + email.getPaddingTop() + email.getPaddingBottom());
        assertEquals(terms.getHeight(), termsShown.height());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            login.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, shown.exactCenterX(), shown.exactCenterY(), 0));
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginEmailActivity);
    }

    /** Login screen → email login: the right password logs Neda in and closes the screen; a wrong one keeps it open. */
    @Test
    public void emailAndPasswordLogIn() {
        Activity email = openEmailLogin();
        ((TextView) LoginFlows.bound(email, "mboundView2")).setText("neda@example.com");
        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("wrong");
        LoginFlows.tap(driver, "mboundView4");
        assertFalse(email.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(LoginMobileFlowTest.loggedIn());

        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("secret5");
        LoginFlows.tap(driver, "mboundView4");
        assertTrue(email.isFinishing());
        assertTrue(LoginMobileFlowTest.loggedIn());
    }

    /** Forgot password: an e-mail no account uses is refused in a toast; the popup's e-mail gets the reset link and the green snackbar tells so. */
    @Test
    public void forgotPasswordSendsTheLink() {
        Activity email = openEmailLogin();
        LoginFlows.tap(driver, "mboundView6");
        ((TextView) LoginFlows.bound(email, "mboundView10")).setText("nobody@example.com");
        LoginFlows.tap(driver, "mboundView11");
        assertEquals("No account uses this e-mail or mobile number.", ShadowToast.getTextOfLatestToast());
        ((TextView) LoginFlows.bound(email, "mboundView10")).setText("neda@example.com");
        LoginFlows.tap(driver, "mboundView11");
        // The snackbar slides away again after a few seconds; its message stays set.
        android.view.ViewGroup snackbar = (android.view.ViewGroup) LoginFlows.bound(email, "mboundView13");
        TextView message = snackbar.findViewById(ir.telraro.R.id.tvSnackbar);
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + message.getText(), message.getText().toString().contains("بازیابی"));
    }
}
