/*
 * Binds the business add/edit dialog layout to its view model. The constructor locates the views
 * once, and each rebind pushes the view model's title, list adapter and error into them. Changes
 * are kept as bits in mDirtyFlags: 0x1 means a new or wholly changed view model, 0x2 and 0x4 mean
 * single properties reported through onFieldChange, and 0x8 means a full invalidation that also
 * attaches the click listeners. executeBindings takes a snapshot of those bits, clears them and
 * refreshes only the views whose mask overlaps them. Clicks on the close and done views come back
 * through _internalCallbackOnClick and go on to the view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class UserListsAddEditBusinessDialogBindingImpl extends UserListsAddEditBusinessDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the slot array holds only views found by binding tag
        // or by id.
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, filling slots 6 to 9, while slots 0
        // to 5 hold the views found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vAlign, 6);
        sViewsWithIds.put(R.id.vgHeader, 7);
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus titleView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView userListsRecyclerView;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public UserListsAddEditBusinessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: six tagged views plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserListsAddEditBusinessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and its only slot, 0, is filled with the
        // view model in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each tagged view below.
        this.btnClose.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.titleView.setTag(null);
        this.userListsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.userListsRecyclerView.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[5];
        this.snackbar.setTag(null);
        this.vgDone.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        doneClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        closeClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, the views show nothing from
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough for a full rebind, because every mask tested in
                // executeBindings (0xf, 0xb, 0xd, 0x9) contains 0x8.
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
        // Only variable id 62 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows it was not handled.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel ViewModel) {
        // Observes the new view model in local slot 0 in place of the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new view model refreshes the title,
            // adapter and error together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and gets the same bit as a new view model,
        // while ids 72 and 173 set only 0x2 and 0x4. Returning true leads to a rebind; returning
        // false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        ir.telraro.dunro.ui.userlists.view.UserListsDialogRecyclerViewAdapter viewModelUserListsAdapter = null;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x8|0x2|0x1. For example, a field 72 change alone leaves dirtyFlags at
            // 0x2, which passes 0xb but fails 0xd and 0x9, so only the title view is touched.
            if ((dirtyFlags & 0xbL) != 0) {
                    // With no view model, the locals stay null and null values are pushed into the
                    // views below.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userListsAdapter
                        viewModelUserListsAdapter = viewModel.getUserListsAdapter();
                    }
            }
        }
        // Only a full invalidation attaches the listeners; they dispatch to whichever view model
        // is current at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(closeClickListener);
            this.vgDone.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter is refreshed only on a full bind or a new view model (mask 0x9), since
            // no single-field change sets a bit inside 0x9 other than those two.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.userListsRecyclerView, viewModelUserListsAdapter, null, false, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs on any change inside 0xd (a full bind, a new view model or field 173), and
            // it passes null when there is no view model.
            this.snackbar.show(viewModelError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 is the close button and 2 the done view, as set in the constructor; with no
        // view model, the click does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitAndClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
