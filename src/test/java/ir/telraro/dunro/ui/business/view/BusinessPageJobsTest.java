/*
 * Exercises the jobs the business page starts by calling BusinessViewModel methods directly, as
 * the buttons' bindings would, then settling the driver and checking the activity, dialog or
 * fragment that results, the texts it shows and, for reservations, the server's stored records.
 * Every test starts from the page openPage opens for a logged-in user; some open a different
 * business over it and reassign page. Helpers look up dialogs among the page's fragments, search
 * views by exact text and read private fields of the server's store by reflection.
 */
package ir.telraro.dunro.ui.business.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import androidx.fragment.app.DialogFragment;

import ir.telraro.R;
import ir.telraro.android.PiwikTrackAction;
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionAddEditWorkingHoursDialog;
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionDialog;
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionWorkingHoursListDialog;
import ir.telraro.databinding.BusinessEditSuggestionDialogBinding;
import ir.telraro.databinding.BusinessEditSuggestionWorkingHoursListDialogBinding;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.databinding.BusinessCheckInDialogBinding;
import ir.telraro.databinding.BusinessReservationFragmentBinding;
import ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.ui.conversation.view.ConversationActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs the business page's buttons start, each as the button's binding calls the page's view model. */
public class BusinessPageJobsTest extends AppTestBase {
    /**
     * Set in openPage before each test and replaced by tests that need another business, so tap
     * and dialogOf act on whichever page was opened last.
     */
    private BusinessActivity page;

