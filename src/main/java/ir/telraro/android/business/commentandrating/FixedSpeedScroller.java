package ir.telraro.android.business.commentandrating;

import android.content.Context;
import android.widget.Scroller;

/**
 * A pager scroller whose scrolls all last the same time, whatever duration the pager asks.
 */
public class FixedSpeedScroller extends Scroller {
    private int fixedDuration = 500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public void setFixedDuration(int duration) {
        this.fixedDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, fixedDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, fixedDuration);
    }
}
