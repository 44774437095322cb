/*
 * Shows a neighbourhood tile from its item model: an image, a title, and a floating action button
 * that is hidden when the neighbourhood id is positive. setData stores the model and sets dirty
 * flag 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears
 * the flags under the lock. If either of the two low flags is set, it reads the model and updates
 * the three views. A null model gives a null title and image and leaves the button visible.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidewalkNeighbourhoodItemBindingImpl extends SidewalkNeighbourhoodItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views that have only an id, so every slot comes
        // from a view with a binding expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;

    public SidewalkNeighbourhoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, the button, the image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SidewalkNeighbourhoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSidewalkNeighbourhoodTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x2, which executeBindings handles in the same
                // way as a new model.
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
            // Only variable id 140 is accepted, and it is cast to the neighbourhood item model.
            // Any other id returns false.
            if (140 == variableId) {
                setData((ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel Data) {
        // Null is allowed. Flag 0x1 is set before the rebind is requested, so the scheduled pass
        // picks up the new model.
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
        // Taking a snapshot and clearing it under the lock means a setData that arrives during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel data = mData;
        int dataNeighborhoodId = 0;
        java.lang.String dataTitle = null;
        boolean dataNeighborhoodIdGt0 = false;
        java.lang.String dataImage = null;
        int mboundView1AndroidVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: neighbourhood id 0, and null image and
                // title.
                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.neighborhoodId
                    dataNeighborhoodId = data.getNeighborhoodId();
                }


                // read data.neighborhoodId > 0
                dataNeighborhoodIdGt0 = (dataNeighborhoodId) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNeighborhoodIdGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.neighborhoodId > 0 ? View.GONE : View.VISIBLE
                mboundView1AndroidVisibility = ((dataNeighborhoodIdGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are updated together, and only when flag 0x1 or 0x2 was dirty.
            this.mboundView1.setVisibility(mboundView1AndroidVisibility);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView2, dataImage, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSidewalkNeighbourhoodTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.neighborhoodId > 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.neighborhoodId > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
