/*
 * Concrete binding for the comment skeleton layout, which has no variables. It maps the six
 * id-bearing views plus the ConstraintLayout root into a seven-slot array and hands them to the
 * parent's fields. Its only binding work is a call to DataBindingUtilKt.skeletonLoadingContainer
 * on the root with true. That call runs on the first pass after construction and after any later
 * invalidateAll.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.android.R;
import ir.telraro.dunro.util.DataBindingUtilKt;

public class CommentItemSkeletonBindingImpl extends CommentItemSkeletonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array. Slot 0 is kept for the root, so the
        // indices start at 1 and mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvBusinessTitle, 2);
        sViewsWithIds.put(R.id.ivRatePlaceHolder, 3);
        sViewsWithIds.put(R.id.pointer, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.vgTextPlaceHolder, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentItemSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentItemSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters, not the slot numbers. For
        // example, back is slot 5 but is passed first and ivLogo (slot 1) second.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[5]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[1]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (ir.telraro.dunro.widget.RoundedCornerView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This binding holds no variables, so the id and value are ignored and true is
            // returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit and no setter exists, so after the first pass the
        // skeleton call repeats only on an explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                    DataBindingUtilKt.skeletonLoadingContainer(this.rootLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
