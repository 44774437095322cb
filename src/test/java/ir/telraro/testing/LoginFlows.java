package ir.telraro.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import ir.telraro.dunro.ui.login.view.LoginActivity;

/** The login job as a user does it, for tests that need a logged-in user. */
public final class LoginFlows {
    private LoginFlows() {
    }

    /**
     * Opens LoginActivity, types the mobile, taps continue, then types the code the server sent on
     * LoginConfirmActivity. Returns the top activity after the app settles.
     */
    public static Activity loginWithMobile(AppDriver driver, String mobile) {
        Activity login = driver.top() instanceof LoginActivity ? driver.top()
                : driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        ((TextView) bound(login, "mobileInput")).setText(mobile);
        tap(driver, "confirmButton");
        return typeCode(driver, AppDriver.server().lastCodeFor(mobile));
    }

    /** Types a code into the confirmation screen's code field. */
    public static Activity typeCode(AppDriver driver, String code) {
        ((TextView) bound(driver.top(), "otpView")).setText(code);
        return driver.settle();
    }

    /** Taps a view the top activity's layout binds under that field name (the generated layouts carry no ids). */
    public static Activity tap(AppDriver driver, String field) {
        bound(driver.top(), field).performClick();
        return driver.settle();
    }

    /** The view the activity's data binding holds under that field name. */
    public static View bound(Activity activity, String field) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (View) f.get(binding);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no bound view " + field + " on " + activity);
    }
}
