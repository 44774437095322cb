/*
 * Drives the report-problem screen against the test server: the bug-type and send URLs go in a
 * JSON extra, a kind is picked from the popup, a message is sent, and the thanks layer is checked.
 * A second test builds a CustomSpinner on its own and checks its last-item default.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.R;
import ir.telraro.android.view.CustomSpinner;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportProblemTest extends AppTestBase {


    /** The report screen lists the server's problem kinds; a chosen kind with a message is sent and thanked for. */
    @Test
    public void aProblemIsReported() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000001");
        String base = AppDriver.server().baseUrl();
        // All the screen's inputs travel as one JSON string under the app's JSON extra key, and
        // both URLs point at the test server.
        JSONObject extras = new JSONObject();
        extras.put("EXTRA_UUID", "tajrish-garden-cafe");
        extras.put("EXTRA_BUG_TYPES_URL", base + "api/v1.1/page/bug/types");
        extras.put("EXTRA_SEND_BUG_URL", base + "api/v1.1/page/bug/report");
        Activity top = driver.start(new Intent(driver.app(), ReportProblemActivity.class)
                .putExtra(ApplicationKt.INTENT_EXTRA_JSON_KEY, extras.toString()));

        driver.click(R.id.txtSelectedItem);
        // Picks index 2 from the popup that the click opened; the next line checks that this lands
        // on Wrong working hours.
        HomeFlows.pickFromPopup(driver, 2);
        assertEquals("Wrong working hours", ((TextView) top.findViewById(R.id.txtSelectedItem)).getText().toString());

        ((TextView) top.findViewById(R.id.problemEditText)).setText("Closes at 8, not 11");
        driver.click(R.id.problemSendButton);
        assertEquals(View.VISIBLE, top.findViewById(R.id.thanksForReportingLayer).getVisibility());
    }

    /** A spinner with a default item shows it and gives it as the selection. */
    @Test
    public void defaultItemIsSelected() {
        CustomSpinner spinner = new CustomSpinner(driver.app());
        // With LAST_ITEM as the default and two items, the selection is the second one, Wrong
        // working hours, without any tap.
        spinner.setDefaultItem(CustomSpinner.DefaultItemPosition.LAST_ITEM);
        spinner.setListAdapter(new ArrayAdapter<>(driver.app(), R.layout.spinner_item, Arrays.asList("Closed", "Wrong working hours")));
        assertEquals("Wrong working hours", spinner.getSelectedItem());
    }
}
