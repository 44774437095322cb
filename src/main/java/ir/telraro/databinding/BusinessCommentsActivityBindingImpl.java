/*
 * Keeps the views of the business comments screen in step with a BusinessCommentsViewModel.
 * setViewModel and property notifications from the view model set bits in mDirtyFlags and request
 * a rebind; executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. Each property maps to one bit (0x1 whole model, 0x2 count, 0x4
 * refreshing, 0x8 snack bar, 0x10 error, 0x20 reply params), and 0x40 forces everything, so each
 * view update is guarded by its own bit plus 0x41. Clicks on the close button and the add-comment
 * text come back through _internalCallbackOnClick and are forwarded to the view model.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.android.view.SidewalkAddCommentView;
import ir.telraro.dunro.ui.business.view.BusinessCommentAdapter;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessCommentsActivityBindingImpl extends BusinessCommentsActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 10 of the bindings array is filled by looking up tvCommentTitle by its id; no
        // expression updates that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCommentTitle, 10);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final MaterialProgressBar progressBar;
    @NonNull
    private final TextViewPlus emptyMessage;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final CustomSnackbar snackbar;
    @NonNull
    private final SidewalkAddCommentView addCommentView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener addCommentClickListener;

    public BusinessCommentsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-slot array, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusinessCommentsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields: only the view model, registered as field 0
        // in setViewModel. The slot indexes pair each view with its field, for example slot 2 is
        // addComment and slot 7 is rvCommentContainer.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
            );
        // Clears the layout-assigned tag on each view this class updates; tvCommentTitle, reached
        // by id and never updated, is skipped.
        this.addComment.setTag(null);
        this.appCompatImageButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.emptyMessage = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.emptyMessage.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[8];
        this.snackbar.setTag(null);
        this.addCommentView = (ir.telraro.android.view.SidewalkAddCommentView) bindings[9];
        this.addCommentView.setTag(null);
        this.rvCommentContainer.setTag(null);
        this.tvCommentCount.setTag(null);
        // Tags root with this binding so that later lookups on the same view find this instance.
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        addCommentClickListener = new OnClickListener(this, 2);
        // Runs last so that the first executeBindings sees every view field assigned and applies
        // all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: every mask in executeBindings includes 0x40, so earlier
            // partial bits, and the all-ones initial value of mDirtyFlags, are superseded without
            // losing work.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it came from invalidateAll, setViewModel
            // or a property notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 62 so the caller knows this layout has no such
        // variable; a value of the wrong type for 62 fails at the cast.
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel ViewModel) {
        // Moves the listener from the previous view model to this one under local field 0, so its
        // later property notifications reach onFieldChange; passing null just drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes bit 0x1, so a new view model refreshes all
            // views except the one-time listener and color setup under 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration this class makes; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for each known property id so that a rebind follows. The bit it sets limits
     * which views executeBindings touches, and an unknown id returns false and changes nothing.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel ViewModel, int fieldId) {
        // 0: the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // comments count
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // refreshing
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // snack bar params
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // error
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // send reply params
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means notifications that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessCommentsViewModel viewModel = mViewModel;
        boolean hideEmptyMessage = true;
        String tvCommentCountText = null;
        Integer viewModelCommentsCount;
        boolean commentsCountIsNull;
        boolean commentsCountNotNull;
        CustomSnackbar.CustomSnackbarError viewModelError;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener;
        CustomSnackbar.SnackBarParams viewModelSnackBarParams;
        int progressBarVisibility;
        boolean viewModelRefreshing;
        SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParams;
        BusinessCommentAdapter viewModelCommentAdapter;
        int tvCommentCountVisibility;

        // 0x7f is the union of all six property bits and 0x40; when none is set, the else branch
        // leaves every value at its neutral default.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The adapter and refresh listener are read only when the view model itself changed or
            // everything is invalidated, since no finer notification covers them.
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                viewModelCommentAdapter = viewModel.getCommentAdapter();
                viewModelOnRefreshListener = viewModel.getOnRefreshListener();
            } else {
                viewModelCommentAdapter = null;
                viewModelOnRefreshListener = null;
            }
            viewModelSnackBarParams = (dirtyFlags & 0x49L) != 0 && viewModel != null ? viewModel.getSnackBarParams() : null;
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    viewModelCommentsCount = viewModel.getCommentsCount();
                } else {
                    viewModelCommentsCount = null;
                }
                commentsCountIsNull = viewModelCommentsCount == null;
                commentsCountNotNull = viewModelCommentsCount != null;
                // bits above 0x40 record which branch was taken, 0x800 marks a non-null count
                if (commentsCountIsNull) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                if (commentsCountNotNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // Example: a null count gives tvCommentCount INVISIBLE and progressBar VISIBLE, so
                // the bar shows until a count arrives; a count of 3 gives VISIBLE and GONE.
                tvCommentCountVisibility = commentsCountIsNull ? View.INVISIBLE : View.VISIBLE;
                progressBarVisibility = commentsCountIsNull ? View.VISIBLE : View.GONE;
            } else {
                viewModelCommentsCount = null;
                tvCommentCountVisibility = 0;
                progressBarVisibility = 0;
                commentsCountIsNull = false;
                commentsCountNotNull = false;
            }
            // A null view model yields false, which turns the refresh indicator off.
            viewModelRefreshing = (dirtyFlags & 0x45L) != 0 && viewModel != null ? viewModel.getRefreshing() : false;
            viewModelSendReplyParams = (dirtyFlags & 0x61L) != 0 && viewModel != null ? viewModel.getSendReplyParams() : null;
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                viewModelError = viewModel.getError();
            } else {
                viewModelError = null;
            }
        } else {
            viewModelSnackBarParams = null;
            viewModelOnRefreshListener = null;
            viewModelCommentsCount = null;
            viewModelCommentAdapter = null;
            viewModelError = null;
            viewModelSendReplyParams = null;
            tvCommentCountVisibility = 0;
            progressBarVisibility = 0;
            viewModelRefreshing = false;
            commentsCountIsNull = false;
            commentsCountNotNull = false;
        }

        if ((dirtyFlags & 0x43L) != 0) {
            // A null count is formatted as 0, but it is not seen, because tvCommentCount is
            // INVISIBLE in that case.
            Integer commentsCount = commentsCountNotNull ? viewModelCommentsCount.intValue() : 0;
            tvCommentCountText = String.format(tvCommentCount.getResources().getString(R.string.business_comments_count), commentsCount);
        }
        // Bit 0x800 is set only when this pass read a non-null count, so hasComments is false for
        // a null count; a zero or negative count also counts as no comments.
        boolean hasComments = (dirtyFlags & 0x800L) != 0 && ViewDataBinding.safeUnbox(viewModelCommentsCount) > 0;
        int emptyMessageVisibility;
        if ((dirtyFlags & 0x43L) != 0) {
            // the empty message shows only for a known count of zero
            if (!commentsCountIsNull) {
                hideEmptyMessage = hasComments;
            }
            // Example: a count of 0 makes hideEmptyMessage false and emptyMessageVisibility 0,
            // which is View.VISIBLE; a count of 4, or a null count, gives View.GONE.
            if (hideEmptyMessage) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            emptyMessageVisibility = hideEmptyMessage ? View.GONE : 0;
        } else {
            emptyMessageVisibility = 0;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The click listeners and the refresh color scheme depend on nothing in the view
            // model, so they are applied only on a full invalidation.
            this.addComment.setOnClickListener(addCommentClickListener);
            this.appCompatImageButton.setOnClickListener(closeClickListener);
            DataBindingUtilKt.setColorScheme(this.refreshLayout, getColorFromResource(this.refreshLayout, R.color.loading_pink));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            TextViewBindingAdapter.setText(this.tvCommentCount, tvCommentCountText);
            this.tvCommentCount.setVisibility(tvCommentCountVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null view model detaches the refresh listener and passes a null adapter to
            // loadAdapter.
            this.refreshLayout.setOnRefreshListener(viewModelOnRefreshListener);
            DataBindingUtilKt.loadAdapter(this.rvCommentContainer, viewModelCommentAdapter, null, false, null, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // show and showError receive null when the view model is null. Each runs under its own
            // mask, so a change to the error alone (0x10) does not call show again with the snack
            // bar params.
            this.snackbar.show(viewModelSnackBarParams);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.snackbar.showError(viewModelError);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.addCommentView.show(viewModelSendReplyParams);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.business.viewmodel.BusinessCommentsViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;

        // sourceId matches the id given to each listener in the constructor: 2 for addComment and
        // 1 for the close button. A click while no view model is set is ignored.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openAddCommentActivity();
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
