/*
 * Moves the white intro's pager by setting an item and then pressing the arrow view four times. It
 * then finds the shown view with the given text and clicks it, expecting the login screen on top.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import ir.telraro.android.R;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

public class WhiteDesignIntroActivityTest extends AppTestBase {

    /** The white intro, swiped past its first page and stepped on with the arrow to its last page, opens login from there. */
    @Test
    public void lastPageOpensLogin() {
        Activity intro = driver.start(new Intent(driver.app(), WhiteDesignIntroActivity.class));
        ((ViewPager) intro.findViewById(R.id.vpIntro)).setCurrentItem(4);
        for (int i = 0; i < 4; i++) intro.findViewById(R.id.vgGoLeft).performClick();
        driver.settle();
        find(intro.getWindow().getDecorView(), "ورود").performClick();
        assertEquals(LoginActivity.class, driver.settle().getClass());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text and which is shown;
     * the isShown check skips copies on hidden views. It returns null if none match, so the
     * caller's click would then throw.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
