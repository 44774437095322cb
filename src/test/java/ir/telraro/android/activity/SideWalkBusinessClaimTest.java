package ir.telraro.android.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ir.telraro.R;
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SideWalkBusinessClaimTest extends AppTestBase {

    /** The claim search (home FAB) offers only businesses nobody owns; tapping one opens its claim page. */
    @Test
    public void claimSearchOpensTheClaimPageOfAnUnownedBusiness() {
        Activity search = driver.start(SideWalkBusinessSearchActivity.Companion.getIntent("", CommentActivityViewType.CLAIM));
        assertNull("Polar Ice Cream has an owner", find(search, "Polar Ice Cream"));

        View row = find(search, "Vanak Kebab House");
        assertNotNull("no Vanak Kebab House row", row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        driver.settle();

        // the claim page, handed on to the browser by WebViewActivity
        Activity web = driver.activities.get(driver.activities.size() - 1);
        assertTrue("opened: " + web, web instanceof WebViewActivity);
        assertEquals("https://m.directory.example/claim/vanak-kebab-house", web.getIntent().getStringExtra("url_address"));
    }

    private View find(Activity top, String title) {
        ((TextView) top.findViewById(R.id.etSearch)).setText(title.split(" ")[0]);
        driver.click(R.id.ivSearch);
        View row = withText(top.findViewById(R.id.rcvSideWalkBusinessSearch), title);
        for (int i = 0; row == null && i < 3; i++) {
            driver.settle();
            row = withText(top.findViewById(R.id.rcvSideWalkBusinessSearch), title);
        }
        return row;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
