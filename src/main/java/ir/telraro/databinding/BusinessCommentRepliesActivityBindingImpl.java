/*
 * Binds a comment-replies screen to a BusinessCommentRepliesViewModel using the androidx data
 * binding runtime. The constructor resolves the views once from the tagged layout. Each observable
 * on the view model is then registered under a local field id, and a change sets that field's bit
 * in mDirtyFlags. executeBindings takes and clears those bits, re-reads only the observables they
 * cover, and pushes the values into the scroll view, loading widget, snackbar and add-comment
 * view. It then flushes the included single comment item binding. The close button and the reply
 * text send clicks back through _internalCallbackOnClick to whatever view model is current at
 * click time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.LoadingRetryWidget;
import ir.telraro.android.view.SidewalkAddCommentView;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCommentRepliesViewModel;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessCommentRepliesActivityBindingImpl extends BusinessCommentRepliesActivityBinding implements OnClickListener.Listener {

    /**
     * Include table, built once in the static block and shared by every instance through
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total number of binding slots in the layout, 0 to 10, and matches the array
        // size requested in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view at slot 2 (the scroll view) holds an include of single_comment_item, and its
        // child binding lands at slot 7 of the bindings array, which the constructor casts to
        // SingleCommentItemBinding.
        sIncludes.setIncludes(2, 
            new String[] {"single_comment_item"},
            new int[] {7},
            new int[] {R.layout.single_comment_item});
        // Views that have an id but no binding expression; slots 8, 9 and 10 are handed to the
        // superclass constructor as the bar and the two TextViewPlus fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 8);
        sViewsWithIds.put(R.id.textViewPlus2, 9);
        sViewsWithIds.put(R.id.textViewPlus, 10);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Child binding for the included comment layout, registered with setContainedBinding so that
     * invalidation, lifecycle owner and pending-binding checks reach it through this class.
     */
    @Nullable
    private final SingleCommentItemBinding includedCommentItem;
    @NonNull
    private final TextViewPlus replyTextView;
    @NonNull
    private final LoadingRetryWidget loadingRetryWidget;
    @NonNull
    private final CustomSnackbar snackbar;
    @NonNull
    private final SidewalkAddCommentView addCommentView;
    // listeners
    @Nullable
    private final View.OnClickListener closeClickListener;
    /**
     * Both click listeners are created once with source ids 1 and 2 and are attached to their
     * views only on a pass that carries the full-invalidate bit.
     */
    @Nullable
    private final View.OnClickListener showReplyClickListener;

    /**
     * mapBindings walks the root view and fills an 11-slot array indexed by binding slot, which
     * the private constructor then casts to concrete view types.
     */
    public BusinessCommentRepliesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusinessCommentRepliesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields and matches ids 0 to 7 in onFieldChange;
        // slots 1, 8, 10 and 9 become the image button, the bar and the two id-only text views.
        super(bindingComponent, root, 8
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (TextViewPlus) bindings[10]
            , (TextViewPlus) bindings[9]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate it.
        this.appCompatImageButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.includedCommentItem = (SingleCommentItemBinding) bindings[7];
        // Registers the included binding as a child of this one so the two are tracked together.
        setContainedBinding(this.includedCommentItem);
        this.replyTextView = (TextViewPlus) bindings[3];
        this.replyTextView.setTag(null);
        this.loadingRetryWidget = (LoadingRetryWidget) bindings[4];
        this.loadingRetryWidget.setTag(null);
        this.snackbar = (CustomSnackbar) bindings[5];
        this.snackbar.setTag(null);
        this.addCommentView = (SidewalkAddCommentView) bindings[6];
        this.addCommentView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the keys _internalCallbackOnClick switches on: 1 calls close()
        // and 2 calls showReplyView() on the view model.
        showReplyClickListener = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass reads every observable and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is present in every mask in executeBindings (0x181, 0x184, 0x188, 0x190,
                // 0x1a0, 0x1c2), so it forces every branch. It is also the only bit that
                // reattaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        includedCommentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if either this binding or the included comment binding still
        // has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCommentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id routed to setViewModel; any other id is ignored and returns false,
        // telling the caller that the variable is not part of this layout.
        if (62 == variableId) {
            setViewModel((BusinessCommentRepliesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessCommentRepliesViewModel ViewModel) {
        // Slot 7 watches the view model object itself. Registering a new instance replaces the
        // listener on the previous one, and a null argument leaves the slot with nothing
        // registered.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every field mask, so a new view model makes the next pass re-read
            // and re-register all six observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so that both observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedCommentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit, 1 shifted left by the id: 0 showLoading 0x1,
        // 1 the comment item model 0x2, 2 snackBarParams 0x4, 3 focusScrollView 0x8, 4
        // sendReplyParams 0x10, 5 error 0x20, 6 the commentItemViewModel field 0x40, 7 the view
        // model 0x80. Returning true tells the runtime a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onShowLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onCommentItemModelChanged((CommentItemViewModel) object, fieldId);
            case 2 :
                return onSnackBarParamsChanged((ObservableField<CustomSnackbar.SnackBarParams>) object, fieldId);
            case 3 :
                return onFocusScrollViewChanged((ObservableInt) object, fieldId);
            case 4 :
                return onSendReplyParamsChanged((ObservableField<SidewalkAddCommentView.ReplyModeParams>) object, fieldId);
            case 5 :
                return onErrorChanged((ObservableField<CustomSnackbar.CustomSnackbarError>) object, fieldId);
            case 6 :
                return onCommentItemViewModelFieldChanged((ObservableField<CommentItemViewModel>) object, fieldId);
            case 7 :
                return onViewModelChanged((BusinessCommentRepliesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onShowLoadingChanged(ObservableBoolean ViewModelShowLoading, int fieldId) {
        // fieldId 0 means the whole observable changed; a notification for any other property id
        // is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentItemModelChanged(CommentItemViewModel CommentItemModel, int fieldId) {
        // A change on the comment item model itself sets 0x2, which the 0x1c2 mask includes. The
        // scroll view and the included binding are therefore refreshed even when the field holding
        // the model still points at the same object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSnackBarParamsChanged(ObservableField<CustomSnackbar.SnackBarParams> ViewModelSnackBarParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFocusScrollViewChanged(ObservableInt ViewModelFocusScrollView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendReplyParamsChanged(ObservableField<SidewalkAddCommentView.ReplyModeParams> ViewModelSendReplyParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(ObservableField<CustomSnackbar.CustomSnackbarError> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentItemViewModelFieldChanged(ObservableField<CommentItemViewModel> ViewModelCommentItemViewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(BusinessCommentRepliesViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model sets the same 0x80 bit as setViewModel,
        // so it re-reads every observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A change that arrives while the views are
            // being updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFocusScrollViewGet = 0;
        int commentItemViewVisibility = 0;
        boolean viewModelShowLoadingGet = false;
        CommentItemViewModel commentItemModel = null;
        CustomSnackbar.SnackBarParams viewModelSnackBarParamsGet = null;
        BusinessCommentRepliesViewModel viewModel = mViewModel;
        CustomSnackbar.CustomSnackbarError viewModelErrorGet = null;
        SidewalkAddCommentView.ReplyModeParams viewModelSendReplyParamsGet = null;

        // 0x1ff covers the eight field bits plus the full-invalidate bit, and each inner mask is
        // 0x180 plus one field's own bit. For example, a showLoading toggle sets only 0x1, so the
        // pass reads showLoading alone and skips the other five observables.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean viewModelShowLoading = null;
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Re-registering on every read keeps slot 0 tied to whichever ObservableBoolean
                // the current view model returns; when that is null, the old registration is
                // dropped.
                updateRegistration(0, viewModelShowLoading);
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<CustomSnackbar.SnackBarParams> viewModelSnackBarParams = null;
                if (viewModel != null) {
                    // read viewModel.snackBarParams
                    viewModelSnackBarParams = viewModel.getSnackBarParams();
                }
                updateRegistration(2, viewModelSnackBarParams);
                if (viewModelSnackBarParams != null) {
                    // read viewModel.snackBarParams.get()
                    viewModelSnackBarParamsGet = viewModelSnackBarParams.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableInt viewModelFocusScrollView = null;
                if (viewModel != null) {
                    // read viewModel.focusScrollView
                    viewModelFocusScrollView = viewModel.getFocusScrollView();
                }
                updateRegistration(3, viewModelFocusScrollView);
                if (viewModelFocusScrollView != null) {
                    // read viewModel.focusScrollView.get()
                    viewModelFocusScrollViewGet = viewModelFocusScrollView.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<SidewalkAddCommentView.ReplyModeParams> viewModelSendReplyParams = null;
                if (viewModel != null) {
                    // read viewModel.sendReplyParams
                    viewModelSendReplyParams = viewModel.getSendReplyParams();
                }
                updateRegistration(4, viewModelSendReplyParams);
                if (viewModelSendReplyParams != null) {
                    // read viewModel.sendReplyParams.get()
                    viewModelSendReplyParamsGet = viewModelSendReplyParams.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<CustomSnackbar.CustomSnackbarError> viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(5, viewModelError);
                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            }
            if ((dirtyFlags & 0x1c2L) != 0) {
                ObservableField<CommentItemViewModel> viewModelCommentItemViewModelField = null;
                if (viewModel != null) {
                    // read viewModel.commentItemViewModel
                    viewModelCommentItemViewModelField = viewModel.getCommentItemViewModel();
                }
                updateRegistration(6, viewModelCommentItemViewModelField);
                if (viewModelCommentItemViewModelField != null) {
                    // read viewModel.commentItemViewModel.get()
                    commentItemModel = viewModelCommentItemViewModelField.get();
                }
                // The item model is registered too, under slot 1, so its own change notifications
                // reach this binding through the 0x2 bit.
                updateRegistration(1, commentItemModel);

                // read (commentItemModel) == (null)
                boolean commentItemModelIsNull = (commentItemModel) == (null);
                if ((dirtyFlags & 0x1c2L) != 0) {
                    if (commentItemModelIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the scroll view stays hidden until there is a comment to show
                commentItemViewVisibility = (commentItemModelIsNull) ? (View.INVISIBLE) : (View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are set only when 0x100 is present, which means the first pass and every
            // pass after invalidateAll. They read mViewModel at click time, so a new view model
            // needs no reattachment.
            this.appCompatImageButton.setOnClickListener(closeClickListener);
            this.replyTextView.setOnClickListener(showReplyClickListener);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            this.scrollView.setVisibility(commentItemViewVisibility);
            // A null item model is passed on to the included binding, and in the same step the
            // scroll view is made invisible.
            this.includedCommentItem.setViewModel(commentItemModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // focusTo receives 0 when there is no view model or no focusScrollView observable.
            DataBindingUtilKt.focusTo(this.scrollView, viewModelFocusScrollViewGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.loadingRetryWidget.setLoading(viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // show and showError receive null when the view model, the field or its value is
            // absent.
            this.snackbar.show(viewModelSnackBarParamsGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.snackbar.showError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.addCommentView.show(viewModelSendReplyParamsGet);
        }
        // Flushes the included binding synchronously so its views update in the same pass as this
        // layout.
        ViewDataBinding.executeBindingsOn(includedCommentItem);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read when the click happens, so with a null view model both clicks do
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                BusinessCommentRepliesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel
                BusinessCommentRepliesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showReplyView();
                }
                break;
            }
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
