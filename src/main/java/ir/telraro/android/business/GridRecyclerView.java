/*
 * RecyclerView with a grid layout whose column count follows its width. An optional
 * android:columnWidth attribute is read at construction. Each measure pass divides the measured
 * width by that value and passes the result to the layout manager, which also gates vertical
 * scrolling behind a flag.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public final class GridRecyclerView extends RecyclerView {
  private GridLayoutManager manager;
  private int spanCount;
  /**
   * Column width in pixels from the attribute; -1 when it is absent, which turns off the span
   * calculation.
   */
  private int columnWidth = -1;

  public GridRecyclerView(final Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    init(context, null);
  }

  /**
   * This constructor and the three-argument one reject a null attribute set.
   */
  public GridRecyclerView(final Context context, final AttributeSet set) {
    super(context, set);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(set, "attrs");
    init(context, set);
  }

  public GridRecyclerView(final Context context, final AttributeSet set, final int defStyle) {
    super(context, set, defStyle);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(set, "attrs");
    init(context, set);
  }

  private final void init(final Context context, final AttributeSet attributeSet) {
    if (attributeSet != null) {
      final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[] { android.R.attr.columnWidth });
      this.columnWidth = typedArray.getDimensionPixelSize(0, -1);
      typedArray.recycle();
    }
    final Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "getContext()");
    // Starts with a single span; onMeasure replaces it once a positive column width is known.
    final ir.telraro.android.business.GridRecyclerView.CustomGridLayoutManager customGridLayoutManager = new ir.telraro.android.business.GridRecyclerView.CustomGridLayoutManager(viewContext, 1);
    this.manager = customGridLayoutManager;
    this.setLayoutManager(customGridLayoutManager);
  }

  public final int getSpanCount() {
    return this.spanCount;
  }

  @Override
  protected void onMeasure(final int widthSpec, final int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
    if (this.columnWidth > 0) {
      // Integer division rounds the count down, and max keeps at least one column. A width of 1080
      // with columnWidth 300 gives 3; a width of 200 gives 0, raised to 1.
      this.spanCount = Math.max(1, this.getMeasuredWidth() / this.columnWidth);
      final GridLayoutManager manager = this.manager;
      if (manager != null) {
        manager.setSpanCount(this.spanCount);
      }
    }
  }

  /**
   * Stores the value only. The layout manager is not updated, and the next measure pass overwrites
   * the value when a column width is set.
   */
  public final void setSpanCount(final int spanCount) {
    this.spanCount = spanCount;
  }


  public final class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * False by default, so canScrollVertically reports false and the grid does not scroll
     * vertically until setScrollEnabled(true) is called.
     */
    private boolean isScrollEnabled;

    public CustomGridLayoutManager(final Context context, final int n) {
      super(context, n);
      Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public boolean canScrollVertically() {
      return this.isScrollEnabled && super.canScrollVertically();
    }

    public final boolean isScrollEnabled() {
      return this.isScrollEnabled;
    }

    public final void setScrollEnabled(final boolean isScrollEnabled) {
      this.isScrollEnabled = isScrollEnabled;
    }
  }
}
