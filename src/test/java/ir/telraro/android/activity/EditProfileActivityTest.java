package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestBase {

    /** Own profile → edit profile: a new first name, saved, reaches the server and the profile shows it. */
    @Test
    public void editedNameShowsOnProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity profile = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        top = driver.click(R.id.btn_profile_relation_status_action);
        assertTrue("top: " + top, top instanceof EditProfileActivity);
        ((EditText) top.findViewById(R.id.etFirstName)).setText("Sarah");
        driver.click(R.id.save);
        assertTrue(top.isFinishing());
        shadowOf(profile).receiveResult(new Intent(profile, EditProfileActivity.class), Activity.RESULT_OK, null);
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        assertTrue("texts: " + texts, texts.contains("Sarah Ahmadi"));
    }
}
