package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ir.telraro.android.model.Messages;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.FixedJsonServer;
import ir.telraro.testing.LoginFlows;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OldNotificationCenterTest extends AppTestBase {

    /** The old notification center, opened by its intent, lists the signed-in user's messages from their fallback. */
    @Test
    public void listsTheUsersMessages() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity center = driver.start(new Intent(driver.app(), NotificationCenterActivity.class));
        List<String> texts = AppDriver.visibleTexts(center);
        assertTrue(String.valueOf(texts), texts.contains("Mina Rahimi replied to your review of Tajrish Garden Café."));
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.endsWith("started following you.")));
    }

    /** A page owner's notices of new reviews on the page say who wrote one and where. */
    @Test
    public void showsAnOwnersNewReviews() {
        LoginFlows.loginWithMobile(driver, "09120000003");
        Activity center = driver.start(new Intent(driver.app(), NotificationCenterActivity.class));
        List<String> texts = AppDriver.visibleTexts(center);
        assertTrue(String.valueOf(texts), texts.contains("Sara Ahmadi wrote a review of Tajrish Garden Café."));
    }

    /** A page that arrives before the caller's subscription is made still reaches the caller. */
    @Test
    public void pageArrivingBeforeSubscriptionIsDelivered() {
        try (FixedJsonServer page = new FixedJsonServer("{\"unReadCount\":0,\"messages\":[{}],\"_links\":{\"next\":\"http://127.0.0.1:1/2\"}}")) {
            Messages messages = new Messages();
            messages.setInitUrl(page.url);
            Observable<Messages> result = messages.getMessages(driver.app());
            driver.settle();
            assertEquals(1, result.timeout(5, TimeUnit.SECONDS).toBlocking().first().getNewMessages().size());
        }
    }

    /** A page whose links lack "next" fails whole: none of it is kept, so trying again does not list it twice. */
    @Test
    public void pageWithoutNextLinkIsNotKept() {
        try (FixedJsonServer page = new FixedJsonServer("{\"unReadCount\":0,\"messages\":[{}],\"_links\":{}}")) {
            Messages messages = new Messages();
            messages.setInitUrl(page.url);
            List<Throwable> errors = new CopyOnWriteArrayList<>();
            messages.getMessages(driver.app()).subscribe(m -> {}, errors::add);
            driver.settle();
            assertEquals(1, errors.size());
            assertEquals(0, messages.getAllMessages().size());
        }
    }
}
