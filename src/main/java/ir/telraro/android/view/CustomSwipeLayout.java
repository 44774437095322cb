/*
 * A SwipeLayout that also reports a tap on the whole item to an optional OnSwipeClickListener.
 * onTouchEvent remembers where a gesture started and, when it ends near that point, calls the
 * listener before the usual swipe handling runs.
 */
package ir.telraro.android.view;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

public class CustomSwipeLayout extends SwipeLayout {
    OnSwipeClickListener onClickItemListener;
    float downX;
    float downY;

    public interface OnSwipeClickListener {
        void onClick(View view);
    }

    public CustomSwipeLayout(Context context) {
        super(context);
    }

    public CustomSwipeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomSwipeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Action 0 (down) stores the raw screen position. Actions 1 and 3 (up, cancel) count as a
     * click when both axes moved less than 10 px: a down at (100, 200) and an up at (105, 208)
     * click, while an up at (115, 200) does not. super.onTouchEvent runs in every case.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            case 0:
                this.downY = motionEvent.getRawY();
                this.downX = motionEvent.getRawX();
                break;
            case 1:
            case 3:
                // A touch that barely moved counts as a click on the item
                if (Math.abs(this.downY - motionEvent.getRawY()) < 10.0f && Math.abs(this.downX - motionEvent.getRawX()) < 10.0f && this.onClickItemListener != null) {
                    this.onClickItemListener.onClick(this);
                    break;
                }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setOnClickItemListener(OnSwipeClickListener onSwipeClickListener) {
        this.onClickItemListener = onSwipeClickListener;
    }
}
