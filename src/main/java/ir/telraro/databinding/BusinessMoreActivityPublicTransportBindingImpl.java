/*
 * Binds a BusinessMoreViewModel to the public transport section: a root LinearLayout with a title
 * and a list container. Setting the model registers it at local field 0, so its property events
 * arrive at onModelChange, which marks either the whole model or its publicTransport property
 * dirty. Setters and invalidateAll request a rebind. executeBindings then takes and clears the
 * dirty flags under the lock, and when any of its three bits is set it passes the model's public
 * transport list to replaceChildren on the container. Every flag access synchronizes on this
 * binding.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

import java.util.List;

public class BusinessMoreActivityPublicTransportBindingImpl extends BusinessMoreActivityPublicTransportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is located by id and lands at index 2; indices 0 and 1 are the root and the
        // list container.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout listContainer;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public BusinessMoreActivityPublicTransportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityPublicTransportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find the container once the reference is held.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: the 0x4 bit alone, within the 0x7 mask, makes the next
                // executeBindings rebuild the list.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel ViewModel) {
        // Links the model to local field 0 so onFieldChange receives its change events.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 62, the same id setVariable accepts for this model, to observers of this
        // binding.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and 109 the publicTransport property (flag 1 in the
     * mapping); both return true so a rebind follows, and any other id returns false.
     */
    private boolean onModelChange(ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block keeps bits set during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List modelPublicTransport = null;
        ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the list null, and replaceChildren is still called with that
                // null.
                if (viewModel != null) {
                    // read viewModel.publicTransport
                    modelPublicTransport = viewModel.getPublicTransport();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.listContainer, modelPublicTransport, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.publicTransport
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
