package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import apistub.ApiServer;
import ir.telraro.android.R;
import ir.telraro.android.view.WidgetFloatingEditTextLabel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class OldPasswordRecoverTest extends AppTestBase {

    /** Old auth (job 46): the code the server sends resets the password, and the old login takes the new one. */
    @Test
    public void recoveredPasswordSignsIn() {
        AppDriver.server();
        Intent recover = new Intent(driver.app(), PasswordRecoverActivity.class).putExtra("mobile", "sara@example.com");
        Activity top = driver.start(recover);
        String code = ApiServer.lastCodeFor("sara@example.com");
        assertNotNull("no code sent", code);
        ((EditText) top.findViewById(R.id.etCode)).setText(code);
        ((EditText) top.findViewById(R.id.etNewPassword)).setText("newsecret1");
        top = driver.click(R.id.tvSubmit);
        assertTrue("texts: " + AppDriver.visibleTexts(top), AppDriver.visibleTexts(top).contains(top.getString(R.string.PasswordChangeSuccess)));

        Activity login = driver.start(new Intent(driver.app(), LoginActivity.class));
        ((WidgetFloatingEditTextLabel) login.findViewById(R.id.wetEmail)).setText("sara@example.com");
        ((WidgetFloatingEditTextLabel) login.findViewById(R.id.wetPassword)).setText("newsecret1");
        driver.click(R.id.vNext);
        assertTrue("login still open: " + AppDriver.visibleTexts(login), login.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
    }
}
