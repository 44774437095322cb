/*
 * Binds the followee new-review row to position, view model and data. The row holds an avatar, a
 * business image taken from the review's first image, a title, a date and a shortened review text.
 * Setters mark bits in mDirtyFlags and request a rebind. executeBindings then reads the data's
 * user, comment and date, derives visibility from whether the comment has images and text, and
 * sets only the views whose inputs changed. The view model is observed at local field 0 so that
 * its notifications mark it dirty. Three click callbacks feed _internalCallbackOnClick: the avatar
 * opens the user's profile, while the image and the review text both open the comment.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for all three callback objects; each reports its own source id so one method can route
 * the clicks.
 */
public class NotificationCenterFolloweeNewReviewItemBindingImpl extends NotificationCenterFolloweeNewReviewItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The review text view is held here because the base class exposes no field for it. It
     * receives visibility, shortened text and a click listener.
     */
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source ids: mCallback9 is 1 for the avatar, mCallback10 is 2 for the business image, and
     * mCallback11 is 3 for the review text. The switch in _internalCallbackOnClick depends on
     * these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationCenterFolloweeNewReviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: the root layout in slot 0 and the five bound views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationCenterFolloweeNewReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] is the business image, [1] the
        // avatar, [4] the date and [3] the title.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            );
        this.flNotificationCenterFolloweeActivityBusinessImage.setTag(null);
        this.imgNotificationCenterFolloweeActivityUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the review text view.
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNotificationCenterFolloweeActivityDate.setTag(null);
        this.tvNotificationCenterFolloweeActivityTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback11 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback10 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // The first full bind is the only pass that attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes every mask executeBindings tests except 0x20. That bit is then
                // set locally by the images check inside the 0xc block, so one bit redraws
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than these three return false; a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel) variable);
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
            // Bit 0x2 only reaches the title pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 drives every view: avatar, business image, review text, date and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Registers this view model at local field 0 so its notifications reach onFieldChange.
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
        // Only local field 0, the view model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification marks the view model dirty; any other property
            // id returns false.
            case ir.telraro.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel data = mData;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        java.lang.String dataUserAvatarUrl = null;
        int dataPositionInt = 0;
        int commentImagesSize = 0;
        kotlin.jvm.functions.Function2 viewModelNotificationTitleAction = null;
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        java.util.List<ir.telraro.dunro.dataaccess.model.StandardMediaModel> commentImages = null;
        java.lang.String dataCreatedAt = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel dataUserAvatar = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        int commentImagesSizeInt0ViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel commentImages0 = null;
        boolean commentImagesSizeInt0 = false;
        int commentContentLength = 0;
        java.lang.String commentContent = null;
        java.lang.String commentImages0Thumbnail = null;
        ir.telraro.dunro.dataaccess.model.StandardCommentModel dataComment = null;
        int commentContentLengthInt0ViewVISIBLEViewGONE = 0;
        boolean commentContentLengthInt0 = false;

        // Example: after setData alone the bits are 0x4. Both the 0xf and 0xc blocks run, but the
        // 0x8 listener block does not.
        if ((dirtyFlags & 0xfL) != 0) {

                if (position != null) {
                    // read position.intValue()
                    dataPositionInt = position.intValue();
                }
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }

                // Everything except the title depends only on data or a full invalidation, hence
                // 0xc.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (data != null) {
                            // read data.getUser()
                            dataUser = data.getUser();
                            // read data.getComment()
                            dataComment = data.getComment();
                            // read data.getCreatedAt()
                            dataCreatedAt = data.getCreatedAt();
                        }

                        if (dataUser != null) {
                            // read data.user.avatar
                            dataUserAvatar = dataUser.getAvatar();
                        }
                        // With a null comment, images and content stay null. That gives size 0 and
                        // length 0, so both the business image and the review text are hidden.
                        if (dataComment != null) {
                            // read data.comment.images
                            commentImages = dataComment.getImages();
                            // read data.comment.content
                            commentContent = dataComment.getContent();
                        }

                        if (dataUserAvatar != null) {
                            // read data.user.avatar.url
                            dataUserAvatarUrl = dataUserAvatar.getUrl();
                        }
                        if (commentImages != null) {
                            // read data.comment.images.size()
                            commentImagesSize = commentImages.size();
                        }
                        if (commentContent != null) {
                            // read data.comment.content.length()
                            commentContentLength = commentContent.length();
                        }

                        // read data.comment.images.size() > 0
                        commentImagesSizeInt0 = (commentImagesSize) > (0);
                        // read data.comment.content.length() > 0
                        commentContentLengthInt0 = (commentContentLength) > (0);
                    // The bits set here exist only in the local copy, never in mDirtyFlags. Of
                    // them, only 0x20 is tested later, where it decides whether images[0] is read.
                    if((dirtyFlags & 0xcL) != 0) {
                        // Example: a comment with 2 images gives 2 > 0, sets 0x20 and 0x80, and
                        // makes the business image VISIBLE. A null or empty list sets 0x10 and
                        // 0x40 and makes it GONE.
                        if(commentImagesSizeInt0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }

                    if((dirtyFlags & 0xcL) != 0) {
                        // Example: content "Nice" has length 4, sets 0x200 and shows the review
                        // text. Null or zero-length content sets 0x100 and hides it.
                        if(commentContentLengthInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read data.comment.content.length() > 0 ? View.VISIBLE : View.GONE
                        commentContentLengthInt0ViewVISIBLEViewGONE = ((commentContentLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read data.comment.images.size() > 0 ? View.VISIBLE : View.GONE
                        commentImagesSizeInt0ViewVISIBLEViewGONE = ((commentImagesSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // images[0] is read only behind 0x20, so the read never runs on an empty list.
        if ((dirtyFlags & 0x20L) != 0) {

                if (commentImages != null) {
                    // read data.comment.images[0]
                    commentImages0 = androidx.databinding.ViewDataBinding.getFromList(commentImages, 0);
                }

                // A null first image leaves the thumbnail null, and that null is what loadUrl
                // receives.
                if (commentImages0 != null) {
                    // read data.comment.images[0].thumbnail
                    commentImages0Thumbnail = commentImages0.getThumbnail();
                }
        }
        java.lang.String commentImagesSizeInt0CommentImages0ThumbnailEmpty = null;
        // When there are no images, the empty string is passed to loadUrl in place of a thumbnail,
        // while the image view is set to GONE in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {

                // read data.comment.images.size() > 0 ? data.comment.images[0].thumbnail : ""
                commentImagesSizeInt0CommentImages0ThumbnailEmpty = ((commentImagesSizeInt0) ? (commentImages0Thumbnail) : (""));
        }
        // Listeners are reused objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.flNotificationCenterFolloweeActivityBusinessImage.setOnClickListener(mCallback10);
            this.imgNotificationCenterFolloweeActivityUserAvatar.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility and the URL load both come from the same images check, so a hidden image
            // still receives a load call.
            this.flNotificationCenterFolloweeActivityBusinessImage.setVisibility(commentImagesSizeInt0ViewVISIBLEViewGONE);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.flNotificationCenterFolloweeActivityBusinessImage, commentImagesSizeInt0CommentImages0ThumbnailEmpty, true, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterFolloweeActivityUserAvatar, dataUserAvatarUrl, false, null);
            this.mboundView5.setVisibility(commentContentLengthInt0ViewVISIBLEViewGONE);
            // shortenText receives the content even when the view is GONE, including null content.
            ir.telraro.dunro.util.DataBindingUtilKt.shortenText(this.mboundView5, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterFolloweeActivityDate, dataCreatedAt);
        }
        // The title depends on data, the view model's action and position, so any of the low four
        // bits redraws it.
        if ((dirtyFlags & 0xfL) != 0) {

            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterFolloweeActivityTitle, dataTitle, viewModelNotificationTitleAction, dataPositionInt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the source id fixed in the constructor; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.user
                ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel data = mData;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                // data.user != null
                boolean dataUserJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;

                dataJavaLangObjectNull = (data) != (null);
                // Avatar click (id 1) opens the profile only when the view model, data and
                // data.user are all non-null; position may be null.
                if ((viewModel) != (null) && dataJavaLangObjectNull) {

                    dataUser = data.getUser();

                    dataUserJavaLangObjectNull = (dataUser) != (null);
                    if (dataUserJavaLangObjectNull) {

                        viewModel.openProfile(dataUser.getId(), position);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.comment != null
                boolean dataCommentJavaLangObjectNull = false;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel data = mData;
                // data.comment
                ir.telraro.dunro.dataaccess.model.StandardCommentModel dataComment = null;
                // position
                java.lang.Integer position = mPosition;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;

                dataJavaLangObjectNull = (data) != (null);
                // Review-text click (id 3) opens the comment by id with the fixed "media" argument
                // and the current position. Nothing happens if the view model, data or comment is
                // null.
                if ((viewModel) != (null) && dataJavaLangObjectNull) {

                    dataComment = data.getComment();

                    dataCommentJavaLangObjectNull = (dataComment) != (null);
                    if (dataCommentJavaLangObjectNull) {

                        viewModel.openComment(dataComment.getId(), "media", position);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.comment != null
                boolean dataCommentJavaLangObjectNull = false;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel data = mData;
                // data.comment
                ir.telraro.dunro.dataaccess.model.StandardCommentModel dataComment = null;
                // position
                java.lang.Integer position = mPosition;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;

                dataJavaLangObjectNull = (data) != (null);
                // Business-image click (id 2) follows the same checks and call as id 3, so both
                // views lead to the same comment.
                if ((viewModel) != (null) && dataJavaLangObjectNull) {

                    dataComment = data.getComment();

                    dataCommentJavaLangObjectNull = (dataComment) != (null);
                    if (dataCommentJavaLangObjectNull) {

                        viewModel.openComment(dataComment.getId(), "media", position);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.comment.images.size() > 0 is false
        flag 5 (0x20L): data.comment.images.size() > 0 is true
        flag 6 (0x40L): data.comment.images.size() > 0 is false
        flag 7 (0x80L): data.comment.images.size() > 0 is true
        flag 8 (0x100L): data.comment.content.length() > 0 is false
        flag 9 (0x200L): data.comment.content.length() > 0 is true
    flag mapping end*/
}
