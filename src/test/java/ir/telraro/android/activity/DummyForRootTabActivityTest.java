package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class DummyForRootTabActivityTest extends AppTestBase {

    /** Job 63: its intent opens nothing the user sees; the activity closes at once. */
    @Test
    public void closesAtOnce() {
        Activity dummy = driver.start(new Intent(driver.app(), DummyForRootTabActivity.class));
        assertTrue(dummy.isFinishing());
    }
}
