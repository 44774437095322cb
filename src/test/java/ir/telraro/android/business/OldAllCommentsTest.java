/*
 * Opens the old all-comments screen for one page by passing the page as JSON, then scrolls its
 * list row by row, collecting the texts seen, to check comments and replies. The second test taps
 * a comment and checks the single-comment screen. It then sends a reply and reads the test
 * server's replies endpoint over plain HTTP to confirm the reply was kept.
 */
package ir.telraro.android.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;

import ir.telraro.android.R;
import ir.telraro.android.user.UserComments;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class OldAllCommentsTest extends AppTestBase {

    /**
     * Only uuid and title go into the page; the method returns the activity on top after settling,
     * which callers treat as the comments list.
     */
    private Activity openCommentsOfTheGardenCafe() {
        UserComments.Page page = new UserComments.Page();
        page.setUuid("tajrish-garden-cafe");
        page.setTitle("Tajrish Garden Café");
        driver.start(new Intent(driver.app(), AllCommentsActivity.class)
                .putExtra(AllCommentsActivity.PAGE_JSON_KEY, page.toJson().toString()));
        return driver.settle();
    }

    /** Scrolls the list row by row as the user would; returns the row showing text (null if none), collecting what was seen. */
    private View scrollTo(Activity list, int listId, String text, Set<String> seen) {
        RecyclerView rows = list.findViewById(listId);
        // The item count is read again on each pass, so rows added while scrolling are visited
        // too; with text null the loop only collects texts and ends by returning null.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            // Each scroll is settled before reading, so that newly bound rows are in the view
            // tree.
            driver.settle();
            seen.addAll(AppDriver.visibleTexts(list));
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text != null && shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The old comments list of a page shows the page's comments with their replies. */
    @Test
    public void listsThePagesCommentsWithReplies() {
        Set<String> seen = new LinkedHashSet<>();
        scrollTo(openCommentsOfTheGardenCafe(), R.id.rvAllComments, null, seen);
        assertTrue(seen.toString(), seen.contains("Lovely garden and the best cappuccino in the north of the city. It gets busy on Fridays."));
        assertTrue(seen.toString(), seen.contains("Nice breakfast, but the pancakes were cold."));
        assertTrue(seen.toString(), seen.contains("Thank you Sara! See you soon."));
    }

    /** A tapped comment opens the single comment with its replies; a reply the user sends is kept by the server. */
    @Test
    public void aTappedCommentShowsItsRepliesAndTakesANewOne() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity list = openCommentsOfTheGardenCafe();
        // scrollTo returns null when no row shows the text, so a missing comment fails here with a
        // NullPointerException.
        scrollTo(list, R.id.rvAllComments, "Nice breakfast", new LinkedHashSet<>()).performClick();
        Activity single = driver.settle();
        assertTrue(single.toString(), single instanceof SingleCommentActivity);
        Set<String> seen = new LinkedHashSet<>();
        scrollTo(single, R.id.rcvSinglComment, null, seen);
        assertTrue(seen.toString(), seen.contains("Nice breakfast, but the pancakes were cold."));
        assertTrue(seen.toString(), seen.contains("Sorry about that Reza, we have talked to the kitchen."));

        ((CustomEditText) single.findViewById(R.id.etReplyContent)).setText("Thanks, we will try the omelette next time.");
        driver.click(R.id.btnSend);

        // The replies are read straight from the test server, outside the app, so the check is of
        // what the server stored, not of what the screen shows.
        try (InputStream in = new URL(AppDriver.server().baseUrl() + "api/v1.1/page/tajrish-garden-cafe/comments/306/replies").openStream()) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token.
            String replies = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(replies, replies.contains("Thanks, we will try the omelette next time."));
        }
    }

    /**
     * Returns true if the view or any descendant TextView contains text as a substring, so part of
     * a comment is enough to match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
