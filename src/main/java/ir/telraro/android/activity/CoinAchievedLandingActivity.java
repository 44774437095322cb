/*
 * Shows a landing screen for a coin award, with a title, a description and an amount read from a
 * JSON payload nested in the launching intent's extras. onCreate must call importDataFromIntent
 * before initViews, because initViews reads the fields that the import fills. The screen slides
 * its content up, counts the amount up from zero and plays a coin animation after a short delay.
 * The wallet button opens WalletActivity and finishes this screen, while the close button acts
 * like Back.
 */
package ir.telraro.android.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.model.destination.NotificationRouter;
import ir.telraro.android.user.User;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomTextView;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoinAchievedLandingActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /**
     * Kept as text but parsed with Integer.parseInt in initViews, so it must hold a plain integer;
     * with the default "0" the counter stays at 0.
     */
    private String amount = "0";
    private String title = "";
    private String description = "";
    /**
     * Restored when the activity object is constructed, before onCreate runs; it is reached only
     * through getAppUser and setUser.
     */
    private User user = new User().restore();

    /**
     * Exposes the private static extra key names of the outer class; the constructor is private,
     * so the Companion field is the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getEXTRA_COIN_COUNT() {
            return CoinAchievedLandingActivity.EXTRA_COIN_COUNT;
        }

        public final String getEXTRA_DESC() {
            return CoinAchievedLandingActivity.EXTRA_DESC;
        }

        public final String getEXTRA_TITLE() {
            return CoinAchievedLandingActivity.EXTRA_TITLE;
        }
    }

    private static String EXTRA_COIN_COUNT = "EXTRA_COIN_COUNT";
    private static String EXTRA_DESC = "EXTRA_DESC";
    private static String EXTRA_TITLE = "EXTRA_TITLE";
    private final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coin_achieved_landing);
        Analytics.sendScreenView(ScreenName.COIN_ACHIEVED_LANDING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            getWindow().addFlags(Integer.MIN_VALUE);
        }
        ((RelativeLayout) findViewById(R.id.vgContent)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_slide_up));
        importDataFromIntent();
        initViews();
    }

    /**
     * Overwrites a field only when its key is present and non-null, so missing keys keep the
     * defaults. The payload is a JSON string stored under NotificationRouter's extra key, which is
     * why it is parsed a second time. A malformed payload raises JSONException, which is rethrown
     * unchecked and ends onCreate.
     */
    private final void importDataFromIntent() {
        try {
            JSONObject extras = AppUtils.getJsonExtras(getIntent());
            if (!extras.isNull(NotificationRouter.Companion.getEXTRA_JSON())) {
                String string;
                JSONObject json = new JSONObject(extras.getString(NotificationRouter.Companion.getEXTRA_JSON()));
                if (!json.isNull("title")) {
                    string = json.getString("title");
                    this.title = string;
                }
                if (!json.isNull("description")) {
                    string = json.getString("description");
                    this.description = string;
                }
                if (!json.isNull("amount")) {
                    string = json.getString("amount");
                    this.amount = string;
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private final void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            getWindow().addFlags(Integer.MIN_VALUE);
        }
        ((CustomTextView) findViewById(R.id.tvTitle)).setText(this.title);
        ((CustomTextView) findViewById(R.id.tvDetail)).setText(this.description);
        ((ImageView) findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CoinAchievedLandingActivity.this.onBackPressed();
            }
        });
        ((RelativeLayout) findViewById(R.id.vgGoToWallet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Analytics.sendEvent(ScreenName.COIN_ACHIEVED_LANDING.getValue(), AnalyticsAction2.CLICK.getValue(), "Wallet", 0L);
                CoinAchievedLandingActivity.this.startActivity(new Intent(CoinAchievedLandingActivity.this, WalletActivity.class));
                CoinAchievedLandingActivity.this.finish();
            }
        });
        // Counts from 0 to the parsed amount, and each frame writes its value to tvAmount on the
        // UI thread; an amount such as "12.5" makes parseInt throw NumberFormatException here.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{0, Integer.parseInt(this.amount)});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator animator) {
                CoinAchievedLandingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ((CustomTextView) CoinAchievedLandingActivity.this.findViewById(R.id.tvAmount)).setText(animator.getAnimatedValue().toString());
                    }
                });
            }
        });
        // Small amounts count faster: an amount of 5 runs for 1000 ms and an amount of 250 runs
        // for 2000 ms.
        ofInt.setDuration(Integer.parseInt(this.amount) < 10 ? 1000 : 2000);
        ofInt.start();
        ((LottieAnimationView) findViewById(R.id.lavCoin)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((LottieAnimationView) CoinAchievedLandingActivity.this.findViewById(R.id.lavCoin)).playAnimation();
            }
        }, 500);
    }

    private final void stopAmountAnimation() {
        this.timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing 0 for both animations suppresses the window transition when this screen comes to
        // the front; onPause does the same when it leaves.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        stopAmountAnimation();
        super.onDestroy();
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitleText() {
        return this.title;
    }

    public final User getAppUser() {
        return this.user;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Overloads Activity.setTitle(CharSequence), and a String argument resolves to this method. It
     * changes only the field, not the window title, and text already shown by initViews stays the
     * same.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
