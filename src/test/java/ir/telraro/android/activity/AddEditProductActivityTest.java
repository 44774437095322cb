/*
 * Checks the product wizard for a page owner, adding and then editing a product. The list opens
 * from extras with an empty product array; its toolbar's first ImageButton opens
 * AddEditProductActivity. The picture is supplied by calling onCropDone directly, then five Next
 * clicks pass the wizard's steps after title, description and price are filled. The new product
 * must be listed with its formatted price; opening it, choosing the menu's first action and going
 * through the steps again must return to the same product page showing the new title. The server's
 * display JSON is read last to confirm the stored title and price.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import ir.telraro.android.R;
import ir.telraro.android.business.products.BusinessProductsListActivity;
import ir.telraro.android.business.products.BusinessSingleProductActivity;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.HomeFlows;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AddEditProductActivityTest extends AppTestBase {

    /** The page owner adds a product from the product list through the wizard; the list then shows it. */
    @Test
    public void anAddedProductIsListed() throws Exception {
        LoginFlows.loginWithMobile(driver, "09120000003");
        // "JProducts" is an empty JSON array, so any product listed later comes from the add, not
        // from the intent.
        Activity list = driver.start(new Intent(driver.app(), BusinessProductsListActivity.class)
                .putExtra("JProducts", "[]").putExtra("TTitle", "Products").putExtra("TSubtitle", "Polar Ice Cream")
                .putExtra("pageUuid", "polar-ice-cream"));
        // If the toolbar has no ImageButton, imageButton returns null and this line throws
        // NullPointerException.
        imageButton(list.findViewById(R.id.toolbar)).performClick();
        AddEditProductActivity wizard = (AddEditProductActivity) driver.settle();

        File photo = new File(driver.app().getCacheDir(), "cone.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the crop callback directly with a file URI, skipping the picker and the cropper,
        // so the wizard starts with a picture set.
        wizard.onCropDone(Uri.fromFile(photo));
        // Five Next clicks in all: after the picture, after title and description, after price,
        // then two more to finish.
        driver.click(R.id.btnNextStep);
        ((TextView) wizard.findViewById(R.id.etProductTitle)).setText("Saffron cone");
        ((TextView) wizard.findViewById(R.id.etProductDescription)).setText("Two scoops with saffron");
        driver.click(R.id.btnNextStep);
        ((TextView) wizard.findViewById(R.id.etProductPrice)).setText("45000");
        driver.click(R.id.btnNextStep);
        driver.click(R.id.btnNextStep);
        driver.click(R.id.btnNextStep);

        // After the last Next the wizard must be finishing, and the list below it comes back on
        // top.
        assertTrue(wizard.isFinishing());
        Activity top = driver.settle();
        assertTrue(top instanceof BusinessProductsListActivity);
        assertNotNull(AppDriver.visibleTexts(top).toString(), HomeFlows.withText(top.findViewById(R.id.lstProductsList), "Saffron cone"));
        // The price typed as 45000 must appear in the formatted form in the assertion, which the
        // list must produce from the stored price.
        assertNotNull(AppDriver.visibleTexts(top).toString(), HomeFlows.withText(top.findViewById(R.id.lstProductsList), "۴۵,۰۰۰ تومان"));

        // the listed product opens on its own page; its menu's edit changes it on the server
        ListView rows = top.findViewById(R.id.lstProductsList);
        // performItemClick needs a row view; one from the adapter's getView for position 0 is
        // passed in.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity single = driver.settle();
        assertTrue(single.toString(), single instanceof BusinessSingleProductActivity);
        single.findViewById(R.id.btActionMenu).performClick();
        driver.settle();
        // The action menu is expected to be an AndroidX AlertDialog; the cast fails otherwise.
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first action is the one that opens the product in the edit wizard.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        Activity edit = driver.settle();
        assertTrue(edit.toString(), edit instanceof AddEditProductActivity);
        // In the edit flow the first Next passes the picture step unchanged, since no new picture
        // is given.
        driver.click(R.id.btnNextStep);
        ((TextView) edit.findViewById(R.id.etProductTitle)).setText("Saffron cone XL");
        driver.click(R.id.btnNextStep);
        ((TextView) edit.findViewById(R.id.etProductPrice)).setText("52000");
        driver.click(R.id.btnNextStep);
        driver.click(R.id.btnNextStep);
        // The fifth Next closes the wizard; click returns the activity now on top.
        top = driver.click(R.id.btnNextStep);
        // Identity, not equality: the edit must return to the same product page instance, not open
        // a new one.
        assertTrue(top.toString(), top == single);
        assertNotNull(AppDriver.visibleTexts(top).toString(), HomeFlows.withText(top.findViewById(R.id.vpSingleProductPager), "Saffron cone XL"));
        try (InputStream in = new URL(AppDriver.server().baseUrl() + "api/v2/business/polar-ice-cream/display").openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Strings are matched on the raw JSON, so the price must be stored as the string
            // "52000", not as a number.
            assertTrue(page, page.contains("\"title\":\"Saffron cone XL\"") && page.contains("\"price\":\"52000\""));
        }
    }

    /**
     * Depth-first search that returns the first ImageButton found in the tree, or null if there is
     * none.
     */
    private static ImageButton imageButton(View v) {
        if (v instanceof ImageButton) return (ImageButton) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageButton b = imageButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }
}
