package ir.telraro.dunro.ui.conversation.view;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class ConversationListActivityTest extends AppTestBase {

    /** The messages list, as the profile's messages button opens it, shows the user's chat with its business. */
    @Test
    public void listShowsTheUsersConversations() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ConversationListActivity.Companion.createIntent(driver.app(), null));
        assertTrue("top: " + top, top instanceof ConversationListActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Tajrish Garden Café"));
    }
}
