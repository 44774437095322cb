/*
 * Declares the views and bindable variables of the premium-activated notification row and gives
 * static ways to inflate or bind that layout. The four view fields are filled once through the
 * constructor, and the row's position, data and view model are kept in protected fields that a
 * subclass fills through the abstract setters. Each inflate and bind overload resolves to
 * ViewDataBinding with the notification_center_business_premium_activiated_item layout, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Callers get the views and variables from this type, while a concrete subclass supplies the
 * setters and the binding logic.
 */
public abstract class NotificationCenterBusinessPremiumActiviatedItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterBusinessPremiumActivatedIcon;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterBusinessPremiumActivatedDate;
    @NonNull
    public final android.widget.FrameLayout flNotificationCenterBusinessPremiumActivatedButtonsContainer;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterBusinessPremiumActivatedTitle;
    // variables
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel mData;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel mViewModel;

    /**
     * The local field count is handed straight to ViewDataBinding and sets how many observable
     * fields the subclass may register.
     */
    protected NotificationCenterBusinessPremiumActiviatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flNotificationCenterBusinessPremiumActivatedButtonsContainer
        , com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterBusinessPremiumActivatedIcon
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterBusinessPremiumActivatedDate
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterBusinessPremiumActivatedTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNotificationCenterBusinessPremiumActivatedButtonsContainer = flNotificationCenterBusinessPremiumActivatedButtonsContainer;
        this.imgNotificationCenterBusinessPremiumActivatedIcon = imgNotificationCenterBusinessPremiumActivatedIcon;
        this.tvNotificationCenterBusinessPremiumActivatedDate = tvNotificationCenterBusinessPremiumActivatedDate;
        this.tvNotificationCenterBusinessPremiumActivatedTitle = tvNotificationCenterBusinessPremiumActivatedTitle;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind; this class only
     * declares the contract.
     */
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    public abstract void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel Data);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PremiumActivatedUiModel getData() {
        return mData;
    }
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel getViewModel() {
        return mViewModel;
    }
    // static methods
    @NonNull
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so a component set through DataBindingUtil applies
        // here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that inflating this layout yields this binding type, which holds only
        // when the layout is the one named here.
        return (ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.notification_center_business_premium_activiated_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.notification_center_business_premium_activiated_item, null, false, bindingComponent);
    }
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding bind(@NonNull View view)   {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding bind(@NonNull View view, @Nullable Object bindingComponent)   {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ir.telraro.databinding.NotificationCenterBusinessPremiumActiviatedItemBinding)bind(bindingComponent, view, ir.telraro.R.layout.notification_center_business_premium_activiated_item);
    }
}
