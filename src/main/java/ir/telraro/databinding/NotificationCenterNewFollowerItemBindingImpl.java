/*
 * Binds one new-follower notification row: it takes a position, a NewFollowerUiModel and a
 * NotificationCenterViewModel, and pushes avatar, date, title, loading state and follow-button
 * visibility into the row's views. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads only the values whose bits
 * are set, and writes only the matching views. Loading and follow status are observed through
 * fields of the current data object and are re-registered on each relevant pass, so they follow
 * data when it is replaced. Four click listeners route taps through _internalCallbackOnClick,
 * which reads the current fields at click time and calls the view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

/**
 * The row is also the target of its four click listeners; each listener carries its own id, and
 * _internalCallbackOnClick switches on that id.
 */
public class NotificationCenterNewFollowerItemBindingImpl extends NotificationCenterNewFollowerItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout with this id is found by id rather than by binding tag, and it lands in
        // slot 8 of the bindings array.
        sViewsWithIds.put(R.id.fl_notification_center_follower_followee_business_buttons, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public NotificationCenterNewFollowerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array (indexes 0 to 8) from the view tree, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationCenterNewFollowerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: data.loading (0), data.followStatus (1) and
        // the view model (2). These ids match those used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        this.imgNotificationCenterFollowerFolloweeUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.android.view.MaterialProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNotificationCenterFollowerFolloweeDate.setTag(null);
        this.tvNotificationCenterFollowerFolloweeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        // Ids 1 to 4 are the switch cases in _internalCallbackOnClick. executeBindings attaches id
        // 1 to the avatar, 2 to mboundView2, 3 to mboundView3 and 4 to mboundView4.
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback9 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // Schedules a first full bind, so every view is filled once even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so this single bit makes every branch run; plain assignment therefore loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a single observable change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 164, 140 and 62 are the ids for position, data and viewModel. A value of the wrong type
        // fails its cast with ClassCastException. Any other id changes nothing and returns false.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NewFollowerUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is only in mask 0x3c, so a new position re-runs just the title binding.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every data-derived mask, so a new data object rebinds avatar, date, loading,
     * follow buttons and title. It also moves the observers onto the new object's fields.
     */
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NewFollowerUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Observes the view model as local field 2, replacing any earlier one, so its change
        // notifications reach onChangeViewModel; passing null stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change marked the binding dirty, which lets the base class
        // schedule a rebind; an unknown field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFollowStatus((androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus>) object, fieldId);
            case 2 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Bit 0x1 feeds only the loading branch (mask 0x31), so
     * toggling loading does not re-read the avatar, date or follow status.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the follow-button branch (mask 0x32); other field ids are ignored.
     */
    private boolean onChangeFollowStatus(androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> FollowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a view-model notification re-runs only the title
     * binding.
     */
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working from local copies keeps one pass consistent even if a setter runs on another
        // thread meanwhile.
        java.lang.Integer position = mPosition;
        java.lang.String dataAvatarUrl = null;
        java.lang.String dataCreatedAt = null;
        int followStatusUnfollowViewVISIBLEViewGONE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NewFollowerUiModel data = mData;
        float loadingViewAlpha = 0.0f;
        androidx.databinding.ObservableBoolean loading = null;
        int MPositionVal = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel viewModelTvNotificationCenterFollowerFolloweeTitle = null;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.profile.ProfileStatus followStatus = null;
        int followStatusFollowViewVISIBLEViewGONE = 0;
        boolean followStatusUnfollowBooleanTypeENTryCatchErro = false;
        boolean followStatusFollowingBooleanTypeENTryCatchErr = false;
        int followStatusCancelViewVISIBLEViewGONE = 0;
        boolean loadingBoolean = false;
        boolean followStatusPendingBooleanTypeENTryCatcherro = false;
        kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> viewModelNotificationTitleAction = null;
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel dataUserAvatar = null;
        androidx.databinding.ObservableField<ir.telraro.dunro.ui.profile.ProfileStatus> followStatus2 = null;

        // Mask 0x3c is viewModel 0x4, position 0x8, data 0x10 and full refresh 0x20. safeUnbox
        // turns a null position into 0, so with no position set the title gets position 0.
        if ((dirtyFlags & 0x3cL) != 0) {

                    // read position
                    MPositionVal = androidx.databinding.ViewDataBinding.safeUnbox(position);
                    if (viewModel != null) {
                        // read viewModel.notificationTitleAction
                        viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                    }
        }
        // 0x3f covers all six flags, so this block runs when any data-derived branch below has
        // work.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x3cL) != 0 && data != null) {
                // read data.title
                viewModelTvNotificationCenterFollowerFolloweeTitle = data.getTitle();
            }
            // 0x31 is loading 0x1, data 0x10 and full refresh 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.loading
                        loading = data.isLoading();
                    }
                    // Runs even when loading is null, so the ObservableBoolean of a replaced or
                    // cleared data object stops notifying this row.
                    updateRegistration(0, loading);

                    if (loading != null) {
                        // read data.loading.get()
                        loadingBoolean = loading.get();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (loadingBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read loading ? 0 : View.GONE
                    loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (0) : (android.view.View.GONE));
                    // read loading ? 0.7f : 1.0f
                    loadingViewAlpha = ((loadingBoolean) ? (0.7f) : (1.0f));
            }
            // 0x30 means only a new data object or a full refresh; user, avatar and createdAt are
            // not observed. Any null link in data.user.avatar.url leaves the url null, and a null
            // data also leaves the date null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (data != null) {
                        // read data.user
                        dataUser = data.getUser();
                        // read data.createdAt
                        dataCreatedAt = data.getCreatedAt();
                    }
                    if (dataUser != null) {
                        // read data.user.avatar
                        dataUserAvatar = dataUser.getAvatar();
                    }
                    if (dataUserAvatar != null) {
                        // read data.user.avatar.url
                        dataAvatarUrl = dataUserAvatar.getUrl();
                    }
            }
            // 0x32 is followStatus 0x2, data 0x10 and full refresh 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.followStatus
                        followStatus2 = data.getFollowStatus();
                    }
                    // Re-points observation to the follow status of the current data object, or
                    // clears it when data is null.
                    updateRegistration(1, followStatus2);

                    if (followStatus2 != null) {
                        // read data.followStatus.get()
                        followStatus = followStatus2.get();
                    }

                // read followStatus == ENUM.UNFOLLOW
                followStatusUnfollowBooleanTypeENTryCatchErro = (followStatus) == (ir.telraro.dunro.ui.profile.ProfileStatus.UNFOLLOW);
                // read followStatus == ENUM.FOLLOWING
                followStatusFollowingBooleanTypeENTryCatchErr = (followStatus) == (ir.telraro.dunro.ui.profile.ProfileStatus.FOLLOWING);
                // read followStatus == ENUM.PENDING
                followStatusPendingBooleanTypeENTryCatcherro = (followStatus) == (ir.telraro.dunro.ui.profile.ProfileStatus.PENDING);

                if ((dirtyFlags & 0x32L) != 0) {
                        if (followStatusUnfollowBooleanTypeENTryCatchErro) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (followStatusFollowingBooleanTypeENTryCatchErr) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (followStatusPendingBooleanTypeENTryCatcherro) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }

                    // the unfollow button shows while following, the follow button while not following
                    followStatusUnfollowViewVISIBLEViewGONE = ((followStatusFollowingBooleanTypeENTryCatchErr) ? (0) : (android.view.View.GONE));
                    // Each view is VISIBLE (0) only for one enum value: FOLLOWING shows only
                    // mboundView3, UNFOLLOW shows only mboundView2 and PENDING shows only
                    // mboundView4. A null status hides all three.
                    followStatusFollowViewVISIBLEViewGONE = ((followStatusUnfollowBooleanTypeENTryCatchErro) ? (0) : (android.view.View.GONE));
                    followStatusCancelViewVISIBLEViewGONE = ((followStatusPendingBooleanTypeENTryCatcherro) ? (0) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full refresh. That is enough because each callback
        // reads mViewModel, mData and mPosition when clicked, not when attached.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgNotificationCenterFollowerFolloweeUserAvatar.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
        }
        // loadUrl receives the url even when it is null, which happens when data, user or avatar
        // is missing.
        if ((dirtyFlags & 0x30L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterFollowerFolloweeUserAvatar, dataAvatarUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterFollowerFolloweeDate, dataCreatedAt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // View.setAlpha exists from API 11. Below that, only the progress bar visibility
            // follows the loading state.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(loadingViewAlpha);
                this.mboundView3.setAlpha(loadingViewAlpha);
                this.mboundView4.setAlpha(loadingViewAlpha);
            }
            // While loading, the progress bar shows (0 is View.VISIBLE) and the three buttons are
            // dimmed to 0.7 alpha. Otherwise the bar is GONE and alpha is back at 1.0.
            this.mboundView5.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // mboundView2, 3 and 4 are the follow, unfollow and cancel-request targets, judging by the
        // view-model calls in the click dispatch.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(followStatusFollowViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(followStatusUnfollowViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(followStatusCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Receives the title (null when data is null), the view model's title action (null
            // when the view model is null) and the unboxed position.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterFollowerFolloweeTitle, viewModelTvNotificationCenterFollowerFolloweeTitle, viewModelNotificationTitleAction, MPositionVal);
        }
    }
    // === Listeners ===
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.NewFollowerUiModel data = null;
        // position
        java.lang.Integer position = null;
        // data.user != null
        boolean dataUserJavaLangObjectNull = false;
        // data.user
        ir.telraro.dunro.dataaccess.model.StandardUserModel dataUser = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
            // Unknown source ids fall through and do nothing. Each case re-reads the fields so the
            // click acts on the row's current state.
            switch(sourceId) {
                // Unfollow needs only a view model. data and position are passed as they are,
                // either of them possibly null.
                case 3: {
                    position = mPosition;
                    viewModel = mViewModel;
                    data = mData;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.unfollowUser(data, position);
                    }

                    break;
                }
                // Opening a profile needs the view model, data and data.user all non-null;
                // otherwise the click is ignored.
                case 1: {
                    position = mPosition;
                    viewModel = mViewModel;
                    data = mData;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    dataJavaLangObjectNull = (data) != (null);
                    if (((viewModelJavaLangObjectNull) && (dataJavaLangObjectNull))) {

                        dataUser = data.getUser();


                        dataUserJavaLangObjectNull = (dataUser) != (null);
                        if (dataUserJavaLangObjectNull) {




                            // Passes the user's id and the boxed position, which can be null.
                            viewModel.openProfile(dataUser.getId(), position);
                        }
                    }

                    break;
                }
                // Cancel-request needs only a view model; data and position may be null.
                case 4: {
                    position = mPosition;
                    viewModel = mViewModel;
                    data = mData;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.cancelFollowRequest(data, position);
                    }

                    break;
                }
                // Follow needs only a view model; data and position may be null.
                case 2: {
                    position = mPosition;
                    viewModel = mViewModel;
                    data = mData;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.followUser(data, position);
                    }

                    break;
                }
            }
    }
}
