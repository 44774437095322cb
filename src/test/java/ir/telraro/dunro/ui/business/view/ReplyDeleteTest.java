/*
 * Tests reply deletion on the comment replies screen: openAsSara logs in and starts the screen for
 * a comment id, and menuThenConfirm opens an options menu, picks an entry and accepts the
 * confirmation. The test then checks that the reply text is gone from the open screen and, with
 * the comment itself still shown, from a freshly started one.
 */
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

/** Sara (09120000001) deletes her own reply on the comment screen. */
public class ReplyDeleteTest extends AppTestBase {
    private Activity openAsSara(String commentId) {
        LoginFlows.loginWithMobile(driver, "09120000001");
        return driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), commentId));
    }

    /**
     * Clicks the anchor to show a list popup, clicks the entry at position in the latest list
     * popup window, then clicks the dialog button found by its label. A settle after each step
     * lets the popup, the dialog and the server reply arrive; the top activity is returned.
     */
    private Activity menuThenConfirm(View anchor, int position) {
        anchor.performClick();
        driver.settle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        driver.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        HomeFlows.withText(confirm.getWindow().getDecorView(), "تایید").performClick();
        return driver.settle();
    }

    /** Deleting her own reply takes it off the comment, also when opened again. */
    @Test
    public void deleteOwnReplyRemovesIt() {
        Activity top = openAsSara("302");
        // Position 0 picks the first entry of the menu opened from the first tvOptions view on the
        // screen.
        menuThenConfirm(top.findViewById(R.id.tvOptions), 0);
        assertFalse(AppDriver.visibleTexts(top).stream().anyMatch(t -> t.contains("the joojeh is great")));
        top = driver.start(BusinessCommentRepliesActivity.Companion.createIntent(driver.app(), "302"));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Juicy koobideh")));
        assertFalse("texts: " + texts, texts.stream().anyMatch(t -> t.contains("the joojeh is great")));
    }

}
