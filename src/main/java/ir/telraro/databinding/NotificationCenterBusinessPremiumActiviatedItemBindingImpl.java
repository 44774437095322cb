/*
 * Binds one premium-activated notification row by pushing a position, a PremiumActivatedUiModel
 * and a NotificationCenterViewModel into its views. Setters mark dirty bits (view model 0x1,
 * position 0x2, data 0x4), invalidateAll marks 0x8, and executeBindings clears them under the lock
 * and refreshes each view group whose mask matches. The title depends on all three variables,
 * while the icon and date depend only on data or a full refresh. The single click listener on the
 * business name text sends the business uuid and position to the view model's dashboard opener.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class NotificationCenterBusinessPremiumActiviatedItemBindingImpl extends NotificationCenterBusinessPremiumActiviatedItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The buttons container has an id but no binding tag, so this map tells mapBindings to
        // place it at index 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_notification_center_business_premium_activated_buttons_container, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus businessNameText;
    @Nullable
    private final android.view.View.OnClickListener dashboardClickListener;
    /**
     * All bits start set until the constructor's invalidateAll sets 0x8, which is enough for the
     * first pass to fill every view.
     */
    private long mDirtyFlags = -1L;

    public NotificationCenterBusinessPremiumActiviatedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six tagged views at 0 to 5 plus the buttons container at 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationCenterBusinessPremiumActiviatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons container is taken from index 6, the id-mapped slot, and is only exposed
        // through the base class field; it is never bound here.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            );
        this.imgNotificationCenterBusinessPremiumActivatedIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The icon image at index 2 gets only a tint from the data icon and no click listener.
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.businessNameText = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.businessNameText.setTag(null);
        this.tvNotificationCenterBusinessPremiumActivatedDate.setTag(null);
        this.tvNotificationCenterBusinessPremiumActivatedTitle.setTag(null);
        setRootTag(root);
        // listeners
        dashboardClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask (0xf, 0xc and 0x8), so a full refresh rebinds the icon,
                // date, listener and title together.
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
        // Unknown variable ids return false and store nothing; the ids here match those of the
        // new-review row, so one caller can set both row types the same way.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel) variable);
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
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Observing the view model means its changes arrive through onFieldChange with local field
        // id 0 and set 0x1.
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
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Field id 0 is the only change from the view model that marks it dirty; any other id is
        // ignored.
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
        // Taking and clearing the flags together means a setter that runs mid-pass leaves new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel data = mData;

        int positionInt = 0;
        kotlin.jvm.functions.Function2 titleAction = null;
        android.graphics.drawable.ColorDrawable iconBackground = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        java.lang.String dataCreatedAt = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;

        // A change to the position alone (0x2) still rereads the title inputs; a null position
        // unboxes to 0 and a null view model or data leaves the action or title null.
        if ((dirtyFlags & 0xfL) != 0) {
                // read position
                positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read viewModel.notificationTitleAction
                titleAction = (viewModel != null) ? viewModel.getNotificationTitleAction() : null;
                // read Data.title
                dataTitle = (data != null) ? data.getTitle() : null;
        }
        // With data null, both the date and icon stay null, and the icon background stays null
        // too.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read Data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read Data.icon
                    dataIcon = data.getIcon();
                }
                if (dataIcon != null) {
                    // read Data.icon.background
                    iconBackground = dataIcon.getBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The background drawable is set first and the icon-background handler then runs with
            // the whole icon model on the same view, so the handler's effect applies after the
            // drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterBusinessPremiumActivatedIcon, iconBackground);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterBusinessPremiumActivatedIcon, dataIcon);
            // The tint goes to the separate AppCompat icon view, while the background handling
            // above goes to the rounded image.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.iconImage, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterBusinessPremiumActivatedDate, dataCreatedAt);
        }
        // The listener object never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.businessNameText.setOnClickListener(dashboardClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Gets the title model, the view model's title action and the unboxed position, just
            // as the new-review row does.
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterBusinessPremiumActivatedTitle, dataTitle, titleAction, positionInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // Data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel data = mData;

        // A click does nothing until the view model and data are set and the data has a business;
        // the position passed may be null.
        if ((viewModel != null) && (data != null)) {
            // read Data.business
            ir.telraro.dunro.dataaccess.model.StandardBusinessModel dataBusiness = data.getBusiness();
            if (dataBusiness != null) {
                // read Data.business.uuid
                viewModel.openBusinessManagementDashboard(dataBusiness.getUuid(), position);
            }
        }
    }
}
