/*
 * View that paints a CircularProgressDrawable over its own content and runs the drawable's
 * animation only while the view is visible. The constructors chain to the three-argument one,
 * which builds the drawable from the styled stroke colour and width. onSizeChanged stretches the
 * drawable over the whole view, and onVisibilityChanged starts or stops it.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import ir.telraro.R;
import ir.telraro.android.model.CircularProgressDrawable;
import ir.telraro.android.util.Util;

public class MaterialProgressBar extends View {
    private CircularProgressDrawable progressDrawable;

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialProgressBar, 0, 0);

        try {
            // If the attributes give no values, the width defaults to 4dp converted to pixels and
            // the colour to the loading_pink resource.
            int strokeWidth = a.getDimensionPixelSize(1, (int) Util.convertDpToPx(context, 4f));
            int strokeColor = a.getColor(0,
                    context.getResources().getColor(ir.telraro.android.R.color.loading_pink));
            progressDrawable = new CircularProgressDrawable(strokeColor, strokeWidth);
            // Together with verifyDrawable, this callback lets the drawable's invalidations redraw
            // this view.
            progressDrawable.setCallback(this);
            if (getVisibility() == View.VISIBLE) {
                progressDrawable.start();
            }
            progressDrawable.setColor(strokeColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw, so the ring sits on top of the view's background.
        progressDrawable.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check covers calls that arrive while progressDrawable is not yet assigned.
        if (progressDrawable != null)
            if (visibility == VISIBLE) {
                progressDrawable.start();
            } else {
                progressDrawable.stop();
            }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == this.progressDrawable || super.verifyDrawable(who);
    }

    public void setColor(@ColorInt int color) {
        progressDrawable.setColor(color);
    }
}
