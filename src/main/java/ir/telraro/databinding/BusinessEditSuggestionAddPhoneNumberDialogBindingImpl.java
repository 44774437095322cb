/*
 * Concrete binding that keeps the dialog's snackbar in step with the view model's error field and
 * routes taps on back and close to the view model. Pending work is tracked in the mDirtyFlags
 * bitmask: setViewModel and the observer callbacks set bits, requestRebind schedules
 * executeBindings, which takes and clears the mask under the lock, re-reads viewModel.error and
 * shows its value, and attaches click listeners only on the full-refresh bit. Two observed slots
 * exist, slot 0 for the error ObservableField and slot 1 for the view model itself, and the error
 * registration is renewed each time bindings run.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.generated.callback.OnClickListener;

public class BusinessEditSuggestionAddPhoneNumberDialogBindingImpl extends BusinessEditSuggestionAddPhoneNumberDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array; slots 0 to 3 (root, close, back,
        // snackBar) are absent here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 4);
        sViewsWithIds.put(ir.telraro.R.id.tvDescription, 5);
        sViewsWithIds.put(ir.telraro.android.R.id.etPhoneNumberPrefix, 6);
        sViewsWithIds.put(ir.telraro.android.R.id.etPhoneNumber, 7);
        sViewsWithIds.put(ir.telraro.R.id.bottomDivider, 8);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBtnAddNumber, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BusinessEditSuggestionAddPhoneNumberDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 through 9, matching the highest index 9 used for vgBtnAddNumber.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionAddPhoneNumberDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count and matches the two cases in onFieldChange; slot 2 is
        // back and slot 1 is close, which is why the click callbacks differ from the field order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (ir.telraro.android.view.CustomEditText) bindings[7]
            , (ir.telraro.android.view.CustomEditText) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.back.setTag(null);
        this.close.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.snackBar = (ir.telraro.android.view.CustomSnackbar) bindings[3];
        this.snackBar.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets listeners and shows the initial
        // error state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 still passes the 0x7 test in executeBindings,
                // so one full pass covers all work: dirty 0x4 gives 0x4 & 0x7 = 0x4, non-zero.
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
            // Only id 62, the same id setViewModel notifies, is accepted; any other id returns
            // false so callers can tell the variable does not belong to this layout.
            if (62 == variableId) {
                setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel) {
        // Swaps the observer in slot 1 from the old model to the new one before the field changes,
        // so later notifications come from the current model only.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for the error field, 1
        // for the view model.
        switch (localFieldId) {
            case 0 :
                return onErrorFieldChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 1 :
                return onViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onErrorFieldChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelError, int fieldId) {
        // Only fieldId 0 marks the error dirty; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 from the view model sets 0x2; notifications with any other property id
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while bindings run starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // Runs even when viewModelError is null, which drops any registration on a
                // previous error field so stale fields no longer trigger rebinds.
                updateRegistration(0, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
        }
        // Listeners depend on nothing observable, so they are attached only on the full-refresh
        // bit set by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback2);
            this.close.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its error field is absent, as well as when the
            // field holds null.
            this.snackBar.show(viewModelErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A tap on close reaches here through the listener created with id 1; with no
                    // model set the tap does nothing.
                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A tap on back reaches here through the listener with id 2 and is likewise
                    // ignored while no model is set.
                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
