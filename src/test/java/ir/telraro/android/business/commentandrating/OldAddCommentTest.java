package ir.telraro.android.business.commentandrating;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessCommentsActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class OldAddCommentTest extends AppTestBase {

    /** The older flow: three yes answers send the rate and lead to the review screen; a review without text stays there, a titled review is stored and listed. */
    @Test
    public void aRateAndATitledReviewAreStored() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(driver.app(), RCStarterActivity.class)
                .putExtra(RCStarterActivity.EXTRA_PAGE_UUID, "tajrish-garden-cafe")
                .putExtra(RCStarterActivity.EXTRA_PAGE_NAME, "Tajrish Garden Café")
                .putExtra(RCStarterActivity.EXTRA_PAGE_RATES, "{\"count\":\"2\",\"popularity\":0.5,\"reliability\":0.5,\"credibility\":1}");
        Activity top = driver.start(start);
        assertTrue("top: " + top, top instanceof RatingActivity);
        for (int i = 0; i < 3; i++) {
            RatingPagerAdapter pages = (RatingPagerAdapter) ((ViewPager) top.findViewById(R.id.pager)).getAdapter();
            pages.getPages().get(i).getView().findViewById(R.id.btnYes).performClick();
            top = driver.settle();
        }
        assertTrue("top: " + top, top instanceof FinishedRatingActivity);
        assertTrue("the rate was not accepted", top.findViewById(R.id.btnOk).isClickable());
        top = driver.click(R.id.btnOk);
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        top = driver.click(R.id.btnSendComment);
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        ((TextView) top.findViewById(R.id.tvTitle)).setText("Shady yard");
        ((TextView) top.findViewById(R.id.tvComment)).setText("Quiet back yard, great for reading");
        driver.click(R.id.btnSendComment);

        StandardBusinessModel b = new StandardBusinessModel();
        b = b.copy(101, "tajrish-garden-cafe", "Tajrish Garden Café", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
        top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), b));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("3 نظر"));
    }
}
