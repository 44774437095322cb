/*
 * Logs in, opens a business's comments screen from a hand-built model, opens the add-comment
 * dialog, types a comment and sends it, then checks that the list behind the dialog shows the new
 * text. The send view is reached through the dialog's data binding by reflection, not by an id
 * lookup.
 */
package ir.telraro.dunro.ui.business.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertTrue;

public class BusinessCommentsDialogTest extends AppTestBase {

    /** "Add comment" on a business's comments opens the comment dialog; the comment sent is listed there. */
    @Test
    public void commentDialogSendsAndTheListShowsIt() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        StandardBusinessModel b = new StandardBusinessModel();
        // Same copy pattern as the comments screen test: only id 104, slug and title are set, the
        // rest come from the default model or fixed blanks.
        b = b.copy(104, "polar-ice-cream", "Polar Ice Cream", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
        Activity top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), b));
        driver.click(R.id.addComment);

        // getLatestDialog returns the dialog Robolectric most recently showed, which must be the
        // one the addComment tap opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.etComment)).setText("Pistachio was the best scoop");
        // The binding sits on an ancestor of the edit field, not on the field itself, so the loop
        // climbs parents until DataBindingUtil returns a binding.
        View content = dialog.findViewById(R.id.etComment);
        ViewDataBinding binding = null;
        while (binding == null) {
            content = (View) content.getParent();
            binding = DataBindingUtil.getBinding(content);
        }
        // mboundView6 is a private field of the binding's class, opened with setAccessible; if the
        // class has no such field, getDeclaredField throws NoSuchFieldException and the test fails
        // through its throws clause.
        java.lang.reflect.Field send = binding.getClass().getDeclaredField("mboundView6");
        send.setAccessible(true);
        ((View) send.get(binding)).performClick();
        // Settling lets the send request finish and the list refresh before its texts are read.
        driver.settle();

        // Texts are read from the activity, not the dialog, so the assertion checks the comment in
        // the screen's list.
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Pistachio was the best scoop")));
    }
}
