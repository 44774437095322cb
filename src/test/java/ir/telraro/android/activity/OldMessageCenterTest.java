/*
 * Logs in, opens the message center and checks two kinds of message. A welcome message opens a
 * detail screen whose link button starts the web screen at the server's help page. A reply notice
 * opens the replied comment with its replies. Rows are found by a substring of their text, and the
 * text view's parent is clicked rather than the text view itself.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OldMessageCenterTest extends AppTestBase {

    /**
     * The list check, the row lookup and the detail check all use this text, so all three must
     * match the server's welcome message.
     */
    private static final String WELCOME = "Welcome! Rate the places you visit to earn points and climb the levels.";

    /** The old message center, opened by its intent, lists the user's messages; a message opens its detail screen. */
    @Test
    public void listsMessagesAndOpensOne() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity center = driver.start(new Intent(driver.app(), MessageCenterActivity.class));
        List<String> texts = AppDriver.visibleTexts(center);
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.contains(WELCOME)));
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.contains("started following you.")));

        ((View) find(center.getWindow().getDecorView(), WELCOME).getParent()).performClick();
        // settle returns the activity on top once the click has been handled.
        Activity detail = driver.settle();
        assertEquals(MessageCenterItemDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.visibleTexts(detail).contains(WELCOME));
        // its link button opens the page it names
        driver.click(R.id.btnDestinationTitle);
        // The newest entry of driver.activities is taken as the screen the link button opened.
        Activity web = driver.activities.get(driver.activities.size() - 1);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(AppDriver.server().baseUrl() + "help", web.getIntent().getStringExtra("url_address"));

        // a notice of a reply opens that comment with its replies
        detail.finish();
        // The detail is closed and settled first so the center is back on top before its next row
        // is clicked.
        driver.settle();
        ((View) find(center.getWindow().getDecorView(), "replied to your review").getParent()).performClick();
        Activity replies = driver.settle();
        assertEquals(BusinessCommentRepliesActivity.class, replies.getClass());
        assertTrue(String.valueOf(AppDriver.visibleTexts(replies)), AppDriver.visibleTexts(replies).contains("Thank you Sara! See you soon."));
    }

    /**
     * Matches a substring rather than the whole text, so a short phrase finds a longer message. It
     * returns the first match depth first, or null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
