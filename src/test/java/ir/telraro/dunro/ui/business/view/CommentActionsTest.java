package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.List;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The actions on one comment (CommentItemViewModel) as Sara (09120000001) uses them on the comment screen. */
public class CommentActionsTest extends AppTestBase {

    private Activity openAsSara(String commentId) {
        LoginFlows.loginWithMobile(driver, "09120000001");
        return driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), commentId));
    }

    /** Menu item at that position, then the confirmation's OK. */
    private Activity menuThenConfirm(View anchor, int position) {
        anchor.performClick();
        driver.settle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        driver.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "تایید").performClick();
        return driver.settle();
    }

    /** Liking comment 303 (liked by one user) counts Sara's like, and the server keeps it. */
    @Test
    public void likeIsCountedAndKept() {
        Activity top = openAsSara("303");
        assertEquals("1", ((TextView) top.findViewById(R.id.replyCount)).getText().toString());
        driver.click(R.id.like);
        assertEquals("2", ((TextView) top.findViewById(R.id.replyCount)).getText().toString());
        top = driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "303"));
        assertEquals("2", ((TextView) top.findViewById(R.id.replyCount)).getText().toString());
    }

    /** Reporting another user's comment shows the server's thanks. */
    @Test
    public void reportShowsTheServersAnswer() {
        Activity top = openAsSara("302");
        top = menuThenConfirm(top.findViewById(R.id.option), 0);
        // the snackbar's text (it has slid away again by the time the app settles)
        View thanks = withText(HomeFlows.find(top.getWindow().getDecorView(), CustomSnackbar.class), "reported for review");
        assertTrue("no thanks in the snackbar", thanks != null);
    }

    /** Deleting her own comment closes the screen and the business's comments no longer list it. */
    @Test
    public void deleteOwnCommentRemovesIt() {
        Activity top = openAsSara("303");
        menuThenConfirm(top.findViewById(R.id.option), 1);
        assertTrue(top.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(top).getResultCode());
        top = driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "303"));
        assertFalse(AppDriver.visibleTexts(top).stream().anyMatch(t -> t.contains("cardamom latte")));
    }

    /** Deleting her own reply takes it off the comment, also when opened again. */
    @Test
    public void deleteOwnReplyRemovesIt() {
        Activity top = openAsSara("302");
        menuThenConfirm(top.findViewById(R.id.tvOptions), 0);
        assertFalse(AppDriver.visibleTexts(top).stream().anyMatch(t -> t.contains("the joojeh is great")));
        top = driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "302"));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Juicy koobideh")));
        assertFalse("texts: " + texts, texts.stream().anyMatch(t -> t.contains("the joojeh is great")));
    }

    /** Share hands the comment's text and its URL to the system's share sheet. */
    @Test
    public void shareSendsTheCommentsUrl() {
        Activity top = openAsSara("302");
        top.findViewById(R.id.share).performClick();
        Intent chooser = Shadows.shadowOf(driver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Juicy koobideh"));
        assertTrue(text, text.contains("302"));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
