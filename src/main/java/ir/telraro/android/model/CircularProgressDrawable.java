/*
 * Draws an indeterminate spinner as one stroked arc inside inset bounds. Two endless animators
 * drive it together: one turns the arc's start angle around the circle, and the other grows and
 * shrinks its sweep. Each animator update stores its value and redraws. start and stop run or
 * cancel both animators at once, and the paint's colour, alpha and filter can change at any time.
 */
package ir.telraro.android.model;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate spinner: an arc that turns around the bounds while it grows and shrinks.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    private static final float MIN_SWEEP_ANGLE = 30f;
    private static final float MAX_SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float borderWidth;
    private final ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
    /**
     * The sweep stays between 30 and 270 degrees, so the arc never vanishes and never closes into
     * a full ring.
     */
    private final ValueAnimator sweepAnimator = ValueAnimator.ofFloat(MIN_SWEEP_ANGLE, MAX_SWEEP_ANGLE);
    private float rotationAngle = 0f;
    private float sweepAngle = MIN_SWEEP_ANGLE;

    public CircularProgressDrawable(int color, float borderWidth) {
        this.borderWidth = borderWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);

        rotationAnimator.setInterpolator(new LinearInterpolator());
        // One full turn every 2000 ms at a steady speed.
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotationAngle = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });

        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sweepAnimator.setDuration(700);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the sweep grow from 30 to 270 in 700 ms and shrink back in the next 700
        // ms, one grow-and-shrink every 1400 ms.
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // arcBounds is set only in onBoundsChange, so before the drawable has bounds the arc is
        // drawn in an empty rectangle.
        canvas.drawArc(arcBounds, rotationAngle, sweepAngle, false, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // With bounds 0,0,100,100 and a borderWidth of 8, the arc runs on 4,4,96,96, and the
        // 8-pixel stroke reaches exactly 0 and 100.
        super.onBoundsChange(bounds);
        // The stroke is centred on the arc, so half of it is kept inside the bounds.
        arcBounds.set(bounds.left + borderWidth / 2f, bounds.top + borderWidth / 2f,
                bounds.right - borderWidth / 2f, bounds.bottom - borderWidth / 2f);
    }

    public void setColor(int color) {
        // A colour carries its own alpha, so setting a colour after setAlpha replaces that alpha.
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The arc covers only part of the bounds, so the drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (isRunning()) return;
        rotationAnimator.start();
        sweepAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) return;
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        // Only the rotation animator is checked, because start and stop always change both
        // together.
        return rotationAnimator.isRunning();
    }
}
