/*
 * Arranges children in wrapping rows, aligned left, centered or right according to an XML
 * attribute. onMeasure measures every visible child against the content width and stores one row
 * height in lineHeight. onLayout then hands off to one of three placement methods, each of which
 * steps down by that lineHeight per row, so measure must run before layout. Each gap between
 * children comes from the child's own LayoutParams, which take the horizontal and vertical
 * defaults when a child is added without params.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ir.telraro.R;

public class CustomFlowLayout extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Horizontal spacing.
         */
        public final int horizontal_spacing;
        /**
         * Vertical spacing.
         */
        public final int vertical_spacing;

        /**
         * @param horizontal_spacing  Pixels between items, horizontally
         * @param vertical_spacing    Pixels between items, vertically
         */
        public LayoutParams(int horizontal_spacing, int vertical_spacing) {
            // Width and height are 0 because onMeasure builds each child's measure spec from this
            // layout's size, not from these fields.
            super(0, 0);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }

    /**
     * These defaults are copied only when generateDefaultLayoutParams runs, so changing them later
     * leaves existing children's spacing as it was.
     */
    public int horizontal = 10;
    public int vertical = 10;
    /**
     * Row height used by the layout methods; only onMeasure sets it.
     */
    private int lineHeight;

    public Gravity childGravity = Gravity.RIGHT;

    private enum Gravity {
        LEFT(0), CENTER(1), RIGHT(2);

        private final int value;
        private Gravity(int value) {
            this.value = value;
        }

        public static Gravity fromValue(int v) {
            for (Gravity c : Gravity.values()) {
                if (c.value == v) {
                    return c;
                }
            }
            // An unknown attribute value falls back to RIGHT, the same as the attribute default of
            // 2 in readAttributes.
            return RIGHT;
        }
    }

    /**
     * This provides defaults only.  To override, set them in a LayoutParams object and call setLayoutParams().
     * @param horizontal_spacing default horizontal spacing
     */
    public void setHorizontal(int horizontal_spacing) {
        horizontal = horizontal_spacing;
    }

    public void setVertical(int vertical_spacing) {
        vertical = vertical_spacing;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(horizontal, vertical);
    }


    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass this check, which the measure and layout code relies
        // on when it casts a child's params to read the spacing.
        if (p instanceof LayoutParams) {
            return true;
        }
        return false;
    }

    public CustomFlowLayout(Context context) {
        super(context);
        // With no attribute set, readAttributes returns at once, so a layout built in code stays
        // right-aligned.
        readAttributes(null);
    }

    /**
     * Constructor
     * @param context Context
     */
    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Reading XML Attributes
     * @param attrs: the attributes (object from xml layout file)
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFlowLayout, 0, 0);
        // alignment (enum) follows respect to the style array of integer.
        childGravity = Gravity.fromValue(a.getInteger(0, 2));
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (childGravity == Gravity.CENTER)
            layoutCenter(changed, l, t, r, b);
        else if (childGravity == Gravity.LEFT)
            layoutLeft(changed, l, t, r, b);
        else
            layoutRight(changed, l, t, r, b);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxwidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();

        int maxheight = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();

        int count = getChildCount();

        int x = getPaddingLeft();
        int y = getPaddingTop();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Children get an AT_MOST height bound only when this view is itself bounded AT_MOST;
        // otherwise they are measured UNSPECIFIED with size 0 and take their natural height.
        int childHeightMeasureMode =  (heightMode == MeasureSpec.AT_MOST) ?
            MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;

        int childHeightSize = (heightMode == MeasureSpec.AT_MOST) ?
            maxheight : 0;

        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                childHeightSize, childHeightMeasureMode);

        int rowHeight = 0;
        for (int i = 0; i < count; i++) {

            View child =  getChildAt(i);
            if (child.getVisibility() != View.GONE) {

                LayoutParams lp = (LayoutParams)  child.getLayoutParams();

                child.measure(
                    MeasureSpec.makeMeasureSpec(maxwidth, MeasureSpec.AT_MOST),
                    childHeightMeasureSpec);

                int childw = child.getMeasuredWidth();
                // rowHeight is never reset between rows, so it ends as the tallest child plus its
                // vertical spacing across all children, and every row gets that height.
                rowHeight = Math.max(rowHeight,
                        child.getMeasuredHeight() + lp.vertical_spacing);

                // With maxwidth 300, no left padding and three children 120 wide with spacing 10,
                // x goes 0, 130, 260; then 260 + 120 = 380 is more than 300, so the third child
                // wraps and x becomes 130.
                if (x + childw > maxwidth) {
                    x = getPaddingLeft();
                    y += rowHeight;
                }
                x += childw + lp.horizontal_spacing;
            }
        }
        lineHeight = rowHeight; // save for later (onLayout)

        int width = maxwidth + getPaddingLeft() + getPaddingRight(); // always take all width

        int height = maxheight + getPaddingTop() + getPaddingBottom();

        // UNSPECIFIED reports the content height. AT_MOST reports the content height capped at
        // the given size. EXACTLY reports the given size.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With one wrap, a rowHeight of 50 and no padding, y is 50, so the content height is
            // 100.
            height = y + rowHeight + getPaddingBottom();
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (y + rowHeight + getPaddingBottom() < height) {
                height = y + rowHeight + getPaddingBottom();
            }
        }

        setMeasuredDimension(width,height);

    }

    /**
     * Centers the count children that end at index end: it adds their measured widths and count -
     * 1 gaps, then moves each child by half the space left over using setX, which shifts where the
     * child is drawn but not its layout bounds.
     */
    private void centerRow(int end, int count, int width) {
        int w = 0;
        int p = ((LayoutParams) getChildAt(0).getLayoutParams()).horizontal_spacing;
        for (int i = end - (count - 1); i <= end; i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        w += p * (count - 1);
        // With width 300, two children 100 wide and a gap of 10, w is 210 and each child moves
        // right by 45.
        int leftMargin = (width - w) / 2;
        for (int i = end; i > end - count; i--) {
            int x = getChildAt(i).getLeft();
            getChildAt(i).setX(x + leftMargin);
        }
    }

    /**
     * center alignment
     * Called from onLayout() when alignment is Gravity.CENTER
     */
    private void layoutCenter(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        // row counts the children placed in the current row; isNewRow marks that child i started a
        // new row, so the row before it can be centered once i is placed.
        int row = 0;
        boolean isNewRow = false;
        for (int i = 0; i < count; i++) {
            View child =  getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                LayoutParams lp = (LayoutParams)  child.getLayoutParams();
                if (x + childw > width) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    isNewRow = true;
                } else {
                    row++;
                }
                child.layout(x, y, x + childw, y + childh);
                x += childw + lp.horizontal_spacing;
                if (isNewRow) {
                    // The previous row ends at i - 1 and holds row children; row then starts again
                    // at 1 for the child just placed.
                    centerRow(i - 1, row, width);
                    row = 1;
                    isNewRow = false;
                }
            }
            if (i == count - 1) {
                // With width 300, widths 120, 120 and 120 and a gap of 10, the first row of two
                // moves by 25 and the third child, alone on its row, moves by 90.
                centerRow(i, row, width);
            }
        }
    }

    /**
     * right alignment
     * Called from onLayout() when alignment is Gravity.RIGHT
     */
    private void layoutRight(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // x is the right edge of the next child and moves leftward, so the first child sits
        // rightmost in its row; wrapping starts again from the right padding once a child would
        // cross the left padding.
        int width = getMeasuredWidth();
        int x = width - getPaddingRight();
        int y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child =  getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                LayoutParams lp = (LayoutParams)  child.getLayoutParams();
                if (x - childw < getPaddingLeft()) {
                    x = width - getPaddingRight();
                    y += lineHeight;
                }
                child.layout(x - childw, y, x, y + childh);
                x -= childw + lp.horizontal_spacing;
            }
        }
    }

    /**
     * left alignment
     * Called from onLayout() when alignment is Gravity.LEFT
     */
    private void layoutLeft(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Places children left to right with the same wrapping as onMeasure, using r - l as the
        // right limit.
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child =  getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                LayoutParams lp = (LayoutParams)  child.getLayoutParams();
                if (x + childw > width) {
                    x = getPaddingLeft();
                    y += lineHeight;
                }
                child.layout(x, y, x + childw, y + childh);
                x += childw + lp.horizontal_spacing;
            }
        }
    }
}
