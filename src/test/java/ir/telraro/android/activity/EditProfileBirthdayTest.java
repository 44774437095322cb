/*
 * Tests the birthday and validation paths of the edit-profile screen. Each test logs in and opens
 * the own profile itself, then reaches the edit screen through openEditProfile. The birthday test
 * finds the date picker fragment, sets a Persian date on its picker view, confirms, saves, and
 * reopens the edit screen to compare the shown text. The other tests show a picker built with no
 * date, and submit an empty first name and then a malformed e-mail.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.android.dialog.PersianDatePickerDialog;
import ir.telraro.android.view.PersianDatePicker.PersianCalendar;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditProfileBirthdayTest extends AppTestBase {

    /**
     * Does not log in or open the profile; the caller must already have the own profile on top.
     * After the first edit screen finishes, pickedBirthdayIsSavedAndShown calls it a second time.
     */
    private EditProfileActivity openEditProfile() {
        Activity top = driver.click(R.id.btn_profile_relation_status_action);
        assertTrue("top: " + top, top instanceof EditProfileActivity);
        return (EditProfileActivity) top;
    }

    /** Birth date picked in the date picker, saved: the edit screen opened again shows it from the server. */
    @Test
    public void pickedBirthdayIsSavedAndShown() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        EditProfileActivity edit = openEditProfile();
        driver.click(R.id.vgBirthdaySection);
        // The variable stays null when no date picker fragment is attached, and the next use then
        // throws. When several are attached, the last one found wins.
        PersianDatePickerDialog picker = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments())
            if (f instanceof PersianDatePickerDialog) picker = (PersianDatePickerDialog) f;
        PersianCalendar date = new PersianCalendar();
        // Sets year 1370, month 5, day 10, placing the date on the picker view directly instead of
        // scrolling to it.
        date.setPersianDate(1370, 5, 10);
        picker.persianDatePicker.setDisplayPersianDate(date);
        picker.getDialog().findViewById(R.id.ok).performClick();
        driver.settle();
        String shown = ((TextView) edit.findViewById(R.id.tvBirthday)).getText().toString();
        // Only the day and year are checked, from the "10 " prefix and the " 1370" suffix. The
        // month part between them is not checked.
        assertTrue(shown, shown.startsWith("10 ") && shown.endsWith(" 1370"));
        driver.click(R.id.save);
        assertTrue(edit.isFinishing());
        // Settling after the save lets the profile finish reloading before the edit screen is
        // opened again.
        driver.settle();
        EditProfileActivity again = openEditProfile();
        // The reopened screen gets its date from the server, and the text must equal what was
        // picked.
        assertEquals(shown, ((TextView) again.findViewById(R.id.tvBirthday)).getText().toString());
    }

    /** A date picker shown before any date is given (as when the screen is recreated) opens instead of crashing. */
    @Test
    public void pickerWithoutDateOpens() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        EditProfileActivity edit = openEditProfile();
        // The picker is built without arguments or a date and shown directly, as happens when the
        // screen is recreated.
        PersianDatePickerDialog picker = new PersianDatePickerDialog();
        picker.show(edit.getSupportFragmentManager(), "birthday");
        driver.settle();
        assertTrue(picker.getDialog().isShowing());
    }

    /** Empty first name or a bad email: the form's error shows and the screen stays (nothing sent). */
    @Test
    public void invalidFieldsShowTheirError() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        EditProfileActivity edit = openEditProfile();
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("");
        // Validation runs when save is pressed, and settling lets the error text reach the view
        // tree.
        driver.click(R.id.save);
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        // This is the Persian message for a missing first name.
        assertTrue("texts: " + texts, texts.contains("لطفا نام خود را وارد کنید"));
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("Sarah");
        ((EditText) edit.findViewById(R.id.etEmail)).setText("sara@");
        driver.click(R.id.save);
        texts = AppDriver.visibleTexts(driver.settle());
        // "sara@" has no domain part and fails the e-mail check.
        assertTrue("texts: " + texts, texts.contains("ایمیل ناصحیح است"));
        // After both failures the screen stays open.
        assertFalse(edit.isFinishing());
    }
}
