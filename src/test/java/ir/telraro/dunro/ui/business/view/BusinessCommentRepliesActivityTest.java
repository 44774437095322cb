package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class BusinessCommentRepliesActivityTest extends AppTestBase {

    private Activity openComment302() {
        // the intent the app's comment item, notification center and destination handler build
        return driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "302"));
    }

    /** Comment 302 opens the comment with its reply; a logged-in user's reply is sent and listed. */
    @Test
    public void showsTheCommentAndALoggedInUserReplies() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = openComment302();
        assertTrue("top: " + top, top instanceof BusinessCommentRepliesActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Juicy koobideh")));
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("the joojeh is great")));

        driver.click(R.id.reply);
        ((TextView) top.findViewById(R.id.etBody)).setText("Thanks for the tip about the joojeh");
        driver.click(R.id.tvSubmit);
        texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Thanks for the tip")));
        // stored: the comment opened again shows it
        top = openComment302();
        texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Thanks for the tip")));
    }

    /** A like from a signed-out user leads to the login screen. */
    @Test
    public void signedOutLikeAsksForLogin() {
        Activity top = openComment302();
        assertTrue("top: " + top, top instanceof BusinessCommentRepliesActivity);
        top = driver.click(R.id.like);
        assertTrue("top: " + top, top instanceof LoginActivity);
    }
}
