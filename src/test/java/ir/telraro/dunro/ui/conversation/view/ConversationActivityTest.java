/*
 * Opens the messages list after a phone login and clicks its first row to reach the chat screen,
 * which must show messages from the test server. One test sends a typed text and finds it on
 * screen; the other checks the avatar next to the oldest message.
 */
package ir.telraro.dunro.ui.conversation.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConversationActivityTest extends AppTestBase {

    /** A tap on the chat in the messages list opens it with the server's messages; a sent text shows under them. */
    @Test
    public void openChatSeeMessagesAndSend() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ConversationListActivity.Companion.createIntent(driver.app(), null));
        RecyclerView list = find(top.getWindow().getDecorView(), RecyclerView.class);
        list.getChildAt(0).performClick();
        top = driver.settle();
        assertTrue("top: " + top, top instanceof ConversationActivity);
        List<String> texts = AppDriver.visibleTexts(top);
        // contains on the list matches a whole visible text exactly, not part of one.
        assertTrue(texts.toString(), texts.contains("Great, 10 am for four please."));
        ((EditText) top.findViewById(R.id.edtMessage)).setText("See you on Friday");
        // driver.click on the send button returns the top activity, still the chat, whose texts
        // must now include the sent message.
        top = driver.click(R.id.imgSend);
        texts = AppDriver.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("See you on Friday"));
    }

    /** The oldest message shown, alone between the business's replies, shows its sender's avatar like the others that start a run. */
    @Test
    public void oldestMessageShowsItsAvatar() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ConversationListActivity.Companion.createIntent(driver.app(), null));
        find(top.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        top = driver.settle();
        View row = HomeFlows.withText(top.getWindow().getDecorView(), "Hi, do you take reservations");
        while (row.findViewById(R.id.imgAvatar) == null) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgAvatar).getVisibility());
    }

    /**
     * Returns the view itself when it is of the type, otherwise the first match among its children
     * in order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
