package ir.telraro.dunro.ui.business.view;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import ir.telraro.android.PiwikTrackAction;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.ui.conversation.view.ConversationActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

/** The jobs the business page's buttons start, each as the button's binding calls the page's view model. */
public class BusinessPageJobsTest extends AppTestBase {
    private BusinessActivity page;

    @Before
    public void openPage() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
    }

    private Activity tap(java.util.function.Consumer<BusinessViewModel> action) {
        action.accept(page.getViewModel());
        return driver.settle();
    }

    private static void assertShows(Activity top, String text) {
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(top + " " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void detailsShowHoursAndContact() {
        Activity top = tap(BusinessViewModel::openDetailPage);
        assertTrue("top: " + top, top instanceof BusinessMoreActivity);
        assertShows(top, "12 Maghsoud Beyk St");
    }

    @Test
    public void menuShowsItsItems() {
        Activity top = tap(vm -> vm.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU));
        assertTrue("top: " + top, top instanceof BusinessMenuActivity);
        assertShows(top, "Espresso");
    }

    @Test
    public void galleryOpens() {
        Activity top = tap(vm -> vm.openGallery(PiwikTrackAction.BUSINESS_INFO_IMAGE_GALLERY));
        assertTrue("top: " + top, top instanceof BusinessGalleryActivity);
    }

    @Test
    public void relatedBusinessesOpen() {
        Activity top = tap(BusinessViewModel::showAllRelatedBusiness);
        assertTrue("top: " + top, top instanceof RelatedBusinessActivity);
    }

    @Test
    public void chatWithTheBusinessOpensTheConversation() {
        Activity top = tap(BusinessViewModel::openConversation);
        assertTrue("top: " + top, top instanceof ConversationActivity);
    }
}
