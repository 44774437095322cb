/*
 * Binds the landing description layout to a StandardLandingInfoModel by copying its title into
 * txtTitle. txtDescription is located by id but receives no value from the model. setData stores
 * the model and raises a dirty bit, and executeBindings reads the title once it has taken the
 * pending bits.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.dunro.dataaccess.model.StandardLandingInfoModel;

public class LandingDescriptionBindingImpl extends LandingDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go in this map with their slot, so the description view fills slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.txt_description, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LandingDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, title at 1, description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LandingDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (description) and slot 1 (title) are passed in the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the title's tag is cleared among the children, as it is the one child the bindings
        // write to.
        this.txtTitle.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 140 is the only accepted variable; other ids return false and leave the model
        // unchanged.
        if (140 == variableId) {
            setData((StandardLandingInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StandardLandingInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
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
            // Flags are taken and zeroed under the lock, so a setData during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        StandardLandingInfoModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves dataTitle null, which clears the title text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataTitle);
        }
    }
    /* dirty flags:
        0x1L: data
        0x2L: invalidate all */
    private  long mDirtyFlags = -1L;
}
