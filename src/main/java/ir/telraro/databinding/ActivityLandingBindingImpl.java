/*
 * Binds a LandingViewModel to the activity_landing views: the view model's adapter feeds the
 * RecyclerView, its loading flag shows or hides the progress bar, and its error value goes to the
 * snackbar. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose inputs changed. Three observables are registered as local fields: the error field as
 * 0, the loading flag as 1 and the view model as 2. The error and loading registrations are
 * replaced whenever those values are read again.
 */
package ir.telraro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.android.R;

public class ActivityLandingBindingImpl extends ActivityLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and back views are found by id and stored at indexes 4 and 5 of the bindings
        // array, which the base constructor receives as toolbar and back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.toolbar, 4);
        sViewsWithIds.put(ir.telraro.android.R.id.back, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView2;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView3;

    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view from index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        // Views 0 to 3 are kept as private fields, and each one's tag is cleared once it has been
        // mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.android.view.MaterialProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.android.view.CustomSnackbar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views, even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is part of every mask tested in executeBindings, so this bit alone makes
                // all three view updates run; it also replaces any other pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel) variable);
        }
        else {
            // An unknown variable id returns false, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel ViewModel) {
        // Moves the local field 2 listener from the old view model to the new one, or drops it
        // when the new one is null, so property changes on it reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is part of all three masks, so a new view model refreshes the adapter,
            // loading and error together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so each case casts to the
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeError((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError> ViewModelError, int fieldId) {
        // Only fieldId 0, a change of the field's value, marks the error dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled like setting a new view model, while an adapter change sets only
        // flag 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 16 is the id of the adapter property
        else if (fieldId == 16) {
            // For example, an adapter change sets 0x8, which only the 0x1c mask matches, so
            // executeBindings reloads the RecyclerView and leaves the progress bar and snackbar
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelErrorGet = null;
        ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        ir.telraro.dunro.ui.landing.view.LandingAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.CustomSnackbarError> viewModelError = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // 0x1f covers all five flags; the values read below are needed only when one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c is the view model, adapter or flag 4.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // 0x15 is the error, the view model or flag 4.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    // Registers the current error field as local field 0, replacing any earlier
                    // one, so changes to its value set flag 0.
                    updateRegistration(0, viewModelError);


                    // With no view model or no error field, the snackbar receives null.
                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
            }
            // 0x16 is loading, the view model or flag 4.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    // Registers the current loading flag as local field 1, so toggling it sets
                    // flag 1.
                    updateRegistration(1, viewModelLoading);


                    // A missing view model or loading flag leaves viewModelLoadingGet false, which
                    // hides the progress bar.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the adapter read above, or null when there is no view model.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView1, viewModelAdapter, null, false, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.showError(viewModelErrorGet);
        }
    }
    /**
     * Starts with every bit set, so nothing is skipped before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
