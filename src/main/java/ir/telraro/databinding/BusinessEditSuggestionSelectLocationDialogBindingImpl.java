/*
 * Binds the location-selection dialog to an EditSuggestionViewModel. The constructor maps the
 * inflated views into fields, creates two click callbacks and invalidates everything so the first
 * pass runs. Model changes arrive through setViewModel or onFieldChange, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and passes
 * the model's error value to the snackbar view. Clicks on close and back reach the model through
 * _internalCallbackOnClick by source id, and each method's read or write of mDirtyFlags is guarded
 * by synchronized(this).
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusinessEditSuggestionSelectLocationDialogBindingImpl extends BusinessEditSuggestionSelectLocationDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array; slots 0 to 3 are filled from views
        // tagged for binding, including the root, so 10 slots are needed in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgHeader, 4);
        sViewsWithIds.put(ir.telraro.android.R.id.vgMapContent, 5);
        sViewsWithIds.put(ir.telraro.R.id.vCenter, 6);
        sViewsWithIds.put(ir.telraro.android.R.id.btnShowMe, 7);
        sViewsWithIds.put(ir.telraro.R.id.bottomDivider, 8);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBtnSelectLocation, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public BusinessEditSuggestionSelectLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 10-slot array, indexed by the
        // layout's tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionSelectLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 tracks viewModel.error and slot 1 the model itself, the same
        // ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing the tags removes the binding markers from the mapped views; setRootTag then
        // stores this binding on the root so a later bind on that view finds it.
        this.back.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ir.telraro.android.view.CustomSnackbar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches the click listeners and shows the initial
        // error.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x4 alone still
                // meets the 0x7 masks in executeBindings, so one pass attaches listeners and
                // re-reads the error.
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
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            // A value of another type throws ClassCastException in this cast; any id other than 62
            // leaves the binding unchanged and returns false.
            setViewModel((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel) {
        // Moves the change listener of local field 1 to the new model, or drops it for null, so
        // later property changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel variable changed, then queues the
        // rebind that reads the new model's error.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; any other slot returns false.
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
        // ObservableField.set reports fieldId 0, so every new error value marks flag 0x1.
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        // Only a change reported for all properties marks the model dirty; specific property ids
        // fall through to false.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing under the lock means flags raised while the views are updated
            // mark a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorGet = null;
        // variable values
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError1 = null;

        // 0x7 covers the error, the model and the initial pass, so a change in any of them
        // re-reads the error.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError1 = viewModel.getError();
                }
                // Re-registering slot 0 on each pass moves the listener to the current model's
                // error field, or removes it when the model or the field is null.
                updateRegistration(0, viewModelError1);


                if (viewModelError1 != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError1.get();
                }
        }
        // Listeners are attached only on the pass after invalidateAll, because the callbacks read
        // mViewModel at click time and need no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback4);
            this.close.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelErrorGet is null when the model, its error field or the field's value is
            // null, and that null is passed to show unchanged.
            this.mboundView3.show(viewModelErrorGet);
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



        // mViewModel is copied into a local first, so the null check and the call use the same
        // object; with no model a click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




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
