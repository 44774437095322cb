/*
 * Shows the outcome of a finished three-question rating and sends it to the server. onCreate hides
 * the result views, attaches the fade-out listener and checks for a logged-in user.
 * LoggedInUserObserver then either posts the answers or opens login, and the login result comes
 * back here to post or to leave. A successful post starts a fade-out of all result views, whose
 * end sets off the chained fade-in listeners; the last of them fills newCount, the three averages
 * and newRateJson on this activity. The OK and Cancel buttons are made clickable only late in that
 * chain, and they open the comment screen or return to the starter screen.
 */
package ir.telraro.android.business.commentandrating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsEvent;
import ir.telraro.android.R;
import ir.telraro.dunro.ui.login.view.LoginActivity;
import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.user.User;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.LoadingRetryWidget;
import ir.telraro.android.view.RateWidget;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;

public final class FinishedRatingActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    /**
     * Milliseconds both buttons wait after starting the next activity before finishing this one
     * through waitForAnimationFinish.
     */
    private static long DELAY_FOR_ANIMATION_FINISH = 300;
    /**
     * Request code that ties the login result in onActivityResult to startLoginActivity.
     */
    private final int REQUEST_LOGIN = 111;
    /**
     * ButtonsFadeInEndListener redraws the bar only when the new vote count is above this value.
     * Nothing in this class assigns it, so it holds 0 and any count of 1 or more passes.
     */
    private int minVoteCount;
    /**
     * Lazy, so one Animation instance is shared: setupAnimationListener puts the fade-out listener
     * on it, and StartFadeOutRunnable starts that same instance on all six views.
     */
    private final Lazy fadeAllDelegate;
    private int newCount;
    private Double newCredibility;
    /**
     * Starts as an empty object, is filled by ButtonsFadeInEndListener, and is sent as page_rates
     * to AddCommentActivity.
     */
    private JSONObject newRateJson = new JSONObject();
    /**
     * Answers come from the answers extra and are read once, on first use. Index 0 is popular, 1
     * is reliable and 2 is credible, as sendResultAndAnimate maps them.
     */
    private final Lazy newAnswersDelegate;
    private Double newPopularity;
    private Double newReliability;
    private Subscription retrySubscription;
    private Subscription loggedInUserSubscription;
    private Subscription sendResultSubscription;
    /**
     * Posted with a delay by both buttons, so this activity finishes after the next one has been
     * started.
     */
    private Runnable waitForAnimationFinish = new Runnable() {
        @Override
        public final void run() {
            FinishedRatingActivity.this.finish();
        }
    };

    /**
     * Holds the accessor that both click handlers use for the finish delay.
     */
    public static final class Companion {
        private Companion() {
        }

        private final long getDELAY_FOR_ANIMATION_FINISH() {
            return FinishedRatingActivity.DELAY_FOR_ANIMATION_FINISH;
        }
    }

    /**
     * The intent and application context are not available while the activity is being
     * constructed, so both lazies read them only on first use.
     */
    public FinishedRatingActivity() {
        final class NewAnswersFunction extends Lambda<int[]> implements Function0<int[]> {
            NewAnswersFunction() {
                super(0);
            }

            public final int[] invoke() {
                return FinishedRatingActivity.this.getIntent().getIntArrayExtra("answers");
            }
        }

        this.newAnswersDelegate = LazyKt.lazy((Function0) new NewAnswersFunction());
        final class FadeAllFunction extends Lambda<Animation> implements Function0<Animation> {
            FadeAllFunction() {
                super(0);
            }

            public final Animation invoke() {
                return AnimationUtils.loadAnimation(FinishedRatingActivity.this.getApplicationContext(), R.anim.fade_out_rating_finished);
            }
        }

        this.fadeAllDelegate = LazyKt.lazy((Function0) new FadeAllFunction());
    }

    final Animation getFadeAll() {
        Lazy lazy = this.fadeAllDelegate;
        return (Animation) lazy.getValue();
    }

    final int[] getNewAnswers() {
        Lazy lazy = this.newAnswersDelegate;
        return (int[]) lazy.getValue();
    }

    /**
     * Also rerun by the snackbar retry. Each call shows loading, and LoggedInUserObserver then
     * decides between posting the answers and opening login.
     */
    public final void getLoggedInUser() {
        ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).showLoading();
        this.loggedInUserSubscription = User.Companion.getLoggedInUser(this).subscribe((Observer) new LoggedInUserObserver(this));
    }

    public final int getMinVoteCount() {
        return this.minVoteCount;
    }

    public final int getNewCount() {
        return this.newCount;
    }

    public final Double getNewCredibility() {
        return this.newCredibility;
    }

    public final Double getNewPopularity() {
        return this.newPopularity;
    }

    public final JSONObject getNewRateJson() {
        return this.newRateJson;
    }

    public final Double getNewReliability() {
        return this.newReliability;
    }

    public final Subscription getRetrySubscription() {
        return this.retrySubscription;
    }

    public final Runnable getWaitForAnimationFinish() {
        return this.waitForAnimationFinish;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes are ignored. RESULT_OK posts the answers.
        if (requestCode == this.REQUEST_LOGIN) {
            // A cancelled login leaves the flow the same way the back
            // key does.
            if (resultCode == RESULT_OK) {
                sendResultAndAnimate();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Back goes to RCStarterActivity with EXTRA_RESET set, instead of the previous screen, and
     * finishes this activity right away.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, RCStarterActivity.class);
        // Activities above an existing
        // RCStarterActivity are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_RESET", true);
        startActivity(intent);
        finish();
    }

    /**
     * The order matters: views are hidden and the fade-out listener is attached before the user
     * lookup. That lookup can end in a post whose success starts the fade-out.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentView(this, R.layout.activity_rating_finished);
        Analytics.logScreen(AnalyticsEvent.RATES_RESULT_SEND);
        setupViews();
        setupAnimationListener();
        getLoggedInUser();
    }

    /**
     * Dropping both subscriptions keeps late callbacks from reaching this activity's views after
     * destroy.
     */
    protected void onDestroy() {
        if (this.loggedInUserSubscription != null) {
            this.loggedInUserSubscription.unsubscribe();
        }
        if (this.sendResultSubscription != null) {
            this.sendResultSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Posts the answers as strings under popular, reliable and credible to the rate URL built from
     * the page_uuid extra. For example, answers [1, 0, 1] give
     * {"popular":"1","reliable":"0","credible":"1"}. RatingResultSubscriber handles the reply.
     */
    public final void sendResultAndAnimate() {
        HashMap answers = new HashMap();
        answers.put("popular", String.valueOf(getNewAnswers()[0]));
        answers.put("reliable", String.valueOf(getNewAnswers()[1]));
        answers.put("credible", String.valueOf(getNewAnswers()[2]));
        ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).showLoading();
        Context applicationContext = getApplicationContext();
        String rate = API.getDefault().getRate(getIntent().getStringExtra("page_uuid"));
        this.sendResultSubscription = JsonRequest.post(applicationContext, rate, new JSONObject((Map) answers)).subscribe((Observer) new RatingResultSubscriber(this));
    }

    public final void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public final void setNewCredibility(Double newCredibility) {
        this.newCredibility = newCredibility;
    }

    public final void setNewPopularity(Double newPopularity) {
        this.newPopularity = newPopularity;
    }

    public final void setNewRateJson(JSONObject newRateJson) {
        this.newRateJson = newRateJson;
    }

    public final void setNewReliability(Double newReliability) {
        this.newReliability = newReliability;
    }

    public final void setRetrySubscription(Subscription retrySubscription) {
        this.retrySubscription = retrySubscription;
    }

    public final void setWaitForAnimationFinish(Runnable waitForAnimationFinish) {
        this.waitForAnimationFinish = waitForAnimationFinish;
    }

    /**
     * Must run before StartFadeOutRunnable starts getFadeAll(); otherwise the fade-out would end
     * without starting the reveal chain.
     */
    public final void setupAnimationListener() {
        getFadeAll().setAnimationListener((Animation.AnimationListener) new FadeOutEndListener(this));
    }

    /**
     * Buttons start hidden and unclickable. TextsFadeInEndListener makes them clickable when their
     * fade-in begins.
     */
    public final void setupViews() {
        ((CustomTextView) findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The comment screen gets all of this intent's extras, plus has_user_rated set to
                // true and the recomputed rates as page_rates. These are the extras
                // ButtonsFadeInEndListener reads to replace a vote rather than add one.
                Intent intent = new Intent(FinishedRatingActivity.this, AddCommentActivity.class);
                intent.putExtras(FinishedRatingActivity.this.getIntent().getExtras());
                intent.putExtra("has_user_rated", true);
                intent.putExtra("page_rates", FinishedRatingActivity.this.getNewRateJson().toString());
                FinishedRatingActivity.this.startActivity(intent);
                new Handler(Looper.getMainLooper()).postDelayed(FinishedRatingActivity.this.getWaitForAnimationFinish(), FinishedRatingActivity.companion.getDELAY_FOR_ANIMATION_FINISH());
                FinishedRatingActivity.this.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car);
            }
        });
        ((CustomTextView) findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same exit as back, except that finishing waits for the delay and uses the fade
                // transition.
                Intent intent = new Intent(FinishedRatingActivity.this, RCStarterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXTRA_RESET", true);
                FinishedRatingActivity.this.startActivity(intent);
                new Handler(Looper.getMainLooper()).postDelayed(FinishedRatingActivity.this.getWaitForAnimationFinish(), FinishedRatingActivity.companion.getDELAY_FOR_ANIMATION_FINISH());
                FinishedRatingActivity.this.overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car);
            }
        });
        ((RateWidget) findViewById(R.id.progress)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.tv1)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.tv2)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.tv3)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.btnOk)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.btnOk)).setClickable(false);
        ((CustomTextView) findViewById(R.id.btnCancel)).setAlpha(0.0f);
        ((CustomTextView) findViewById(R.id.btnCancel)).setClickable(false);
    }

    /**
     * The result comes back to onActivityResult under REQUEST_LOGIN.
     */
    public final void startLoginActivity() {
        startActivityForResult(new Intent(this, LoginActivity.class), this.REQUEST_LOGIN);
    }
}
