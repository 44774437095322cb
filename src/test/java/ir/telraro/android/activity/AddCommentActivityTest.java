/*
 * Checks writing a review. The review intent built for a fixed business is routed through
 * RCStarterActivity, which must leave AddCommentActivity on top. Sending an empty comment keeps
 * that screen and shows the snackbar message; sending text stores the review, after which the
 * business's comments screen must show a count of 3.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessCommentsActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class AddCommentActivityTest extends AppTestBase {

    /**
     * Starts from a default model and copies it with id 101, the slug and the name set; copy takes
     * its arguments by position, so their order must follow copy's parameters. Most are the
     * default model's own values, the rest literal false, empty string, null or -1.
     */
    static StandardBusinessModel gardenCafe() {
        StandardBusinessModel b = new StandardBusinessModel();
        return b.copy(101, "tajrish-garden-cafe", "Tajrish Garden Café", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
    }

    /**
     * Walks the view tree depth first and collects every TextView's text, hidden or not, so the
     * snackbar's message is found wherever it sits in the tree.
     */
    private static void collect(android.view.View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
    }

    /** The review starter opens the review screen; no text is refused there, a text review is stored and listed. */
    @Test
    public void reviewWithoutTextIsRefusedAndAReviewIsStored() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Intent review = RCStarterActivity.Companion.createAddCommentActivityIntent(driver.app(), gardenCafe(), "REVIEW");
        // setClass makes RCStarterActivity the target, whatever class the intent was created for,
        // so the test goes through the starter.
        review.setClass(driver.app(), RCStarterActivity.class);
        Activity top = driver.start(review);
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        // With the comment still empty, sending must not leave AddCommentActivity.
        top = driver.click(R.id.tvSend);
        assertTrue("top: " + top, top instanceof AddCommentActivity);
        List<String> texts = new java.util.ArrayList<>();
        collect(top.findViewById(R.id.snackbar), texts);
        // Only the snackbar view's subtree is searched, so the message must come from the snackbar
        // and not from other text on screen.
        assertTrue("snackbar: " + texts, texts.contains("متن نظر را وارد کنید"));

        ((TextView) top.findViewById(R.id.tvComment)).setText("Quiet back yard, great for reading");
        // The result of this click is not checked here; the stored review is checked on the
        // comments screen instead.
        driver.click(R.id.tvSend);

        top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), gardenCafe()));
        texts = AppDriver.visibleTexts(top);
        // The comments screen is built from the same business model, and its count text must read
        // 3 once the review is stored.
        assertTrue("texts: " + texts, texts.contains("3 نظر"));
    }
}
