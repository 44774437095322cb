package ir.telraro.android.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import ir.telraro.android.R

/**
 * Saves a file from the network into the public Downloads folder through the system download
 * manager, which shows its progress as a notification.
 */
class FileDownloader {

    /**
     * Throws IllegalArgumentException when url is not an http(s) address.
     */
    fun download(context: Context, fileName: String, url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        @JvmStatic
        fun showError(context: Context) {
            Toast.makeText(context, R.string.download_error, Toast.LENGTH_SHORT).show()
        }
    }
}
