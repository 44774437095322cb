/*
 * Connects the detail screen of a user list to a UserListsItemDetailViewModel. Changes to the view
 * model's properties are told apart by field id, and each sets its own dirty bit, so
 * executeBindings recomputes only the views that depend on that property. The observable state
 * decides whether the empty-list group or the RecyclerView is shown. The owner flag decides
 * whether the owner-only controls are visible and which empty-list text is used. Four click
 * callbacks forward taps to the view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel;
import ir.telraro.generated.callback.OnClickListener;

/**
 * Each of the four OnClickListener instances calls back into _internalCallbackOnClick with its own
 * source id.
 */
public class ActivityUserListItemDetailBindingImpl extends ActivityUserListItemDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only toolbar and imgEmptyList are found by id, in slots 12 and 13; slots 0 to 11 are
        // found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.toolbar, 12);
        sViewsWithIds.put(ir.telraro.R.id.imgEmptyList, 13);
    }
    // views
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.android.view.LoadingRetryWidget mboundView10;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityUserListItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserListItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the state ObservableField and 1 for the view model.
        super(bindingComponent, root, 2
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ir.telraro.android.view.LoadingRetryWidget) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ir.telraro.android.view.CustomSnackbar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEmptyList.setTag(null);
        this.vgMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 4);
        // Called after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so assigning it alone makes the
                // next pass recompute every view.
                mDirtyFlags = 0x80L;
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
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel ViewModel) {
        // Slot 1 sends the view model's property notifications to markViewModelDirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 62 is the same id that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration: 0 is the state field and 1 is the view
        // model.
        switch (localFieldId) {
            case 0 :
                return markStateDirty((androidx.databinding.ObservableField<ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel.State>) object, fieldId);
            case 1 :
                return markViewModelDirty((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markStateDirty(androidx.databinding.ObservableField<ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel.State> object, int fieldId) {
        // Only a whole-object notification (fieldId 0) of the state field marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markViewModelDirty(ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel object, int fieldId) {
        // fieldId 0 means the whole view model changed and sets 0x2, which is part of every group
        // mask, so every bound value is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Each recognised property id sets one bit: 72 sets 0x4, 82 sets 0x8, 25 sets 0x10, 113
        // sets 0x20 and 173 sets 0x40. In executeBindings these bits gate the title, owner,
        // adapter/decoration, loading and error reads. Any unrecognised id returns false and
        // causes no rebind.
        if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel.State> viewModelState = null;
        boolean viewModelLoading = false;
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel viewModel = mViewModel;
        boolean viewModelOwner = false;
        int viewModelOwnerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOwnerEmptyListText = null;
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel.State viewModelStateGet = null;
        boolean viewModelStateIsEmpty = false;
        boolean viewModelStateIsList = false;
        int viewModelStateEmptyViewVISIBLEViewGONE = 0;
        int viewModelStateListViewVISIBLEViewGONE = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        ir.telraro.dunro.widget.LineItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelTitle = null;
        ir.telraro.dunro.ui.userlists.view.UserListsItemDetailAdapter viewModelUserListsItemDetailAdapter = null;

        // 0xff covers every input bit, from 0x1 through the 0x80 listener bit.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xa2 is 0x80 | 0x20 | 0x2. For example, a notification with id 113 sets 0x20;
                // 0x20 & 0xa2 is nonzero, so loading is read again, while 0x86 & 0x20 is zero and
                // the title is left alone.
                if ((dirtyFlags & 0xa2L) != 0) {
                        // read viewModel != null ? viewModel.loading : false
                        viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : false);
                }
                // 0x8a is 0x80 | 0x8 | 0x2. With no view model, owner counts as false.
                if ((dirtyFlags & 0x8aL) != 0) {


                        // read viewModel != null ? viewModel.owner : false
                        viewModelOwner = ((viewModel != null) ? viewModel.getOwner() : false);
                    // Bits 0x100 to 0x800 only record which branch the owner conditionals took.
                    if((dirtyFlags & 0x8aL) != 0) {
                        if(viewModelOwner) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.owner ? View.VISIBLE : View.GONE
                        viewModelOwnerViewVISIBLEViewGONE = ((viewModelOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.owner ? owner's empty-list text : visitor's empty-list text
                        viewModelOwnerEmptyListText = ((viewModelOwner) ? ("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u06a9\u0633\u0628\u200c\u0648\u06a9\u0627\u0631\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.") : ("\u0647\u0646\u0648\u0632 \u06a9\u0633\u0628 \u0648 \u06a9\u0627\u0631\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."));
                }
                // 0x83 is 0x80 | 0x2 | 0x1, so a state change alone refreshes just the two
                // visibility values computed here.
                if ((dirtyFlags & 0x83L) != 0) {


                        // read viewModel != null ? viewModel.state : null
                        viewModelState = ((viewModel != null) ? viewModel.getState() : null);

                        // Registering slot 0 on the current view model's state field makes later
                        // set calls on it reach markStateDirty.
                        updateRegistration(0, viewModelState);
                    // If the view model or its state is null, viewModelStateGet stays null, both
                    // comparisons are false, and both the list and the empty group become GONE.
                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
                        // read viewModel.state.get() == State.EMPTY
                        viewModelStateIsEmpty = (viewModelStateGet) == (UserListsItemDetailViewModel.State.EMPTY);
                        // read viewModel.state.get() == State.LIST
                        viewModelStateIsList = (viewModelStateGet) == (UserListsItemDetailViewModel.State.LIST);
                    // Bits 0x1000 to 0x8000 record the EMPTY and LIST branches and are not tested
                    // again here.
                    if((dirtyFlags & 0x83L) != 0) {
                        if(viewModelStateIsEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x83L) != 0) {
                        if(viewModelStateIsList) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.state.get() == State.LIST ? View.VISIBLE : View.GONE
                        viewModelStateListViewVISIBLEViewGONE = ((viewModelStateIsList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.state.get() == State.EMPTY ? View.VISIBLE : View.GONE
                        viewModelStateEmptyViewVISIBLEViewGONE = ((viewModelStateIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x92 is 0x80 | 0x10 | 0x2. The adapter and the item decoration share one bit, so
                // they are always refreshed together.
                if ((dirtyFlags & 0x92L) != 0) {

                        // read viewModel != null ? viewModel.userListsItemDetailAdapter : null
                        viewModelUserListsItemDetailAdapter = ((viewModel != null) ? viewModel.getUserListsItemDetailAdapter() : null);
                        // read viewModel != null ? viewModel.itemDecoration : null
                        viewModelItemDecoration = ((viewModel != null) ? viewModel.getItemDecoration() : null);
                }
                // 0x86 is 0x80 | 0x4 | 0x2. The title stays null when there is no view model.
                if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                }
                // 0xc2 is 0x80 | 0x40 | 0x2. The error stays null when there is no view model.
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                }
        }
        // Listeners are set only on full invalidation; the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.vgMore.setOnClickListener(mCallback10);
        }
        // One owner boolean drives three visibilities and the empty-list text: owners see button,
        // mboundView8 and vgMore, and visitors see those three GONE.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.button.setVisibility(viewModelOwnerViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelOwnerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyList, viewModelOwnerEmptyListText);
            this.vgMore.setVisibility(viewModelOwnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Runs on loading changes, on a new view model and on full invalidation.
            this.mboundView10.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Because 0x2 is in the mask, this also runs whenever the view model is replaced,
            // passing whatever getError returned, or null when no view model is set.
            this.mboundView11.show(viewModelError);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Only State.EMPTY shows mboundView5 and only State.LIST shows mboundView9; any other
            // state hides both.
            this.mboundView5.setVisibility(viewModelStateEmptyViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelStateListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // loadAdapter receives the RecyclerView, the adapter and the decoration, plus a fixed
            // false and two nulls.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView9, viewModelUserListsItemDetailAdapter, viewModelItemDecoration, false, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // viewModel
                ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked vgMore view is passed on to showOptions.
                    viewModel.showOptions(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel
                ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 4: {
                // viewModel
                ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addBusinessToList();
                }
                break;
            }
            case 2: {
                // viewModel
                ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.share();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 state, 0x2 viewModel, 0x4 title, 0x8 owner, 0x10 adapter and item decoration,
    // 0x20 loading, 0x40 error, 0x80 click listeners; higher bits record which branch of a conditional was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
