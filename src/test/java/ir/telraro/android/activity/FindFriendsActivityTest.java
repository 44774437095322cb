package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindFriendsActivityTest extends AppTestBase {

    /** Find friends → search by name: typing a name lists the matching user from the server. */
    @Test
    public void searchByNameListsServerUser() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(new Intent(top, FindFriendsActivity.class));
        top = driver.click(R.id.vgSearchName);
        ((EditText) top.findViewById(R.id.etSearch)).setText("Omid");
        top = driver.settle();
        List<String> texts = AppDriver.visibleTexts(top);
        assertTrue("texts: " + texts, texts.contains("Omid Jafari"));
    }

    /** Find friends → search by name: tapping delete empties the field and hides the delete button. */
    @Test
    public void deleteHidesItselfOnceTextIsCleared() {
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(new Intent(top, FindFriendsActivity.class));
        top = driver.click(R.id.vgSearchName);
        ((EditText) top.findViewById(R.id.etSearch)).setText("Omid");
        top = driver.settle();
        top = driver.click(R.id.searchDeleteBtn);
        assertEquals(View.GONE, top.findViewById(R.id.searchDeleteBtn).getVisibility());
    }
}
