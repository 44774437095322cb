/*
 * Moves stored invite data into InviteManager on a background thread. The task reads every entry
 * of one private SharedPreferences file and clears the file. It then replays each remaining value
 * through InviteManager.handleInviteResponse with type 1, skipping keys that contain "_created_at"
 * or start with "irafi_".
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Map;

class PreferenceCleaner {
    PreferenceCleaner(final Context context) {
        (new CleanupTask(context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class CleanupTask extends AsyncTask<String, Void, String> {
        private Context context;

        CleanupTask(Context context) {
            this.context = context;
        }

        protected String migratePrefs(String... strings) {
            try {
                SharedPreferences sp = context.getSharedPreferences("c387b32f10_inv_1", Context.MODE_PRIVATE);

                Map<String, ?> list = sp.getAll();

                // The file is cleared before replaying from the getAll snapshot, so an entry that
                // fails is logged and lost rather than retried. A non-String value throws on the
                // cast and is caught for that entry only.
                sp.edit().clear().apply();
                for (Map.Entry<String, ?> e : list.entrySet()) {
                    if (!e.getKey().contains("_created_at") && !e.getKey().startsWith("irafi_")) {
                        if (e.getValue() != null) {
                            try {
                                InviteManager.handleInviteResponse(context, (String) e.getValue(), 1);
                            } catch (Exception ex) {
                                SdkLog.logException(ex);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                SdkLog.logException(e);
            }

            return null;
        }

        @Override
        protected String doInBackground(String... strings) {
            return migratePrefs(strings);
        }
    }

}
