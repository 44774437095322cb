package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class OldRnClaimTest extends AppTestBase {

    /** The old claim host (React Native) closes without a claim address, and sends a signed-out user to sign in first;
     *  leaving the sign-in closes it. */
    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        Activity empty = driver.start(new Intent(driver.app(), RnClaimActivity.class));
        assertTrue(empty.isFinishing());

        String extras = new JSONObject().put("EXTRA_INIT_URL", "https://m.directory.example/claim/x1").toString();
        Activity claim = driver.start(new Intent(driver.app(), RnClaimActivity.class).putExtra("extraJsonKey", extras));
        Activity login = driver.top();
        assertTrue("not sent to login: " + login, login instanceof LoginActivity);
        login.onBackPressed();
        driver.settle();
        assertTrue(claim.isFinishing());
    }
}
