/*
 * Runs a camera QR scanner that handles one decoded code and routes it by kind. Codes that
 * QrCodeParser recognises go to a server request (InstallerRoutin) or a POST to the scanned URL
 * (postUrlRoutine). Codes with one of the site prefixes become an intent from AppUrlAnalyzer. Any
 * other text is parsed as KEY:value lines into a business that opens BusinessActivity. The layout
 * and camera are set up only after camera permission is granted, and hasPermission gates camera
 * start and stop; isReaded and isBusy keep one scan and one POST active at a time.
 */
package ir.telraro.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import ir.telraro.android.R;
import ir.telraro.android.Analytics;
import ir.telraro.android.ScreenName2;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.network.AppConfig;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.model.OldSearchResult;
import ir.telraro.android.model.urlanalyzer.AppUrlAnalyzer;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.LocationProvider;
import ir.telraro.android.util.Logger;
import ir.telraro.android.util.QrCodeParser;
import ir.telraro.android.util.ResponseUtil;
import ir.telraro.android.util.ServerApi;
import ir.telraro.android.view.CustomSnackbar;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class PBCodeScannerActivity extends Activity implements QRCodeReaderView.OnQRCodeReadListener {
    /**
     * Result extra key; a successful POST puts the server's "message" string here before finishing
     * with RESULT_OK.
     */
    public static final String ADD_COIN_MESSAGE = "add_coin_message";
    /**
     * Key read from the JSON extracted from the launch intent; its string, if present and
     * non-null, is shown in tvMessage above the scanner.
     */
    public static final String INTENT_EXTRA_MESSAGE = "INTENT_EXTRA_MESSAGE";
    public static final int REQUEST_CODE = 432;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise the
     * camera permission answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 85;
    private static final boolean shouldLogInstaller = false;
    /**
     * Latch set on the first decoded frame so later frames are ignored; it is only cleared again
     * by the 20-second timer after a failed POST.
     */
    boolean isReaded = false;
    private QRCodeReaderView mydecoderview;
    private View loadingLayer;
    private ImageView line_image;
    private CustomSnackbar snackbar;
    /**
     * Set only in continueLaunching; before that mydecoderview and the other views are null, so
     * onPause and onResume check it first.
     */
    private boolean hasPermission = false;

    /**
     * Splits the code on the FOR_MOBILE_PAGES marker and sends the part after its first occurrence
     * as the id. Any exception thrown synchronously here reaches onQRCodeRead's catch, which logs
     * it and finishes.
     */
    private void InstallerRoutin(String uuid) {
        String[] urlSplit = uuid.split(QrCodeParser.QrContentType.FOR_MOBILE_PAGES.getValue());
        String uid = urlSplit[1];
        ServerApi.instance
                .request(PBCodeScannerActivity.this, uid)
                .subscribe(new JsonSubscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // isReaded stays true on failure, so the screen stays open but ignores
                        // further codes.
                        showLoading(false);
                        snackbar.setMessage(R.string.loading_data_in_background_error).setType(CustomSnackbar.SnackbarType.RED).show();
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        showLoading(false);
                        // If ResponseUtil.getMessage throws JSONException, no dialog appears and
                        // the activity stays open.
                        try {
                            String message = ResponseUtil.getMessage(jsonObject);
                            final MessageDialog dialog = new MessageDialog();
                            dialog.attach(PBCodeScannerActivity.this)
                                    .setText("", message)
                                    .setPositiveButton(PBCodeScannerActivity.this.getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            // Dismissing the dialog ends the scanner without
                                            // setting a result.
                                            finish();
                                        }
                                    })
                                    .show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Called once the camera permission is known to be granted, either straight from onCreate or
     * from onRequestPermissionsResult.
     */
    private void continueLaunching() {
        hasPermission = true;
        ActivityUtils.setLayout(this, R.layout.activity_decoder);
        // Forces left-to-right layout whatever the locale's direction.
        ViewCompat.setLayoutDirection(getWindow().getDecorView(), 0);
        mydecoderview = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        loadingLayer = findViewById(R.id.loading_layer);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        snackbar = (CustomSnackbar) findViewById(R.id.snackbar);

        // Decoded frames arrive in onQRCodeRead; focus is retried every 300 ms and the torch is
        // turned on.
        mydecoderview.setOnQRCodeReadListener(this);
        mydecoderview.setBackCamera();

        mydecoderview.setAutofocusInterval(300L);
        mydecoderview.setTorchEnabled(true);

        // The prompt is optional; a null JSON or a missing or null key leaves tvMessage as the
        // layout defines it.
        JSONObject bundleJson = AppUtils.extractJson(getIntent());
        if (bundleJson != null && !bundleJson.isNull(INTENT_EXTRA_MESSAGE)) {
            try {
                tvMessage.setText(bundleJson.getString(INTENT_EXTRA_MESSAGE));
                tvMessage.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isDunroUrl(String code) {
        return code.startsWith("legacy-site.example") ||
                code.startsWith("www.legacy-site.example") ||
                code.startsWith("http://legacy-site.example") ||
                code.startsWith("https://legacy-site.example") ||
                code.startsWith("https://www.legacy-site.example") ||
                code.startsWith("http://www.legacy-site.example") ||
                code.startsWith("main-site.example") ||
                code.startsWith("www.main-site.example") ||
                code.startsWith("http://main-site.example") ||
                code.startsWith("https://main-site.example") ||
                code.startsWith("https://www.main-site.example") ||
                code.startsWith("http://www.main-site.example");
    }

    /**
     * Only FOR_MOBILE_PAGES and POST_URL are acted on; for any other parsed type, onQRCodeRead
     * still returns early, leaving the screen open with isReaded set.
     */
    private void performSpecialRoutine(QrCodeParser.QrContentType type, final String code) {
        if (type == QrCodeParser.QrContentType.FOR_MOBILE_PAGES) {
            InstallerRoutin(code);
        } else if (type == QrCodeParser.QrContentType.POST_URL) {
            // The URL is posted whether or not a location could be obtained
            LocationProvider.getInstance().requestLocation(new rx.Subscriber<Location>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    postUrlRoutine(code);
                }

                @Override
                public void onNext(Location location) {
                    postUrlRoutine(code);
                }
            });
        }
    }

    /**
     * Stops a second POST from starting while one is in flight, for example if the location
     * subscriber gets several onNext calls; it is cleared on both success and error.
     */
    private boolean isBusy = false;

    private void postUrlRoutine(String code) {
        showLoading(true);
        if (!isBusy) {
            isBusy = true;
            // POSTs to the scanned code itself as the URL, with a null body.
            JsonRequest.post(this, code, null).subscribe(new rx.Subscriber<JSONObject>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure, the busy flag is cleared and a retry snackbar is shown. After
                    // 20e3 ms (20 seconds), isReaded is reset so a new scan is accepted.
                    isBusy = false;
                    showLoading(false);
                    snackbar.showRetryRetrofitError(e).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isReaded = false;
                        }
                    }, (long) 20e3);
                }

                @Override
                public void onNext(JSONObject response) {
                    isBusy = false;
                    showLoading(false);
                    // The result intent is returned even when the response has no "message", just
                    // without the ADD_COIN_MESSAGE extra.
                    Intent intent = new Intent();
                    try {
                        intent.putExtra(ADD_COIN_MESSAGE, response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * With showRationale false, asks the system directly. With true, shows a dialog whose buttons
     * open settings or loop back to the system request. onCreate passes false and each denial
     * passes true, so every refusal brings the dialog back.
     */
    private void requestCameraPermission(boolean showRationale) {
        if (showRationale) {
            final MessageDialog dialogStylizer = new MessageDialog().attach(this);
            dialogStylizer
                    .setText(getString(R.string.app_permission), getString(R.string.app_permission_camera_note_barcode))
                    .setPositiveButton(getString(R.string.setting), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens the system app-details screen for the fixed package name and
                            // then finishes, so the user must relaunch the scanner after granting.
                            i.setData(Uri.fromParts("package", "ir.telraro.android", null));
                            startActivity(i);
                            dialogStylizer.getDialog().dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.check_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogStylizer.getDialog().dismiss();
                            requestCameraPermission(false);
                        }
                    })
                    .setCancelable(true)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
            dialogStylizer.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    private void saveToFile(String data, boolean goto_create_review) {
    }

    /**
     * loadingLayer exists only after continueLaunching, so this may only run once permission was
     * granted.
     */
    private void showLoading(boolean show) {
        loadingLayer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        // Load the AsyncTask class on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }
        Analytics.trackScreen(ScreenName2.PB_CODE_SCANNER);

        // Without permission, no layout is set yet; continueLaunching runs later, from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission(false);
        } else {
            continueLaunching();
        }
    }

    /**
     * The camera is stopped only if the decoder view was created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (hasPermission) {
            mydecoderview.stopCamera();
        }
    }

    /**
     * Routes in order: QrCodeParser types, then site URLs, then KEY:value business text. The
     * special-routine path returns without finishing because it waits on the network. A site URL
     * whose analyzer intent is null falls through to business parsing. Unrecognised text, a null
     * business, or any exception reaches finish() and closes the screen with no result.
     */
    @Override
    public void onQRCodeRead(String code, PointF[] points) {
        if (!isReaded) {
            try {
                isReaded = true;
                QrCodeParser.QrContentType contentType = QrCodeParser.parse(code);
                if (contentType != null) {
                    performSpecialRoutine(contentType, code);
                    return;
                }
                if (isDunroUrl(code)) {
                    Intent intent = new AppUrlAnalyzer(code).getIntent(this);
                    if (intent != null) {
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
                PBCodeResultBusiness business = PBCodeResultBusiness.fromPBText(code);
                if (business != null) {
                    // The uuid is passed both through createIntent and as a JSON string extra
                    // under "extraJsonKey", built from a one-entry bundle.
                    Intent intent = BusinessActivity.Companion.createIntent(this, business.getUuid(), false, false);
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", business.getUuid());
                    JSONObject json = AppUtils.extractJson(bundle);
                    if (json != null) {
                        intent.putExtra("extraJsonKey", json.toString());
                    }
                    startActivity(intent);
                }
            } catch (Exception e) {
                Logger.error("app_default_tag", e.toString());
            }
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial and brings up the rationale dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueLaunching();
            } else {
                requestCameraPermission(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once hasPermission is set, each resume restarts the camera that onPause stopped.
        if (hasPermission) {
            mydecoderview.startCamera();
        }
    }

    /**
     * Business record built from scanned contact-style text; the caller uses only its uuid.
     */
    private static class PBCodeResultBusiness extends OldSearchResult.OldSearchResultBusiness {
        // Parses the scanned text as "KEY:value" lines (N, TEL, ADR, URL)
        public static PBCodeResultBusiness fromPBText(String code) {
            PBCodeResultBusiness out = new PBCodeResultBusiness();
            // An exact match with the configured pbText skips parsing and uses the default uuid.
            if (code.equals(AppConfig.getInstance().pbText)) {
                out.setUuid(AppConfig.defaultUuid);
            } else {
                String adr = null, url = "";
                code = code.replace(";", "");
                String[] lines = code.split("\n");
                for (int i = 0, linesLength = lines.length; i < linesLength; i++) {
                    String line = lines[i];
                    String[] params = line.split(":");
                    if (params.length >= 2) {
                        // Keys are matched case-insensitively through toUpperCase, so "tel:123"
                        // sets the phone too.
                        if (params[0].toUpperCase().equals("N")) {
                            out.setTitle(params[1]);
                        }
                        if (params[0].toUpperCase().equals("TEL")) {
                            out.setTel_1(params[1]);
                        }
                        if (params[0].toUpperCase().equals("ADR")) {
                            adr = params[1];
                            String[] adrParam = adr.split(",");
                            // ADR must be exactly "lat,lng"; for example, "ADR:35.7,51.4" sets lat
                            // 35.7 and lng 51.4. Non-numeric parts make Double.valueOf throw,
                            // which onQRCodeRead catches.
                            if (adrParam.length == 2) {
                                out.setLat(Double.valueOf(adrParam[0]));
                                out.setLng(Double.valueOf(adrParam[1]));
                            }
                        }
                        if (params[0].toUpperCase().equals("URL")) {
                            url = params[1];
                        }
                    }
                }

                // Only a URL starting with one of the two bare host prefixes counts, since a
                // scheme would have been cut at its colon. For example,
                // "main-site.example/b/abc123" splits into three parts and gives uuid "abc123".
                // Fewer than three parts, or no URL line at all, returns null.
                if (url.startsWith("legacy-site.example") || url.startsWith("main-site.example")) {
                    String[] urlSplit = url.split("/");
                    if (urlSplit.length >= 3) {
                        out.setUuid(urlSplit[2]);
                    } else {
                        out = null;
                    }
                } else {
                    out = null;
                }
            }
            return out;
        }
    }
}
