package ir.telraro.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * {@link CustomInsetsRelativelayout} is a {@link RelativeLayout} that on KitKat or later
 * consumes the left, top and right system window insets, keeping only the bottom inset.
 */
public final class CustomInsetsRelativelayout extends RelativeLayout {
    /**
     * Index 0 is left, 1 top, 2 right. Index 3 is never written.
     */
    private int[] systemInsets;

    public CustomInsetsRelativelayout(final Context context) {
        super(context);
        systemInsets = new int[4];
    }

    public CustomInsetsRelativelayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        systemInsets = new int[4];
    }

    public CustomInsetsRelativelayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemInsets = new int[4];
    }

    /**
     * Stores and consumes the left, top and right insets on older devices
     *
     * @param insets the SDK housekeeping insets
     * @return the result of the super implementation
     */
    @Override
    protected final boolean fitSystemWindows(@NonNull final Rect insets) {
        // Only on KitKat and later are the left, top and right insets zeroed before the superclass
        // sees them, so children get only the bottom inset. Earlier versions pass the Rect through
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemInsets[0] = insets.left;
            systemInsets[1] = insets.top;
            systemInsets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    /**
     * Stores and consumes the left, top and right insets
     *
     * @param windowInsets the SDK housekeeping insets
     * @return a WindowInsets with only the bottom insets intact
     */
    @Override
    public final WindowInsets onApplyWindowInsets(final WindowInsets windowInsets) {
        // Below KitKat Watch, the insets are returned without calling the superclass, so nothing
        // is dispatched to children here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            systemInsets[0] = windowInsets.getSystemWindowInsetLeft();
            systemInsets[1] = windowInsets.getSystemWindowInsetTop();
            systemInsets[2] = windowInsets.getSystemWindowInsetRight();

            // The superclass receives a copy carrying only the bottom inset.
            return super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0,0,0,windowInsets.getSystemWindowInsetBottom()));
        }
        return windowInsets;
    }

}