    @Before
    public void openPage() {
        // Runs before every test, so each one begins logged in with the first seed business's page
        // open.
        LoginFlows.loginWithMobile(driver, "09120000001");
        page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "tajrish-garden-cafe", false, false));
    }

    /**
     * Runs the action on the current page's view model and returns what settle returns, the
     * activity the callers check as top.
     */
    private Activity tap(java.util.function.Consumer<BusinessViewModel> action) {
        action.accept(page.getViewModel());
        return driver.settle();
    }

    /**
     * Settles first so a just-committed dialog fragment is attached, then returns the first
     * fragment of the given type, or null when none is attached; only the page's own fragment
     * manager is searched.
     */
    private androidx.fragment.app.Fragment dialogOf(Class<?> type) {
        driver.settle();
        return page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    /**
     * Passes when any visible text contains the given text; the failure message carries the
     * activity and every text it shows.
     */
    private static void assertShows(Activity top, String text) {
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue(top + " " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void detailsShowHoursAndContact() {
        Activity top = tap(BusinessViewModel::openDetailPage);
        assertTrue("top: " + top, top instanceof BusinessMoreActivity);
        assertShows(top, "12 Maghsoud Beyk St");
        assertShows(top, "23:30");
        assertShows(top, "02122700001");
    }

    @Test
    public void menuShowsItsItems() {
        Activity top = tap(vm -> vm.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU));
        assertTrue("top: " + top, top instanceof BusinessMenuActivity);
        assertShows(top, "Espresso");
        assertShows(top, "اعتبار تا 1405/12/23");
    }

    @Test
    public void menuItemOpensItsPage() {
        Activity menu = tap(vm -> vm.openMenu(PiwikTrackAction.BUSINESS_INFO_MENU));
        // findText locates the item's title view; the loop then climbs to the view directly under
        // the RecyclerView, the row, so the row's image can be clicked.
        View row = findText(menu.getWindow().getDecorView(), "Cappuccino");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.image).performClick();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof BusinessMenuPageActivity);
        assertShows(top, "Espresso with steamed milk");
    }

    /** The more menu closed by a tap on its background and opened again at once stays open. */
    @Test
    public void moreMenuOpenedAgainWhileClosingStaysOpen() {
        // The background tap starts closing the sheet and showMore is called right after, so the
        // sheet must end visible and still show its menu entry.
        tap(BusinessViewModel::showMore);
        View sheet = page.findViewById(R.id.bsmv_business);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(R.id.v_bottom_sheet_menu_background).performClick();
        tap(BusinessViewModel::showMore);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertShows(page, "اشتراک‌گذاری");
    }

    /**
     * Depth-first in child order for the first TextView whose whole text equals the given text;
     * partial matches don't count, null means none found, and an EditText matches too because it
     * is a TextView.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
    public void chatWithTheBusinessSendsAMessage() {
        Activity top = tap(BusinessViewModel::openConversation);
        assertTrue("top: " + top, top instanceof ConversationActivity);
        ((android.widget.TextView) top.findViewById(R.id.edtMessage)).setText("Can we sit in the garden?");
        driver.click(R.id.imgSend);
        // The message is checked in a freshly opened conversation list, so it must have been
        // stored, not only shown in the chat screen.
        Activity list = driver.start(ir.telraro.dunro.ui.conversation.view.ConversationListActivity.Companion.createIntent(driver.app(), null));
        assertShows(list, "Can we sit in the garden?");
    }

    /** With the location granted, the check-in dialog's button stores a check-in the page then shows. */
    @Test
    public void checkInIsStored() {
        // Fine location is granted through the Robolectric shadow application before this page and
        // the check-in dialog are opened.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        tap(vm -> vm.checkIn(null, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the dialog's content view is the root its binding is attached to; the
        // dialog's view model is driven directly instead of clicking its button.
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        BusinessCheckInDialogViewModel dialogModel = ((BusinessCheckInDialogBinding) DataBindingUtil.getBinding(root)).getViewModel();
        // The page's flag starts false, must be true after settle, and a freshly opened page must
        // also read true, so the server kept the check-in.
        assertFalse(page.getViewModel().getUserHasCheckedIn().get());
        dialogModel.checkIn();
        driver.settle();
        assertTrue(page.getViewModel().getUserHasCheckedIn().get());
        BusinessActivity again = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "vanak-kebab-house", false, false));
        assertTrue(again.getViewModel().getUserHasCheckedIn().get());
    }

    /** The owner's discount sent to a mobile: the server's answer is the page's snackbar message. */
    @Test
    public void discountIsSent() {
        // sendDiscount takes the field itself, so one is built on the page and filled with the
        // number.
        CustomEditText tell = new CustomEditText(page);
        tell.setText("09121234567");
        tap(vm -> vm.sendDiscount(tell));
        // The snackbar parameters hold the server's reply, which must echo the number the discount
        // went to.
        String message = page.getViewModel().getSnackBarParams().getMessage();
        assertTrue(message, message.contains("was sent to 09121234567"));
    }


    /** A new title typed into the edit suggestion and sent: the server takes it and the dialog closes. The hours
     *  list shows the stored hours, and hours can be added for the closed Friday. */
    @Test
    public void editSuggestionReachesTheServer() {
        // A third business is opened here; its edit-suggestion form holds the current title in an
        // editable field.
        page = (BusinessActivity) driver.start(BusinessActivity.Companion.createIntent(driver.app(), "book-corner", false, false));
        tap(BusinessViewModel::editSuggest);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusinessEditSuggestionDialog).findFirst().orElse(null);
        assertTrue(page.getSupportFragmentManager().getFragments().toString(), dialog != null);
        View root = dialog.getDialog().getWindow().getDecorView();
        ((android.widget.TextView) findText(root, "Book Corner")).setText("Book Corner & Café");
        root.findViewById(R.id.tvSend).performClick();
        driver.settle();
        // isAdded false means the dialog fragment was dismissed after sending.
        assertFalse(dialog.isAdded());

        // The suggestion dialog is reopened and its view model asked for the hours list directly;
        // dialogOf settles, so each dialog is attached before the next one is looked up.
        tap(BusinessViewModel::editSuggest);
        ((BusinessEditSuggestionDialogBinding) DataBindingUtil.getBinding(dialogOf(BusinessEditSuggestionDialog.class).getView())).getViewModel().showEditWorkingHoursDialog();
        DialogFragment hours = (DialogFragment) dialogOf(BusinessEditSuggestionWorkingHoursListDialog.class);
        // HomeFlows.withText returns null when no row in the hours group shows this stored value.
        assertTrue("no hours row", HomeFlows.withText(hours.getView().findViewById(R.id.vgWorkingHours), "21:00") != null);
        ((BusinessEditSuggestionWorkingHoursListDialogBinding) DataBindingUtil.getBinding(hours.getView())).getViewModel().showAddWorkingHoursDialog();
        // Adding hours opens a third dialog, which must now be among the page's fragments.
        assertTrue(page.getSupportFragmentManager().getFragments().toString(), dialogOf(BusinessEditSuggestionAddEditWorkingHoursDialog.class) != null);
    }

    /** A reservation with name and mobile filled in: the server keeps it and the form closes. */
    @Test
    public void reservationIsSent() throws Exception {
        // The reservation form is a fragment on the page; its binding's view model is filled and
        // confirmed directly.
        tap(BusinessViewModel::showReservationDialog);
        BusinessReservationFragment form = (BusinessReservationFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusinessReservationFragment).findFirst().orElse(null);
        assertTrue(page.getSupportFragmentManager().getFragments().toString(), form != null);
        BusinessReservationViewModel model = ((BusinessReservationFragmentBinding) DataBindingUtil.getBinding(form.getView())).getViewModel();
        model.getFirstName().set("Sara");
        model.getLastName().set("Ahmadi");
        model.getMobile().set("09120000001");
        model.confirm();
        driver.settle();
        // After confirm and settle, the form fragment must no longer be added.
        assertFalse(form.isAdded());
        // The server's store is read by reflection; the newest entry of its reservations list must
        // be this one, keyed by the business slug in its uuid field.
        List<?> reservations = (List<?>) field(field(AppDriver.server(), "store"), "reservations");
        Object last = reservations.get(reservations.size() - 1);
        assertEquals("tajrish-garden-cafe", field(last, "uuid"));
        assertEquals("Ahmadi", field(last, "lastName"));
        assertEquals("09120000001", field(last, "phone"));
    }

    /** A name filled in after a rejected try no longer shows the missing-name error. */
    @Test
    public void reservationErrorClearsOnceTheNameIsGiven() {
        tap(BusinessViewModel::showReservationDialog);
        BusinessReservationFragment form = (BusinessReservationFragment) dialogOf(BusinessReservationFragment.class);
        BusinessReservationViewModel model = ((BusinessReservationFragmentBinding) DataBindingUtil.getBinding(form.getView())).getViewModel();
        // An empty first name with a short mobile makes confirm set the first-name error; the
        // error is read without settling, so confirm sets it synchronously.
        model.getFirstName().set("");
        model.getMobile().set("0912");
        model.confirm();
        assertTrue(model.getFirstNameError().get() != null);
        model.getFirstName().set("Sara");
        // The second confirm with a name must reset the error to null even though the mobile is
        // still short.
        model.confirm();
        assertEquals(null, model.getFirstNameError().get());
    }

    /**
     * Reads a field declared on the object's own class; getDeclaredField does not see inherited
     * fields and throws NoSuchFieldException for them.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

}
