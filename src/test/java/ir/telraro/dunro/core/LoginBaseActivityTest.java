package ir.telraro.dunro.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.RuntimeView;
import ir.telraro.R;
import ir.telraro.android.activity.EditPasswordActivity;
import ir.telraro.dunro.helper.interceptor.OAuthInterceptorKt;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class LoginBaseActivityTest extends AppTestBase {

    /** The session ended on the server (refresh token too): the next call forces login, the screen closes. */
    @Test
    public void expiredSessionForcesLogin() {
        OAuthInterceptorKt.setLastTokenUpdateTime(0L);
        LoginFlows.loginWithMobile(driver, "09120000003");
        Activity edit = driver.start(new Intent(driver.app(), EditPasswordActivity.class));
        RuntimeView.expireSessions();
        ((TextView) edit.findViewById(R.id.etCurrentPassword)).setText("secret3");
        ((TextView) edit.findViewById(R.id.etNewPassword)).setText("newpass7");
        ((TextView) edit.findViewById(R.id.etConfirmNewPassword)).setText("newpass7");
        Activity top = driver.click(R.id.tvSubmit);
        // The call, its renewal and the broadcast run on background threads: wait for them under load.
        for (int i = 0; i < 5 && !(top instanceof LoginActivity); i++) top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginActivity);
        assertTrue(edit.isFinishing());
    }

    /** The device clock is wrong (the TLS handshake's clock broadcast): the screen in front tells the user so. */
    @Test
    public void wrongClockShowsTheClockDialog() {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        driver.app().sendBroadcast(LoginBaseActivity.Companion.createForceSetHourBroadCastIntent());
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("\u062e\u0637\u0627"));
    }

    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()).trim());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
