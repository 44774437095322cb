/*
 * Scroll view that passes each touch event to an injected GestureDetector first. If the detector
 * consumes the event, it still goes on to the superclass, but the dispatch is reported as handled.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MenuScrollView extends CustomScrollView {
    private GestureDetector gestureDetector;

    public MenuScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector must be set through setGestureDtector before the first touch, because it is
        // used here without a null check.
        if (!gestureDetector.onTouchEvent(event))
            return super.dispatchTouchEvent(event);
        super.dispatchTouchEvent(event);
        return true;
    }

    public void setGestureDtector(GestureDetector detector) {
        gestureDetector = detector;
    }
}
