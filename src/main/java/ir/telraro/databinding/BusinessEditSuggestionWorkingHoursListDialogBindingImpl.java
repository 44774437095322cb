/*
 * Binds the working-hours list dialog to an EditSuggestionViewModel. The model's hasWorkingHours
 * flag drives three view visibilities, its error field drives the snackbar, and three click
 * targets call back into the model. setViewModel and onFieldChange set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and uses masks to recompute
 * only the values whose inputs changed. invalidateAll sets the bit that also attaches the
 * listeners, so the first pass after construction updates everything.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusinessEditSuggestionWorkingHoursListDialogBindingImpl extends BusinessEditSuggestionWorkingHoursListDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 11 hold views found by id, and slots 0 to 8 come from views tagged for
        // binding, including the root, so mapBindings gets a 12-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 9);
        sViewsWithIds.put(ir.telraro.android.R.id.vgWorkingHours, 10);
        sViewsWithIds.put(ir.telraro.android.R.id.button, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    /**
     * Shown only when the model has working hours, the reverse of mboundView3 and mboundView6.
     */
    @NonNull
    private final android.widget.ScrollView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public BusinessEditSuggestionWorkingHoursListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionWorkingHoursListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the local fields is the error field and slot 1 the model, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.back.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ir.telraro.android.view.CustomSnackbar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone attaches the listeners and also meets the 0xe and 0xb masks, so one
                // pass also recomputes visibility and the error.
                mDirtyFlags = 0x8L;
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
        // 62 is the binding id of the viewModel variable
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
        // Moves the listener of local field 1 to the new model, so its property changes, including
        // hasWorkingHours, reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelError, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        // A change to hasWorkingHours alone sets 0x4, which refreshes visibility but not the
        // error; a whole-object change sets 0x2, which refreshes both.
        switch (fieldId) {
            // 102 is the binding id of hasWorkingHours
            case 102: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps flags raised during this pass for the next one.
            mDirtyFlags = 0;
        }
        // field values
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorGet = null;
        // variable values
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        boolean viewModelHasWorkingHours = false;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError1 = null;
        int viewModelHasWorkingHoursViewVISIBLEViewGONE = 0;
        int viewModelHasWorkingHoursViewGONEViewVISIBLE = 0;

        // 0xf is any of the four input bits; 0xe means model, hasWorkingHours or initial pass, and
        // 0xb means error, model or initial pass.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    // With a null model hasWorkingHours stays false, so the ternaries below give
                    // mboundView3 and mboundView6 VISIBLE and mboundView4 GONE; true gives the
                    // reverse.
                    if (viewModel != null) {
                        // read viewModel.hasWorkingHours
                        viewModelHasWorkingHours = viewModel.getHasWorkingHours();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHasWorkingHours) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.hasWorkingHours ? View.VISIBLE : View.GONE
                    viewModelHasWorkingHoursViewVISIBLEViewGONE = ((viewModelHasWorkingHours) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasWorkingHours ? View.GONE : View.VISIBLE
                    viewModelHasWorkingHoursViewGONEViewVISIBLE = ((viewModelHasWorkingHours) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if ((dirtyFlags & 0xbL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError1 = viewModel.getError();
                    }
                // Re-registering slot 0 moves the listener to the current model's error field, or
                // clears it when there is none.
                updateRegistration(0, viewModelError1);


                    if (viewModelError1 != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError1.get();
                    }
            }
        }
        // Listeners need attaching only once, because the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(mCallback6);
            this.close.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        // Both values come from the same boolean, so mboundView4 is visible exactly when
        // mboundView3 and mboundView6 are gone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelHasWorkingHoursViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelHasWorkingHoursViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelHasWorkingHoursViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model, field or value passes null to show unchanged; a change to
            // hasWorkingHours alone skips this step.
            this.mboundView8.show(viewModelErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the null check and the call use the same
        // object; with no model a click is ignored.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showAddWorkingHoursDialog();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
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
        flag 2 (0x4L): viewModel.hasWorkingHours
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasWorkingHours ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasWorkingHours ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.hasWorkingHours ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasWorkingHours ? View.GONE : View.VISIBLE
    flag mapping end*/
}
