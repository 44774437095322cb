/*
 * Delivers a caller's click for an iconics toolbar button once its press animation ends.
 * CustomToolbar.addIconicsActionButton attaches it to the animation, and onAnimationEnd posts an
 * IconicsClickRunnable on the icon view.
 */
package ir.telraro.android.view;

import android.view.View;
import android.view.animation.Animation;

import com.mikepenz.iconics.view.IconicsImageView;

class IconicsClickAnimationListener implements Animation.AnimationListener {
    final IconicsImageView view;
    final View.OnClickListener clickListener;

    IconicsClickAnimationListener(final CustomToolbar toolbar, IconicsImageView view, View.OnClickListener onClickListener) {
        this.view = view;
        this.clickListener = onClickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.post(new IconicsClickRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
