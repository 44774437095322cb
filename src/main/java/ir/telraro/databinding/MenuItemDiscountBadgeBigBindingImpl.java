/*
 * Shows a discount percentage in a single text view. setPercentage stores the value, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings rebuilds the text whenever
 * either bit is set. Nothing is registered for change notices, so the text changes only through
 * setPercentage or invalidateAll.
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

public class MenuItemDiscountBadgeBigBindingImpl extends MenuItemDiscountBadgeBigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextViewPlus mboundView1;
    @NonNull
    private final LinearLayout rootLayout;

    public MenuItemDiscountBadgeBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemDiscountBadgeBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the percentage is a plain value and is not watched for
        // changes.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 144 is accepted; any other id returns false. A non-Integer under id 144
        // throws ClassCastException.
        if (144 == variableId) {
            setPercentage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPercentage(@Nullable Integer Percentage) {
        // Unlike the view model setters, no registration is made here, because an Integer has no
        // change notices.
        this.mPercentage = Percentage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String percentage_ViewStringTextNumberFormat = null;
        Integer percentage = mPercentage;

        // Example: percentage 25 gives the sign followed by "25". A null percentage gives the sign
        // followed by "null", because Java string concatenation writes null as that word.
        if ((dirtyFlags & 0x3L) != 0) {
                // Arabic percent sign followed by the value
                percentage_ViewStringTextNumberFormat = "\u066a" + percentage;
        }
        // Uses the same mask as the line above, so the text is rewritten after every setPercentage
        // or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, percentage_ViewStringTextNumberFormat);
        }
    }
}
