/*
 * Binds the other-locations dialog layout to an OtherLocationsDialogViewModel. It shows a progress
 * bar while the view model's loading flag is true, copies its dialog title into a text view, picks
 * the search hint from the params type, passes its error value to a snackbar, and routes clicks on
 * the close view to viewModel.close(). Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x1 is loading, 0x2 the dialog title, 0x4 the error, 0x8
 * the view model and 0x10 a full refresh.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

/**
 * Implements the callback listener so the OnClickListener made in the constructor can call back
 * into _internalCallbackOnClick with its source id.
 */
public class OtherLocationsDialogBindingImpl extends OtherLocationsDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array, slots 6 to 9, after the bound views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView4;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * Starts with every bit set, so nothing counts as clean before the first pass; the constructor
     * then replaces this with the full-refresh bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgInput, 6);
        sViewsWithIds.put(ir.telraro.android.R.id.ivSearch, 7);
        sViewsWithIds.put(ir.telraro.android.R.id.btnRemove, 8);
        sViewsWithIds.put(ir.telraro.android.R.id.rcvLocations, 9);
    }
    public OtherLocationsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 slots, which the private
        // constructor then casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtherLocationsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks: loading, dialog title,
        // error and the view model itself, matching the ids in onFieldChange. The other arguments
        // hand the id-only views and the close and search views to the parent class by slot.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (ir.telraro.android.view.CustomEditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags that were used to find these views in the tree once they are held in
        // fields.
        this.close.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ir.telraro.android.view.MaterialProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.android.view.CustomSnackbar) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback21 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which fills every view and attaches the close listener; a
        // single callback with source id 1 serves the close view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone already matches every mask checked in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id this binding uses for the view model; any other id is reported as
        // not handled, and nothing changes.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel ViewModel) {
        // Moves the listener in slot 3 from the old view model to the new one, so a whole-object
        // notification from it reaches onViewModelChanged; passing null drops the listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the close-listener one, so a new view model
            // refreshes the progress bar, title, hint and snackbar but does not reattach the
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each slot maps to one dirty bit,
        // and returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDialogTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 3 :
                return onViewModelChanged((ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean sends when set; other ids
        // return false and leave the bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDialogTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model counts; a notification for one of
        // its properties returns false.
        if (fieldId == 0) {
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
        // Copies and clears the bits under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDialogTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogTitleAndroidDatabindingObservableFieldJavaLangString = null;
        java.lang.String viewModelParamsTypeGetResourcesGetString = null;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams = null;
        ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel.Params viewModelParams = null;
        androidx.databinding.ObservableBoolean viewModelLoadingAndroidDatabindingObservableBoolean = null;
        ir.telraro.dunro.ui.sidewalk.view.OtherLocationsDialog.OtherLocationsDialogType viewModelParamsType = null;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Runs when loading, the view model or a full refresh is dirty. With a null view model
            // or a null loading field the flag stays false, so the progress bar ends up GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoadingAndroidDatabindingObservableBoolean = viewModel.getLoading();
                }
                // Re-registers slot 0 on whichever loading field the current view model holds, so
                // a replaced view model no longer feeds its old loading changes; null clears the
                // slot.
                updateRegistration(0, viewModelLoadingAndroidDatabindingObservableBoolean);

                if (viewModelLoadingAndroidDatabindingObservableBoolean != null) {
                    // read ViewModel.loading.get()
                    viewModelLoading = viewModelLoadingAndroidDatabindingObservableBoolean.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a title change sets 0x2, and 0x2 & 0x1a is nonzero, so only this read and
            // the setText below run; the loading and error blocks are skipped because 0x2 & 0x19
            // and 0x2 & 0x1c are zero.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.dialogTitle
                    viewModelDialogTitleAndroidDatabindingObservableFieldJavaLangString = viewModel.getDialogTitle();
                }
                updateRegistration(1, viewModelDialogTitleAndroidDatabindingObservableFieldJavaLangString);

                if (viewModelDialogTitleAndroidDatabindingObservableFieldJavaLangString != null) {
                    // read ViewModel.dialogTitle.get()
                    viewModelDialogTitle = viewModelDialogTitleAndroidDatabindingObservableFieldJavaLangString.get();
                }
            }
            // Params are read directly, not observed, so the hint changes only when the view model
            // is set or everything is refreshed. A null view model, null params or null type all
            // fail the CITY test and give the neighborhood hint.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.params
                    viewModelParams = viewModel.getParams();
                }

                if (viewModelParams != null) {
                    // read ViewModel.params.type
                    viewModelParamsType = viewModelParams.getType();
                }

                // read ViewModel.params.type == OtherLocationsDialogType.CITY
                boolean viewModelParamsTypeCITY = (viewModelParamsType) == (ir.telraro.dunro.ui.sidewalk.view.OtherLocationsDialog.OtherLocationsDialogType.CITY);
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelParamsTypeCITY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // hint text depends on whether the dialog lists cities or neighborhoods
                viewModelParamsTypeGetResourcesGetString = this.etSearch.getResources().getString(((viewModelParamsTypeCITY) ? (R.string.sidewalk_search_in_city) : (R.string.sidewalk_search_in_neighborhood)));
            }
            // With no view model or no error field, the value stays null and the snackbar's show
            // is called with null.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.error
                    viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams = viewModel.getError();
                }
                updateRegistration(2, viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams);

                if (viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams != null) {
                    // read ViewModel.error.get()
                    viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams1 = viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams.get();
                }
            }
        }
        // Each view is written only under the same mask that computed its value, so defaults left
        // in skipped blocks are never applied.
        if ((dirtyFlags & 0x18L) != 0) {
            this.etSearch.setHint(viewModelParamsTypeGetResourcesGetString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView4.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDialogTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView5.show(viewModelErrorAndroidDatabindingObservableFieldIrTelraroAndroidViewCustomSnackbarSnackBarParams1);
        }
        // The close listener never changes, so it is attached only on the full refresh from
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.close.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel viewModel = mViewModel;

        // With no view model attached, a click on close does nothing; sourceId is not checked
        // because this binding has only one click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
                        // invoke viewModel .close()
                        viewModel.close();
        }
    }
}
