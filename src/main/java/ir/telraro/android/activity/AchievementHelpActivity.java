/*
 * Shows the achievement help screen: onCreate sets its layout through ActivityUtils and wires a
 * close button and a "see all" text view to the same back navigation. onPause and onResume both
 * turn off the activity transition animation.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import ir.telraro.android.R;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.view.CustomTextView;

public final class AchievementHelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentView(this, R.layout.activity_achievement_help);
        ((RelativeLayout) findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AchievementHelpActivity.this.onBackPressed();
            }
        });
        ((CustomTextView) findViewById(R.id.tvSeeAllAchievement)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AchievementHelpActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both enter and exit animation resources means the transition runs with no
        // animation; onResume does the same for arrival.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
}
