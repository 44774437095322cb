/*
 * Fills the comment-activity row: the avatar image from a URL, the comment text, the date, an icon
 * chosen by notification type, and a title. It also turns taps on the avatar and on the comment
 * into view-model calls. Each setter ORs a bit into mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings then takes a snapshot of those bits, clears them, and updates
 * only the views whose inputs changed. The view model is registered as an observed source, so a
 * whole-object change reported on it also marks it dirty. Two click listeners carry source ids 1
 * and 2, and _internalCallbackOnClick uses that id to choose between opening the comment and
 * opening the profile.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

/**
 * Implements the listener interface so the two click listeners can call back into
 * _internalCallbackOnClick with their source id.
 */
public class NotificationCenterCommentActivityItemBindingImpl extends NotificationCenterCommentActivityItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings finds views only by their binding tags and has no
        // included layouts to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCommentClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAvatarClickListener;

    public NotificationCenterCommentActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array indexed by tag. From the casts below: 0 is the root
        // RelativeLayout, 1 the comment, 2 the icon, 3 the avatar, 4 the date and 5 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationCenterCommentActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, which matches the single observed source, the view model in
        // slot 0.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        // The tags were only needed to locate the views, so they are cleared once the views are
        // held in fields.
        this.imgNotificationCenterCommentActivityUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotificationCenterCommentActivityComment.setTag(null);
        this.tvNotificationCenterCommentActivityDate.setTag(null);
        this.tvNotificationCenterCommentActivityIcon.setTag(null);
        this.tvNotificationCenterCommentActivityTitle.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find the binding
        // from that view.
        setRootTag(root);
        // listeners
        mCommentClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mAvatarClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8. The 0x8 bit passes every mask used in
                // executeBindings (0x8 & 0xc = 0x8, 0x8 & 0xf = 0x8), so all view updates run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 164, 140 and 62 match the ones each setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false; a value of the wrong type fails at the
        // cast.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.CommentActivityUiModel) variable);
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
            // Bit 0x2 falls only under the 0xf mask. For example, 0x2 & 0xc = 0 and 0x2 & 0x8 = 0,
            // so a new position rebinds only the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.CommentActivityUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 passes both 0xc and 0xf, so new data rebinds the avatar, comment, date, icon
            // and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Stops observing the previous view model in slot 0 and observes the new one, so its
        // change events reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only under the 0xf mask, so a new view model rebinds only the title,
            // which uses its title action.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Any other property change on the view model
        // is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a bit set during the
            // binding pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String dataCommentContent = null;
        ir.telraro.dunro.dataaccess.model.StandardCommentModel dataComment = null;
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel dataUserAvatar = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.CommentActivityUiModel data = mData;
        java.lang.String dataCreatedAt = null;
        boolean viewModelIsReply = false;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        java.lang.String dataType = null;
        kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> viewModelNotificationTitleAction = null;
        java.lang.String dataUserAvatarUrl = null;
        int positionUnboxed = 0;
        android.graphics.drawable.Drawable tvNotificationCenterCommentActivityIconAndroidDrawableDrawableDrawableFromAndroidxDatabindingViewDataBindingGetDrawableTvNotificationCenterCommentActivityIconIrTelraroDunroR_drawable_ic_thumbs_up_black_24dp = null;

        // The title inputs are position, data.title and the view model's title action. They are
        // read when any of bits 0x1 through 0x8 is set, and a missing data or view model leaves
        // its value null.
        if ((dirtyFlags & 0xfL) != 0) {



                // read safeUnbox(position)
                positionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(position);
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }


                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }
        }
        // The 0xc mask is met when data changed or on a full invalidation; position or view-model
        // changes alone skip this block.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.user
                    dataUser = data.getUser();
                    // read data.comment
                    dataComment = data.getComment();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read data.type
                    dataType = data.getType();
                }


                if (dataUser != null) {
                    // read data.user.avatar
                    dataUserAvatar = dataUser.getAvatar();
                }
                if (dataComment != null) {
                    // read data.comment.content
                    dataCommentContent = dataComment.getContent();
                }


                // read data.type.equals("reply")
                viewModelIsReply = (dataType) != null ? dataType.equals("reply") : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsReply) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A null user, avatar or URL leaves the URL null, and that null is still passed to
                // loadUrl.
                if (dataUserAvatar != null) {
                    // read data.user.avatar.url
                    dataUserAvatarUrl = dataUserAvatar.getUrl();
                }

                // read data.type.equals("reply") ? @drawable/ic_replay_black_24dp : @drawable/ic_thumbs_up_black_24dp
                tvNotificationCenterCommentActivityIconAndroidDrawableDrawableDrawableFromAndroidxDatabindingViewDataBindingGetDrawableTvNotificationCenterCommentActivityIconIrTelraroDunroR_drawable_ic_thumbs_up_black_24dp = viewModelIsReply ? androidx.databinding.ViewDataBinding.getDrawableFromResource(tvNotificationCenterCommentActivityIcon, R.drawable.ic_replay_black_24dp) : androidx.databinding.ViewDataBinding.getDrawableFromResource(tvNotificationCenterCommentActivityIcon, R.drawable.ic_thumbs_up_black_24dp);
        }
        // Only a full invalidation sets 0x8, and the listener objects are fixed, so they are
        // attached once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgNotificationCenterCommentActivityUserAvatar.setOnClickListener(mAvatarClickListener);
            this.tvNotificationCenterCommentActivityComment.setOnClickListener(mCommentClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterCommentActivityUserAvatar, dataUserAvatarUrl, false, null);
            // A null comment or content reaches shortenText as null, and a null createdAt clears
            // the date text.
            ir.telraro.dunro.util.DataBindingUtilKt.shortenText(this.tvNotificationCenterCommentActivityComment, dataCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterCommentActivityDate, dataCreatedAt);
            this.tvNotificationCenterCommentActivityIcon.setImageDrawable(tvNotificationCenterCommentActivityIconAndroidDrawableDrawableDrawableFromAndroidxDatabindingViewDataBindingGetDrawableTvNotificationCenterCommentActivityIconIrTelraroDunroR_drawable_ic_thumbs_up_black_24dp);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the title, the action and the unboxed position together, so a change to any
            // of the four inputs reruns this call.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterCommentActivityTitle, dataTitle, viewModelNotificationTitleAction, positionUnboxed);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && data != null
        boolean viewModelJavaLangObjectNullDataJavaLangObjectNull = false;
        // data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.CommentActivityUiModel data = mData;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;



        // Source id 1 comes from the comment view and 2 from the avatar. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.openComment(data.comment.id, "comment", position)
                // position
                java.lang.Integer position = mPosition;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Each link in the chain is checked in turn. A missing view model, data or comment
                // drops the tap silently.
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNullDataJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((data) != (null));
                    if (viewModelJavaLangObjectNullDataJavaLangObjectNull) {

                        // data.comment
                        ir.telraro.dunro.dataaccess.model.StandardCommentModel dataComment = data.getComment();
                        // data.comment != null
                        boolean dataCommentJavaLangObjectNull = false;

                        dataCommentJavaLangObjectNull = (dataComment) != (null);
                        if (dataCommentJavaLangObjectNull) {


                            // The position goes through boxed and may be null here, unlike the
                            // unboxed value used for the title.
                            viewModel.openComment(dataComment.getId(), "comment", position);
                        }
                    }
                }
                break;
            }
            // Reads the fields again into new locals and applies the same null chain, ending at
            // the user instead of the comment.
            case 2: {
                // viewModel.openProfile(data.user.id, position)
                // position
                java.lang.Integer position1 = mPosition;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.CommentActivityUiModel data1 = mData;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNullDataJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((data1) != (null));
                    if (viewModelJavaLangObjectNullDataJavaLangObjectNull) {

                        // data.user
                        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = data1.getUser();
                        // data.user != null
                        boolean dataUserJavaLangObjectNull = false;

                        dataUserJavaLangObjectNull = (dataUser) != (null);
                        if (dataUserJavaLangObjectNull) {


                            // Only reached when the view model, data and user are all non-null.
                            viewModel1.openProfile(dataUser.getId(), position1);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.type.equals("reply") ? @drawable/ic_replay_black_24dp : @drawable/ic_thumbs_up_black_24dp
        flag 5 (0x20L): data.type.equals("reply") ? @drawable/ic_replay_black_24dp : @drawable/ic_thumbs_up_black_24dp
    flag mapping end*/
}
