/*
 * Binds one business new-review notification row by pushing a position, a BusinessNewReviewUiModel
 * and a NotificationCenterViewModel into the row's views. Each setter stores its variable, sets
 * one dirty bit (view model 0x1, position 0x2, data 0x4) and asks for a rebind, and invalidateAll
 * sets 0x8. executeBindings then takes and clears those bits under the lock and refreshes only the
 * view groups whose mask matches. Clicks on the avatar, the business image and the comment text
 * come back through _internalCallbackOnClick, which reads the current variables and calls the view
 * model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.dunro.dataaccess.model.StandardCommentModel;
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel;
import ir.telraro.dunro.dataaccess.model.StandardMediaModel;
import ir.telraro.dunro.dataaccess.model.StandardUserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the click listener for its own three OnClickListener wrappers, which report back with
 * the source id given when each was built.
 */
public class NotificationCenterBusinessNewReviewItemBindingImpl extends NotificationCenterBusinessNewReviewItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus commentContentText;
    /**
     * Built once in the constructor with source id 2 and attached only when bit 0x8 is set, so it
     * survives rebinds caused by data changes.
     */
    @Nullable
    private final android.view.View.OnClickListener businessImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener commentClickListener;
    @Nullable
    private final android.view.View.OnClickListener userAvatarClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8,
     * which matches every mask in executeBindings, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;

    public NotificationCenterBusinessNewReviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots to collect; indices 0 to 5 are then cast to the
        // concrete view types below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBusinessNewReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields; slot 0 is the view model, which setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        // Clearing the tags stops the binding tags from staying on the views after mapping.
        this.flNotificationCenterBusinessNewReviewBusinessImage.setTag(null);
        this.imgNotificationCenterBusinessNewReviewUserAvatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentContentText = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.commentContentText.setTag(null);
        this.tvNotificationCenterBusinessNewReviewDate.setTag(null);
        this.tvNotificationCenterBusinessNewReviewTitle.setTag(null);
        setRootTag(root);
        // listeners
        businessImageClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        commentClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Source ids link each view to a case in _internalCallbackOnClick: 1 avatar, 2 business
        // image, 3 comment text.
        userAvatarClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x8 alone reaches every
                // block in executeBindings.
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
        // The numeric ids are the binding variable ids; an unknown id returns false and leaves
        // every variable unchanged.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Registers the view model as observed field 0 so a later change to it reaches
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is observed, so any other local field id returns false and triggers
                // no rebind.
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only a change with field id 0 marks the view model dirty; other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own pass later, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel data = mData;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;

        boolean hasContent = false;
        int positionInt = 0;
        java.lang.String commentString = null;
        int contentVisibility = 0;
        StandardUserModel user = null;
        Function2<StandardDestinationModel, Integer, Unit> titleAction = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        java.lang.String dataCreatedAt = null;
        StandardCommentModel comment = null;
        int commentStringLength = 0;
        StandardMediaModel userAvatar = null;
        StandardMediaModel dataImage = null;
        java.lang.String avatarUrl = null;
        java.lang.String imageThumbnail = null;

        // Mask 0xf covers every bit, so the title inputs are reread whenever the position, data,
        // view model or full refresh changes; for example setPosition alone gives 0x2, and 0x2 &
        // 0xf is not zero.
        if ((dirtyFlags & 0xfL) != 0) {
                // read position
                positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // A null data or null view model leaves the title and action null, and a null
                // position unboxes to 0.
                if (data != null) {
                    // read Data.title
                    dataTitle = data.getTitle();
                }
                if (viewModel != null) {
                    // read viewModel.notificationTitleAction
                    titleAction = viewModel.getNotificationTitleAction();
                }
        }
        // Mask 0xc is data (0x4) plus full refresh (0x8), so a change to only the position or view
        // model skips this block and leaves images, date and comment as they were.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read Data.user
                    user = data.getUser();
                    // read Data.comment
                    comment = data.getComment();
                    // read Data.image
                    dataImage = data.getImage();
                    // read Data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                }
                // Each nested read is guarded, so any null link in data, user, avatar, comment or
                // image just leaves that value null.
                if (user != null) {
                    // read Data.user.avatar
                    userAvatar = user.getAvatar();
                }
                if (comment != null) {
                    // read Data.comment.content
                    commentString = comment.getContent();
                }
                if (dataImage != null) {
                    // read Data.image.thumbnail
                    imageThumbnail = dataImage.getThumbnail();
                }
                if (userAvatar != null) {
                    // read Data.user.avatar.url
                    avatarUrl = userAvatar.getUrl();
                }
                if (commentString != null) {
                    // read Data.comment.content.length()
                    commentStringLength = commentString.length();
                }
                // A null comment keeps the length at 0, so null and empty content both count as no
                // content; with content "ok" the length is 2 and the text stays shown.
                hasContent = (commentStringLength) > (0);
                // These extra bits only record which branch was taken; they are added to the local
                // copy and are not stored back in mDirtyFlags.
                if (hasContent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // the comment text is hidden when there is no content
                contentVisibility = hasContent ? 0 : 8;
        }
        // Listeners are attached only on a full refresh (0x8), because the listener objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.flNotificationCenterBusinessNewReviewBusinessImage.setOnClickListener(businessImageClickListener);
                this.imgNotificationCenterBusinessNewReviewUserAvatar.setOnClickListener(userAvatarClickListener);
                this.commentContentText.setOnClickListener(commentClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The image uses the thumbnail URL with true and the avatar uses its URL with false as
            // the third argument; both get null for the last argument.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.flNotificationCenterBusinessNewReviewBusinessImage, imageThumbnail, true, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterBusinessNewReviewUserAvatar, avatarUrl, false, null);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a row with no comment text
            // collapses that view.
            this.commentContentText.setVisibility(contentVisibility);
            ir.telraro.dunro.util.DataBindingUtilKt.shortenText(this.commentContentText, commentString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessNewReviewDate, dataCreatedAt);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs last and receives the title, the view model's action and the unboxed position,
            // so the title handler gets all three together.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessNewReviewTitle, dataTitle, titleAction, positionInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Each case reads the fields when the click happens, so it uses the variables bound at
        // that moment rather than at construction.
        switch(sourceId) {
            case 1: {
                java.lang.Integer position = mPosition;
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel data = mData;
                // A click does nothing until both the view model and data are set and the needed
                // nested model is present.
                if ((viewModel != null) && (data != null)) {
                    // read Data.user
                    StandardUserModel dataUser = data.getUser();
                    if (dataUser != null) {
                        // Passes the boxed position, which may be null, unlike the title binding
                        // that unboxes it to 0.
                        viewModel.openProfile(dataUser.getId(), position);
                    }
                }
                break;
            }
            case 2: {
                java.lang.Integer position = mPosition;
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel data = mData;
                if ((viewModel != null) && (data != null)) {
                    // read Data.comment
                    StandardCommentModel dataComment = data.getComment();
                    if (dataComment != null) {
                        // The business image click opens the same comment as the text click but
                        // with the "media" label, so the view model can tell the two sources
                        // apart.
                        viewModel.openComment(dataComment.getId(), "media", position);
                    }
                }
                break;
            }
            case 3: {
                java.lang.Integer position = mPosition;
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.BusinessNewReviewUiModel data = mData;
                if ((viewModel != null) && (data != null)) {
                    // read Data.comment
                    StandardCommentModel dataComment = data.getComment();
                    if (dataComment != null) {
                        // Clicking the comment text passes the "comment" label together with the
                        // same comment id.
                        viewModel.openComment(dataComment.getId(), "comment", position);
                    }
                }
                break;
            }
        }
    }
}
