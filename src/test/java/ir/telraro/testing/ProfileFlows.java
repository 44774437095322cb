package ir.telraro.testing;

import android.app.Activity;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.dunro.ui.login.view.LoginConfirmActivity;

/** Logs a seed user in the way a user does: launcher, intro's Start, login screen's number, the code the server sent. */
public final class ProfileFlows {
    private ProfileFlows() {}

    public static Activity login(AppDriver driver, String mobile) {
        driver.launch();
        Activity top = driver.click(R.id.tvStart);
        if (!(top instanceof LoginActivity)) throw new AssertionError("not on login: " + top);
        ((LoginActivity) top).getViewModel().setMobile(mobile);
        ((LoginActivity) top).getViewModel().confirm();
        top = driver.settle();
        if (!(top instanceof LoginConfirmActivity)) throw new AssertionError("not on login confirm: " + top);
        ((LoginConfirmActivity) top).getViewModel().getCompleteListener().onOtpCompleted(AppDriver.server().lastCodeFor(mobile));
        return driver.settle();
    }
}
