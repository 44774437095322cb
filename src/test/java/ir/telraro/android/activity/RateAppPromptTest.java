/*
 * Checks the home screen's rate-app prompt against a stored opening counter. The counter is preset
 * through SharedPref, home is started, and the prompt fragment is looked up in home's fragment
 * manager. Choosing never and then raising the counter shows that the prompt stays away.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.dialog.RateAppDialogFragment;
import ir.telraro.android.util.SharedPref;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class RateAppPromptTest extends AppTestBase {

    /**
     * Returns the first RateAppDialogFragment among the activity's support fragments, or null if
     * there is none; the cast needs home to be a FragmentActivity.
     */
    private static RateAppDialogFragment prompt(Activity home) {
        return (RateAppDialogFragment) ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RateAppDialogFragment).findFirst().orElse(null);
    }

    /** Home asks for a rating on its 50th opening; after "never" it doesn't ask again on the 100th. */
    @Test
    public void rateAppAskedOnTheFiftiethOpeningUntilNever() {
        HomeFlows.logIn(driver, "09120000001");
        // With the counter preset to 48, the first start below shows no prompt and the second
        // does, which the test takes as the 50th opening.
        SharedPref.getInstance().save("COUNTER_FOR_RATE_IN_MARKETS_SPKEY", 48);
        assertNull(prompt(driver.start(new Intent(driver.app(), MainActivity.class))));
        Activity home = driver.start(new Intent(driver.app(), MainActivity.class));
        RateAppDialogFragment dialog = prompt(home);
        assertNotNull(dialog);
        ((DialogFragment) dialog).getDialog().findViewById(R.id.vNever).performClick();
        driver.settle();

        // At 99 the next start is the 100th opening, so only the earlier never keeps the prompt
        // away.
        SharedPref.getInstance().save("COUNTER_FOR_RATE_IN_MARKETS_SPKEY", 99);
        assertNull(prompt(driver.start(new Intent(driver.app(), MainActivity.class))));
    }
}
