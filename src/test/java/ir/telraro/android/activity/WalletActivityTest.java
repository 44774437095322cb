package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import ir.telraro.android.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.LoginFlows;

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
}
