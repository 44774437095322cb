/*
 * Binds one follow-request row. It copies a FollowRequestUiModel's avatar, level, name, date and
 * loading state into ten mapped views, and sends avatar, accept and reject clicks to
 * NotificationCenterViewModel. Setters and observable callbacks only record bits in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits and refreshes just the view groups
 * whose inputs changed. Slot 0 tracks the row's isLoading flag and slot 1 the view model, and the
 * click handlers read the current data, parent, position and view model at click time.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so the three click wrappers made in the constructor can call back
 * into _internalCallbackOnClick with their own source ids.
 */
public class NotificationCenterFollowRequestItemBindingImpl extends NotificationCenterFollowRequestItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all ten views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The views at indices 0, 1, 4, 5, 6 and 9 have no public field in the base class; they are
     * kept here because executeBindings writes to them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * These three wrappers carry source ids 3, 1 and 2 and are attached to textViewPlus7, the
     * avatar and textViewPlus6 on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NotificationCenterFollowRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationCenterFollowRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots this binding may register (isLoading and
        // the view model); indices 3, 2, 7 and 8 fill the base class's public view fields.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[7]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            );
        this.imgProfileLevelBadge.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ir.telraro.android.view.MaterialProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.roundedImageView2.setTag(null);
        this.textViewPlus6.setTag(null);
        this.textViewPlus7.setTag(null);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value; 0x20 is the
                // only bit the listener block tests, and it also passes the 0x28 and 0x29 masks,
                // so every view group is refreshed.
                mDirtyFlags = 0x20L;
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
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel) variable);
        }
        else if (1 == variableId) {
            setParent((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel) variable);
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
        // Position only feeds the click handlers, so bit 0x4 falls in none of the masks
        // executeBindings tests and no view changes.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel Data) {
        // Bit 0x8 is in both the 0x28 and 0x29 masks, so new row data refreshes text, avatar,
        // badge and loading state, and moves slot 0 onto the new model's isLoading.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setParent(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel Parent) {
        // Parent, like position, is read only by the accept and reject handlers; bit 0x10 matches
        // no mask in executeBindings.
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Registering slot 1 makes whole-object change notifications from the view model reach
        // onFieldChange with id 1.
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
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsLoading(androidx.databinding.ObservableBoolean DataIsLoading, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1, which passes only the 0x29
        // mask: a loading toggle updates alpha and the progress bar but not the text.
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        if (fieldId == ir.telraro.BR._all) {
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
        // Taking and clearing the flags under the lock keeps any bit a setter sets during this
        // pass in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsLoading = false;
        java.lang.String dataAvatarThumbnail = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel data = mData;
        androidx.databinding.ObservableBoolean dataIsLoading1 = null;
        java.lang.String dataLevelValueJavaLangString = null;
        float dataIsLoadingFloat0 = 0;
        int dataLevelBadgeColor = 0;
        int dataIsLoadingViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel.Level dataLevel = null;
        java.lang.String dataFullName = null;
        java.lang.String dataCreatedAt = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel dataAvatar = null;
        int dataLevelValue = 0;

        // 0x29 covers a full rebind (0x20), new data (0x8) or an isLoading change (0x1); 0x28
        // drops the isLoading bit. For example, a lone toggle sets 0x1, passes 0x29 but not 0x28.
        if ((dirtyFlags & 0x29L) != 0) {


            if (data != null) {
                // read data.isLoading
                dataIsLoading1 = data.isLoading();
            }
            // Slot 0 follows the current data's isLoading; with null data it stays null and
            // dataIsLoading stays false.
            updateRegistration(0, dataIsLoading1);


            if(dataIsLoading1 != null) {
                // read data.isLoading.get()
                dataIsLoading = dataIsLoading1.get();
            }
            if((dirtyFlags & 0x29L) != 0) {
                // While loading, the row is dimmed to alpha 0.7 and the progress bar is VISIBLE;
                // otherwise alpha is 1.0 and the bar is GONE.
                if(dataIsLoading) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read (data.isLoading) ? (0.7f) : (1.0f)
            dataIsLoadingFloat0 = ((dataIsLoading) ? (0.7f) : (1.0f));
            // read (data.isLoading) ? (View.VISIBLE) : (View.GONE)
            dataIsLoadingViewVISIBLEViewGONE = ((dataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x28L) != 0) {
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.level
                    dataLevel = data.getLevel();
                    // read data.fullName
                    dataFullName = data.getFullName();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                }


                if (dataAvatar != null) {
                    // read data.avatar.thumbnail
                    dataAvatarThumbnail = dataAvatar.getThumbnail();
                }


                // A null level leaves badge color 0 and value 0, so the badge reads "0"; a level
                // value of 7 becomes "7" through String.valueOf.
                if (dataLevel != null) {
                    // read data.level.badgeColor
                    dataLevelBadgeColor = dataLevel.getBadgeColor();
                    // read data.level.value
                    dataLevelValue = dataLevel.getValue();
                }
                dataLevelValueJavaLangString = java.lang.String.valueOf(dataLevelValue);
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // setImageTintList exists only from API 21, so older builds keep the badge's own tint.
            if (getBuildSdkInt() >= 21) {

                this.imgProfileLevelBadge.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataLevelBadgeColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataLevelValueJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataCreatedAt);
            // The thumbnail is null when data or its avatar is null and is passed to loadUrl as it
            // is.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.roundedImageView2, dataAvatarThumbnail, false, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(dataIsLoadingFloat0);
            }
            this.mboundView9.setVisibility(dataIsLoadingViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the listeners; the wrappers are fixed per binding, so data
        // changes need not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.roundedImageView2.setOnClickListener(mCallback1);
            this.textViewPlus6.setOnClickListener(mCallback2);
            this.textViewPlus7.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Avatar clicks (1) open the profile, textViewPlus6 clicks (2) accept and textViewPlus7
        // clicks (3) reject.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel data = mData;
                // position
                java.lang.Integer position = mPosition;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;


                // Fields are copied to locals first so a setter cannot change them between the
                // check and the call; a profile opens only when both view model and data are
                // non-null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if ((data) != (null)) {


                        viewModel.openProfile(data.getId(), position);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel data = mData;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                // parent
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel parent = mParent;
                // position
                java.lang.Integer position = mPosition;


                // Only the view model is checked; parent, data and position go to
                // rejectFollowRequest as they are and may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rejectFollowRequest(parent, data, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // data
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestUiModel data = mData;
                // viewModel
                ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
                // parent
                ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel parent = mParent;
                // position
                java.lang.Integer position = mPosition;


                // As with reject, acceptFollowRequest gets parent, data and position unchecked
                // once the view model is non-null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.acceptFollowRequest(parent, data, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
