/*
 * Plays a short pop-in scale animation on a view, growing it from 80% to full size on both axes
 * over 200 ms. Both axes use one shared bouncing interpolator that overshoots and then settles.
 */
package ir.telraro.android.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

public class AnimationHelper {

    /**
     * Created on first use and reused by every animation; the interpolator's fields are written
     * only in its constructor, so sharing it across runs is fine.
     */
    private static CustomBounceInterpolator bounceInterpolator;

    private static CustomBounceInterpolator getBounceInterpolator() {
        if (bounceInterpolator == null) {
            bounceInterpolator = new CustomBounceInterpolator(
                    Pair.create(0d, 0d),
                    Pair.create(0.3, 1.3),
                    Pair.create(0.45, 0.7),
                    Pair.create(0.6, 1.1),
                    Pair.create(0.75, 0.9),
                    Pair.create(1d, 1d));
        }
        return bounceInterpolator;
    }

    public static void showButtonBounceAnimation(View view, @Nullable Animator.AnimatorListener listener) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        scaleXAnimator.setDuration(200);
        scaleXAnimator.setInterpolator(getBounceInterpolator());

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        scaleYAnimator.setDuration(200);
        scaleYAnimator.setInterpolator(getBounceInterpolator());

        // The listener goes on the X animator alone so its callbacks fire once per bounce; both
        // animators share the same duration and start together, so the end of X also marks the end
        // of Y.
        if (listener != null) {
            scaleXAnimator.addListener(listener);
        }

        scaleXAnimator.start();
        scaleYAnimator.start();
    }
}
