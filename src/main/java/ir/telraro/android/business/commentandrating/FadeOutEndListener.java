/*
 * Starts the reveal after the result views' shared fade-out ends. It makes every result view
 * opaque again and fades the progress widget in, handing the next step to WidgetFadeInEndListener.
 */
package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.RateWidget;

public final class FadeOutEndListener implements Animation.AnimationListener {
    final FinishedRatingActivity activity;

    FadeOutEndListener(FinishedRatingActivity activity) {
        this.activity = activity;
    }

    /**
     * setupViews left these views at alpha 0, and a view animation draws on top of the view's own
     * alpha. Without resetting alpha to 1, the fade-ins would stay invisible.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((RateWidget) activity.findViewById(R.id.progress)).setAlpha(1.0F);
        ((CustomTextView) activity.findViewById(R.id.tv1)).setAlpha(1.0F);
        ((CustomTextView) activity.findViewById(R.id.tv2)).setAlpha(1.0F);
        ((CustomTextView) activity.findViewById(R.id.tv3)).setAlpha(1.0F);
        ((CustomTextView) activity.findViewById(R.id.btnOk)).setAlpha(1.0F);
        ((CustomTextView) activity.findViewById(R.id.btnCancel)).setAlpha(1.0F);
        Animation fadeIn = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.fade_in_rating_finished);
        // The chain carries this listener forward so the later steps can reach the activity
        // through it.
        fadeIn.setAnimationListener(new WidgetFadeInEndListener(this));
        ((RateWidget) activity.findViewById(R.id.progress)).startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
