package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;

/**
 * Second stage, run when the text views finish fading in. It fades in both buttons and chains the
 * final stage onto that fade-in.
 */
public final class FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1$onAnimationEnd$1
        implements Animation.AnimationListener {
    final FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1 this$0;

    FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1$onAnimationEnd$1(FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1 listener) {
        this$0 = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation fadeIn = AnimationUtils.loadAnimation(this$0.this$0.this$0.getApplicationContext(),
                R.anim.fade_in_rating_finished);
        // One fade-in instance serves both buttons, and each button becomes clickable right after
        // its fade-in starts.
        fadeIn.setAnimationListener((Animation.AnimationListener) new FinishedRatingActivity$setupAnimationListener$1$onAnimationEnd$1$onAnimationEnd$1$onAnimationEnd$1(this));
        ((CustomTextView) this$0.this$0.this$0.findViewById(R.id.btnOk)).startAnimation(fadeIn);
        ((CustomTextView) this$0.this$0.this$0.findViewById(R.id.btnOk)).setClickable(true);
        ((CustomTextView) this$0.this$0.this$0.findViewById(R.id.btnCancel)).startAnimation(fadeIn);
        ((CustomTextView) this$0.this$0.this$0.findViewById(R.id.btnCancel)).setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
