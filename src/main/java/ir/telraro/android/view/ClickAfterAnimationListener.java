/*
 * Fires a caller's click listener for a toolbar action view only after that view's press animation
 * ends. CustomToolbar.addActionButtonView attaches it to the animation, and onAnimationEnd posts a
 * ClickRunnable on the view.
 */
package ir.telraro.android.view;

import android.view.View;
import android.view.animation.Animation;

class ClickAfterAnimationListener implements Animation.AnimationListener {
    final View view;
    final View.OnClickListener clickListener;

    ClickAfterAnimationListener(final CustomToolbar toolbar, View view, View.OnClickListener onClickListener) {
        this.view = view;
        this.clickListener = onClickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.post(new ClickRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
