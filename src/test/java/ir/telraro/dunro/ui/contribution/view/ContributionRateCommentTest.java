/*
 * Walks the rate-then-comment flow of the contribution list: find the ice cream business's row,
 * scrolling if needed, and open its rate dialog. Each question page is answered, the answers are
 * submitted, and the congratulation dialog is caught through fragment lifecycle callbacks so that
 * its share button can be tapped. A comment is then written in the next dialog and looked for on
 * the business's comments screen. until() runs the looper and leaves started intents unread, so
 * the share chooser can be inspected; field() reaches data-bound views by their generated binding
 * field names.
 */
package ir.telraro.dunro.ui.contribution.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.ui.business.view.BusinessCommentsActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContributionRateCommentTest extends AppTestBase {

    /**
     * Sara rates Polar Ice Cream from her to-do list (ContributionRateDialog), is congratulated and shares her level,
     * then writes the comment the app asks for next (ContributionCommentDialog); the comment is on the business.
     */
    @Test
    public void rateCongratulationShareThenComment() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity top = driver.start(ContributionActivity.Companion.createIntetn(driver.app(), false));
        RecyclerView list = HomeFlows.find(top.getWindow().getDecorView(), RecyclerView.class);
        View polar = HomeFlows.withText(list, "Polar Ice Cream");
        // Up to ten scrolls of 300 pixels, each settled and then searched again, since the row may
        // lie below the first screen; if it is still missing, the test fails and shows the visible
        // texts.
        for (int i = 0; polar == null && i < 10; i++) {
            list.scrollBy(0, 300);
            driver.settle();
            polar = HomeFlows.withText(list, "Polar Ice Cream");
        }
        if (polar == null) throw new AssertionError("texts: " + AppDriver.visibleTexts(top));
        while (DataBindingUtil.getBinding(polar) == null) polar = (View) polar.getParent();
        HomeFlows.withText(polar, "ثبت امتیاز").performClick();
        driver.settle();

        View rate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView questions = HomeFlows.find(rate, RecyclerView.class);
        // one question a page: the user answers each, swiping on to the next
        for (int i = 0; i < questions.getAdapter().getItemCount(); i++) {
            questions.scrollToPosition(i);
            driver.settle();
            field(questions.findViewHolderForAdapterPosition(i).itemView, "loveContainer").performClick();
        }
        field(rate, "submitView").performClick();

        // the congratulation closes itself after a few seconds: Sara taps share while it shows
        ContributionFragment tab = (ContributionFragment) ((androidx.fragment.app.FragmentActivity) top)
                .getSupportFragmentManager().getFragments().get(0);
        // Listens on the tab's child fragment manager and clicks share only the first time a
        // ContributionCongratDialog resumes, recording that dialog in shared. The false argument
        // leaves nested child managers unwatched.
        tab.getChildFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
                if (f instanceof ContributionCongratDialog && shared == null) {
                    shared = f;
                    ((ContributionCongratDialog) f).getDialog().findViewById(R.id.share).performClick();
                }
            }
        }, false);
        until(() -> shared != null);
        // The next started activity must be the chooser, whose EXTRA_INTENT carries the share
        // text; from here the local String named shared hides the field.
        Intent chooser = Shadows.shadowOf(driver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("points"));

        driver.settle();
        View comment = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView text = comment.findViewById(R.id.etComment);
        text.setText("Rich saffron flavour, worth the queue");
        field(comment, "mboundView6").performClick();
        driver.settle();

        // A default StandardBusinessModel is copied with only id 104, the slug and the name set,
        // plus fixed flags and empty strings, because the comments screen is started with a whole
        // model.
        StandardBusinessModel b = new StandardBusinessModel();
        b = b.copy(104, "polar-ice-cream", "Polar Ice Cream", b.getDescription(), b.getLogoUrl(),
                false, b.getMedia(), b.getRate(), b.getCommentsCount(), b.getCheckInCount(), b.getGuilds(),
                b.getMobile(), b.getPhoneNumbers(), b.getWebsite(), b.getEmail(), null, b.getSocialNetwork(),
                b.getAddress(), b.getLastUpdatedDate(), b.getMapImageUrl(), b.getAffiliate(), b.getOpeningHour(),
                b.getKeywords(), false, "", "", "", false, false, false, "", "", "", false, false, b.getNeighbourhood(),
                b.getCity(), "", b.getMenuMostVisitedItems(), false, "", "", false, null, -1, b.getBlogList());
        top = driver.start(BusinessCommentsActivity.Companion.createIntent(driver.app(), b));
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.stream().anyMatch(t -> t.contains("Rich saffron flavour")));
    }

    /** The congratulation Sara shared from. */
    private androidx.fragment.app.Fragment shared;

    /**
     * Runs the main looper in small steps (the app's network calls answer on real threads) until the condition holds;
     * unlike AppDriver.settle it leaves the intents the app starts (the share sheet) to the test.
     */
    private void until(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each advancing the looper by 50 ms (20 s in all) with a 20 ms real
        // sleep so background threads can deliver. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The view a dialog's or row's data binding holds under that field name. */
    private static View field(View root, String name) throws Exception {
        // On a view without a binding, its children are tried in order and the first subtree that
        // has the field wins; a NoSuchFieldException moves the search to the next child.
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        if (binding == null && root instanceof ViewGroup) {
            for (int i = 0; binding == null && i < ((ViewGroup) root).getChildCount(); i++) {
                try {
                    return field(((ViewGroup) root).getChildAt(i), name);
                } catch (NoSuchFieldException e) {
                    // look further
                }
            }
        }
        if (binding == null) throw new NoSuchFieldException(name);
        // On a bound view, the field is searched on the binding class and then up its
        // superclasses, since the generated subclass may not declare it.
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (View) f.get(binding);
            } catch (NoSuchFieldException e) {
                // the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

}
