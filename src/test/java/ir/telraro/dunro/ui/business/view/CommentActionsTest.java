/*
 * Exercises the comment item actions by calling CommentItemViewModel methods directly, as the
 * item's buttons would. A guest's like on a single comment must lead to the login screen; once
 * logged in, the test shares, deletes, likes and reports comments on the business's list, checks
 * the server's store by reflection, and reopens the list after changes so the assertions read what
 * the server returns.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import ir.telraro.databinding.SingleCommentItemBinding;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommentActionsTest extends AppTestBase {

    /**
     * Opens the business page, runs its all-comments job and returns the activity settle leaves on
     * top; each call builds a fresh page, so counts and likes come from a new server answer.
     */
    private Activity openComments() {
        BusinessActivity page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
        page.getViewModel().openAllComments();
        return driver.settle();
    }

    /** A guest's like asks for login; a user's like, report and delete reach the server, and share sends the comment's URL. */
    @Test
    public void likeReportDeleteAndShare() {
        // With no login yet, the single-comment screen for 306 is opened and a like must end on
        // the login screen.
        Activity top = driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "306"));
        comment(top, "pancakes").likeComment();
        assertTrue("top: " + driver.settle(), driver.top() instanceof LoginActivity);

        LoginFlows.loginWithMobile(driver, "09120000001");
        top = openComments();
        comment(top, "cappuccino").share();
        // share starts a chooser; the intent it wraps must carry text holding both the business
        // slug and 301.
        Intent chooser = Shadows.shadowOf(driver.app()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("tajrish-garden-cafe") && text.contains("301"));

        // After the delete the list is reopened; comment must return null for the deleted text and
        // the count label must equal the literal exactly.
        comment(top, "cappuccino").deleteComment();
        driver.settle();
        top = openComments();
        assertNull(comment(top, "cappuccino"));
        assertTrue(AppDriver.visibleTexts(top).toString(), AppDriver.visibleTexts(top).contains("1 نظر"));

        // The pancakes comment is comment 306 in the server store, the one the lookup below finds
        // by id.
        comment(top, "pancakes").likeComment();
        driver.settle();
        comment(top, "pancakes").reportComment();
        driver.settle();
        // The store's comments list is searched for id 306, and that comment's reports set must
        // contain the value 1.
        Object reported = ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(AppDriver.server(), "store"), "comments"))
                .stream().filter(c -> (int) ReflectionHelpers.getField(c, "id") == 306).findFirst().get();
        assertTrue(((java.util.Set<?>) ReflectionHelpers.getField(reported, "reports")).contains(1));
        top = openComments();
        // A reopened list must show exactly one like and the user's own like flag set.
        assertEquals(1, comment(top, "pancakes").getCommentLikeCount());
        assertTrue(comment(top, "pancakes").isLikedByUser());
    }

    /** The comment of the screen's list (or single comment) whose text holds these words, bound on screen or not. */
    private static CommentItemViewModel comment(Activity activity, String text) {
        // Rows scrolled off screen have no bound view, so the adapter's commentItems list is read
        // first; only items whose class is named CommentItem have a viewModel field read, and
        // other items are skipped.
        androidx.recyclerview.widget.RecyclerView list = HomeFlows.find(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        if (list != null && list.getAdapter() instanceof BusinessCommentAdapter) {
            for (Object item : (java.util.List<?>) ReflectionHelpers.getField(list.getAdapter(), "commentItems")) {
                Object vm = item.getClass().getSimpleName().equals("CommentItem") ? ReflectionHelpers.getField(item, "viewModel") : null;
                if (vm != null && ((CommentItemViewModel) vm).getComment().getContent().contains(text)) return (CommentItemViewModel) vm;
            }
            // With a comment adapter present, an absent text returns null without falling back to
            // the view tree, which the delete check relies on.
            return null;
        }
        // Screens without a comment adapter, such as the single-comment screen, are searched
        // through the view tree's bindings.
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first over the view tree, checking each view's SingleCommentItemBinding and returning
     * the first view model whose content contains the text, or null.
     */
    private static CommentItemViewModel find(View v, String text) {
        ViewDataBinding binding = DataBindingUtil.getBinding(v);
        if (binding instanceof SingleCommentItemBinding) {
            CommentItemViewModel vm = ((SingleCommentItemBinding) binding).getViewModel();
            if (vm != null && vm.getComment().getContent().contains(text)) return vm;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CommentItemViewModel found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
