/*
 * Shows and edits a user's account settings as nine on/off toggles, loading them from the user's
 * settings URL and saving them whenever one changes. onCreate builds the views, then
 * getLoggedInUser fetches the user; with no user it opens the login screen, and a successful login
 * result restarts the activity through reset. With a user, continueLaunching loads the settings
 * and updateView copies them onto the toggles. Each toggle change runs saveSettings, which copies
 * every toggle into the shared accSet object and saves it, reverting only the changed toggle if
 * saving fails. Loading and error feedback go through the loading-retry widget and a snackbar.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.model.AccountSettings;
import ir.telraro.android.user.User;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.CustomTypefaceSpan;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.LoadingRetryWidget;
import ir.telraro.android.view.SettingsItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Observer;

public final class AccountSettingsActivity extends AppCompatActivity {

    /**
     * Holds the settings shown on screen and starts as a fresh instance rather than null;
     * saveSettings writes into this same object and updateView reads from it.
     */
    private AccountSettings accSet = new AccountSettings();
    /**
     * Null until getLoggedInUser delivers a user, and continueLaunching reads it, so it must be
     * set before that method runs.
     */
    private User user;

    /**
     * Loads the current user's settings and redraws the toggles once they arrive. It runs after
     * the user is found and again from both retry actions, and each run shows the loading state
     * and subscribes a new observer.
     */
    public final void continueLaunching() {
        // Without a user the activity is asked to finish, but execution continues; the null checks
        // below are what keep the request from being made.
        if (this.user == null) {
            finish();
        }
        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).showLoading();
        User user = this.user;
        if (user != null) {
            String settingsUrl = user.getSettingsUrl();
            if (settingsUrl != null) {
                // The observer hides the loading state on either outcome, so the widget never
                // stays in loading after a reply.
                this.accSet.getSettings(this, settingsUrl).subscribe(new Observer<AccountSettings>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failure shows a persistent snackbar whose action reruns continueLaunching,
                    // so the user can retry without leaving the screen.
                    @Override
                    public void onError(Throwable th) {
                        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading();
                        ((CustomSnackbar) findViewById(R.id.snackbar)).setPersistent(true).setError(th).setAction("تلاش مجدد", new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                continueLaunching();
                            }
                        }).show();
                    }

                    // The emitted value is not used; updateView redraws from the accSet field.
                    @Override
                    public void onNext(AccountSettings accountSettings) {
                        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading();
                        updateView();
                    }
                });
            }
        }
    }

    public final AccountSettings getAccSet() {
        return this.accSet;
    }

    /**
     * Shows loading and fetches the logged-in user, then either sends the visitor to login or
     * stores the user and loads the settings. On error the loading state is only hidden, and no
     * retry is wired here.
     */
    public final void getLoggedInUser() {
        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).showLoading();
        User.Companion.getLoggedInUser(this).subscribe(new Observer<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading();
            }

            @Override
            public void onNext(User user) {
                // A null user means nobody is logged in; the login screen's result comes back to
                // onActivityResult.
                if (user == null) {
                    goToLogin();
                    return;
                }
                // The user is stored first because continueLaunching reads the field rather than
                // taking a parameter.
                setUser(user);
                ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).setOnRetry(new Function0<Unit>() {
                    // Lets the widget's own retry control rerun the settings load; it returns Unit
                    // because the callback is a Kotlin function type.
                    @Override
                    public Unit invoke() {
                        continueLaunching();
                        return Unit.INSTANCE;
                    }
                });
                continueLaunching();
            }
        });
    }

    public final User getLoggedInUserOrNull() {
        return this.user;
    }

    // Request code 54 identifies the login screen result
    final void goToLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 54);
    }

    /**
     * Builds the privacy notice from five spans that alternate light and bold fonts, with the
     * fourth one clickable, then attaches a save handler to each of the nine toggles.
     */
    private final void initViews() {
        SpannableStringBuilder privacyText = new SpannableStringBuilder();
        SpannableString privatePart = new SpannableString("در حالت خصوصی فعالیت‌های شما در نمونه");
        // Each span covers its whole segment, from 0
        // to that string's length, so each segment keeps its own font after appending.
        privatePart.setSpan(new CustomTypefaceSpan("", AppUtils.getFont(this, AppUtils.FontFace.MAIN_LIGHT)), 0, "در حالت خصوصی فعالیت‌های شما در نمونه".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyText.append(privatePart);
        SpannableString commentsPart = new SpannableString("، به جز نظراتی که برای مکان‌ها می‌نویسید،");
        commentsPart.setSpan(new CustomTypefaceSpan("", AppUtils.getFont(this, AppUtils.FontFace.MAIN_BOLD)), 0, "، به جز نظراتی که برای مکان‌ها می‌نویسید،".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyText.append(commentsPart);
        SpannableString followersPart = new SpannableString(" فقط برای کسانی قابل مشاهده خواهد بود که درخواست دنبال شدن آنها را تایید کرده باشید. برای اطلاعات بیشتر ");
        followersPart.setSpan(new CustomTypefaceSpan("", AppUtils.getFont(this, AppUtils.FontFace.MAIN_LIGHT)), 0, " فقط برای کسانی قابل مشاهده خواهد بود که درخواست دنبال شدن آنها را تایید کرده باشید. برای اطلاعات بیشتر ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyText.append(followersPart);
        SpannableString rulesLink = new SpannableString("قوانین حریم خصوصی نمونه");
        // Tapping this phrase opens WebViewActivity; the ClickableSpan only receives taps because
        // tvPrivacy is given LinkMovementMethod below.
        rulesLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSettingsActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url_address", "http://app.example/tos");
                // The URL travels inside a Bundle converted to JSON and passed as a string extra,
                // so the receiving screen has to parse it back from that extra.
                intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
                AccountSettingsActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour that the base class applies but drops its underline, so
                // the bold font is what marks the link.
                ds.setUnderlineText(false);
            }
        }, 0, "قوانین حریم خصوصی نمونه".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A second span on the same range gives the link its bold font; the clickable span and the
        // font span apply independently.
        rulesLink.setSpan(new CustomTypefaceSpan("", AppUtils.getFont(this, AppUtils.FontFace.MAIN_BOLD)), 0, "قوانین حریم خصوصی نمونه".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyText.append(rulesLink);
        SpannableString readPart = new SpannableString(" را مطالعه کنید.");
        readPart.setSpan(new CustomTypefaceSpan("", AppUtils.getFont(this, AppUtils.FontFace.MAIN_LIGHT)), 0, " را مطالعه کنید.".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyText.append(readPart);
        ((TextView) findViewById(R.id.tvPrivacy)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tvPrivacy)).setText(privacyText, TextView.BufferType.SPANNABLE);
        // The same nine ids appear in saveSettings and updateView, so adding a toggle means adding
        // it in all three places.
        setupToggles((SettingsItemView) findViewById(R.id.sivPrivateAccount));
        setupToggles((SettingsItemView) findViewById(R.id.sivFollow));
        setupToggles((SettingsItemView) findViewById(R.id.sivEvent));
        setupToggles((SettingsItemView) findViewById(R.id.sivWallet));
        setupToggles((SettingsItemView) findViewById(R.id.sivActivity));
        setupToggles((SettingsItemView) findViewById(R.id.sivCheckin));
        setupToggles((SettingsItemView) findViewById(R.id.sivBadge));
        setupToggles((SettingsItemView) findViewById(R.id.sivDunro));
        setupToggles((SettingsItemView) findViewById(R.id.sivLikeActivities));
    }

    // Saves all settings whenever the given toggle changes
    private final void setupToggles(final SettingsItemView settingsItemView) {
        settingsItemView.getStateChanged().subscribe(new io.reactivex.functions.Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // The spinner stays on until the save observer clears it on success or error.
                settingsItemView.setLoading(true);
                saveSettings(settingsItemView);
            }
        });
    }

    private final void setupToolbar() {
        ((CustomToolbar) findViewById(R.id.toolbar)).setTitleText("تنظیمات حساب کاربری");
        ((CustomToolbar) findViewById(R.id.toolbar)).setNavigationIconRes(R.drawable.rtl_back);
        ((CustomToolbar) findViewById(R.id.toolbar)).setNavigationClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through onBackPressed so the toolbar arrow behaves like the system back
                // key.
                AccountSettingsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful login restarts the screen; a cancelled
        // login leaves it as is.
        if (requestCode == 54 && resultCode == Activity.RESULT_OK) {
            reset();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews and setupToolbar, because both look up views by
        // id.
        ActivityUtils.setContentLayout(this, R.layout.activity_account_settings);
        initViews();
        setupToolbar();
        // Loading starts last, once the toggles already have their save handlers attached.
        getLoggedInUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or the web view counts as another screen
        // view.
        Analytics.trackScreen(ScreenName.USER_PROFILE_SETTINGS);
    }

    // Restarts this screen without a transition animation
    public final void reset() {
        // The Handler binds to the looper of the calling thread, and the restart runs 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                AccountSettingsActivity.this.finish();
                AccountSettingsActivity.this.overridePendingTransition(0, 0);
                // Reusing getIntent relaunches with the original extras; the new instance starts
                // again from onCreate and so fetches the now logged-in user.
                AccountSettingsActivity.this.startActivity(AccountSettingsActivity.this.getIntent());
            }
        }, 500);
    }

    /**
     * Copies every toggle into accSet, not just the one that changed, so each save carries the
     * whole current state; the passed view is used only for its spinner and revert. For example,
     * switching sivWallet off stores walletNotification as false together with the other eight
     * values as they stand.
     */
    public final void saveSettings(final SettingsItemView settingsItemView) throws org.json.JSONException {
        this.accSet.setPrivacy(((SettingsItemView) findViewById(R.id.sivPrivateAccount)).isChecked());
        this.accSet.setFollowNotification(((SettingsItemView) findViewById(R.id.sivFollow)).isChecked());
        this.accSet.setEventAttendeeNotification(((SettingsItemView) findViewById(R.id.sivEvent)).isChecked());
        this.accSet.setWalletNotification(((SettingsItemView) findViewById(R.id.sivWallet)).isChecked());
        this.accSet.setNewActivitiesNotification(((SettingsItemView) findViewById(R.id.sivActivity)).isChecked());
        this.accSet.setCheckInAvailableNotification(((SettingsItemView) findViewById(R.id.sivCheckin)).isChecked());
        this.accSet.setAchievementNotification(((SettingsItemView) findViewById(R.id.sivBadge)).isChecked());
        this.accSet.setDunroMessageNotification(((SettingsItemView) findViewById(R.id.sivDunro)).isChecked());
        this.accSet.setLikeActivitiesNotification(((SettingsItemView) findViewById(R.id.sivLikeActivities)).isChecked());
        AccountSettings accountSettings = this.accSet;
        accountSettings.saveSettings(this).subscribe(new Observer<Unit>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // The spinner is cleared on both outcomes so the toggle can be used again.
                settingsItemView.setLoading(false);
                // Undo the toggle since saving failed
                settingsItemView.revert();
                ((CustomSnackbar) findViewById(R.id.snackbar)).setError(th).show();
            }

            @Override
            public void onNext(Unit unit) {
                settingsItemView.setLoading(false);
            }
        });
    }

    /**
     * Replaces the object that saveSettings fills and updateView reads.
     */
    public final void setAccSet(AccountSettings accountSettings) {
        this.accSet = accountSettings;
    }

    public final void setUser(User user2) {
        this.user = user2;
    }

    /**
     * Pushes each accSet value onto its toggle, the reverse of the mapping in saveSettings, with
     * ids and getters paired one to one.
     */
    public final void updateView() {
        ((SettingsItemView) findViewById(R.id.sivPrivateAccount)).setChecked(this.accSet.getPrivacy());
        ((SettingsItemView) findViewById(R.id.sivFollow)).setChecked(this.accSet.getFollowNotification());
        ((SettingsItemView) findViewById(R.id.sivEvent)).setChecked(this.accSet.getEventAttendeeNotification());
        ((SettingsItemView) findViewById(R.id.sivWallet)).setChecked(this.accSet.getWalletNotification());
        ((SettingsItemView) findViewById(R.id.sivActivity)).setChecked(this.accSet.getNewActivitiesNotification());
        ((SettingsItemView) findViewById(R.id.sivCheckin)).setChecked(this.accSet.getCheckInAvailableNotification());
        ((SettingsItemView) findViewById(R.id.sivBadge)).setChecked(this.accSet.getAchievementNotification());
        ((SettingsItemView) findViewById(R.id.sivDunro)).setChecked(this.accSet.getDunroMessageNotification());
        ((SettingsItemView) findViewById(R.id.sivLikeActivities)).setChecked(this.accSet.getLikeActivitiesNotification());
    }
}
