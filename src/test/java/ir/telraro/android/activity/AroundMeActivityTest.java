package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertTrue;

public class AroundMeActivityTest extends AppTestBase {

    /** The old around-me map (nothing routes to it: its own intent) opens under its title. */
    @Test
    public void opensUnderItsTitle() {
        driver.launch();
        Activity aroundMe = driver.start(new Intent(driver.app(), AroundMeActivity.class));
        List<String> texts = AppDriver.visibleTexts(aroundMe);
        assertTrue(texts.toString(), texts.contains("اطراف من"));
    }
}
