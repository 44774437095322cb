/*
 * Shows a confirmation screen after a purchase, logs the screen view and slides its content up.
 * The close button acts like back, and the wallet button logs a click event, opens WalletActivity
 * and finishes this screen.
 */
package ir.telraro.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.ScreenName2;

public final class PurchaseDoneActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_done);
        Analytics.trackScreen(ScreenName2.PURCHASE_DONE);

        // Status bar colouring needs API 21 or later; here it is a translucent black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Animation dialogUp = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_up);
        RelativeLayout vgContent = (RelativeLayout) findViewById(R.id.vgContent);
        vgContent.startAnimation(dialogUp);
        ((ImageView) findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                onBackPressed();
            }
        });

        ((RelativeLayout) findViewById(R.id.vgGoToWallet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Logged with the value 0 before navigating, so the event is sent even though this
                // screen then closes.
                Analytics.trackEvent(ScreenName2.PURCHASE_DONE.getValue(), AnalyticsAction2.CLICK.getValue(), "Wallet", 0);
                startActivity(new Intent(PurchaseDoneActivity.this, WalletActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the window transition animation whenever the screen leaves the foreground.
        overridePendingTransition(0, 0);
    }
}
