/*
 * Covers several kinds of version 2 push payload: which ones post a notification, and which screen
 * a tap opens. The tap can be on the notification itself or on a landing intent that carries the
 * same payload. push() delivers one payload and returns every notification the manager holds.
 * tap() starts FcmLandingActivity as if the app were already running and returns the newest
 * activity the driver tracks. The badge test instead looks at home's tab bar after the push.
 */
package ir.telraro.android.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ir.telraro.android.activity.FcmLandingActivity;
import ir.telraro.android.activity.RootTabActivity;
import ir.telraro.android.view.TabName;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.dataaccess.model.StandardConversationModel;
import ir.telraro.dunro.ui.conversation.view.ConversationActivity;
import ir.telraro.dunro.ui.conversation.view.ConversationListActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushKindsTest extends AppTestBase {

    /**
     * Wraps the JSON in the version 2 envelope: "version" picks the newer format and "data" holds
     * the payload. The gcm.n keys carry the title and body the posted notification shows. The main
     * looper is idled so work the service posted runs before the list is read. Since the list
     * holds all posted notifications, a result of 0 means this push posted none.
     */
    private List<Notification> push(String json) {
        Bundle data = new Bundle();
        data.putString("version", "2");
        data.putString("data", json);
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Title");
        data.putString("gcm.n.body", "Body");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /** A tap on the push's notification, the app running: the landing opens the screen of that kind. */
    private Activity tap(Intent tap) {
        ActivityController<FcmLandingActivity> landing = Robolectric.buildActivity(FcmLandingActivity.class, tap);
        // With isTaskRoot false, the landing sees other app activities beneath it and opens the
        // target screen itself instead of going through the app's start.
        Shadows.shadowOf(landing.get()).setIsTaskRoot(false);
        landing.setup();
        driver.settle();
        // The last tracked activity is taken as the one the tap opened, which relies on the driver
        // appending activities in start order.
        return driver.activities.get(driver.activities.size() - 1);
    }

    /** A new chat message posts a notification (one per conversation); its tap opens the conversation list, which opens that conversation. */
    @Test
    public void conversationMessageNotifiesAndTapOpensConversations() {
        HomeFlows.logIn(driver, "09120000001");
        // The payload names conversation c1, which the opened conversation screen must receive.
        List<Notification> posted = push("{\"type\":\"conversation_new_message\",\"conversation\":{\"id\":\"c1\",\"title\":\"Cafe\"},"
                + "\"message\":{\"id\":\"m1\",\"content\":\"Hi\",\"belongsToCurrentUser\":false}}");
        assertEquals(1, posted.size());
        assertEquals("Title", Shadows.shadowOf(posted.get(0)).getContentTitle().toString());
        // The saved intent of the notification's PendingIntent is the exact tap intent, so the tap
        // replays what the real notification would send.
        Activity top = tap(Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertTrue("top: " + top, top instanceof ConversationActivity);
        // The conversation list must also be in the tracked stack, below the conversation,
        // matching the list-then-conversation path.
        assertTrue(driver.activities.stream().anyMatch(a -> a instanceof ConversationListActivity));
        // The conversation arrives as a parcelable StandardConversationModel under the
        // "conversation" extra.
        StandardConversationModel opened = top.getIntent().getParcelableExtra("conversation");
        assertEquals("c1", opened.getId());
    }

    /** Verify and score post no notification of their own (handled); a tap landing with their payload opens the business / the profile tab. */
    @Test
    public void verifyAndScoreOpenTheirScreens() {
        HomeFlows.logIn(driver, "09120000001");
        String verify = "{\"type\":\"verify\",\"uuid\":\"b-42\"}";
        // A size of 0 means verify posts nothing of its own. The tap is therefore built by hand: a
        // landing intent with the same JSON under "data", the extra the landing reads.
        assertEquals(0, push(verify).size());
        Activity business = tap(new Intent(driver.app(), FcmLandingActivity.class).putExtra("data", verify));
        assertTrue("top: " + business, business instanceof BusinessActivity);
        // The payload's uuid b-42 must arrive as the business uuid extra.
        assertEquals("b-42", business.getIntent().getStringExtra(BusinessActivity.EXTRA_BUSINESS_UUID));

        String score = "{\"type\":\"score\"}";
        assertEquals(0, push(score).size());
        Activity profile = tap(new Intent(driver.app(), FcmLandingActivity.class).putExtra("data", score));
        assertTrue("top: " + profile, profile instanceof ProfileActivity);
    }

    /** A push asking for the badge update shows the badge on home's profile tab. */
    @Test
    public void badgeUpdateShowsOnTheProfileTab() {
        RootTabActivity home = (RootTabActivity) HomeFlows.logInAndOpenHome(driver, "09120000001");
        // Only the updateNotificationBadge flag in the score payload matters here; posted
        // notifications are not checked.
        push("{\"type\":\"score\",\"updateNotificationBadge\":true}");
        // The profile tab is found in the tab bar's list at TabName.PROFILE's index.
        View badge = home.getTabBar().getTabList().get(TabName.PROFILE.getIndex()).getTvBadge();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
