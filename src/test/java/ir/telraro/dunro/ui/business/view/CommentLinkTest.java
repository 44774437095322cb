/*
 * Checks that a shared comment link opens the right screen: after a phone login,
 * HomeFlows.openLink hands the URL to the app and returns the top activity, which must be the
 * replies screen showing both the comment's text and a reply.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class CommentLinkTest extends AppTestBase {

    /** A comment's shared link (/page/{uuid}/comment/{id}) opens that comment with its replies. */
    @Test
    public void sharedCommentLinkOpensTheComment() {
        HomeFlows.logIn(driver, "09120000001");
        Activity top = HomeFlows.openLink(driver, "https://m.directory.example/page/vanak-kebab-house/comment/302");
        assertTrue("top: " + top, top instanceof BusinessCommentRepliesActivity);
        assertTrue(HomeFlows.shows(top, "Juicy koobideh"));
        assertTrue(HomeFlows.shows(top, "the joojeh is great"));
    }
}
