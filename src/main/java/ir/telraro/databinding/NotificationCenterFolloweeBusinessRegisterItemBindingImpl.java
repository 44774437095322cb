/*
 * Binds one notification row, made of a rounded avatar and title and date text views, to three
 * variables: a position, a view model and a data item. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. The view model is also observed through
 * updateRegistration, so its change notifications mark it dirty through onFieldChange. A click on
 * the avatar returns through _internalCallbackOnClick and asks the view model to open the row
 * user's profile.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies the setters the abstract row binding declares, and serves as the listener target for
 * the click callback built in the constructor.
 */
public class NotificationCenterFolloweeBusinessRegisterItemBindingImpl extends NotificationCenterFolloweeBusinessRegisterItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With both tables null, mapBindings is given no included layouts and no id-mapped views to
     * collect.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationCenterFolloweeBusinessRegisterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views to collect. bindings[0] is the root layout, and slots 1 to
        // 3 become the avatar, date and title views in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationCenterFolloweeBusinessRegisterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, at local id 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        // Tags are cleared once the views have been placed in the bindings array.
        this.imgNotificationCenterFolloweeActivityUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotificationCenterFolloweeActivityDate.setTag(null);
        this.tvNotificationCenterFolloweeActivityTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it the avatar listener would never be attached,
        // because only bit 0x8 sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone passes the 0xf, 0xc and 0x8 masks in
                // executeBindings, so every view is set and the other bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. Reading under the lock pairs with
            // the setters, which write the bits under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false so the caller can tell the variable is not part of
        // this layout. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel) variable);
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
            // Bit 0x2 only reaches the title pass, since position feeds nothing else in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Moves observation to this view model at local field 0, so its later notifications arrive
        // in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 reaches both the avatar and date pass and the title pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification marks the view model dirty. For any other
            // property id this returns false and nothing is rebound.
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
            // Copying and zeroing the bits under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel data = mData;
        java.lang.String dataUserAvatarUrl = null;
        int dataPositionInt = 0;
        kotlin.jvm.functions.Function2 viewModelNotificationTitleAction = null;
        java.lang.String dataCreatedAt = null;
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel dataUserAvatar = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;

        // Example: after setData alone the bits are 0x4. 0x4 & 0xf is nonzero, so the title inputs
        // are read. 0x4 & 0xc is nonzero, so the avatar and date are read. 0x4 & 0x8 is zero, so
        // the listener is not set again.
        if ((dirtyFlags & 0xfL) != 0) {

                // A null position leaves 0 as the position given to the title.
                if (position != null) {
                    // read position.intValue()
                    dataPositionInt = position.intValue();
                }
                if (viewModel != null) {
                    // read viewModel.getNotificationTitleAction()
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }

                // Avatar URL and date depend only on data, so a change to position alone (0x2) or
                // view model alone (0x1) skips this block.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (data != null) {
                            // read data.getUser()
                            dataUser = data.getUser();
                            // read data.getCreatedAt()
                            dataCreatedAt = data.getCreatedAt();
                        }

                        // Any null step along data.user.avatar.url leaves the URL null, and
                        // loadUrl then receives null.
                        if (dataUser != null) {
                            // read data.user.avatar
                            dataUserAvatar = dataUser.getAvatar();
                        }

                        if (dataUserAvatar != null) {
                            // read data.user.avatar.url
                            dataUserAvatarUrl = dataUserAvatar.getUrl();
                        }
                }
        }
        // The same listener object stays attached, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgNotificationCenterFolloweeActivityUserAvatar.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterFolloweeActivityUserAvatar, dataUserAvatarUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterFolloweeActivityDate, dataCreatedAt);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The title takes data, the view model's action and position together, hence the 0xf
            // mask: a change to any of the three redraws it.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterFolloweeActivityTitle, dataTitle, viewModelNotificationTitleAction, dataPositionInt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.user
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        // data.user != null
        boolean dataUserJavaLangObjectNull = false;

        // sourceId is not checked because this layout has one callback. The fields are read at
        // click time, so a value set but not yet bound is what the click uses.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // The click does nothing unless the view model, data and data.user are all non-null;
        // position is passed on as is and may be null.
        if (viewModelJavaLangObjectNull && dataJavaLangObjectNull) {

            dataUser = data.getUser();

            dataUserJavaLangObjectNull = (dataUser) != (null);
            if (dataUserJavaLangObjectNull) {

                viewModel.openProfile(dataUser.getId(), position);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
