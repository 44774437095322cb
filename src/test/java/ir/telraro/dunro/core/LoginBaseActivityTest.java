/*
 * Sends the broadcast LoginBaseActivity builds for a wrong device clock while home is in front.
 * Then checks that a dialog is showing and that one of its text views holds the expected text.
 */
package ir.telraro.dunro.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.R;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class LoginBaseActivityTest extends AppTestBase {

    /** The device clock is wrong (the TLS handshake's clock broadcast): the screen in front tells the user so. */
    @Test
    public void wrongClockShowsTheClockDialog() {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        // The intent comes from the companion's own factory, so its action matches what the
        // screens listen for.
        driver.app().sendBroadcast(LoginBaseActivity.Companion.createForceSetHourBroadCastIntent());
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        // The collected texts are printed on failure to show what the dialog actually held.
        assertTrue(texts.toString(), texts.contains("\u062e\u0637\u0627"));
    }

    /**
     * Walks the view tree depth first, adding each TextView's text trimmed of surrounding spaces.
     * ViewGroups are searched through all their children, so nested layouts are covered too.
     */
    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()).trim());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
