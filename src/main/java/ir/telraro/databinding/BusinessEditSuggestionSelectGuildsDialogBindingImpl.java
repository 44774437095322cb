/*
 * Binds the guild-selection dialog to an EditSuggestionViewModel: the loading indicator shows
 * while the view model's loadingGuilds flag is true, the view model's error value goes to the
 * snackbar, and clicks on the back and close icons go to goBack and close. Change notifications
 * from the view model and its two observables set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings, which reads and clears those bits to decide which views to refresh. Observers
 * live in three local slots: 0 for loadingGuilds, 1 for error and 2 for the view model itself. The
 * constructor ends with invalidateAll so the first pass wires the click listeners.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessEditSuggestionSelectGuildsDialogBindingImpl extends BusinessEditSuggestionSelectGuildsDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its slot in the bindings array; slots 5 to 14 come from
        // here, while slots 0 to 4 hold the root, close, back, loading indicator and snackbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgHeader, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.vgInput, 7);
        sViewsWithIds.put(ir.telraro.android.R.id.ivSearch, 8);
        sViewsWithIds.put(ir.telraro.android.R.id.btnRemove, 9);
        sViewsWithIds.put(ir.telraro.android.R.id.etSearch, 10);
        sViewsWithIds.put(ir.telraro.android.R.id.vgGuilds, 11);
        sViewsWithIds.put(ir.telraro.android.R.id.rcvGuilds, 12);
        sViewsWithIds.put(R.id.bottomDivider, 13);
        sViewsWithIds.put(ir.telraro.android.R.id.vgBtnSelectGuilds, 14);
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

    public BusinessEditSuggestionSelectGuildsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 15-entry array, indices 0 through 14, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BusinessEditSuggestionSelectGuildsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots match the three observables handled by onFieldChange's cases 0,
        // 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (ir.telraro.android.view.CustomEditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (com.wefika.flowlayout.FlowLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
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
                // Replaces the flags rather than ORing into them, using bit 0x8, which every mask
                // in executeBindings includes (0xd, 0xe and 0x8 itself). The next pass therefore
                // recomputes everything and reattaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller this binding has no such variable.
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
        // Moves observer slot 2 from the previous view model to the new one, so changes on a
        // replaced view model no longer mark this binding dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-reads loadingGuilds and
            // error and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change by the slot it was registered in; returning true marks the binding
        // for a rebind, while false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onLoadingGuildsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onErrorChanged((androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams>) object, fieldId);
            case 2 :
                return onViewModelChanged((ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingGuildsChanged(androidx.databinding.ObservableBoolean ViewModelLoadingGuilds, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change an ObservableBoolean reports on set. It sets
            // bit 0x1, which only mask 0xd covers, so only the loading indicator is refreshed.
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
                synchronized(this) {
                    // Bit 0x2 falls only under mask 0xe, so an error change re-reads the error and
                    // calls the snackbar but leaves the loading indicator alone.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the view model counts; notifications for any other
            // field id fall through and return false.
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
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGuildsGetO = false;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelErrorGet = null;
        int viewModelLoadingGuildsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelLoadingGuilds = null;
        ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ir.telraro.android.view.CustomSnackbar.SnackBarParams> viewModelError = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers loadingGuilds (0x1), the view model (0x4) and full invalidation
            // (0x8); for example, dirtyFlags 0x2 from an error change skips this block because 0x2
            // & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingGuilds
                        viewModelLoadingGuilds = viewModel.getLoadingGuilds();
                    }
                    // With no view model the observable stays null, and registering null in slot 0
                    // drops any earlier registration.
                    updateRegistration(0, viewModelLoadingGuilds);


                    // If either the view model or its observable is null, the flag stays false and
                    // the indicator ends up GONE.
                    if (viewModelLoadingGuilds != null) {
                        // read viewModel.loadingGuilds.get()
                        viewModelLoadingGuildsGetO = viewModelLoadingGuilds.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGuildsGetO) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loadingGuilds.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGuildsViewGONEViewVISIBLE = ((viewModelLoadingGuildsGetO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe covers error (0x2), the view model (0x4) and full invalidation (0x8); with
            // no view model, viewModelErrorGet stays null and null is what the snackbar receives.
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
        // Listeners are set only on passes that carry bit 0x8, which invalidateAll sets, because
        // the listener objects are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(backClickListener);
            this.close.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingGuildsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Called on every pass whose flags meet 0xe, including one caused only by
            // invalidateAll, so the same error value can be shown again.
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


        // mViewModel is read once into a local so the null check and the call use the same
        // instance; a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // Source id 2 belongs to the back listener and 1 to the close listener, as assigned in
            // the constructor; any other id is ignored.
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
        flag 0 (0x1L): viewModel.loadingGuilds
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loadingGuilds.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loadingGuilds.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
