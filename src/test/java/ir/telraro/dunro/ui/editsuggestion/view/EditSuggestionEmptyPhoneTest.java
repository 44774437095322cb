/*
 * Tests how the edit suggestion dialog sends phone numbers when a field is empty. openSuggestion
 * logs in, opens a business page and its suggestion dialog through the view model; the test fills
 * the phone fields and presses send. lastSuggestion then reads the JSON payload the test server
 * stored, by reflection on the server's store and its suggestions list. Empty fields must be
 * skipped, so later numbers move up into tel1 and tel2.
 */
package ir.telraro.dunro.ui.editsuggestion.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditSuggestionEmptyPhoneTest extends AppTestBase {

    /** Second phone field left empty, a number typed in the third: the suggestion reaches the server with it as the second number. */
    @Test
    public void emptyPhoneFieldIsSkipped() throws Exception {
        DialogFragment dialog = openSuggestion();
        View root = dialog.getDialog().getWindow().getDecorView();
        // The dialog opens prefilled: the second field starts empty, and the first field's
        // prefilled number is the one later expected as tel1.
        assertEquals("", ((TextView) root.findViewById(R.id.etTel2)).getText().toString());
        ((TextView) root.findViewById(R.id.etTel3)).setText("02122700009");
        root.findViewById(R.id.tvSend).performClick();
        driver.settle();
        // After a send that goes through, the dialog must have dismissed itself.
        assertFalse(dialog.isAdded());

        JsonObject sent = lastSuggestion();
        JsonObject business = sent.getAsJsonObject("business");
        assertEquals(sent.toString(), "02122700001", business.get("tel1").getAsString());
        assertEquals(sent.toString(), "02122700009", business.get("tel2").getAsString());
        // A missing tel3 and a JSON null both pass; only a non-null value fails.
        assertFalse(sent.toString(), business.has("tel3") && !business.get("tel3").isJsonNull());
    }

    /** First phone field emptied, numbers in the second and third: both reach the server, as the first and second numbers. */
    @Test
    public void emptyFirstPhoneFieldKeepsTheOtherTwo() throws Exception {
        DialogFragment dialog = openSuggestion();
        View root = dialog.getDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.etTel1)).setText("");
        ((TextView) root.findViewById(R.id.etTel2)).setText("02122700008");
        ((TextView) root.findViewById(R.id.etTel3)).setText("02122700009");
        root.findViewById(R.id.tvSend).performClick();
        driver.settle();

        JsonObject business = lastSuggestion().getAsJsonObject("business");
        assertEquals(business.toString(), "02122700008", business.get("tel1").getAsString());
        assertEquals(business.toString(), "02122700009", business.get("tel2").getAsString());
    }

    /** Logs in, opens the cafe's page and its edit suggestion dialog. */
    private DialogFragment openSuggestion() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().editSuggest();
        driver.settle();
        // The dialog is looked up by type among the page's fragments; if it is not there, the
        // failure message lists those fragments.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusinessEditSuggestionDialog).findFirst().orElse(null);
        assertTrue(page.getSupportFragmentManager().getFragments().toString(), dialog != null);
        return dialog;
    }

    /** The payload of the last edit suggestion the API replacement stored. */
    private static JsonObject lastSuggestion() throws Exception {
        // Reads private fields by name: the server's store, its suggestions list and the last
        // entry's payload; on an empty list, size() - 1 is -1 and get throws.
        Object store = field(AppDriver.server(), "store");
        List<?> suggestions = (List<?>) field(store, "suggestions");
        return (JsonObject) field(suggestions.get(suggestions.size() - 1), "payload");
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
