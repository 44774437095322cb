/*
 * Binds one reply row to a CommentReplyItemViewModel. The row shows the avatar thumbnail, the
 * author name, the body, a date string derived from createdAt, a progress bar and an options
 * button. Two observables are tracked: the view model itself (slot 1, bit 0x2) and its
 * actionInProgress ObservableBoolean (slot 0, bit 0x1), while bit 0x4 marks a full invalidate.
 * From these bits, executeBindings decides whether to recompute only the visibilities or the reply
 * text as well. The three click listeners send avatar, name and options taps to the view model
 * held at click time.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.dataaccess.model.StandardCommentModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.dataaccess.model.StandardUserModel;
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class BusinessCommentReplyItemBindingImpl extends BusinessCommentReplyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no id-only views, so mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Receives createdAt as a decimal string, which setTextAsIntervalDateString then formats.
     */
    @NonNull
    private final TextViewPlus tvReplyDate;
    /**
     * Shown as VISIBLE or GONE depending on actionInProgress.
     */
    @NonNull
    private final MaterialProgressBar progressBar;
    // listeners
    @Nullable
    private final View.OnClickListener avatarClickListener;
    @Nullable
    private final View.OnClickListener replyNameClickListener;
    @Nullable
    private final View.OnClickListener optionsClickListener;

    public BusinessCommentReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 avatar, 2 name, 3 date, 4 options, 5 progress bar,
        // 6 body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusinessCommentReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the slots 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (RoundedImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (TextViewPlus) bindings[6]
            , (TextViewPlus) bindings[2]
            );
        this.imgReplyAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReplyDate = (TextViewPlus) bindings[3];
        this.tvReplyDate.setTag(null);
        this.progressBar = (MaterialProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.tvOptions.setTag(null);
        this.tvReplyBody.setTag(null);
        this.tvReplyName.setTag(null);
        setRootTag(root);
        // listeners
        avatarClickListener = new OnClickListener(this, 1);
        replyNameClickListener = new OnClickListener(this, 2);
        // Source ids 1 and 2 both open the user profile, and 3 opens the menu; see
        // _internalCallbackOnClick.
        optionsClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks, 0x7 and 0x6, so a full invalidate recomputes
                // everything. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x4L;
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
        // Only id 62 is accepted and routed to setViewModel; any other id returns false.
        if (62 == variableId) {
            setViewModel((CommentReplyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentReplyItemViewModel ViewModel) {
        // Slot 1 watches the view model object, and bit 0x2 is in both masks, so a new view model
        // refreshes both the reply text and the visibilities.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 (actionInProgress) and slot 1 to 0x2 (the view model); only
        // fieldId 0, a whole-object change, sets a bit.
        switch (localFieldId) {
            case 0 :
                return onActionInProgressChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((CommentReplyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onActionInProgressChanged(ObservableBoolean ViewModelActionInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(CommentReplyItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, and bits set by a change during this
            // pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvOptionsVisibleViewModelShowMenuShowInvisible = 0;
        int progressBarViewVisibleViewGoneInvisible = 0;
        String viewModelReplyContent = null;
        String viewModelReplyUserAvatarThumbnail = null;
        String javaLangStringViewModelReplyCreatedAt = null;
        boolean tvOptionsVisibleNotViewModelShowMenuShowInvisible = false;
        boolean javaLangStringViewModelActionInProgressGet = false;
        String viewModelReplyUserName = null;
        CommentReplyItemViewModel viewModel = mViewModel;

        // Any of the three bits triggers the visibility work. showMenu is read through a plain
        // getter and is not observed, so a new value shows only on the next pass that one of these
        // bits triggers.
        if ((dirtyFlags & 0x7L) != 0) {
            boolean viewModelShowMenu = false;
            ObservableBoolean viewModelActionInProgress = null;

            if (viewModel != null) {
                // read viewModel.showMenu
                viewModelShowMenu = viewModel.getShowMenu();
                // read viewModel.actionInProgress
                viewModelActionInProgress = viewModel.getActionInProgress();
            }
            // Slot 0 follows whichever actionInProgress the current view model returns; toggling
            // it later sets only 0x1.
            updateRegistration(0, viewModelActionInProgress);

                // read !(viewModel.showMenu)
                tvOptionsVisibleNotViewModelShowMenuShowInvisible = !(viewModelShowMenu);
            if((dirtyFlags & 0x7L) != 0) {
                    if(tvOptionsVisibleNotViewModelShowMenuShowInvisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }

                if (viewModelActionInProgress != null) {
                    // read actionInProgress.get()
                    javaLangStringViewModelActionInProgressGet = viewModelActionInProgress.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                    if(javaLangStringViewModelActionInProgressGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

                // read actionInProgress.get() ? View.VISIBLE : View.GONE
                progressBarViewVisibleViewGoneInvisible = (javaLangStringViewModelActionInProgressGet) ? (View.VISIBLE) : (View.GONE);

            // 0x6 excludes the actionInProgress bit, so a progress toggle skips the reply lookups.
            // For example, a pass with flags 0x1 updates only the progress bar and the options
            // button.
            if ((dirtyFlags & 0x6L) != 0) {
                StandardCommentModel viewModelReply = null;
                StandardUserModel viewModelReplyUser = null;
                StandardMediaModel viewModelReplyUserAvatar = null;
                long viewModelReplyCreatedAt = 0L;

                if (viewModel != null) {
                    // read viewModel.reply
                    viewModelReply = viewModel.getReply();
                }
                // Each step of the chain reply.user.avatar.thumbnail is null-checked. With no
                // reply, the content, name and thumbnail stay null and createdAt stays 0, which
                // String.valueOf turns into "0"; a createdAt of 12345 would become "12345".
                if (viewModelReply != null) {
                    // read viewModel.reply.content
                    viewModelReplyContent = viewModelReply.getContent();
                    // read viewModel.reply.user
                    viewModelReplyUser = viewModelReply.getUser();
                    // read viewModel.reply.createdAt
                    viewModelReplyCreatedAt = viewModelReply.getCreatedAt();
                }
                if (viewModelReplyUser != null) {
                    // read viewModel.reply.user.avatar
                    viewModelReplyUserAvatar = viewModelReplyUser.getAvatar();
                    // read viewModel.reply.user.name
                    viewModelReplyUserName = viewModelReplyUser.getName();
                }
                // read String.valueOf(viewModel.reply.createdAt)
                javaLangStringViewModelReplyCreatedAt = String.valueOf(viewModelReplyCreatedAt);
                if (viewModelReplyUserAvatar != null) {
                    // read viewModel.reply.user.avatar.thumbnail
                    viewModelReplyUserAvatarThumbnail = viewModelReplyUserAvatar.getThumbnail();
                }
            }
        }

        // Worked cases: showMenu true with no action running gives VISIBLE. showMenu true with an
        // action running, or showMenu false, gives INVISIBLE, which keeps the button's space in
        // the layout, unlike the GONE used for the progress bar.
        if ((dirtyFlags & 0x7L) != 0) {
            // the options button is hidden while the menu is off or an action is running
            boolean tvOptionsHidden = tvOptionsVisibleNotViewModelShowMenuShowInvisible || javaLangStringViewModelActionInProgressGet;
            if((dirtyFlags & 0x7L) != 0) {
                    if(tvOptionsHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            tvOptionsVisibleViewModelShowMenuShowInvisible = (tvOptionsHidden) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidate; they read mViewModel when clicked,
            // so a new view model needs no reattachment.
            this.imgReplyAvatar.setOnClickListener(avatarClickListener);
            this.tvOptions.setOnClickListener(optionsClickListener);
            this.tvReplyName.setOnClickListener(replyNameClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar URL is null when the reply, its user or the avatar is missing.
            DataBindingUtilKt.loadUrl(this.imgReplyAvatar, viewModelReplyUserAvatarThumbnail, false, null);
            DataBindingUtilKt.setTextAsIntervalDateString(this.tvReplyDate, javaLangStringViewModelReplyCreatedAt);
            TextViewBindingAdapter.setText(this.tvReplyBody, viewModelReplyContent);
            TextViewBindingAdapter.setText(this.tvReplyName, viewModelReplyUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both visibilities are set on every pass that has any bit, including a pass caused
            // only by an actionInProgress toggle.
            this.progressBar.setVisibility(progressBarViewVisibleViewGoneInvisible);
            this.tvOptions.setVisibility(tvOptionsVisibleViewModelShowMenuShowInvisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time, and a null view model makes each of the three
        // clicks do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                CommentReplyItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUserProfile();
                }
                break;
            }
            case 2: {
                // viewModel
                CommentReplyItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUserProfile();
                }
                break;
            }
            case 3: {
                // viewModel
                CommentReplyItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The clicked options view is passed to openMenu.
                    viewModel.openMenu(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
