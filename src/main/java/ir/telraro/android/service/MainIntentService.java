/*
 * Background worker that runs one of two one-shot jobs, chosen by an intent extra: a version check
 * through SyncManager, or a one-time installation report. The report is posted only while the
 * stored installer flag is false. The flag is set once the server replies with a status field, so
 * a report that gets no answer or fails is sent again on a later installer job.
 */
package ir.telraro.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.PrefsHelper;
import ir.telraro.android.util.ScreenUtils;
import ir.telraro.android.util.SyncManager;

import org.json.JSONObject;

public class MainIntentService extends IntentService {
    public static String CHECK_APP_VERSION_JOB_EXTRA = "EXTRA_CHECK_APP_VERSION_JOB";

    public static String INSTALLER_PREF_KEY = "installer_pref";
    public static String INSTALLER_JOB_EXTRA = "installer_job";
    Context context = this;

    public MainIntentService() {
        super("MainIntentService");
    }

    private void reportInstallation() {
        // Preference flag that only onNext below ever sets to true; until then every installer job
        // posts the report again.
        boolean reported = PrefsHelper.getInstance(context).getBoolean(INSTALLER_PREF_KEY);
        if (!reported) {
            JSONObject obj = ScreenUtils.getInstallInfo(context);
            JsonRequest jr = JsonRequest.createWithBody(context, API.getDefault().INSTALLER_URL, obj);
            jr.subscribe(new JsonSubscriber() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    // Any response that has a status key counts as recorded, whatever its value.
                    if (jsonObject.has("status"))
                        PrefsHelper.getInstance(context).putBoolean(INSTALLER_PREF_KEY, true);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }


    private void checkAppVersion() {
        SyncManager.Companion.sync(context, new SyncManager.SyncCallback() {
            @Override
            public void onSuccess(Integer status) {

            }

            @Override
            public void onFailure(Integer status, String response) {
                // Only a failure answer asks SyncManager to retry; a thrown error is just logged,
                // and a success needs no action.
                SyncManager.Companion.retry(context);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // When an intent carries both extras, the version check wins; an intent with neither extra
        // does nothing.
        if (intent.hasExtra(CHECK_APP_VERSION_JOB_EXTRA))
            checkAppVersion();
        else if (intent.hasExtra(INSTALLER_JOB_EXTRA)) {
            reportInstallation();
        }
    }

}
