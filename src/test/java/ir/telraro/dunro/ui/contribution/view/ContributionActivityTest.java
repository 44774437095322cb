/*
 * Tests the contribution to-do list after a phone login. One test reads the list's visible texts.
 * The other hides an entry through its data-bound row and a confirmation dialog, then starts the
 * activity anew and checks that the list now lacks that entry but still has another.
 */
package ir.telraro.dunro.ui.contribution.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContributionActivityTest extends AppTestBase {

    /** A logged-in user's contribution tab lists the businesses the server has on that user's to-do list. */
    @Test
    public void showsTheUsersToDoList() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        assertTrue("top: " + top, top instanceof ContributionActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        // the first of Sara's to-do businesses still listed (another test may hide Vanak Kebab House)
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Vanak Kebab House") || t.contains("Polar Ice Cream")));
    }

    /** Hiding an item ("I haven't been there") after the confirmation takes it off the list the server gives. */
    @Test
    public void hidingAnItemTakesItOffTheList() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        // withText returns the label's text view, not the row; climbing to the first ancestor with
        // a binding reaches the data-bound row root.
        View item = HomeFlows.withText(top.getWindow().getDecorView(), "Vanak Kebab House");
        while (item != null && DataBindingUtil.getBinding(item) == null) item = (View) item.getParent();
        ViewDataBinding binding = DataBindingUtil.getBinding(item);
        // The hide control is read from the generated binding's field by reflection; the name
        // follows the layout's generated code, and if it changes getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field hide = binding.getClass().getDeclaredField("mboundView6");
        hide.setAccessible(true);
        ((View) hide.get(binding)).performClick();
        driver.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's button is found by its exact label, so a changed label makes this lookup
        // fail.
        HomeFlows.withText(confirm.getWindow().getDecorView(), "بله، حذف").performClick();
        driver.settle();

        // Starting the activity again reloads the list, so the checks cover what the server now
        // returns and not only the removed row.
        top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Polar Ice Cream")));
        assertFalse("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Vanak Kebab House")));
    }

}
