/*
 * Scroll view whose scrolling can be turned off: while it is locked, onInterceptTouchEvent returns
 * false, so it never takes a touch gesture away from its children to scroll.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    /**
     * Boxed flag, set to false in the constructor.
     */
    private Boolean locked;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = false;
    }

    public boolean isLock() {
        return locked;
    }

    public void lockTheScroll() {
        locked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }


    public void unlockTheScroll() {
        locked = false;
    }
}
