/*
 * Binds the skeleton placeholder layout, which has no variables, so its only binding work is a
 * call to skeletonLoadingContainer on the root ConstraintLayout with true. The constructor finds
 * the four placeholder views by id, then calls invalidateAll, which sets bit 0x1 and requests a
 * pass. executeBindings clears the flags under the lock, so later passes do nothing until
 * invalidateAll runs again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ProfileUserListsItemSkeletonBindingImpl extends ProfileUserListsItemSkeletonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each placeholder view id to its index in the bindings array; index 0 is the root,
        // which is why mapBindings is asked for 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img1, 1);
        sViewsWithIds.put(R.id.img2, 2);
        sViewsWithIds.put(R.id.img3, 3);
        sViewsWithIds.put(R.id.roundedCornerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileUserListsItemSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileUserListsItemSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because no variable needs change tracking.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[1]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[2]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[3]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 so the first pass applies the skeleton styling to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so a field change never causes a rebind.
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
        // 0x1 is the only flag, and only invalidateAll sets it.
        if ((dirtyFlags & 0x1L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.skeletonLoadingContainer(this.mboundView0, true);
        }
    }
}
