package ir.telraro.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OldRegisterPageTest extends AppTestBase {

    /** Old page registration: the guilds come from the server; a type leads to the map step (no map engine here,
     *  so no pin), and back from it asks before it drops the step and shows the types again. */
    @Test
    public void typeLeadsToMapAndBackAsks() {
        Activity reg = driver.start(new Intent(driver.app(), RegisterActivity.class));
        assertFalse("no guilds from the server", RegisterActivity.allParentGuildModels.isEmpty());
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.reg_type_public)));

        driver.click(R.id.registerPublicBtn);
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.instruct_click_on_the_map)));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.mapLayer).getVisibility());
        assertFalse(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.reg_type_public)));

        reg.onBackPressed();
        driver.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.buttonLeft).performClick();
        driver.settle();
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.instruct_select_reg_type)));
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.reg_type_public)));
    }

    /** A typed title lists the similar places the server has (its old search), and continue leads to the guild step.
     *  No map engine here, so the title step is shown as the map's continue shows it (the point stays 0,0). */
    @Test
    public void titleListsSimilarPlacesThenGuildStep() {
        Activity reg = driver.start(new Intent(driver.app(), RegisterActivity.class));
        driver.click(R.id.registerPublicBtn);
        reg.findViewById(R.id.titleLayer).setVisibility(View.VISIBLE);
        ((EditText) reg.findViewById(R.id.form_title)).setText("Pharmacy");
        driver.click(R.id.inputTitleAndSearchBtn);
        assertTrue(AppDriver.visibleTexts(reg).toString(), AppDriver.visibleTexts(reg).contains("City Pharmacy 24"));
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.instruct_check_search_results)));

        driver.click(R.id.continueBtn);
        assertTrue(AppDriver.visibleTexts(reg).contains(reg.getString(R.string.instruct_select_guild)));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.guildLayer).getVisibility());
    }
}
