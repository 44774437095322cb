package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;

/**
 * First stage, run when the rate widget finishes fading in. It fades in the three text views
 * together and chains the button stage onto their shared animation.
 */
public final class FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1
        implements Animation.AnimationListener {
    final FinishedRatingActivity$setupAnimationListener$1 this$0;

    FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1(FinishedRatingActivity$setupAnimationListener$1 listener) {
        this$0 = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation fadeIn = AnimationUtils.loadAnimation(this$0.this$0.getApplicationContext(),
                R.anim.fade_in_rating_finished);
        fadeIn.setAnimationListener((Animation.AnimationListener) new FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1$onAnimationEnd$1(this));
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv1)).startAnimation(fadeIn);
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv2)).startAnimation(fadeIn);
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv3)).startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
