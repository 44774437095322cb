package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletActivityTest extends AppTestBase {

    /** The visible texts with Persian digits read as Latin ones (the app's text views show Persian digits). */
    private static List<String> texts(Activity activity) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : AppDriver.visibleTexts(activity)) {
            StringBuilder b = new StringBuilder();
            for (char c : t.toCharArray()) b.append(c >= '\u06F0' && c <= '\u06F9' ? (char) ('0' + c - '\u06F0') : c);
            out.add(b.toString());
        }
        return out;
    }

    /** The wallet shows the server's balance; a code scanned from its toolbar adds coins: the transaction and the new balance show. */
    @Test
    public void scannedCoinsShowInTheWallet() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(driver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity wallet = driver.start(new Intent(driver.app(), WalletActivity.class));
        assertTrue(texts(wallet).toString(), texts(wallet).contains("0"));
        // the toolbar's add-coin button opens the scanner; it reads a coin code
        ((android.view.ViewGroup) wallet.findViewById(R.id.toolbarActionButtonsContainer)).getChildAt(0).performClick();
        Activity scanner = driver.settle();
        assertTrue("top: " + scanner, scanner instanceof PBCodeScannerActivity);
        ((PBCodeScannerActivity) scanner).onQRCodeRead(AppDriver.server().baseUrl() + "api/v2/pbcode/SHOP9", new PointF[0]);
        driver.settle();
        Shadows.shadowOf(wallet).receiveResult(new Intent(wallet, PBCodeScannerActivity.class),
                Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        driver.settle();
        Activity transactions = driver.click(R.id.vgSeeTransactions);
        assertTrue("top: " + transactions, transactions instanceof TransactionsActivity);
        List<String> texts = texts(transactions);
        assertTrue(texts.toString(), texts.contains("Code SHOP9"));
        Activity again = driver.start(new Intent(driver.app(), WalletActivity.class));
        assertTrue(texts(again).toString(), texts(again).contains("50"));
    }

    /** The wallet shows the user's voucher group as a card with its new count; a tap lists the user's voucher and marks the group read. */
    @Test
    public void voucherCardOpensTheUsersVouchers() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity wallet = driver.start(new Intent(driver.app(), WalletActivity.class));
        assertTrue(texts(wallet).toString(), texts(wallet).contains("1 عدد") && texts(wallet).contains("1 جدید"));
        ((RecyclerView) wallet.findViewById(R.id.rvCards)).getChildAt(0).performClick();
        Activity items = driver.settle();
        assertTrue("top: " + items, items instanceof WalletCategoryItemsActivity);
        List<String> texts = texts(items);
        assertTrue(texts.toString(), texts.contains("20% off any drink") && texts.contains("TGC20-SARA")
                && texts.contains("Caf\u00e9s and bakeries") && !texts.contains("15% off dinner") && !texts.contains("Free croissant"));
        Activity again = driver.start(new Intent(driver.app(), WalletActivity.class));
        assertTrue(texts(again).toString(), texts(again).contains("1 عدد") && !texts(again).contains("1 جدید"));
    }

    /** With the archive list stopped part way and the second card mostly in view, restore acts on that card, not on the first. */
    @Test
    public void restoreActsOnTheCardMostlyInView() {
        LoginFlows.loginWithMobile(driver, "09120000001");
        Activity wallet = driver.start(new Intent(driver.app(), WalletActivity.class));
        ((RecyclerView) wallet.findViewById(R.id.rvCards)).getChildAt(0).performClick();
        driver.settle();
        driver.click(R.id.tvArchiveUnarchive);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        // the group's only card is archived: its screen closes and the wallet shows the archive card alone
        wallet = driver.settle();
        ((RecyclerView) wallet.findViewById(R.id.rvCards)).getChildAt(0).performClick();
        Activity archive = driver.settle();
        RecyclerView cards = archive.findViewById(R.id.rvCards);
        // the expired "Free croissant", which has no restore, three quarters in view beside the archived drink voucher
        cards.scrollBy(-cards.getWidth() * 3 / 4, 0);
        driver.click(R.id.tvArchiveUnarchive);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonLeft).performClick();
        driver.settle();
        assertEquals(2, cards.getAdapter().getItemCount());
        List<String> again = texts(driver.start(new Intent(driver.app(), WalletActivity.class)));
        assertTrue(again.toString(), !again.contains("1 عدد"));
    }
}
