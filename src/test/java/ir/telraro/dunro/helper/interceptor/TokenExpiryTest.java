/*
 * Checks renewal of an expired access token. After login, the server forgets its access tokens,
 * and a password change must still succeed with a different access token stored afterwards.
 * noRecentRenewal sets the interceptor's last token update time to 0 before each test, so no time
 * left over from an earlier test carries into this one.
 */
package ir.telraro.dunro.helper.interceptor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.koin.core.context.GlobalContext;

import java.lang.reflect.Field;
import java.util.Map;

import ir.telraro.R;
import ir.telraro.android.activity.EditPasswordActivity;
import ir.telraro.dunro.dataaccess.TokenDataSource;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;
import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class TokenExpiryTest extends AppTestBase {

    @Before
    public void noRecentRenewal() {
        OAuthInterceptorKt.setLastTokenUpdateTime(0L);
    }

    /** Ends the sessions on the server, as its expiry would: the access tokens, and the refresh tokens too if asked. */
    private static void expireOnServer(boolean refreshToo) throws Exception {
        // The server's token store is private, so reflection opens its "store" field. It clears
        // the accessTokens map, plus refreshTokens when refreshToo is set. The test passes false,
        // so the refresh token still works for the renewal.
        Field storeField = AppDriver.server().getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(AppDriver.server());
        for (String name : refreshToo ? new String[]{"accessTokens", "refreshTokens"} : new String[]{"accessTokens"}) {
            Field f = store.getClass().getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(store)).clear();
        }
    }

    private static String accessToken() {
        TokenDataSource tokens = GlobalContext.get().getKoin()
                .get(JvmClassMappingKt.getKotlinClass(TokenDataSource.class), null, null);
        // Reads the access token the app has stored, through TokenDataSource from Koin;
        // blockingGet waits for the single result.
        return tokens.getToken("", "").blockingGet().getAccessToken();
    }

    private Activity submitPasswordChange() {
        Activity edit = driver.start(new Intent(driver.app(), EditPasswordActivity.class));
        ((TextView) edit.findViewById(R.id.etCurrentPassword)).setText("secret3");
        ((TextView) edit.findViewById(R.id.etNewPassword)).setText("newpass7");
        ((TextView) edit.findViewById(R.id.etConfirmNewPassword)).setText("newpass7");
        // The edit screen is returned rather than the click's result, so the caller can check that
        // the screen finished.
        driver.click(R.id.tvSubmit);
        return edit;
    }

    /** An expired access token: the call answers 401, the app renews the token with its refresh token and the call goes through. */
    @Test
    public void expiredAccessTokenIsRenewed() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000003");
        String before = accessToken();
        expireOnServer(false);
        Activity edit = submitPasswordChange();
        // The screen finishing shows the change succeeded despite the 401. A token different from
        // the one before shows a renewal took place.
        assertTrue(edit.isFinishing());
        assertNotEquals(before, accessToken());
    }
}
