package ir.telraro.android.editbusiness.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Shadows;

import ir.telraro.android.R;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OldEditBusinessMapTest extends AppTestBase {

    /** The old pin editor closes at once without a location; with one, save closes it, and with no pin placed (no map service on this host) it hands back no location. */
    @Test
    public void saveWithoutPinReturnsNoLocation() {
        Activity empty = driver.start(new Intent(driver.app(), EditBusinessMapActivity.class));
        assertTrue(empty.isFinishing());

        Activity map = driver.start(new Intent(driver.app(), EditBusinessMapActivity.class)
                .putExtra("EXTRA_LAT", "35.8045").putExtra("EXTRA_LNG", "51.4337"));
        assertTrue(!map.isFinishing());
        driver.click(R.id.saveAndExitBtn);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(map).getResultCode());
    }
}
