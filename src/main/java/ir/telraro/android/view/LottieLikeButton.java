/*
 * A like button backed by a Lottie animation view. The liked flag and the animation frame are set
 * together by setLikedAnimated, reset and like. setLiked changes only the flag, so isLiked can
 * differ from what is shown.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import ir.telraro.android.R;

public final class LottieLikeButton extends RelativeLayout {
    private boolean liked;
    private final View mView;

    public LottieLikeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mView = View.inflate(context, R.layout.lottie_like_button, null);
        addView(this.mView);
        // The view opens on the first frame, matching liked starting as false.
        resetProgress();
    }

    private final void resetProgress() {
        ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setProgress(0.0f);
    }

    /**
     * true jumps straight to the last frame without playing and without loading an animation.
     * false reloads like_animation.json and shows its first frame.
     */
    public final void setLikedAnimated(boolean liked) {
        if (liked) {
            ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setProgress(1.0f);
        } else {
            ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setAnimation("like_animation.json");
            ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setProgress(0.0f);
        }
        this.liked = liked;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final void reset() {
        this.liked = false;
        ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setAnimation("like_animation.json");
        ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setProgress(0.0f);
    }

    /**
     * The animation is rewound to 0 before it plays.
     */
    public final void like() {
        this.liked = true;
        ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).setProgress(0.0f);
        ((LottieAnimationView) this.mView.findViewById(R.id.lavLikeButton)).playAnimation();
    }

    public final View getMView() {
        return this.mView;
    }

    /**
     * Leaves the animation frame as it is.
     */
    public final void setLiked(boolean liked) {
        this.liked = liked;
    }
}
