/*
 * Acts on notification-center rows as a logged-in user and checks the effect on the server's
 * follow relations through StoreView. Each relation is read before and after the action. One test
 * clicks a view inside a row's data-binding object by reflection, and bindingOf finds that binding
 * by walking the view tree.
 */
package ir.telraro.dunro.ui.notificationcenter.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.lang.reflect.Field;

import apistub.StoreView;
import ir.telraro.R;
import ir.telraro.databinding.NotificationCenterNewFollowerItemBinding;
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationCenterActionsTest extends AppTestBase {

    /** A private user rejects a pending follow request from the notification center; the server drops it. */
    @Test
    public void rejectFollowRequestIsStored() {
        Activity top = ProfileFlows.login(driver, "09120000002");
        driver.start(new Intent(top, NotificationCenterActivity.class));
        // The pending state is asserted first, so the later unfollow can only come from the click
        // on textViewPlus7.
        assertEquals("pending", StoreView.relation(4, 2));
        driver.click(R.id.textViewPlus7);
        assertEquals("unfollow", StoreView.relation(4, 2));
    }

    /** A new follower's notice: follow back is stored by the server. */
    @Test
    public void followBackFromNewFollowerNotice() throws Exception {
        Activity top = ProfileFlows.login(driver, "09120000001");
        top = driver.start(new Intent(top, NotificationCenterActivity.class));
        assertEquals("unfollow", StoreView.relation(1, 6));
        // The first NotificationCenterNewFollowerItemBinding in the tree is used. Its generated
        // field mboundView2 is clicked directly, then settled so the server call completes before
        // relation(1, 6) is read again.
        ViewDataBinding item = bindingOf(top.getWindow().getDecorView(), NotificationCenterNewFollowerItemBinding.class);
        Field follow = item.getClass().getDeclaredField("mboundView2");
        follow.setAccessible(true);
        ((View) follow.get(item)).performClick();
        driver.settle();
        assertEquals("following", StoreView.relation(1, 6));
    }

    /** A comment-activity notice opens that comment's replies. */
    @Test
    public void commentNoticeOpensTheComment() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(new Intent(top, NotificationCenterActivity.class));
        // Clicking the comment text of the notice should open the replies screen, and the reply
        // text confirms that the right comment loaded.
        top = driver.click(R.id.tvNotificationCenterCommentActivityComment);
        assertTrue("top: " + top, top instanceof BusinessCommentRepliesActivity);
        java.util.List<String> texts = ir.telraro.testing.AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Thank you Sara! See you soon."));
    }

    /**
     * Checks the view's own binding before its children and returns it when it is an instance of
     * the type. Otherwise it returns the first match among the children in order, or null when
     * there is none.
     */
    private static ViewDataBinding bindingOf(View view, Class<?> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(view);
        if (type.isInstance(b)) return b;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewDataBinding found = bindingOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
