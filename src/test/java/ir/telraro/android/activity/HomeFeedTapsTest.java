/*
 * Walks home's feed one holder kind at a time, taps one element of each and checks which screen
 * opens first. Each mismatch is added to a list instead of failing at once, so a single run
 * reports every wrong kind. post scrolls a holder into view. expect runs a tap, finishes whatever
 * opened so home is on top again, and returns the first screen if it is of the right class. The
 * test ends by asserting that the list is empty.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.dunro.ui.business.view.BusinessMenuPageActivity;
import ir.telraro.dunro.ui.profile.view.ProfileActivity;
import ir.telraro.dunro.ui.search.view.SearchActivity;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeFeedTapsTest extends AppTestBase {

    /** Each kind of home post, tapped, opens what the app opens for it: a business, a menu item, a profile, a web page, a guild's search. */
    @Test
    public void eachPostKindOpensItsScreen() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        List<String> wrong = new ArrayList<>();

        View bundle = post("BusinessBundleViewHolder");
        // The bundle post holds its own RecyclerView, and its first child is the business that
        // gets tapped. The title is read before the tap so the opened page can be checked against
        // it.
        View business = ((RecyclerView) HomeFlows.find(bundle, RecyclerView.class)).getChildAt(0);
        String title = String.valueOf(((android.widget.TextView) business.findViewById(ir.telraro.R.id.tvTitle)).getText());
        Activity page = expect(wrong, "trending business", () -> business.performClick(), BusinessActivity.class);
        // An empty title would match any page, so it counts as wrong as well.
        if (page != null && (title.isEmpty() || !HomeFlows.shows(page, title))) wrong.add("bundle shows \"" + title + "\", page shows " + ir.telraro.testing.AppDriver.visibleTexts(page));

        post("MenuBundleViewHolder");
        expect(wrong, "discounted item", () -> tap("Joojeh"), BusinessMenuPageActivity.class);
        // post is called again before the second tap so the menu bundle is in view after expect
        // has closed the first item's page.
        post("MenuBundleViewHolder");
        expect(wrong, "discount's business", () -> tap("Vanak Kebab House"), BusinessActivity.class);

        post("UserBundleViewHolder");
        Activity profile = expect(wrong, "top reviewer", () -> tap("Neda Hosseini"), ProfileActivity.class);
        if (profile != null && !HomeFlows.shows(profile, "Neda Hosseini")) wrong.add("profile shows " + ir.telraro.testing.AppDriver.visibleTexts(profile));

        post("BlogPostsViewHolder");
        Activity web = expect(wrong, "blog post", () -> tap("Ten breakfast spots worth waking up for"), WebViewActivity.class);
        // The blog post's link must reach the web screen unchanged as its url_address extra.
        if (web != null) assertEquals("https://blog.example/breakfast-spots", web.getIntent().getStringExtra("url_address"));

        View owner = post("BusinessOwnerViewHolder");
        web = expect(wrong, "business owner banner", () -> owner.findViewById(ir.telraro.R.id.tvBusinessOwnerReadMore).performClick(), WebViewActivity.class);
        if (web != null) assertTrue(web.getIntent().getStringExtra("url_address"), web.getIntent().getStringExtra("url_address").endsWith("/business/register"));

        post("GuildsViewHolder");
        expect(wrong, "guild", () -> tap("Restaurant"), SearchActivity.class);

        assertTrue(wrong.toString(), wrong.isEmpty());
    }

    private void tap(String text) {
        HomeFlows.tapText(driver, text);
    }

    /** Runs the tap on home, returns the first screen it opened if it is of the expected kind, then goes back home. */
    private Activity expect(List<String> wrong, String what, Runnable tap, Class<?> screen) {
        // Activities at or past this index are the ones the tap opened. For example, 3 before and
        // 5 after means the last two, and the first of those decides the result.
        int before = driver.activities.size();
        tap.run();
        driver.settle();
        // A copy is taken so that later changes to driver.activities do not touch the list being
        // checked.
        List<Activity> opened = new ArrayList<>(driver.activities.subList(before, driver.activities.size()));
        // Every opened screen is finished, even one of the wrong kind, so the next tap starts from
        // home.
        for (Activity a : opened) if (!a.isFinishing()) a.finish();
        driver.settle();
        // Nothing opened and a wrong first screen are both recorded along with what did open. Null
        // tells the caller to skip its content checks.
        if (opened.isEmpty() || !screen.isInstance(opened.get(0))) {
            wrong.add(what + " -> " + opened);
            return null;
        }
        return opened.get(0);
    }

    /** Scrolls home's feed to the first post shown by that holder kind and returns its view. */
    private View post(String holder) {
        // Home is taken as the top activity, so this relies on expect having closed whatever the
        // last tap opened.
        Activity home = driver.top();
        RecyclerView feed = home.findViewById(ir.telraro.R.id.rcvSidewalk);
        // Positions are scrolled to one by one because findViewHolderForAdapterPosition returns
        // null for a position with no laid-out holder. Holders are matched by simple class name.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            driver.settle();
            RecyclerView.ViewHolder h = feed.findViewHolderForAdapterPosition(i);
            if (h != null && h.getClass().getSimpleName().equals(holder)) return h.itemView;
        }
        // A missing holder kind fails the whole test, unlike a wrong screen, which is only
        // recorded.
        throw new AssertionError("no " + holder + " on home");
    }
}
