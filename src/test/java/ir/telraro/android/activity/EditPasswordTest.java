/*
 * Tests changing the password and then logging in with it. Fields on the edit screen are filled by
 * setting their text directly, then submitted. Each attempt is judged by whether the screen
 * finishes or by what the snackbar shows. Afterwards the login screen's e-mail path is driven
 * through LoginFlows using view-binding field names, and the e-mail screen finishing marks a
 * successful login.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.ui.login.view.LoginEmailActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditPasswordTest extends AppTestBase {

    /**
     * Reads the text view inside the snackbar view. It throws a NullPointerException if either
     * view is absent.
     */
    private static String snackbarText(Activity a) {
        return ((TextView) a.findViewById(R.id.snackbar).findViewById(R.id.tvSnackbar)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A logged-in user changes the password (a mismatch sends nothing; a wrong current or a short new password shows the server's refusal); the new password then logs in by e-mail. */
    @Test
    public void changedPasswordLogsInByEmail() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity edit = driver.start(new Intent(driver.app(), EditPasswordActivity.class));
        type(edit, R.id.etCurrentPassword, "secret1");
        type(edit, R.id.etNewPassword, "newpass7");
        type(edit, R.id.etConfirmNewPassword, "other77");
        driver.click(R.id.tvSubmit);
        // The mismatched confirmation is refused and the screen stays open.
        assertFalse(edit.isFinishing());

        type(edit, R.id.etConfirmNewPassword, "newpass7");
        type(edit, R.id.etCurrentPassword, "wrong11");
        driver.click(R.id.tvSubmit);
        // This message and the next come from the server's refusals, and the snackbar shows their
        // text as given.
        assertEquals("The current password is wrong.", snackbarText(edit));
        type(edit, R.id.etCurrentPassword, "secret1");
        type(edit, R.id.etNewPassword, "abc");
        type(edit, R.id.etConfirmNewPassword, "abc");
        driver.click(R.id.tvSubmit);
        // The ۶ is a Persian digit inside the server's message and is compared exactly as it is.
        assertEquals("The new password needs at least ۶ characters.", snackbarText(edit));

        type(edit, R.id.etNewPassword, "newpass7");
        type(edit, R.id.etConfirmNewPassword, "newpass7");
        driver.click(R.id.tvSubmit);
        // With a matching confirmation, the right current password and a long enough new one, the
        // screen finishes.
        assertTrue(edit.isFinishing());

        // The login screen is started fresh, since the e-mail login button lives there.
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        Activity email = LoginFlows.tap(driver, "emailLoginButton");
        assertTrue("top: " + email, email instanceof LoginEmailActivity);
        ((TextView) LoginFlows.bound(email, "mboundView2")).setText("sara@example.com");
        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("newpass7");
        // mboundView2 and mboundView3 take the e-mail and the password, and tapping mboundView4
        // submits them. The e-mail screen finishing shows that the new password was accepted.
        LoginFlows.tap(driver, "mboundView4");
        assertTrue(email.isFinishing());
    }
}
