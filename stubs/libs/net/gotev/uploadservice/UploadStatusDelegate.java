// Stand-in for the upload service library's UploadStatusDelegate (net.gotev:uploadservice; the served
// 3.x is pre-AndroidX and its onError takes four arguments). Written from the app's implementations:
// MultipartUploadRequest calls these on the main thread.
package net.gotev.uploadservice;

import android.content.Context;

public interface UploadStatusDelegate {

    void onProgress(Context context, UploadInfo uploadInfo);

    void onError(Context context, UploadInfo uploadInfo, Exception exception);

    void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(Context context, UploadInfo uploadInfo);
}
