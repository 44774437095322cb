/*
 * Lets the user pick a file and uploads it as a multipart request to a URL passed in the intent
 * extras. onCreate reads the URL and either finishes at once when it is blank or opens the system
 * picker. The picker's answer arrives in onActivityResult, which stores the URI and hands it to
 * requestUpload. requestUpload builds the upload with the app's request headers, starts it, shows
 * a toast dialog and finishes. On completion, the upload's delegate tells BusinessActivity to
 * reset the media for the same URL.
 */
package ir.telraro.android.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.Toast;

import ir.telraro.android.R;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.network.HeaderInjector;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessAddVideoActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_URL = "EXTRA_URL";
    /**
     * Request code passed to the picker and matched in onActivityResult; any other code finishes
     * the activity.
     */
    private final int REQUEST_GALLERY = 665;

    /**
     * Starts empty, and onCreate finishes the activity if it is still blank after the extras are
     * read.
     */
    private String url = "";
    private Uri videoUri;


    private final void importDataFromIntent() {
        JSONObject extras = AppUtils.intentExtraToJsonObject(this.getIntent());
        if(extras.optString(Companion.getEXTRA_URL()) != null) {
            // getString throws when the key is absent; the exception is only printed and url keeps
            // its empty default, which onCreate treats as blank.
            try {
                String extraUrl = extras.getString(Companion.getEXTRA_URL());
                this.url = extraUrl;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private final void initViews() {
    }

    /**
     * Below API 19 the picker is ACTION_PICK limited to images and videos; from API 19 on it is
     * GET_CONTENT with any type. Both return through onActivityResult with REQUEST_GALLERY.
     */
    private final void promptForPick() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion < 19) {
            Intent pickIntent = new Intent("android.intent.action.PICK");
            pickIntent.setType("image/* video/*");
            this.startActivityForResult(pickIntent, this.REQUEST_GALLERY);
        } else {
            Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
            contentIntent.setType("*/*");
            this.startActivityForResult(contentIntent, this.REQUEST_GALLERY);
        }

    }

    /**
     * A null URI shows an error toast and closes the activity. Otherwise the URI is turned into a
     * file path and the upload is built; any exception while building or starting it ends in the
     * same error toast and finish.
     */
    private final void requestUpload(Uri uri) {
        if(uri == null) {
            MessageDialog.Companion dialog = MessageDialog.Companion;
            Context context = this;
            Toast toast = Toast.makeText(this, "خطا", Toast.LENGTH_LONG);
            dialog.fromToast(context, toast).show();
            this.finish();
        } else {
            try {
                String path = AppUtils.getPathFromUri(this, uri);
                // The file is sent under the form field "file" with UTF-8 charset and at most 2
                // retries, and it shows upload progress as a notification.
                MultipartUploadRequest request = new MultipartUploadRequest(this, this.url).addFileToUpload(path, "file").setNotificationConfig(new UploadNotificationConfig()).setUtf8Charset().setMaxRetries(2);
                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        // The only outcome this delegate acts on: it flags BusinessActivity to
                        // reset for this URL. Errors are only printed, and cancel and progress are
                        // ignored, so the user gets no result message from this activity.
                        BusinessActivity.Companion.setShouldResetForMediaUrl(BusinessAddVideoActivity.this.getUrl());
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, Exception e) {
                        if(e != null) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                    }
                });

                // Headers start from JsonRequest.createHeaders and are filled by HeaderInjector
                // with base headers and then extra headers. They are copied onto the request
                // before startUpload, because headers added after the upload starts would not be
                // sent.
                HashMap<String, String> headers = JsonRequest.createHeaders();
                HeaderInjector.injectBaseHeaders(this, headers);
                HeaderInjector.injectExtraHeaders(this, headers);

                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }

                // The activity finishes right after starting the upload, so it does not wait for
                // the result.
                request.startUpload();
                MessageDialog.Companion dialog = MessageDialog.Companion;
                Context context = this;
                Toast toast = Toast.makeText(this, "در حال ارسال ویدیو...", Toast.LENGTH_LONG);
                dialog.fromToast(context, toast).show();
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();


                MessageDialog.Companion dialog = MessageDialog.Companion;
                Context context = this;
                Toast toast = Toast.makeText(this, "خطا", Toast.LENGTH_LONG);
                dialog.fromToast(context, toast).show();
                finish();

            }
        }

    }

    public final String getUrl() {
        return this.url;
    }

    public final Uri getVideoUri() {
        return this.videoUri;
    }

    /**
     * When the picker is cancelled, data is null and the activity finishes. resultCode is not
     * checked, so the request code decides the path when data is not null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) {
            this.finish();
        } else if(requestCode == this.REQUEST_GALLERY) {
            this.videoUri = data.getData();
            this.requestUpload(this.videoUri);
        } else {
            this.finish();
        }

    }

    /**
     * The layout is set before the extras are read. promptForPick runs only when the URL is
     * non-blank, so requestUpload never runs without a URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_business_add_video);
        this.importDataFromIntent();
        if(StringsKt.isBlank(this.url)) {
            this.finish();
        } else {
            this.initViews();
            this.promptForPick();
        }
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }


    /**
     * Exposes the EXTRA_URL key, which importDataFromIntent uses to read the URL.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getEXTRA_URL() {
            return BusinessAddVideoActivity.EXTRA_URL;
        }


    }
}
