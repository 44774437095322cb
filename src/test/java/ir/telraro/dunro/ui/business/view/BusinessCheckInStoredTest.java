package ir.telraro.dunro.ui.business.view;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.databinding.BusinessCheckInDialogBinding;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BusinessCheckInStoredTest extends AppTestBase {

    /** Location granted, check-in from the page's dialog: the page opened afresh gets the check-in back from the server. */
    @Test
    public void checkInReachesTheServer() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        assertFalse(page.getViewModel().getUserHasCheckedIn().get());
        page.getViewModel().checkIn(null, null);
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((BusinessCheckInDialogBinding) DataBindingUtil.getBinding(root)).getViewModel().checkIn();
        driver.settle();

        BusinessActivity again = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        assertTrue(again.getViewModel().getUserHasCheckedIn().get());
    }
}
