/*
 * Checks two routes from the home screen into categories after a phone login. Tapping a category's
 * text opens the landing activity for that category. Clicking the first ActionButtonPlus found in
 * home's view tree opens CategoryActivity, which lists categories served by the test server.
 */
package ir.telraro.dunro.ui.category.view;

import android.app.Activity;

import org.junit.Test;

import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.ui.categorylanding.view.CategoryLandingActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;

import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTestBase {

    /** A category on home opens its landing with the category's own feed. */
    @Test
    public void categoryOnHomeOpensItsLanding() {
        HomeFlows.logInAndOpenHome(driver, "09120000001");
        Activity top = HomeFlows.tapText(driver, "Shopping");
        assertTrue("top: " + top, top instanceof CategoryLandingActivity);
        // The visible texts serve as the failure message, so a failing run shows what the landing
        // did display.
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Shopping"));
    }

    /** Home's all-categories button (the first of its category row) lists the server's categories. */
    @Test
    public void allCategoriesListsTheServersCategories() {
        Activity home = HomeFlows.logInAndOpenHome(driver, "09120000001");
        // find returns the first ActionButtonPlus in a depth-first walk of home's view tree.
        HomeFlows.find(home.getWindow().getDecorView(), ActionButtonPlus.class).performClick();
        Activity top = driver.settle();
        assertTrue("top: " + top, top instanceof CategoryActivity);
        assertTrue(String.valueOf(AppDriver.visibleTexts(top)), HomeFlows.shows(top, "Health & Fitness"));
    }
}
