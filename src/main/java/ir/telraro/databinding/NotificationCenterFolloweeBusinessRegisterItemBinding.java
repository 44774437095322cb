/*
 * Declares the public side of the followee business-register row binding: an avatar image, date
 * and title text views, bindable data, position and view model, and static factories for the
 * notification_center_followee_business_register_item layout. Subclasses pass the mapped views to
 * the constructor and implement the three setters. The getters only return the stored fields, and
 * the shorter inflate and bind overloads fill in DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NotificationCenterFolloweeBusinessRegisterItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public final view fields, assigned once in the constructor so callers can reach the views
     * directly.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterFolloweeActivityUserAvatar;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityDate;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityTitle;
    /**
     * Bindable inputs; each may be null until its setter runs.
     */
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel mData;
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots the subclass may register and is passed
     * unchanged to ViewDataBinding.
     */
    protected NotificationCenterFolloweeBusinessRegisterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterFolloweeActivityUserAvatar
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityDate
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNotificationCenterFolloweeActivityUserAvatar = imgNotificationCenterFolloweeActivityUserAvatar;
        this.tvNotificationCenterFolloweeActivityDate = tvNotificationCenterFolloweeActivityDate;
        this.tvNotificationCenterFolloweeActivityTitle = tvNotificationCenterFolloweeActivityTitle;
    }

    /**
     * Abstract so the subclass decides which views refresh when data changes.
     */
    public abstract void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel data);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeBusinessRegisterUiModel getData() {
        return mData;
    }

    /**
     * Position is a boxed Integer and may be null.
     */
    public abstract void setPosition(@Nullable java.lang.Integer position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationCenterFolloweeBusinessRegisterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated row.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationCenterFolloweeBusinessRegisterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static NotificationCenterFolloweeBusinessRegisterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationCenterFolloweeBusinessRegisterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates this fixed layout id and returns its binding, typed by the
        // explicit generic argument.
        return androidx.databinding.ViewDataBinding.<NotificationCenterFolloweeBusinessRegisterItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_followee_business_register_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static NotificationCenterFolloweeBusinessRegisterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NotificationCenterFolloweeBusinessRegisterItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_followee_business_register_item, null, false, component);
    }
    @Deprecated
    public static NotificationCenterFolloweeBusinessRegisterItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The result of the base bind for this layout id is cast to this binding type.
        return (NotificationCenterFolloweeBusinessRegisterItemBinding)bind(component, view, ir.telraro.R.layout.notification_center_followee_business_register_item);
    }
}
