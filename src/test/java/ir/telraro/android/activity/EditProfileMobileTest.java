/*
 * Tests changing the mobile number from the edit-profile screen. The test drives the mobile
 * screen's view model directly, confirms with the code the stub server recorded for the new
 * number, and expects to return to the same edit screen showing that number. After saving, a
 * second edit screen must show the number loaded from the server.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.view.LoginConfirmActivity;
import ir.telraro.dunro.ui.login.view.LoginMobileActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditProfileMobileTest extends AppTestBase {

    /** Edit profile → edit mobile → a new number confirmed with the server's code: the edit screen shows it, and so does the server's profile. */
    @Test
    public void changedMobileIsConfirmedAndShown() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        Activity edit = driver.click(R.id.btn_profile_relation_status_action);
        top = driver.click(R.id.vEditMobile);
        assertTrue("top: " + top, top instanceof LoginMobileActivity);
        ((LoginMobileActivity) top).getViewModel().setMobile("09120000077");
        ((LoginMobileActivity) top).getViewModel().confirm();
        // Setting the mobile on the view model and calling confirm skips typing into the view.
        // Settling lets the code request run and brings up the confirm screen.
        top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginConfirmActivity);
        // The stub server records the code it sent to the new number, and typing that code
        // confirms the change.
        top = LoginFlows.typeCode(driver, AppDriver.server().lastCodeFor("09120000077"));
        // The flow comes back to the same edit screen instance, not a new one.
        assertTrue("top: " + top, top == edit);
        assertEquals("09120000077", ((TextView) edit.findViewById(R.id.tvMobile)).getText().toString());
        driver.click(R.id.save);
        assertTrue(edit.isFinishing());
        Activity again = driver.click(R.id.btn_profile_relation_status_action);
        // A new edit screen, opened after saving, reads the number from the server's profile.
        assertTrue("top: " + again, again instanceof EditProfileActivity && again != edit);
        assertEquals("09120000077", ((TextView) again.findViewById(R.id.tvMobile)).getText().toString());
    }
}
