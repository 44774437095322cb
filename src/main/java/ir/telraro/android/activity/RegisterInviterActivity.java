/*
 * Lets the user submit an inviter code. A non-empty code goes to ServerApi.request while a loading
 * layer is shown. The server's message appears in a dialog whose OK button closes the screen, and
 * a failure shows an error message instead. The subscription is kept so onDestroy can drop a
 * pending request.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import ir.telraro.android.R;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ResponseUtil;
import ir.telraro.android.util.ServerApi;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.IconicCustomEditText;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

public class RegisterInviterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so anonymous callbacks, where this is the subscriber or listener, can reach the
     * activity.
     */
    Context context = this;
    private CustomToolbar toolbar;
    private IconicCustomEditText codeET;
    private View registerBtn;
    private View loadingLayer;
    /**
     * Holds the latest request so onDestroy can unsubscribe it.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_inviter);
        initViews();
        initToolbar();
    }

    private void initToolbar() {
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.toolbartitle_register_inviter).setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initViews() {
        codeET = (IconicCustomEditText) findViewById(R.id.codeET);
        registerBtn = findViewById(R.id.registerBtn);
        loadingLayer = findViewById(R.id.loadingLayer);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only registerBtn is registered with this listener, and the check keeps other views from
        // triggering a submit.
        if (v == registerBtn)
            onRegisterButtonClick();
    }

    private void onRegisterButtonClick() {
        String code = codeET.getText().toString();
        // Empty input is ignored without feedback; the text is not trimmed, so a whitespace-only
        // code is still sent.
        if (!code.isEmpty()) {
            Observable<JSONObject> request = ServerApi.instance.request(this,code);
            // If ServerApi returns no observable, nothing happens and the loading layer is not
            // shown.
            if (request != null){
                showLoading(true);
                subscription = request.subscribe(new JsonSubscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        // The error message is anchored to registerBtn through the shared
                        // MessageDialog instance.
                        MessageDialog.instance.make(context, registerBtn, R.string.loading_data_in_background_error, -1).show();
                    }

                    @Override
                    public void onNext(JSONObject response) {
                        showLoading(false);
                        // If ResponseUtil.getMessage throws JSONException, the loading layer is
                        // already hidden but no dialog appears and the screen stays open.
                        try {
                            String message = ResponseUtil.getMessage(response);
                            final MessageDialog dialog = new MessageDialog();
                            dialog.attach(context)
                                    .setText("", message)
                                    .setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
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
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late response from updating views or showing dialogs after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();
    }

    private void showLoading(boolean show) {
        loadingLayer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
