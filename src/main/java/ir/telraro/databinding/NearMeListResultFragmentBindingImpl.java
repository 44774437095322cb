/*
 * Binds a RecyclerView, the layout's only bound view, to a NearMeListResultViewModel by passing
 * its adapter and item decoration to loadAdapter. Setters and change callbacks only set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later copies and
 * clears those bits, reads the view model and applies it. Bit 0 marks a new or changed view model
 * and bit 1 a full invalidation, and either one makes the views update.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NearMeListResultFragmentBindingImpl extends NearMeListResultFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public NearMeListResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells mapBindings to collect one view, so bindings holds just the root
        // RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NearMeListResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass runs before
        // any view model is set and passes a null adapter and decoration.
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
        // 62 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel ViewModel) {
        // Registers the view model as observed local field 0, so its change notices reach
        // onFieldChange and then onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notices for single property ids return false and cause no rebind, so adapter and
        // decoration are read again only after a whole-object change or a new view model.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.nearme.view.NearMeResultAdapter viewModelAdapter = null;
        ir.telraro.dunro.widget.LineItemDecoration viewModelItemDecoration = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.adapter
            if (viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.itemDecoration
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both values stay null; the false and two nulls are the same
            // on every call.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView0, viewModelAdapter, viewModelItemDecoration, false, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
