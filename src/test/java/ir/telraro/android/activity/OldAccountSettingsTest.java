/*
 * Logs in, opens account settings, flips the follow switch and goes back. It then checks that a
 * fresh instance of the screen shows the flipped state, so the value must outlive the first
 * screen.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Test;

import ir.telraro.android.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;

public class OldAccountSettingsTest extends AppTestBase {

    /**
     * The switch sits inside the sivFollow setting item, so it is looked up in two steps, with its
     * id taken from the other R class.
     */
    private static CompoundButton followSwitch(Activity settings) {
        return settings.findViewById(R.id.sivFollow).findViewById(ir.telraro.R.id.switchSetting);
    }

    /** The old account settings show the server's settings; a toggled one is stored and shows so when the screen opens again. */
    @Test
    public void aToggledSettingIsStored() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity settings = driver.start(new Intent(driver.app(), AccountSettingsActivity.class));
        boolean before = followSwitch(settings).isChecked();
        followSwitch(settings).performClick();
        driver.settle();
        settings.onBackPressed();
        Activity again = driver.start(new Intent(driver.app(), AccountSettingsActivity.class));
        assertEquals(!before, followSwitch(again).isChecked());
    }
}
