/*
 * Writes the percentage into the single TextViewPlus under a LinearLayout root. setPercentage sets
 * bit 0x1 of mDirtyFlags and requests a rebind. The base class later runs executeBindings, which
 * snapshots and clears the flags under the object lock and then sets the text. Bit 0x2 is the
 * full-refresh bit set by invalidateAll, so the constructor's call guarantees a first pass even
 * before any percentage is set.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.dunro.widget.TextViewPlus;

public class MenuItemDiscountBadgeSmallBindingImpl extends MenuItemDiscountBadgeSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds both views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextViewPlus mboundView1;

    public MenuItemDiscountBadgeSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: index 0 is the root LinearLayout and index 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemDiscountBadgeSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; executeBindings tests the mask 0x3, so this
                // full-refresh bit forces the text to be rewritten just like a percentage change.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 144: percentage
        if (144 == variableId) {
            // The cast throws ClassCastException for a non-Integer under id 144; any other id
            // changes nothing and returns false.
            setPercentage((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercentage(@Nullable Integer Percentage) {
        this.mPercentage = Percentage;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses when it clears the
            // flags, so the change is either seen by a running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that races with this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer percentage = mPercentage;
        String percentageDisplay = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: percentage 15 gives the prefix character followed by "15"; a null
                // percentage gives the prefix followed by the text null.
                percentageDisplay = "\u066a" + percentage;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, percentageDisplay);
        }
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll overwrites it with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): percentage
        flag 1 (0x2L): null
    flag mapping end*/
}
