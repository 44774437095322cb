/*
 * Binds the keyword-selection dialog to an EditSuggestionViewModel: the loading indicator follows
 * the view model's loadingKeywordsSuggestion flag, the view model's error value is passed to the
 * snackbar, and the back and close icons call goBack and close. Notifications from the view model
 * and its two observables set bits in mDirtyFlags, and requestRebind then schedules
 * executeBindings, which takes and clears those bits to pick which views to update. Slot 0
 * observes loadingKeywordsSuggestion, slot 1 error and slot 2 the view model. Construction ends in
 * invalidateAll so the first pass attaches the click listeners.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessEditSuggestionSelectKeywordsDialogBindingImpl extends BusinessEditSuggestionSelectKeywordsDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 of the bindings array come from these ids; slots 0 to 4 are the root,
        // close, back, loading indicator and snackbar.
        sViewsWithIds.put(R.id.vgHeader, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(ir.telraro.android.R.id.rcvKeywords, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBtnSelectKeywords, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar loadingIndicator;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // listeners
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;

    public BusinessEditSuggestionSelectKeywordsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the layout's views into a 10-entry array, indices 0 through 9, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionSelectKeywordsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observable that onFieldChange dispatches.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.back.setTag(null);
        this.close.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (ir.telraro.android.view.MaterialProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[4];
        this.snackbar.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        backClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing it; since 0xd, 0xe and 0x8 all contain this bit,
                // the following pass re-evaluates every expression and sets the listeners again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 62 is the only one this binding accepts; it is routed to setViewModel, and
        // other ids return false.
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
        // Moves observer slot 2 onto the new view model so the old one no longer triggers rebinds.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both observables from
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onLoadingKeywordsSuggestionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 2 :
                return onViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingKeywordsSuggestionChanged(androidx.databinding.ObservableBoolean ViewModelLoadingKeywordsSuggestion, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change ObservableBoolean sends on set; bit 0x1 falls
            // only under mask 0xd, so just the loading indicator is updated.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 falls only under mask 0xe, so an error change re-reads the error and
                // calls the snackbar without touching the indicator.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Notifications for any other field id of the view model return false and mark nothing
            // dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them while holding the lock, so bits set by a change during
        // this pass trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingKeywordsSuggestionGetO = false;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorGet = null;
        int viewModelLoadingKeywordsSuggestionViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError = null;
        androidx.databinding.ObservableBoolean viewModelLoadingKeywordsSuggestion = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for bits 0x1, 0x4 or 0x8; for example, dirtyFlags 0x4 after setViewModel gives
            // 0x4 & 0xd = 0x4, so the flag is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingKeywordsSuggestion
                        viewModelLoadingKeywordsSuggestion = viewModel.getLoadingKeywordsSuggestion();
                    }
                    // A null view model leaves the observable null, and registering null in slot 0
                    // removes the earlier observer.
                    updateRegistration(0, viewModelLoadingKeywordsSuggestion);


                    // When the view model or its observable is null the flag stays false, which
                    // yields GONE.
                    if (viewModelLoadingKeywordsSuggestion != null) {
                        // read viewModel.loadingKeywordsSuggestion.get()
                        viewModelLoadingKeywordsSuggestionGetO = viewModelLoadingKeywordsSuggestion.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingKeywordsSuggestionGetO) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loadingKeywordsSuggestion.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingKeywordsSuggestionViewGONEViewVISIBLE = ((viewModelLoadingKeywordsSuggestionGetO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for bits 0x2, 0x4 or 0x8; with no view model or a null error field,
            // viewModelErrorGet stays null and null reaches the snackbar.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateRegistration(1, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
            }
        }
        // Only passes that include bit 0x8 attach the listeners, since those listeners are created
        // once in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(backClickListener);
            this.close.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingKeywordsSuggestionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs whenever the flags meet 0xe, so an invalidateAll shows the current error value
            // again even if it has not changed.
            this.snackbar.show(viewModelErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;


        // Copies mViewModel into a local once so the check and the call see the same instance;
        // with no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // Id 2 comes from the back listener and 1 from the close listener; other ids fall
            // through with no effect.
            switch(sourceId) {
                case 2: {
                    // viewModel.goBack()
                    viewModel.goBack();
                    break;
                }
                case 1: {
                    // viewModel.close()
                    viewModel.close();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingKeywordsSuggestion
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loadingKeywordsSuggestion.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loadingKeywordsSuggestion.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
