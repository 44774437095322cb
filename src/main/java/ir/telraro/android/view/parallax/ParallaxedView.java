package ir.telraro.android.view.parallax;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One view a parallax container moves: setOffset and setAlpha record the new state, animateNow
 * applies it (a translation from Honeycomb on, else translatePreICS moves the view itself).
 */
public abstract class ParallaxedView {
    protected int lastOffset;
    protected WeakReference<View> view;
    private float offset;
    private float alpha = 1.0f;

    public ParallaxedView(View view) {
        this.lastOffset = 0;
        this.view = new WeakReference<>(view);
    }

    /**
     * offset is the translation in pixels; pixelOffset is the same rounded, for the older path.
     */
    public void setOffset(float offset, int pixelOffset) {
        this.offset = offset;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void animateNow() {
        View v = view.get();
        if (v == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setTranslationY(offset);
            v.setAlpha(alpha);
        } else {
            translatePreICS(v, offset);
        }
    }

    protected abstract void translatePreICS(View view, float offset);
}
