/*
 * Binds the owned-businesses layout to a ProfileViewModel. A LinearLayout's children are replaced
 * from the ownedBusinesses list, a progress bar shows while loading, and an error image calls
 * fetchOwnedBusinesses when clicked. setViewModel and property notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and updates only
 * the views whose inputs changed. The constructor calls invalidateAll, so the first pass sets
 * every view and installs the listener.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileFragmentOwnedBusinessesBindingImpl extends ProfileFragmentOwnedBusinessesBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view goes to slot 4; slots 0 to 3 are the bound views taken in the
        // constructor.
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1: viewModel, 0x2: ownedBusinesses, 0x4: loadingOwnedBusinesses, 0x8: ownedBusinessesError, 0x10: full rebind
    private long mDirtyFlags = -1L;
    public ProfileFragmentOwnedBusinessesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentOwnedBusinessesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.android.view.MaterialProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone triggers every update, since each mask used (0x1f, 0x13, 0x19,
                // 0x15, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel) {
        // Registers the model in slot 0 so its property changes reach onFieldChange.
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
                return flagFieldChange((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean flagFieldChange(
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel object, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // ownedBusinesses
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loadingOwnedBusinesses
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // ownedBusinessesError
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown property ids report no change, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModeLoadingOwnedBusinessesViewGone = 0;
        int viewModelOwnedBusinessesErrorViewVisible = 0;
        boolean viewModelOwnedBusinessesError = false;
        java.util.List viewModelOwnedBusinesses = null;
        boolean viewModeLoadingOwnedBusinesses = false;
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {




                // read viewModel.ownedBusinesses
                viewModelOwnedBusinesses = ((dirtyFlags & 0x13L) != 0) ? (viewModel != null) ? viewModel.getOwnedBusinesses() : null : null;
            // 0x19 is viewModel, ownedBusinessesError or full rebind, the inputs of the error
            // image.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.ownedBusinessesError
                    viewModelOwnedBusinessesError = (viewModel != null) ? viewModel.getOwnedBusinessesError() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOwnedBusinessesError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModelOwnedBusinessesError?0:8
                    viewModelOwnedBusinessesErrorViewVisible = (viewModelOwnedBusinessesError) ? 0 : 8;
            }
            // 0x15 is viewModel, loadingOwnedBusinesses or full rebind, the inputs of the progress
            // bar.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.loadingOwnedBusinesses
                    viewModeLoadingOwnedBusinesses = (viewModel != null) ? viewModel.getLoadingOwnedBusinesses() : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    if(viewModeLoadingOwnedBusinesses) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModeLoadingOwnedBusinesses?0:8
                    viewModeLoadingOwnedBusinessesViewGone = (viewModeLoadingOwnedBusinesses) ? 0 : 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Rebuilds the container's children from the list; the list is null when the model is
            // null.
            ir.telraro.dunro.util.DataBindingUtilKt.replaceChildren(this.mboundView1, viewModelOwnedBusinesses, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // 0 shows the progress bar while loading and 8 (View.GONE) hides it otherwise.
            this.mboundView2.setVisibility(viewModeLoadingOwnedBusinessesViewGone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so only a full rebind installs it.
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The error image is visible (0) only while ownedBusinessesError is true, otherwise
            // GONE (8).
            this.mboundView3.setVisibility(viewModelOwnedBusinessesErrorViewVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The error image serves as a retry for loading the owned businesses.
            viewModel.fetchOwnedBusinesses();
        }
    }
}
