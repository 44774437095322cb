/*
 * Delivers a caller's click for a toolbar ImageButton once its press animation ends.
 * CustomToolbar.addActionButton attaches it to the animation, and onAnimationEnd posts an
 * ImageButtonClickRunnable on the button.
 */
package ir.telraro.android.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

class ImageButtonClickAnimationListener implements Animation.AnimationListener {
    final ImageButton button;
    final View.OnClickListener clickListener;

    ImageButtonClickAnimationListener(final CustomToolbar toolbar, ImageButton imageButton, View.OnClickListener onClickListener) {
        this.button = imageButton;
        this.clickListener = onClickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.button.post(new ImageButtonClickRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
