/*
 * Checks the claim screen. After a mobile login the test starts the activity with a JSON extra
 * holding the claim endpoint on the test server, a title, a guild and a logo. It then taps the
 * claim request and expects the manager message.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class ClaimActivityTest extends AppTestBase {

    /** A signed-in user with a verified mobile claims a place nobody owns: the claim screen says they now manage it. */
    @Test
    public void claimMakesTheUserTheManager() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // The claim URL is built from the stub server's base URL, so the request goes to the test
        // server. The logo is left empty.
        JSONObject extras = new JSONObject()
                .put("claim", AppDriver.server().baseUrl() + "api/v1.4/page/golden-crust-bakery/claim")
                .put("title", "Golden Crust Bakery").put("guild", "Bakery").put("logo", "");
        Activity claim = driver.start(new Intent(driver.app(), ClaimActivity.class).putExtra("extraJsonKey", extras.toString()));
        assertTrue(String.valueOf(AppDriver.visibleTexts(claim)), AppDriver.visibleTexts(claim).contains("Golden Crust Bakery"));

        claim.findViewById(ir.telraro.android.R.id.vRequestClaim).performClick();
        // Settling lets the claim request and its reply reach the screen before the texts are
        // read.
        driver.settle();
        assertTrue(String.valueOf(AppDriver.visibleTexts(claim)), AppDriver.visibleTexts(claim).contains("شما اکنون مدیر این کسب و کار هستید"));
    }
}
