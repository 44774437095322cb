/*
 * Implements the binding for one ordering dropdown row. setData and setShowDivider store a value,
 * set a dirty bit and request a rebind; executeBindings later turns the pending bits into view
 * updates. The setters and executeBindings share the mDirtyFlags mask and touch it only under the
 * instance lock. The divider and the text/mark views are updated independently of each other.
 * Nothing inside the model is observed, so a change to a SearchOrderModel's title or checked state
 * shows only after setData is called again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class SearchOrderingDropdownItemBindingImpl extends SearchOrderingDropdownItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SearchOrderingDropdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the four tagged views from the inflated root into an array. Indices 0 to 3 are then
    // cast to the root ConstraintLayout, text1, imgMark and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchOrderingDropdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
    // Clears the binding tags that mapBindings used to find the views. setRootTag then marks the
    // root with this binding.
    this.divider.setTag(null);
    this.imgMark.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text1.setTag(null);
    setRootTag(root);
    // Starts with only the full-rebind bit set, so the first executeBindings writes every view.
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x4, which passes both the 0x5 and 0x6 tests in
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Variable id 162 routes to setShowDivider and id 140 to setData. Any other id changes nothing
   * and returns false. An object of the wrong type for a known id fails at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (162 == variableId) {
      setShowDivider((Boolean) variable);
    }
    else if (140 == variableId) {
      setData((ir.telraro.dunro.ui.search.viewmodel.SearchOrderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchOrderModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of property 140 are told before the rebind is scheduled. The views themselves
    // change only when executeBindings runs.
    notifyPropertyChanged(140);
    super.requestRebind();
  }
  @Override
  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (local field count 0), so there is never a field change to
   * react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step. A setter called during binding
    // therefore sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showDivider = mShowDivider;
    ir.telraro.dunro.ui.search.viewmodel.SearchOrderModel data = mData;
    int showDividerViewVISIBLEViewGONE = 0;
    java.lang.String dataGetTitle = null;
    boolean dataIsChecked = false;
    int dataIsCheckedViewVISIBLEViewINVISIBLE = 0;
    int dataText1GetColorContextText1ColorPrimaryPinkText1ColorSearchOrderingItemColor = 0;

    // Runs for bit 0x1 or 0x4. safeUnbox maps a null Boolean to false, so null hides the divider
    // with GONE and removes its space. Example: after setShowDivider(true) only 0x1 is pending, so
    // 0x1 & 0x5 is non-zero and the divider becomes VISIBLE, while 0x1 & 0x6 is zero and the text
    // branch is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
                // read showDivider
                boolean showDividerUnboxed = ViewDataBinding.safeUnbox(showDivider);
            if((dirtyFlags & 0x5L) != 0) {
                if(showDividerUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read showDivider ? View.VISIBLE : View.GONE
                showDividerViewVISIBLEViewGONE = ((showDividerUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Runs for bit 0x2 or 0x4. With null data the title stays null and checked stays false, which
    // gives the unchecked look.
    if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.title
                    dataGetTitle = data.getTitle();
                    // read data.checked
                    dataIsChecked = data.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read data.checked ? View.VISIBLE : View.INVISIBLE
                dataIsCheckedViewVISIBLEViewINVISIBLE = ((dataIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read data.checked ? @color/primary_pink : @color/search_ordering_item_color
                dataText1GetColorContextText1ColorPrimaryPinkText1ColorSearchOrderingItemColor = ((dataIsChecked) ? (getColorFromResource(text1, R.color.primary_pink)) : (getColorFromResource(text1, R.color.search_ordering_item_color)));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.divider.setVisibility(showDividerViewVISIBLEViewGONE);
    }
    // A checked item gets a visible mark, primary_pink text and the bold font. An unchecked item
    // keeps the mark INVISIBLE, so its space stays and the text does not shift, and uses
    // search_ordering_item_color with the regular font.
    if ((dirtyFlags & 0x6L) != 0) {
        this.imgMark.setVisibility(dataIsCheckedViewVISIBLEViewINVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, dataGetTitle);
        this.text1.setTextColor(dataText1GetColorContextText1ColorPrimaryPinkText1ColorSearchOrderingItemColor);
      this.text1.setCustomTypeface(dataIsChecked ? ir.telraro.dunro.widget.TextViewPlus.FONT_TYPE_IR_SANS_BOLD : ir.telraro.dunro.widget.TextViewPlus.FONT_TYPE_IR_SANS);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: showDivider
        0x2L: data
        0x4L: rebind everything
    flag mapping end*/
}
