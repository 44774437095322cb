/*
 * Checks the hidden host setting on the about screen. Clicks on the logo are counted; four leave
 * no fragment tagged "server", and the fifth opens the dialog filled with the current host. Typing
 * a new host and pressing Ok must change both what a new API object reports and what SharedPref
 * stores, so the change outlives the dialog.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.R;
import ir.telraro.android.network.API;
import ir.telraro.android.util.SharedPref;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AboutUsSetServerTest extends AppTestBase {

    /** Five quick taps on the logo open SetServerDialog with the current host; Ok sets the host the app then uses. */
    @Test
    public void fiveLogoTapsSetTheHost() {
        Activity about = driver.start(new Intent(driver.app(), AboutUsActivity.class));
        View logo = about.findViewById(R.id.imgBigLogo);
        // Four clicks stay one short of the fifth that opens the dialog.
        for (int i = 0; i < 4; i++) logo.performClick();
        // Idling the main looper runs any posted fragment transaction, so the null check below
        // really means no dialog was opened, not one still pending.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(((FragmentActivity) about).getSupportFragmentManager().findFragmentByTag("server"));
        logo.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) ((FragmentActivity) about).getSupportFragmentManager().findFragmentByTag("server");
        assertNotNull(dialog);
        View view = dialog.requireView();
        TextView host = view.findViewById(R.id.etHostName);
        // The dialog starts with the host the app currently uses, which in tests is the server the
        // driver set up.
        assertEquals(AppDriver.server().baseUrl(), host.getText().toString());

        // Port 1 on the loopback address gives a host that differs from the server's, so the
        // assertions can tell the change happened.
        host.setText("http://127.0.0.1:1/");
        view.findViewById(R.id.btnOk).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A new API instance must report the new host, so the value is read from shared state
        // rather than from the dialog.
        assertEquals("http://127.0.0.1:1/", new API().getHostname());
        assertEquals("http://127.0.0.1:1/", SharedPref.getInstance().getString(API.HOST_NAME_SHARED_PREF_KEY));
    }
}
