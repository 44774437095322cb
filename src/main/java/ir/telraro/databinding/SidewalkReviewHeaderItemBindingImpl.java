/*
 * Binds the review header row by copying a single title string into a TextViewPlus. setTitle or
 * setVariable stores the value and sets dirty bit 1, invalidateAll sets bit 2, and each of them
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * writes mTitle into the view when either bit is set.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.dunro.widget.TextViewPlus;

public class SidewalkReviewHeaderItemBindingImpl extends SidewalkReviewHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextViewPlus titleView;
    /**
     * Bit 1 marks a new title and bit 2 a full invalidation; the constructor replaces the all-ones
     * start value with 2.
     */
    private long dirtyFlags = -1L;

    public SidewalkReviewHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Uses two slots: 0 holds the root FrameLayout and 1 the title view. No view is looked up
        // by id, because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SidewalkReviewHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the binding tag that was used to locate the view while mapping.
        this.rootFrame.setTag(null);
        this.titleView = (TextViewPlus) bindings[1];
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Ensures the first pass runs, so the title view receives null before any title arrives.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 72 is the id that setTitle reports to notifyPropertyChanged; any other id returns false
        // and leaves the title unchanged.
        if (72 == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the bits inside the same lock means a title set while this pass runs marks
            // bit 1 again and triggers another pass.
            this.dirtyFlags = 0L;
        }

        // Read after the snapshot, so a null title is passed straight to the view.
        String title = this.mTitle;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

    static {
        IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includedLayouts;
        sViewsWithIds = sparseIntArray;
    }
}
