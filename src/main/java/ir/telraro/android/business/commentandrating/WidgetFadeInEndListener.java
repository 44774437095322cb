/*
 * Second step of the reveal chain. When the progress widget finishes fading in, it fades in the
 * three texts with one shared animation and chains TextsFadeInEndListener.
 */
package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;

public final class WidgetFadeInEndListener
        implements Animation.AnimationListener {
    final FadeOutEndListener fadeOutEnd;

    WidgetFadeInEndListener(FadeOutEndListener listener) {
        fadeOutEnd = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation fadeIn = AnimationUtils.loadAnimation(fadeOutEnd.activity.getApplicationContext(),
                R.anim.fade_in_rating_finished);
        // The next listener keeps this one, so the later steps can still reach the activity
        // through fadeOutEnd.
        fadeIn.setAnimationListener(new TextsFadeInEndListener(this));
        ((CustomTextView) fadeOutEnd.activity.findViewById(R.id.tv1)).startAnimation(fadeIn);
        ((CustomTextView) fadeOutEnd.activity.findViewById(R.id.tv2)).startAnimation(fadeIn);
        ((CustomTextView) fadeOutEnd.activity.findViewById(R.id.tv3)).startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
