/*
 * Starts the intro screen directly, clicks the view whose text equals the login label, and checks
 * that the activity on top after settling is the login screen.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

public class IntroActivityTest extends AppTestBase {

    /** The old intro, opened by its intent, offers login: tapping it opens the old login screen. */
    @Test
    public void loginOpensTheLoginScreen() {
        Activity intro = driver.start(new Intent(driver.app(), IntroActivity.class));
        find(intro.getWindow().getDecorView(), "ورود").performClick();
        assertEquals(LoginActivity.class, driver.settle().getClass());
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given one. It
     * returns the first match in child order, or null, in which case the caller's click throws.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
