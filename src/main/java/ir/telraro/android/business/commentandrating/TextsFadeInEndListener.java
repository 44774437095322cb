/*
 * Third step of the reveal chain. When the three texts finish fading in, it fades in the OK and
 * Cancel buttons and hands the last step to ButtonsFadeInEndListener.
 */
package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;

public final class TextsFadeInEndListener
        implements Animation.AnimationListener {
    final WidgetFadeInEndListener widgetFadeInEnd;

    TextsFadeInEndListener(WidgetFadeInEndListener listener) {
        widgetFadeInEnd = listener;
    }

    /**
     * Both buttons share one fade-in instance and become clickable as soon as it starts.
     * ButtonsFadeInEndListener fills the rates only when that fade-in ends.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        Animation fadeIn = AnimationUtils.loadAnimation(widgetFadeInEnd.fadeOutEnd.activity.getApplicationContext(),
                R.anim.fade_in_rating_finished);
        fadeIn.setAnimationListener(new ButtonsFadeInEndListener(this));
        ((CustomTextView) widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.btnOk)).startAnimation(fadeIn);
        ((CustomTextView) widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.btnOk)).setClickable(true);
        ((CustomTextView) widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.btnCancel)).startAnimation(fadeIn);
        ((CustomTextView) widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.btnCancel)).setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
