/*
 * An IntentService that handles each intent on its worker thread, with an onHandleIntent that does
 * nothing.
 */
package ir.telraro.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class TokenIntentService extends IntentService {
    Context context = this;

    public TokenIntentService() {
        super("TokenIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
