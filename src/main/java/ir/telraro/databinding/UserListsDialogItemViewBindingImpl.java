/*
 * Binds a dialog list item card to its view model: the title, an updated-at line with its date
 * label, an item count, and a checkbox that gives way to a progress bar while a request runs.
 * Changes arrive through setViewModel or through property notifications from the observed view
 * model, and each one sets a bit in mDirtyFlags. executeBindings takes and clears the flags under
 * the lock, reads only the values whose bits are set, then applies them to the views. Clicks on
 * the checkbox reach the view model's checkedStateChanged() when a view model is present.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserListsDialogItemViewBindingImpl extends UserListsDialogItemViewBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox container has an id but no bound expression, so it is mapped by id into
        // slot 7, after the root and the six bound views.
        sViewsWithIds.put(ir.telraro.R.id.vgCheckBox, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final ir.telraro.android.view.CustomTextView tvUpdatedAt;
    @NonNull
    private final ir.telraro.android.view.CustomTextView tvDateLabel;
    @NonNull
    private final ir.telraro.android.view.CustomTextView tvItemCount;
    @NonNull
    private final ir.telraro.dunro.widget.CheckBoxPlus cbChecked;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserListsDialogItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of mapped slots: the root at 0, bound views at 1 to 6, and vgCheckBox at
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserListsDialogItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model; tvTitle and vgCheckBox go to the
        // superclass, which keeps them as public fields.
        super(bindingComponent, root, 1
            , (ir.telraro.android.view.CustomTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdatedAt = (ir.telraro.android.view.CustomTextView) bindings[2];
        this.tvUpdatedAt.setTag(null);
        this.tvDateLabel = (ir.telraro.android.view.CustomTextView) bindings[3];
        this.tvDateLabel.setTag(null);
        this.tvItemCount = (ir.telraro.android.view.CustomTextView) bindings[4];
        this.tvItemCount.setTag(null);
        this.cbChecked = (ir.telraro.dunro.widget.CheckBoxPlus) bindings[5];
        this.cbChecked.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // tvTitle is assigned by the superclass constructor, so its tag is cleared here rather
        // than with the views above.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, but every mask in executeBindings includes that bit, so the first rebind
        // fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 62: viewModel variable id
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel ViewModel) {
        // Replaces any earlier subscription in slot 0, so notifications from the new view model
        // reach onFieldChange and the old one no longer triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask except the listener's 0x10 test, so swapping the view model
            // refreshes all bound views but does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to one dirty bit and returns true so the change leads
     * to a rebind; any other id returns false and is ignored.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel ViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // businessCount
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // checked
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // requesting
        else if (fieldId == 68) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that lands while bindings run
            // sets a fresh bit for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel viewModel = mViewModel;
        boolean viewModelRequesting = false;
        java.lang.String viewModelUSERLISTSITEMCOUNTSTRING = null;
        boolean viewModelDataJavaLangObjectNull = false;
        boolean viewModelDataCountInt0 = false;
        int viewModelDataCount = 0;
        boolean viewModelChecked = false;
        java.lang.String viewModelUSERLISTSITEMUPDATEDATSTRING = null;
        java.lang.String viewModelDataTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel viewModelData = null;
        int viewModelRequestingViewINVISIBLEViewVISIBLE = 0;
        long viewModelDataUpdatedAt = 0;
        int viewModelBusinessCount = 0;
        boolean viewModelRequestingBooleanTrueVmRequestingBooleanFalse = false;
        java.lang.String viewModelDataUpdatedAtBoolean = null;
        int viewModelRequestingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUSERLISTSITEMUPDATEDATSTRINGViewModelDataUpdatedAtBoolean = null;
        int viewModelDataCountInt0View = 0;

        // 0x1f covers all five bits, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x1, 0x4 and 0x10: the checked state is reread only when the view model, its
            // checked property or everything changed.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
            }
            // 0x13 is businessCount plus the view-model and full bits. For example, a
            // businessCount-only change gives dirty 0x2, which passes this test but fails 0x15,
            // 0x19 and 0x11, so only the count text is recomputed.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.USER_LISTS_ITEM_COUNT_STRING
                    viewModelUSERLISTSITEMCOUNTSTRING = viewModel.getUSER_LISTS_ITEM_COUNT_STRING();
                    // read viewModel.businessCount
                    viewModelBusinessCount = viewModel.getBusinessCount();
                }


                // read String.format(viewModel.USER_LISTS_ITEM_COUNT_STRING, viewModel.businessCount)
                viewModelUSERLISTSITEMCOUNTSTRING = java.lang.String.format(viewModelUSERLISTSITEMCOUNTSTRING, viewModelBusinessCount);
            }

            // 0x19 is the requesting bit 0x8 plus the view-model and full bits; the three values
            // below all derive from the one boolean read here, so the checkbox and progress bar
            // stay consistent.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.requesting
                    viewModelRequesting = viewModel.getRequesting();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRequesting) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.requesting ? View.VISIBLE : View.GONE
                viewModelRequestingViewVISIBLEViewGONE = ((viewModelRequesting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.requesting
                viewModelRequestingBooleanTrueVmRequestingBooleanFalse = !viewModelRequesting;
                    // read viewModel.requesting ? View.INVISIBLE : View.VISIBLE
                viewModelRequestingViewINVISIBLEViewVISIBLE = ((viewModelRequesting) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x11 means the title, date and their visibility refresh only on a new view model or
            // a full invalidation, since data itself has no dirty bit of its own.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.USER_LISTS_ITEM_UPDATED_AT_STRING
                    viewModelUSERLISTSITEMUPDATEDATSTRING = viewModel.getUSER_LISTS_ITEM_UPDATED_AT_STRING();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // When data is null, updatedAt stays 0, title stays null and count stays 0; count
                // 0 fails the greater-than-zero test, so the date line and label end up GONE.
                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    // read viewModel.data.updatedAt
                    viewModelDataUpdatedAt = viewModelData.getUpdatedAt();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.count
                    viewModelDataCount = viewModelData.getCount();
                }


                // read KutilKt.getDateFormattedAsNumbers(viewModel.data.updatedAt)
                viewModelDataUpdatedAtBoolean = ir.telraro.android.util.KutilKt.getDateFormattedAsNumbers(viewModelDataUpdatedAt);
                // read viewModel.data.count > 0
                viewModelDataCountInt0 = (viewModelDataCount) > (0);
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelDataCountInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read String.format(viewModel.USER_LISTS_ITEM_UPDATED_AT_STRING, KutilKt.getDateFormattedAsNumbers(viewModel.data.updatedAt))
                viewModelUSERLISTSITEMUPDATEDATSTRINGViewModelDataUpdatedAtBoolean = java.lang.String.format(viewModelUSERLISTSITEMUPDATEDATSTRING, viewModelDataUpdatedAtBoolean);

                    // read viewModel.data.count > 0 ? View.VISIBLE : View.GONE
                viewModelDataCountInt0View = ((viewModelDataCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // tvUpdatedAt and tvDateLabel share one visibility value: with count 3 both are VISIBLE,
        // with count 0 both are GONE.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvUpdatedAt, viewModelUSERLISTSITEMUPDATEDATSTRINGViewModelDataUpdatedAtBoolean);
            this.tvUpdatedAt.setVisibility(viewModelDataCountInt0View);
            this.tvDateLabel.setVisibility(viewModelDataCountInt0View);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemCount, viewModelUSERLISTSITEMCOUNTSTRING);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbChecked, viewModelChecked);
        }
        // Only a full invalidation attaches the listener; mCallback2 is created once in the
        // constructor and reused on each such pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cbChecked.setOnClickListener(mCallback2);
        }
        // While requesting, the checkbox is INVISIBLE, so it keeps its space, and disabled, and
        // the progress bar is VISIBLE. Otherwise the checkbox is VISIBLE and enabled and the
        // progress bar is GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.cbChecked.setVisibility(viewModelRequestingViewINVISIBLEViewVISIBLE);
            this.cbChecked.setEnabled(viewModelRequestingBooleanTrueVmRequestingBooleanFalse);
            this.progressBar.setVisibility(viewModelRequestingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The single read into the local means the null test and the call see the same object even
        // if setViewModel runs on another thread in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.checkedStateChanged();
        }
    }

}
