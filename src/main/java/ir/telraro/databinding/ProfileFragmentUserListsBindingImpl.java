/*
 * Binds the profile user-lists screen to a ProfileViewModel: it shows or hides the list, the
 * add-list button, a contents text and an included skeleton placeholder according to the view
 * model's observable flags. Setting the view model registers it as observed field 0. Each property
 * change then lands in onChangeViewModel, which sets one bit in mDirtyFlags and lets the base
 * class schedule executeBindings. executeBindings takes and clears those bits under the object
 * lock, reads only the properties the set bits need, and then writes values to the views. A click
 * on the add-list button reaches _internalCallbackOnClick, which asks the view model to create a
 * new list.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.ui.userlists.view.ProfileUserListsAdapter;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor with
 * source id 1 routes back into _internalCallbackOnClick.
 */
public class ProfileFragmentUserListsBindingImpl extends ProfileFragmentUserListsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 0, the root, holds one include, whose binding goes
        // into slot 4 and is inflated from the skeleton item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"profile_user_lists_item_skeleton"},
            new int[] {4},
            new int[] {R.layout.profile_user_lists_item_skeleton});
        sViewsWithIds = new SparseIntArray();
        // tvTitle has no expression bound to it, so it is found by id and placed in slot 5, which
        // the constructor hands to the base class.
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextViewPlus addListButton;
    @NonNull
    private final TextViewPlus contentsText;
    /**
     * Binding of the included skeleton. Its root's visibility follows loadingDetail, its own
     * pending work is flushed at the end of executeBindings, and it counts in hasPendingBindings.
     */
    @Nullable
    private final ProfileUserListsItemSkeletonBinding mboundView41;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    // dirty flags
    private  long mDirtyFlags = -1L;

    public ProfileFragmentUserListsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are 0 root, 1 add-list button, 2 contents text, 3 recycler view, 4 skeleton include
     * and 5 title. The 1 passed to super is the number of observed fields, here just the view
     * model.
     */
    private ProfileFragmentUserListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (TextViewPlus) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker the layout used so mapBindings could locate this
        // view.
        this.rootLayout.setTag(null);
        this.addListButton = (TextViewPlus) bindings[1];
        this.addListButton.setTag(null);
        this.contentsText = (TextViewPlus) bindings[2];
        this.contentsText.setTag(null);
        this.mboundView41 = (ProfileUserListsItemSkeletonBinding) bindings[4];
        setContainedBinding(this.mboundView41);
        recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means invalidate-all, and each mask guarding a view update includes it.
                // Assigning rather than OR-ing drops any earlier bits, which the full pass covers
                // anyway.
                mDirtyFlags = 0x10L;
        }
        // The included skeleton is invalidated as well, so it also rebinds fully on the next pass.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the included skeleton still
            // has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62, the viewModel, is accepted; any other id returns false to tell the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Registers the new model as observed field 0, dropping the registration of any previous
        // one, so its change notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 stands for the view model itself, and every property mask from 0x11 to 0x1f
            // contains it, so a new view model rereads all properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the single registered field; notifications for any other local field are
        // ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit: 0 to 0x1, 80 to 0x2, 178 to 0x4 and 121 to 0x8.
     * Returning true makes the base class schedule a rebind, while unknown ids return false and
     * cause none.
     */
    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 80: areContentsVisible
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 178: canAddNewUserList
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 121: loadingDetail
        else if (fieldId == 121) {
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
        // Copying and clearing the bits under the lock means changes that arrive while views are
        // being written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingDetailJavaLangObjectNullViewVISIBLEViewGONE = 0;
        ProfileUserListsAdapter viewModelUserListsAdapter = null;
        int viewModelCanAddNewUserListViewVISIBLEViewGONE = 0;
        LinearLayoutManager viewModelUserListsLayoutManager = null;
        boolean viewModelCanAddNewUserList = false;
        int viewModelAreContentsVisibleViewVISIBLEViewGONE = 0;
        ProfileViewModel viewModel = mViewModel;
        boolean loadingDetail = false;
        float viewModelAreContentsVisibleViewModelAreContentsVisibleDpDp0Dp250DimenDimen = 0;
        boolean areContentsVisible_ = false;
        boolean loadingDetail_ = false;
        boolean viewModelLoadingDetail_AreContentsVisibleLoadingDetail_False = false;
        int contentsTextVisibility = 0;
        boolean viewModelAreContentsVisible = false;

        // 0x1f covers the view model, the three properties and invalidate-all. Bits from 0x20
        // upward are set below to record which side of each condition was taken.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the view model, loadingDetail or everything changed. With a null view
            // model, loadingDetail stays false and the skeleton is GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingDetail
                        loadingDetail = viewModel.getLoadingDetail();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(loadingDetail) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.loadingDetail ? View.VISIBLE : View.GONE
                    loadingDetailJavaLangObjectNullViewVISIBLEViewGONE = ((loadingDetail) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1b adds areContentsVisible, since the contents text depends on both it and
            // loadingDetail. Inside, 0x13 narrows to the values that depend on areContentsVisible
            // alone.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areContentsVisible
                        viewModelAreContentsVisible = viewModel.getAreContentsVisible();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelAreContentsVisible) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // Visible contents give a dp250 minimum height and a VISIBLE list; hidden contents
                // give dp0 and GONE.
                if((dirtyFlags & 0x13L) != 0) {
                    // read viewModel.areContentsVisible ? @dimen/dp250 : @dimen/dp0
                    viewModelAreContentsVisibleViewModelAreContentsVisibleDpDp0Dp250DimenDimen = ((viewModelAreContentsVisible) ? (rootLayout.getResources().getDimension(R.dimen.dp250)) : (rootLayout.getResources().getDimension(R.dimen.dp0)));


                    // read viewModel.areContentsVisible ? View.VISIBLE : View.GONE
                    viewModelAreContentsVisibleViewVISIBLEViewGONE = ((viewModelAreContentsVisible) ? (View.VISIBLE) : (View.GONE));
                }

                // read !viewModel.areContentsVisible
                areContentsVisible_ = !viewModelAreContentsVisible;
                // 0x1000 records that contents are hidden, the one case where the ternary below
                // needs loadingDetail_.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(areContentsVisible_) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // canAddNewUserList drives just the add button's visibility; a null view model leaves
            // it false, so the button is GONE.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canAddNewUserList
                        viewModelCanAddNewUserList = viewModel.getCanAddNewUserList();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelCanAddNewUserList) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.canAddNewUserList ? View.VISIBLE : View.GONE
                    viewModelCanAddNewUserListViewVISIBLEViewGONE = ((viewModelCanAddNewUserList) ? (View.VISIBLE) : (View.GONE));
            }
            // The adapter and layout manager are read under bits 0x1 or 0x10 alone (a new view
            // model, a whole-model notification or invalidateAll), because no property bit covers
            // them.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userListsLayoutManager
                        viewModelUserListsLayoutManager = viewModel.getUserListsLayoutManager();
                        // read viewModel.userListsAdapter
                        viewModelUserListsAdapter = viewModel.getUserListsAdapter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // loadingDetail is read again because, when only areContentsVisible changed (bits
                // 0x2), the 0x19 block above was skipped. For example, contents turning hidden
                // sets 0x1000, and this read supplies loadingDetail for the ternary.
                if (viewModel != null) {
                    // read viewModel.loadingDetail
                    loadingDetail = viewModel.getLoadingDetail();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(!loadingDetail) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read !viewModel.loadingDetail
                loadingDetail_ = !loadingDetail;
        }
        // Worked example: areContentsVisible false and loadingDetail false give
        // areContentsVisible_ true and loadingDetail_ true, so the text is VISIBLE. If
        // areContentsVisible is true, the ternary yields false and the text is GONE whatever the
        // loading state.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read (areContentsVisible_) ? (loadingDetail_) : (false)
                viewModelLoadingDetail_AreContentsVisibleLoadingDetail_False = ((areContentsVisible_) ? (loadingDetail_) : (false));
                if(viewModelLoadingDetail_AreContentsVisibleLoadingDetail_False) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // shown only while contents are hidden and nothing is loading
                contentsTextVisibility = ((viewModelLoadingDetail_AreContentsVisibleLoadingDetail_False) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

                // getDimension above resolves the dimension to pixels, and that float is what
                // minHeight receives.
                DataBindingUtilKt.minHeight(this.rootLayout, viewModelAreContentsVisibleViewModelAreContentsVisibleDpDp0Dp250DimenDimen);
                this.recyclerView.setVisibility(viewModelAreContentsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView41.getRoot().setVisibility(loadingDetailJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers,
        // since the callback object never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addListButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.addListButton.setVisibility(viewModelCanAddNewUserListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                this.contentsText.setVisibility(contentsTextVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Hands the view model's adapter and layout manager to the RecyclerView helper; with a
            // null view model both arguments are null.
            DataBindingUtilKt.loadAdapter(this.recyclerView, viewModelUserListsAdapter, null, false, viewModelUserListsLayoutManager, null);
        }
        // Flushes the included skeleton's pending bindings in the same pass as this layout's.
        executeBindingsOn(mboundView41);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied to a local, so this null check and the call below use the same
        // reference even if setViewModel runs meanwhile. With no view model, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.createNewUserList();
        }
    }
}
