/*
 * Shows a landing screen for an earned badge. onCreate sets the layout and logs the screen. It
 * tints the status bar on API 21+, slides the content up, and reads the title, description and
 * image URL from a JSON string in the launching intent's extras. It then binds those values to the
 * views. The fields keep their defaults until importDataFromIntent overwrites them, so initViews
 * must run after it. The achievements button opens AchievementsActivity with the user's
 * achievement-list URL and closes this screen.
 */
package ir.telraro.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.model.destination.NotificationRouter;
import ir.telraro.android.user.User;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomTextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeAchievedActivity extends AppCompatActivity {

    /**
     * Stays "0" unless the payload carries a non-null imageUrl; it is then handed unchanged to the
     * image loader.
     */
    private String imageUrl = "0";

    private String title = "";

    private String description = "";

    /**
     * Built when the activity object is constructed, before onCreate runs; only its
     * achievement-list URL is read here, on click.
     */
    private User user = new User().restore();

    /**
     * Parses the EXTRA_JSON extra as a nested JSON object only when that key is present and
     * non-null. Each of the three keys overwrites its field only if present and non-null, so a
     * missing "title" leaves title as "".
     */
    private final void importDataFromIntent() {
        try {
            JSONObject extras = AppUtils.intentExtrasToJson(getIntent());
            if (!extras.isNull(NotificationRouter.Companion.getEXTRA_JSON())) {
                JSONObject json = new JSONObject(extras.getString(NotificationRouter.Companion.getEXTRA_JSON()));
                if (!json.isNull("title")) {
                    String value = json.getString("title");
                    title = value;
                }
                if (!json.isNull("description")) {
                    String value = json.getString("description");
                    description = value;
                }
                if (!json.isNull("imageUrl")) {
                    String value = json.getString("imageUrl");
                    imageUrl = value;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, so it fails onCreate instead of showing empty
            // text.
            throw new RuntimeException(e);
        }
    }

    private final void initViews() {
        // Repeats the status-bar setup from onCreate; setStatusBarColor only exists from API 21,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            getWindow().addFlags(Integer.MIN_VALUE);
        }
        ((CustomTextView) findViewById(R.id.tvTitle)).setText(title);
        ((CustomTextView) findViewById(R.id.tvDetail)).setText(description);
        ((ImageView) findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BadgeAchievedActivity.this.onBackPressed();
            }
        });
        ((RelativeLayout) findViewById(R.id.vgGoToAchievements)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Analytics.logEvent(ScreenName2.BADGE_ACHIEVED_LANDING.getValue(), AnalyticsAction2.CLICK.getValue(), "Achievements", 0L);
                Intent intent = new Intent(BadgeAchievedActivity.this, (Class<?>) AchievementsActivity.class);
                Bundle bundle = new Bundle();
                // The URL is wrapped in a Bundle and serialised to JSON under "extraJsonKey", the
                // same JSON-in-extra form this screen reads its own data from.
                bundle.putString(AchievementsActivity.Companion.getEXTRA_INIT_URL(), BadgeAchievedActivity.this.getAppUser().getAchievementListUrl());
                intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
                BadgeAchievedActivity.this.startActivity(intent);
                // Finishing here means Back from the achievements list does not return to this
                // badge screen.
                BadgeAchievedActivity.this.finish();
            }
        });
        Analytics.getImageLoader().displayImage(imageUrl, (RoundedImageView) findViewById(R.id.ivAchievement));
    }

    public final String getDescription() {
        return description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * Not named getTitle because Activity.getTitle is final and returns CharSequence.
     */
    public final String getBadgeTitle() {
        return title;
    }

    public final User getAppUser() {
        return user;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_badge_achieved);
        Analytics.trackScreen(ScreenName2.BADGE_ACHIEVED_LANDING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            getWindow().addFlags(Integer.MIN_VALUE);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_up);
        ((RelativeLayout) findViewById(R.id.vgContent)).startAnimation(loadAnimation);
        // Data must be imported before initViews binds the text and image.
        importDataFromIntent();
        initViews();
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Overloads Activity.setTitle but only replaces the field; it neither changes the window title
     * nor updates tvTitle after initViews has run.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
