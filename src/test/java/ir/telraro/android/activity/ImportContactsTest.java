/*
 * Registers a fake contacts provider, grants the contacts permission, then opens find-friends and
 * its invite entry. The test checks that the device contact whose number the server knows is
 * listed under the server's name for that user. The provider answers phone queries with one row
 * holding a spaced international number. Every other query gets a single contact row.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import ir.telraro.R;
import ir.telraro.testing.AppDriver;
import ir.telraro.testing.AppTestBase;
import ir.telraro.testing.ProfileFlows;

import static org.junit.Assert.assertTrue;

public class ImportContactsTest extends AppTestBase {

    /** The device's contacts: one person, Ali, with a spaced +98 number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The prefix test catches any URI under the phone content URI. Selection and arguments
            // are ignored, so the same number comes back for whatever contact is asked for.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"+98 912 000 0004"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // The contact's id is "1", and HAS_PHONE_NUMBER "1" marks it as having a number.
            c.addRow(new Object[]{"1", "Ali", "1"});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Find friends → import contacts: a contact whose number is a server user's is listed by that user's name. */
    @Test
    public void contactMatchingServerUserIsListed() throws Exception {
        // The provider is attached under the contacts authority before any screen opens. The
        // permission is granted next so the contacts read is not blocked.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity top = ProfileFlows.login(driver, "09120000001");
        driver.start(new Intent(top, FindFriendsActivity.class));
        top = driver.click(R.id.vgInviteFriends);
        List<String> texts = null;
        // The match may appear only after background work, so the list is polled. The loop runs up
        // to 20 rounds of a 100 ms sleep plus a settle, about two seconds in all, and stops once
        // the server's name shows.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            texts = AppDriver.visibleTexts(driver.settle());
            if (texts.contains("Ali Moradi")) break;
        }
        // Both the matched name and the summary line must show. texts comes from the last round
        // even when the loop ran out.
        assertTrue("texts: " + texts, texts.contains("Ali Moradi") && texts.contains("۱ مخاطب شما دانرویی هستند!"));
    }
}
