// Stand-in for daimajia AndroidSwipeLayout's SwipeLayout (no registry serves it): a plain FrameLayout
// with the three constructors CustomSwipeLayout calls; it does not reveal hidden rows on swipe.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
