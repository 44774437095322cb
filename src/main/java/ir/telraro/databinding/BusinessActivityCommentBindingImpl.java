/*
 * Keeps the comment section in step with a BusinessViewModel. setViewModel and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The model
 * drives the list adapter, a 0.5 or 1.0 alpha on the content while comments load, and the
 * formatted count text. It also drives the visibility of the count, the list, mboundView4 and the
 * show-all link. Clicks on the add and show-all views come back through _internalCallbackOnClick
 * and are forwarded to the current model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class BusinessActivityCommentBindingImpl extends BusinessActivityCommentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings sizes its result at 8 slots. tvCommentTitle is the only view listed by id,
        // and it lands in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.tvCommentTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BusinessActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slots map as 2 addComment, 5 rvCommentContainer, 3 tvCommentCount, 7 tvCommentTitle and
     * 6 tvShowAllComments, while 0, 1 and 4 are kept privately below. The local field count of 1
     * reserves the single observable slot in which setViewModel registers the model.
     */
    private BusinessActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        // The tags used to locate the views are cleared after mapping, and setRootTag links the
        // root view to this binding.
        this.addComment.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.rvCommentContainer.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvShowAllComments.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // This must run after the views and listeners are assigned, because it schedules the first
        // executeBindings, which uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so any earlier bits collapse into 0x8. The
                // masks 0x9, 0xb, 0xd and 0xf each include 0x8, so this forces a full pass that
                // also attaches the click listeners.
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
        // viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one before the field
        // is replaced, so later changes on the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone re-reads the adapter, the loading flag and the count, since the masks
            // 0x9, 0xb and 0xd all include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) is handled like a new model. The loading and count fields
     * get their own bits, so only the views that depend on them refresh. Any other field returns
     * false, which tells the caller that no rebind is needed.
     */
    private boolean onViewModelChanged(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadingComments changed
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // commentsCount changed
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.business.view.BusinessCommentAdapter viewModelCommentAdapter = null;
        java.lang.Integer viewModelCommentsCount = null;
        boolean viewModelLoadingComments = false;
        boolean viewModelCommentsCountNull = false;
        boolean viewModelCommentsCountNotNull = false;
        boolean viewModelCommentsCountGreater0 = false;
        boolean viewModelCommentsCountGreater3 = false;
        boolean showAllCommentsVisible = false;
        int viewModelCommentsCountNullViewINVISIBLEViewVISIBLE = 0;
        int mboundView4Visibility = 0;
        int rvCommentContainerVisibility = 0;
        int tvShowAllCommentsVisibility = 0;
        float viewModelLoadingCommentsFloat05Float10 = 0f;
        java.lang.String tvCommentCountAndroidStringBusinessCommentsCountTvCommentCountGetResourcesViewModelCommentsCount = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter is re-read only when the model is replaced or a full rebind is pending,
            // never for loading or count changes alone.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commentAdapter
                    viewModelCommentAdapter = viewModel.getCommentAdapter();
                }
            }
            // While comments load, the content block gets alpha 0.5, and otherwise 1.0. With no
            // model the flag stays false, which gives 1.0.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingComments
                    viewModelLoadingComments = viewModel.getLoadingComments();
                }
                if(viewModelLoadingComments) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModelLoadingComments ? 0.5f : 1.0f
                viewModelLoadingCommentsFloat05Float10 = ((viewModelLoadingComments) ? (0.5f) : (1.0f));
            }
            // The count is read on any dirty bit, because the show-all link depends on it even
            // when only the loading flag changed.
            if (viewModel != null) {
                // read viewModel.commentsCount
                viewModelCommentsCount = viewModel.getCommentsCount();
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModelCommentsCount == null
                viewModelCommentsCountNull = (viewModelCommentsCount) == (null);
                // A null count makes the count text INVISIBLE, keeping its space, rather than
                // GONE.
                if(viewModelCommentsCountNull) {
                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                }

                // read viewModelCommentsCountNull ? View.INVISIBLE : View.VISIBLE
                viewModelCommentsCountNullViewINVISIBLEViewVISIBLE = ((viewModelCommentsCountNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // read viewModelCommentsCount != null
            viewModelCommentsCountNotNull = (viewModelCommentsCount) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCommentsCountNotNull) {
                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x40000L;
                }
            }
            if(viewModelCommentsCountNotNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // A null count is formatted as 0, so the text is still set even though the view is
        // invisible. For a count of 12, the business_comments_count format receives 12 under the
        // default locale of String.format.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModelCommentsCountNotNull ? viewModelCommentsCount : 0
                java.lang.Integer viewModelCommentsCountOrZero = ((viewModelCommentsCountNotNull) ? (viewModelCommentsCount.intValue()) : (0));
                tvCommentCountAndroidStringBusinessCommentsCountTvCommentCountGetResourcesViewModelCommentsCount = java.lang.String.format(tvCommentCount.getResources().getString(R.string.business_comments_count), viewModelCommentsCountOrZero);
        }
        // Mask 0x22400 is set only on branches where the count is non-null, so these comparisons
        // run only then, and safeUnbox still maps a null to 0. The greater-than-0 test needs bit
        // 0x2400 and the greater-than-3 test needs 0x20000; otherwise each stays false.
        if ((dirtyFlags & 0x22400L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentsCount)
                int androidxDatabindingViewDataBindingSafeUnboxViewModelCommentsCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentsCount);

                // read safeUnbox(viewModel.commentsCount) > 0
                viewModelCommentsCountGreater0 = ((dirtyFlags & 0x2400L) != 0) && (androidxDatabindingViewDataBindingSafeUnboxViewModelCommentsCount > 0);
                // read safeUnbox(viewModel.commentsCount) > 3
                viewModelCommentsCountGreater3 = ((dirtyFlags & 0x20000L) != 0) && (androidxDatabindingViewDataBindingSafeUnboxViewModelCommentsCount > 3);
        }
        // A null count hides both the list and mboundView4. A count above 0 shows only the list. A
        // count of 0 or below shows only mboundView4; for example, 0 gives mboundView4 VISIBLE and
        // rvCommentContainer GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModelCommentsCountNull ? true : viewModelCommentsCountGreater0
                boolean viewModelCommentsCountNullOrGreater0 = ((viewModelCommentsCountNull) ? (true) : (viewModelCommentsCountGreater0));
                // read viewModelCommentsCountNotNull ? viewModelCommentsCountGreater0 : false
                boolean viewModelCommentsCountNotNullAndGreater0 = ((viewModelCommentsCountNotNull) ? (viewModelCommentsCountGreater0) : (false));
                if(viewModelCommentsCountNullOrGreater0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if(viewModelCommentsCountNotNullAndGreater0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read viewModelCommentsCountNullOrGreater0 ? View.GONE : View.VISIBLE
                mboundView4Visibility = ((viewModelCommentsCountNullOrGreater0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelCommentsCountNotNullAndGreater0 ? View.VISIBLE : View.GONE
                rvCommentContainerVisibility = ((viewModelCommentsCountNotNullAndGreater0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Forces greater-than-3 to false for a null count. Bit 0x200 records a true result, so the
        // loading flag is read below.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModelCommentsCountNotNull ? viewModelCommentsCountGreater3 : false
                viewModelCommentsCountGreater3 = ((viewModelCommentsCountNotNull) ? (viewModelCommentsCountGreater3) : (false));
                if(viewModelCommentsCountGreater3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The loading flag is read again here because the show-all link needs it only when the
        // count exceeds 3. This also covers a count-only change, where the alpha block above did
        // not run.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingComments
                    viewModelLoadingComments = viewModel.getLoadingComments();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(!viewModelLoadingComments) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !viewModelLoadingComments
                showAllCommentsVisible = !viewModelLoadingComments;
        }
        // The show-all link is VISIBLE only for a non-null count above 3 while nothing is loading.
        // A count of 5 with no load in progress gives VISIBLE; a count of 5 while loading, or a
        // count of 3, gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModelCommentsCountGreater3 ? !viewModelLoadingComments : false
                showAllCommentsVisible = ((viewModelCommentsCountGreater3) ? (showAllCommentsVisible) : (false));
                if(showAllCommentsVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // read showAllCommentsVisible ? View.VISIBLE : View.GONE
                tvShowAllCommentsVisibility = ((showAllCommentsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click listeners are attached only on a full rebind, which the constructor's
        // invalidateAll triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addComment.setOnClickListener(mCallback1);
            this.tvShowAllComments.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // setAlpha exists only from API 11, so builds below that skip the dimming.
            if (getBuildSdkInt() >= 11) {
                 this.mboundView1.setAlpha(viewModelLoadingCommentsFloat05Float10);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
            this.rvCommentContainer.setVisibility(rvCommentContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, tvCommentCountAndroidStringBusinessCommentsCountTvCommentCountGetResourcesViewModelCommentsCount);
            this.tvCommentCount.setVisibility(viewModelCommentsCountNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Hands the model's adapter to the loadAdapter helper with the remaining arguments
            // fixed. The adapter may be null when no model is set.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.rvCommentContainer, viewModelCommentAdapter, null, false, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.tvShowAllComments.setVisibility(tvShowAllCommentsVisibility);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the show-all link and id 1 is the add-comment view, matching the
        // listeners created in the constructor. The model is copied to a local first, and nothing
        // happens if none is set.
        switch(sourceId) {
            case 2: {
        // localize variables for thread safety
        // ViewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {

            viewModel.openAllComments();
        }
                break;
            }
            case 1: {
        // localize variables for thread safety
        // ViewModel
        ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {

            viewModel.openAddCommentActivity();
        }
                break;
            }
        }
    }
}
