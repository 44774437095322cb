package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

    /** A search there lists the server's places near the point. No map engine here, so the screen is set up as its map's
     *  ready callback does (init), and the search started as a menu guild's tap then does (Health & Fitness, at a point).
     *  A taller screen: at the default 320x470 the map and the menu leave the list no height. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void searchListsNearbyPlaces() {
        driver.launch();
        Activity aroundMe = driver.start(new Intent(driver.app(), AroundMeActivity.class));
        ReflectionHelpers.callInstanceMethod(aroundMe, "init");
        driver.settle();
        ReflectionHelpers.callInstanceMethod(aroundMe, "startSearch", ClassParameter.from(String.class, "guild=31,32"),
                ClassParameter.from(LatLng.class, new LatLng(35.7566, 51.4093)));
        List<String> texts = AppDriver.visibleTexts(driver.settle());
        assertTrue(texts.toString(), texts.contains("City Pharmacy ۲۴"));
    }
}
