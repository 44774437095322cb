/*
 * Downloads a file into the public AppFiles folder through the system DownloadManager. It first
 * checks write-storage permission; without it, it offers a dialog that leads to app settings or
 * asks again. Each instance tracks its own queued download ids. The completion receiver is
 * registered when the first id enters an empty set and unregisters itself once the last pending id
 * finishes. It shows a toast for each completion broadcast it receives.
 */
package ir.telraro.android.util;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.telraro.android.R;
import ir.telraro.android.dialog.DialogStylizer;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class CustomDownloadManager {

    /**
     * Ids returned by enqueue that have not yet reported completion; an empty set also means the
     * receiver is not registered.
     */
    private final Set<Long> pendingDownloadIds = new HashSet<>();

    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The toast does not check the id, so it appears for every completion broadcast
            // delivered, including ones this instance did not enqueue.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.download_complete), Toast.LENGTH_LONG);
                DialogStylizer.Companion.stylizeToast(context, toast).show();
            }
            // The receiver unregisters itself once every queued download has completed, so a
            // later download call must register it again.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // remove returns false for a foreign id or the −1 default, so such broadcasts never
            // unregister the receiver while this instance's own downloads are pending.
            if (pendingDownloadIds.remove(id) && pendingDownloadIds.isEmpty()) {
                context.unregisterReceiver(downloadCompleteReceiver);
            }
        }
    };

    private void showPermissionDialog(Context context) {
        DialogStylizer dialogStylizer = new DialogStylizer().createAndStylizeAlertDialog(context);
        dialogStylizer.setTitleAndMessage(context.getString(R.string.app_permission), context.getString(R.string.app_permission_write_storage_note_download))
                .setButtonOK(context.getString(R.string.setting), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details screen in system settings, where the user
                        // can grant storage access.
                        Uri uri = Uri.fromParts("package", "ir.telraro.android", null);
                        intent.setData(uri);
                        context.startActivity(intent);
                        dialogStylizer.getDialog().dismiss();
                    }
                })
                .setButtonCancel(context.getString(R.string.check_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogStylizer.getDialog().dismiss();
                        // Casts the context, so this path requires an AppCompatActivity; the
                        // result comes back to that activity's permission callback under request
                        // code 96.
                        ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 96);
                    }
                }).setCancellable(true);

        dialogStylizer.show();
    }

    public void file_download(Context context, String item_name, String image_uri) throws IllegalArgumentException {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is queued on this path; the caller must call again once permission has been
            // granted.
            showPermissionDialog(context);
        } else {
            // The result of mkdirs is not checked; the request below names the same folder as its
            // public destination.
            File file = new File(Environment.getExternalStorageDirectory() + "/AppFiles");
            if (!file.exists())
                file.mkdirs();

            DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(image_uri);
            // DownloadManager.Request rejects a URI whose scheme is not http or https with
            // IllegalArgumentException, which this method passes on to the caller.
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Allowed over Wi-Fi or mobile data but not while roaming; the file is saved under
            // item_name, so the name must be a valid file name.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(item_name)
                    .setDescription(context.getResources().getString(R.string.download_description) + item_name)
                    .setDestinationInExternalPublicDir("/AppFiles", item_name);

            // Registers before enqueueing, and only while the set is empty, so the receiver is
            // registered once per batch and cannot miss the first download's completion.
            if (pendingDownloadIds.isEmpty()) {
                context.getApplicationContext().registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            pendingDownloadIds.add(mgr.enqueue(request));

        }
    }

}
