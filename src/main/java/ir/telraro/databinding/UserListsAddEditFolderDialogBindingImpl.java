/*
 * Binds the folder add/edit dialog layout to its view model in both directions. The item's title
 * and description, the dialog title, edit mode, request state and error flow into the views, while
 * edits to the two text fields and clicks on the back, close and done views flow back to the view
 * model. Changes are kept as bits in mDirtyFlags: 0x1 means a new or wholly changed view model,
 * 0x2 and 0x4 mean single properties, and 0x8 means a full invalidation. executeBindings takes a
 * snapshot of those bits, clears them, reads only what the set bits need and updates the matching
 * views. The constructor creates the listener objects once and they are attached only on a full
 * invalidation; each carries a source id that the two callback methods switch on.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class UserListsAddEditFolderDialogBindingImpl extends UserListsAddEditFolderDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener, ir.telraro.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 10 to 12, while slots 0 to 9 hold the views found by
        // binding tag.
        sViewsWithIds.put(R.id.vAlign, 10);
        sViewsWithIds.put(R.id.vgHeader, 11);
        sViewsWithIds.put(R.id.vgTitle, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton btnBack;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus tvDialogTitle;
    @NonNull
    private final ir.telraro.android.view.CustomEditText etDescription;
    @NonNull
    private final ir.telraro.android.view.CustomTextView tvStatus;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged titleChangedListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged descriptionChangedListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public UserListsAddEditFolderDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots in all: ten tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserListsAddEditFolderDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (ir.telraro.android.view.CustomEditText) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.btnClose.setTag(null);
        this.etTitle.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnBack = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.btnBack.setTag(null);
        this.tvDialogTitle = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.tvDialogTitle.setTag(null);
        this.etDescription = (ir.telraro.android.view.CustomEditText) bindings[5];
        this.etDescription.setTag(null);
        this.tvStatus = (ir.telraro.android.view.CustomTextView) bindings[7];
        this.tvStatus.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[9];
        this.snackbar.setTag(null);
        this.vgDone.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        doneClickListener = new ir.telraro.generated.callback.OnClickListener(this, 5);
        titleChangedListener = new ir.telraro.generated.callback.AfterTextChanged(this, 3);
        backClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        descriptionChangedListener = new ir.telraro.generated.callback.AfterTextChanged(this, 4);
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which is also when these listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x8 alone forces every view to refresh, since every mask used in
                // executeBindings (0xf, 0x9, 0xb, 0xd) contains it.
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
        // Only id 62 is handled, as the view model; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel ViewModel) {
        // Observes the new view model in slot 0 in place of the old one, so its property changes
        // arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and gets the same bit as a new view model.
        // Id 68 sets 0x2, which drives the request state, and id 173 sets 0x4, which drives the
        // error. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-bind set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStandardUserListsItemDescription = null;
        java.lang.String viewModelStandardUserListsItemTitle = null;
        boolean viewModelRequesting = false;
        boolean viewModelIsInEditMode = false;
        int viewModelIsInEditModeViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsRequestingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDIALOGTITLE = null;
        ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel viewModelStandardUserListsItem = null;
        int viewModelIsRequestingViewGONEViewVISIBLE = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 is 0x8|0x1, so the item, edit mode and dialog title are read again only on
            // a full bind or a new view model; no single-field change refreshes them.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.standardUserListsItem
                        viewModelStandardUserListsItem = viewModel.getStandardUserListsItem();
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                        // read viewModel.DIALOG_TITLE
                        viewModelDIALOGTITLE = viewModel.getDIALOG_TITLE();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsInEditMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // A null item leaves both texts null, so both fields are set to null below.
                    if (viewModelStandardUserListsItem != null) {
                        viewModelStandardUserListsItemDescription = viewModelStandardUserListsItem.getDescription();
                        viewModelStandardUserListsItemTitle = viewModelStandardUserListsItem.getTitle();
                    }

                    // read viewModel.isInEditMode ? View.VISIBLE : View.INVISIBLE
                    viewModelIsInEditModeViewVISIBLEViewINVISIBLE = ((viewModelIsInEditMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0xb is 0x8|0x2|0x1. For example, a field 68 change alone gives dirtyFlags 0x2,
            // which passes 0xb, so requesting is read again, but fails 0x9 and 0xd, so the texts
            // and the error stay untouched.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requesting
                        viewModelRequesting = viewModel.getRequesting();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelRequesting) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.requesting ? View.VISIBLE : View.GONE
                    viewModelIsRequestingViewVISIBLEViewGONE = ((viewModelRequesting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.requesting ? View.GONE : View.VISIBLE
                    viewModelIsRequestingViewGONEViewVISIBLE = ((viewModelRequesting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xd is 0x8|0x4|0x1, so the error is read again on a full bind, a new view model
            // or a field 173 change.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
            }
        }
        // The watchers are attached here, before the text block below in the same pass, so text
        // pushed into etTitle and etDescription on a full bind can reach onTitleChanged and
        // onDescriptionChanged.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(closeClickListener);
            // Only the after-text-changed hook is set; the before hook, the on-change hook and the
            // inverse listener are all passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)titleChangedListener, (androidx.databinding.InverseBindingListener)null);
            this.btnBack.setOnClickListener(backClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)descriptionChangedListener, (androidx.databinding.InverseBindingListener)null);
            this.vgDone.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelStandardUserListsItemTitle);
            // INVISIBLE rather than GONE keeps the back button's space in the header outside edit
            // mode, so the layout does not shift between the two modes.
            this.btnBack.setVisibility(viewModelIsInEditModeViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, viewModelDIALOGTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelStandardUserListsItemDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two views swap: while requesting, the progress bar is VISIBLE and the status
            // text GONE, and otherwise the reverse. With no view model, requesting reads as false.
            this.tvStatus.setVisibility(viewModelIsRequestingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelIsRequestingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Called on any change inside 0xd, passing null when there is no view model or the
            // view model has no error.
            this.snackbar.show(viewModelError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source 3 is the title field and 4 the description field; the Editable is handed over as
        // it is, and nothing happens without a view model.
        switch (sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTitleChanged(editable);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDescriptionChanged(editable);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 is back, 2 is close and 5 is done, as assigned in the constructor; a click with
        // no view model is ignored.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.backPressed();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDoneClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
