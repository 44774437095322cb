package ir.telraro.dunro.ui.contribution.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.MainActivity;
import ir.telraro.android.view.TabBar;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContributionTabJobsTest extends AppTestBase {

    /** Sara's unseen to-do places mark the contribution tab; once she has opened the tab, home shows no mark. */
    @Test
    public void unseenItemsMarkTheTabUntilItIsOpened() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        // home as the app opens it, the root of its tab
        Activity home = driver.start(TabBar.Companion.createIntentForTabActivity(driver.app(), MainActivity.class, false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvContributionBadge).getVisibility());

        Activity top = driver.click(R.id.vgContributionTab);
        assertTrue("top: " + top, top instanceof ContributionActivity);

        home = driver.click(R.id.vgHomeTab);
        assertTrue("top: " + home, home instanceof MainActivity);
        assertEquals(View.GONE, home.findViewById(R.id.tvContributionBadge).getVisibility());
    }

    /** "I went there" on a place Sara only called checks her in: the place then offers its next step (rating), also when reopened. */
    @Test
    public void checkInFromTheListIsKept() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        View vanak = row(top);
        assertEquals(View.GONE, vanak.findViewById(R.id.vgStrongAction).getVisibility());
        ViewDataBinding binding = DataBindingUtil.getBinding(vanak);
        java.lang.reflect.Field went = binding.getClass().getDeclaredField("mboundView7");
        went.setAccessible(true);
        ((View) went.get(binding)).performClick();
        driver.settle();
        assertEquals(View.VISIBLE, row(top).findViewById(R.id.vgStrongAction).getVisibility());

        top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        assertEquals(View.VISIBLE, row(top).findViewById(R.id.vgStrongAction).getVisibility());
    }

    /** The list row of Vanak Kebab House (the root of its data-bound item). */
    private static View row(Activity top) {
        View v = withText(top.getWindow().getDecorView(), "Vanak Kebab House");
        while (DataBindingUtil.getBinding(v) == null) v = (View) v.getParent();
        return v;
    }

    /** A shown text view holding the text. */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
