/*
 * Starts a login with a mobile number that no account has, switches to e-mail login from the
 * popup, and lands on MainActivity. It checks that home shows a ConfirmNumber dialog, that the
 * dialog's button opens LoginConfirmActivity, and that typing the server's code records the number
 * as account 5's verified mobile. The dialog button is clicked through the same reflective field
 * lookup that AddMobileTest uses.
 */
package ir.telraro.dunro.ui.login.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import apistub.RuntimeView;
import ir.telraro.R;
import ir.telraro.android.activity.MainActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ConfirmTypedMobileTest extends AppTestBase {

    /**
     * From the start, Neda types a mobile no account has, then logs in with her e-mail from the popup: home asks her to
     * confirm the number she typed (LoginConfirmDialogFragment), and confirming it with the code verifies it.
     */
    @Test
    public void emailLoginFromThePopupAsksToConfirmTheTypedMobile() throws Exception {
        driver.launch();
        Activity login = driver.click(R.id.tvStart);
        ((TextView) LoginFlows.bound(login, "mobileInput")).setText("09120000009");
        // Confirming a number that no account has is what brings up the popup with
        // popupEmailLoginButton.
        LoginFlows.tap(driver, "confirmButton");
        Activity email = LoginFlows.tap(driver, "popupEmailLoginButton");
        assertTrue("top: " + email, email instanceof LoginEmailActivity);
        ((TextView) LoginFlows.bound(email, "mboundView2")).setText("neda@example.com");
        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("secret5");
        Activity top = LoginFlows.tap(driver, "mboundView4");
        assertTrue("top: " + top, top instanceof MainActivity);

        // The dialog is found by its tag on MainActivity's fragment manager. If it is absent, the
        // test fails with a plain message instead of a NullPointerException further down.
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag("ConfirmNumber");
        assertNotNull("no confirm-mobile dialog", confirm);
        View button = (View) field(DataBindingUtil.getBinding(confirm.getView()), "confirmButton");
        button.performClick();
        // settle lets the activity started by the dialog button come to the top before the type
        // check.
        top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginConfirmActivity);
        LoginFlows.typeCode(driver, AppDriver.server().lastCodeFor("09120000009"));
        // The check reads the server's record for account 5, so it passes only if confirming the
        // code stored the typed number there.
        assertEquals("09120000009", RuntimeView.verifiedMobile(5));
    }

    /**
     * Checks the class and each superclass in turn and returns the first declared field with this
     * name. If none is found, it throws an AssertionError naming the field.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // superclass
            }
        }
        throw new AssertionError(name);
    }
}
