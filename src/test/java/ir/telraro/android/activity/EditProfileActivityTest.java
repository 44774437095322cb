/*
 * Holds two checks. The first edits the first name through the own profile's action button, saves,
 * then hands the profile a RESULT_OK from the edit screen so it reloads and shows the new full
 * name. The second calls UpdateErrorConsumer directly with a 401 HttpException whose JSON body
 * holds one string under errors, and collects whatever reaches errorListener.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import ir.telraro.R;
import ir.telraro.android.network.ConnectionInterface;
import ir.telraro.android.network.UpdateErrorConsumer;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestBase {

    /** Own profile → edit profile: a new first name, saved, reaches the server and the profile shows it. */
    @Test
    public void editedNameShowsOnProfile() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity profile = driver.start(ProfileActivity.Companion.createIntentForCurrentUser(top));
        // On the user's own profile, this action button opens the edit screen.
        top = driver.click(R.id.btn_profile_relation_status_action);
        assertTrue("top: " + top, top instanceof EditProfileActivity);
        ((EditText) top.findViewById(R.id.etFirstName)).setText("Sarah");
        driver.click(R.id.save);
        assertTrue(top.isFinishing());
        // The edit screen's result is delivered to the profile by hand through its shadow
        // activity. The profile reloads on RESULT_OK.
        shadowOf(profile).receiveResult(new Intent(profile, EditProfileActivity.class), Activity.RESULT_OK, null);
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        // The full name is the new first name followed by the last name already stored on the
        // server.
        assertTrue("texts: " + texts, texts.contains("Sarah Ahmadi"));
    }

    /** A saving error whose "errors" is one message shows that message, not the connection-error text. */
    @Test
    public void saveErrorShowsTheServersMessage() throws Exception {
        List<String> shown = new ArrayList<>();
        // The errors field is a plain string here, not an array or an object.
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"errors\":\"Please sign in again.\"}");
        // Only errorListener matters to this check, so successListener does nothing.
        new UpdateErrorConsumer("test", new ConnectionInterface() {
            @Override
            public void errorListener(String error) {
                shown.add(error);
            }

            @Override
            public void successListener(Object response) {
            }
        }).accept(new HttpException(Response.error(401, body)));
        // Exactly one message reaches the listener, and it is the server's text unchanged.
        assertEquals("[Please sign in again.]", shown.toString());
    }
}
