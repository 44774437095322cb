// Stand-in for the upload service library's MultipartUploadRequest (net.gotev:uploadservice; the
// served 3.x is pre-AndroidX and its delegate differs). Written from the app's calls: startUpload
// POSTs the files as multipart/form-data with the headers added, on a background thread instead of
// the original's Android service (no notification), retries up to maxRetries times when the
// connection fails, and tells the delegate on the main thread: progress at each whole percent of
// the body sent, then completed, or error for a failed connection or an HTTP code of 400 or more.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MultipartUploadRequest {

    private static final String NEW_LINE = "\r\n";

    private final Context context;
    private final String serverUrl;
    private final String uploadId = UUID.randomUUID().toString();
    private final String boundary = "-------UploadService" + System.nanoTime();
    private final List<File> files = new ArrayList<>();
    private final List<String> paramNames = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Charset charset = Charset.forName("US-ASCII");
    private int maxRetries;
    private UploadStatusDelegate delegate;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        File file = new File(path);
        if (!file.exists()) throw new FileNotFoundException("Could not find file at path: " + path);
        files.add(file);
        paramNames.add(parameterName);
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public MultipartUploadRequest setUtf8Charset() {
        charset = Charset.forName("UTF-8");
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String startUpload() {
        new Thread(this::upload, "Upload " + uploadId).start();
        return uploadId;
    }

    private void upload() {
        List<byte[]> partHeaders = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            byte[] header = ("--" + boundary + NEW_LINE
                    + "Content-Disposition: form-data; name=\"" + paramNames.get(i) + "\"; filename=\"" + file.getName() + "\"" + NEW_LINE
                    + "Content-Type: " + (contentType != null ? contentType : "application/octet-stream") + NEW_LINE + NEW_LINE)
                    .getBytes(charset);
            partHeaders.add(header);
            total += header.length + file.length() + NEW_LINE.length();
        }
        byte[] trailer = ("--" + boundary + "--" + NEW_LINE).getBytes(charset);
        total += trailer.length;

        for (int attempt = 0; ; attempt++) {
            long uploaded = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(total);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                long lastPercent = -1;
                try (OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int i = 0; i < files.size(); i++) {
                        out.write(partHeaders.get(i));
                        uploaded += partHeaders.get(i).length;
                        try (InputStream in = new FileInputStream(files.get(i))) {
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                uploaded += n;
                                if (uploaded * 100 / total != lastPercent) {
                                    lastPercent = uploaded * 100 / total;
                                    UploadInfo info = new UploadInfo(uploadId, uploaded, total);
                                    notifyDelegate(d -> d.onProgress(context, info));
                                }
                            }
                        }
                        out.write(NEW_LINE.getBytes(charset));
                        uploaded += NEW_LINE.length();
                    }
                    out.write(trailer);
                    uploaded += trailer.length;
                }
                int code = connection.getResponseCode();
                InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ServerResponse response = new ServerResponse(code, readAll(body));
                UploadInfo info = new UploadInfo(uploadId, uploaded, total);
                if (code < 400) {
                    notifyDelegate(d -> d.onCompleted(context, info, response));
                } else {
                    IOException error = new IOException("Upload failed with HTTP " + code + ": " + new String(response.getBody(), "UTF-8"));
                    notifyDelegate(d -> d.onError(context, info, error));
                }
                return;
            } catch (Exception e) {
                // A failed try is retried at once, with no wait in between, unlike the library,
                // whose upload service waits before each retry and lengthens that wait after every
                // further failure.
                if (attempt < maxRetries) continue;
                UploadInfo info = new UploadInfo(uploadId, uploaded, total);
                notifyDelegate(d -> d.onError(context, info, e));
                return;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    private interface DelegateCall {
        void call(UploadStatusDelegate delegate);
    }

    /**
     * Only onProgress, onCompleted and onError are ever sent through here. Nothing in this stub
     * can stop an upload, so onCancelled is never called, unlike the library, where stopping an
     * upload through its service reports onCancelled to the delegate.
     */
    private void notifyDelegate(DelegateCall call) {
        UploadStatusDelegate d = delegate;
        if (d != null) mainHandler.post(() -> call.call(d));
    }
}
