package ir.telraro.dunro.core;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.os.IBinder;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import apistub.Sessions;
import ir.telraro.R;
import ir.telraro.android.ApplicationKt;
import ir.telraro.android.activity.EditPasswordActivity;
import ir.telraro.dunro.helper.interceptor.OAuthInterceptorKt;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForcedLoginTest extends AppTestBase {

    /** The session ended on the server (refresh token too): the next call forces login, the screen in front closes. */
    @Test
    public void expiredSessionForcesLogin() {
        OAuthInterceptorKt.setLastTokenUpdateTime(0L);
        LoginFlows.loginWithMobile(driver, "09120000003");
        Activity edit = driver.start(new Intent(driver.app(), EditPasswordActivity.class));
        pauseAllBut(edit);
        assertEquals(edit, ApplicationKt.getCurrentActivity());
        Sessions.expireAll();
        ((TextView) edit.findViewById(R.id.etCurrentPassword)).setText("secret3");
        ((TextView) edit.findViewById(R.id.etNewPassword)).setText("newpass7");
        ((TextView) edit.findViewById(R.id.etConfirmNewPassword)).setText("newpass7");
        Activity top = driver.click(R.id.tvSubmit);
        // The call, its renewal and the broadcast run on background threads: wait for them under load.
        for (int i = 0; i < 5 && !(top instanceof LoginActivity); i++) top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginActivity);
        assertTrue(edit.isFinishing());
    }

    /**
     * As the platform does once another activity is in front: the others go through the activity thread's pause
     * (onPause, and their records marked paused), so only the front one counts as current and listens for broadcasts.
     * The test driver leaves them resumed.
     */
    private void pauseAllBut(Activity front) {
        ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
        for (Activity a : driver.activities) {
            if (a == front || a.isDestroyed()) continue;
            IBinder token = ReflectionHelpers.callInstanceMethod(a, "getActivityToken");
            ReflectionHelpers.callInstanceMethod(thread, "performPauseActivity", ClassParameter.from(IBinder.class, token),
                    ClassParameter.from(boolean.class, a.isFinishing()), ClassParameter.from(String.class, "another in front"),
                    ClassParameter.from(android.app.servertransaction.PendingTransactionActions.class, null));
        }
    }
}
