/*
 * Checks two parts of the own profile reached from the home tab: the unread-messages badge and the
 * leaderboard. The badge test reads the count, then walks through pause, the conversation list, a
 * conversation and back. It then resumes the profile by hand and checks the same badge view object
 * again. The leaderboard test looks for the leaderboard title and a rank text among the visible
 * texts.
 */
package ir.telraro.dunro.ui.profile.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.ui.conversation.view.ConversationActivity;
import ir.telraro.dunro.ui.conversation.view.ConversationListActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileBadgeAndLeaderboardTest extends AppTestBase {

    /** Mina's Profile tab shows the one message her café's chat holds unread; once she reads it there, the badge goes. */
    @Test
    public void messagesBadgeShowsUnreadAndDropsAfterReading() {
        HomeFlows.logInAndOpenHome(driver, "09120000003");
        Activity profile = driver.click(R.id.vgProfileTab);
        assertTrue("top: " + profile, profile instanceof ProfileActivity);
        TextView badge = profile.findViewById(R.id.tvNewMessagesCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the unread count as text, here exactly 1.
        assertEquals("1", badge.getText().toString());

        // The profile is paused by hand before leaving it, pairing with the resume called on it
        // later.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        Activity top = driver.click(R.id.llShowConversations);
        assertTrue("top: " + top, top instanceof ConversationListActivity);
        // Clicks the first row of the first RecyclerView found in the conversation list. The test
        // relies on that row being the chat holding the unread message.
        HomeFlows.find(top.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        top = driver.settle();
        assertTrue("top: " + top, top instanceof ConversationActivity);
        top.onBackPressed();
        // Back from the conversation, then back from the list on whichever screen is on top after
        // settling.
        driver.settle().onBackPressed();
        // Back on the profile, as Android resumes it.
        ReflectionHelpers.callInstanceMethod(Activity.class, profile, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        driver.settle();
        // After reading, the badge must be GONE, not just emptied or INVISIBLE.
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The own profile's leaderboard shows the app's first entry (the row in view of its sideways list): name and rank. */
    @Test
    public void leaderboardShowsEntries() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity profile = driver.click(R.id.vgProfileTab);
        List<String> texts = AppDriver.visibleTexts(profile);
        assertTrue("texts: " + texts, texts.contains("رقابت هفتگی پارسین"));
        // A rank is a whole text of # followed by one or more digits, such as #1 or #12. matches
        // requires the entire string to fit.
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.matches("#\\d+")));
    }
}
