/*
 * Runs one end-to-end flow. It logs in by e-mail and password, opens the add-comment screen for a
 * fixed business and tries to send. It then follows the insert-mobile dialog through mobile login
 * and code confirmation, and sends again. Each step asserts which activity is on top, so a failure
 * names the screen where the flow stopped. The confirmation code is read back from the test
 * server, not typed as a constant.
 */
package ir.telraro.dunro.ui.login.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.AddCommentActivity;
import ir.telraro.android.activity.RCStarterActivity;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AddMobileTest extends AppTestBase {

    /** Neda (e-mail only) comments: the app asks for a mobile, which she adds and confirms with the code the server sent. */
    @Test
    public void emailUserAddsAndConfirmsAMobileBeforeCommenting() throws Exception {
        // The flow starts at LoginActivity so that the e-mail button leads to the screen whose
        // bound fields take the address and password.
        driver.start(LoginActivity.Companion.createIntent(driver.app(), "", false));
        Activity email = LoginFlows.tap(driver, "emailLoginButton");
        ((TextView) LoginFlows.bound(email, "mboundView2")).setText("neda@example.com");
        ((TextView) LoginFlows.bound(email, "mboundView3")).setText("secret5");
        LoginFlows.tap(driver, "mboundView4");

        // The helper builds the intent, and its target is then pointed at RCStarterActivity.
        // Starting it therefore goes through that activity, and the next assertion expects
        // AddCommentActivity on top.
        Intent review = RCStarterActivity.Companion.createAddCommentActivityIntent(driver.app(),
                gardenCafe(), "REVIEW");
        review.setClass(driver.app(), RCStarterActivity.class);
        Activity top = driver.start(review);
        assertTrue("top: " + top, top instanceof AddCommentActivity);
        ((TextView) top.findViewById(R.id.tvComment)).setText("Lovely tea");
        driver.click(R.id.tvSend);

        // With no mobile on the account, sending is expected to show a dialog tagged InsertNumber.
        // It is looked up on whatever activity is on top after the click.
        DialogFragment insert = (DialogFragment) ((FragmentActivity) driver.top()).getSupportFragmentManager().findFragmentByTag("InsertNumber");
        assertNotNull("no insert-mobile dialog", insert);
        // The dialog's button is reached through its data-binding object by reading the generated
        // field mboundView4. It is clicked directly, and settle lets LoginMobileActivity come up.
        View button = (View) field(DataBindingUtil.getBinding(insert.getView()), "mboundView4");
        button.performClick();
        top = driver.settle();
        assertTrue("top: " + top, top instanceof LoginMobileActivity);

        ((TextView) LoginFlows.bound(top, "mboundView2")).setText("09120000009");
        top = LoginFlows.tap(driver, "mboundView3");
        assertTrue("top: " + top, top instanceof LoginConfirmActivity);
        // lastCodeFor returns the code the server sent to this number. Typing it confirms the
        // mobile, and the flow is expected to return to AddCommentActivity.
        top = LoginFlows.typeCode(driver, AppDriver.server().lastCodeFor("09120000009"));
        assertTrue("top: " + top, top instanceof AddCommentActivity);

        // This is the second send. With the mobile confirmed, the screen must finish instead of
        // showing the dialog again.
        driver.click(R.id.tvSend);
        assertTrue("comment not sent", top.isFinishing());
    }

    /**
     * Copies a default StandardBusinessModel, setting only id 101, the slug and the name, plus
     * fixed empty strings, falses, nulls and -1 in some positions. The remaining arguments are
     * read back from the default instance's getters.
     */
    private static StandardBusinessModel gardenCafe() {
        StandardBusinessModel b = new StandardBusinessModel();
        return b.copy(101, "tajrish-garden-cafe", "Tajrish Garden Café", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
    }

    /**
     * Returns the named field's value by walking from the object's class up through each
     * superclass, so a field declared on a parent class is found too. setAccessible lets it read
     * private fields. If no class in the chain declares the name, the test fails with an
     * AssertionError carrying that name.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // superclass
            }
        }
        throw new AssertionError(name);
    }
}
