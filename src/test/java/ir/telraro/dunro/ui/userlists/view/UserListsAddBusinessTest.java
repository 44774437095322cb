package ir.telraro.dunro.ui.userlists.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.android.activity.SideWalkBusinessSearchActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class UserListsAddBusinessTest extends AppTestBase {

    /** A folder's add button opens the business search with the near-me results; the picked business is kept in the folder. */
    @Test
    public void pickedNearMeBusinessJoinsTheFolder() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity detail = driver.start(UserListsItemDetailActivity.Companion.getIntent(top, "71"));
        RecyclerView list = HomeFlows.find(detail.getWindow().getDecorView(), RecyclerView.class);
        list.getChildAt(0).findViewById(R.id.button).performClick();
        Activity search = driver.settle();
        assertTrue("top: " + search, search instanceof SideWalkBusinessSearchActivity);

        View row = HomeFlows.withText(search.findViewById(R.id.rcvSideWalkBusinessSearch), "Book Corner");
        if (row == null) throw new AssertionError("no near-me Book Corner row: " + AppDriver.visibleTexts(search));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        driver.settle();

        List<String> texts = AppDriver.visibleTexts(driver.start(UserListsItemDetailActivity.Companion.getIntent(detail, "71")));
        assertTrue("texts: " + texts, texts.contains("Book Corner"));
    }

    /** A query sent while the next near-me page still loads is searched (the old page's loading does not hold it back). */
    @Test
    public void queryWhileAPageLoadsIsSearched() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        Activity detail = driver.start(UserListsItemDetailActivity.Companion.getIntent(top, "71"));
        HomeFlows.find(detail.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).findViewById(R.id.button).performClick();
        Activity search = driver.settle();
        RecyclerView results = search.findViewById(R.id.rcvSideWalkBusinessSearch);
        // Scrolling to the end shows the loading row, which asks for the next page; the user searches before it arrives.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        results.measure(View.MeasureSpec.makeMeasureSpec(results.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(results.getHeight(), View.MeasureSpec.EXACTLY));
        results.layout(results.getLeft(), results.getTop(), results.getRight(), results.getBottom());
        ((TextView) search.findViewById(R.id.etSearch)).setText("Kebab");
        search.findViewById(R.id.ivSearch).performClick();
        driver.settle();

        assertTrue("texts: " + AppDriver.visibleTexts(search), HomeFlows.withText(results, "Vanak Kebab House") != null);
    }

}
