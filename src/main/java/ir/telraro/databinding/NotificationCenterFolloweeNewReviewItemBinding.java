/*
 * Declares the base for the followee new-review row: public references to a business image, a user
 * avatar, a date text and a title text, plus three bindable variables whose setters a subclass
 * must provide. The static inflate and bind methods inflate or attach the
 * notification_center_followee_new_review_item layout through ViewDataBinding and return it as
 * this type. Overloads without a component argument pass DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Getters here only return the stored fields; the abstract setters carry the work of marking
 * values dirty and scheduling a rebind.
 */
public abstract class NotificationCenterFolloweeNewReviewItemBinding extends ViewDataBinding {
    /**
     * View fields are final and set once in the constructor, so a reference taken from them stays
     * valid for the binding's lifetime.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView flNotificationCenterFolloweeActivityBusinessImage;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterFolloweeActivityUserAvatar;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityDate;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityTitle;
    /**
     * Written by the subclass setters; the getters below return the last value stored, which may
     * not yet be shown on screen.
     */
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel mViewModel;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel mData;

    /**
     * _localFieldCount tells the base how many observed fields the subclass registers. The four
     * views arrive already located in the inflated layout.
     */
    protected NotificationCenterFolloweeNewReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView flNotificationCenterFolloweeActivityBusinessImage
        , com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterFolloweeActivityUserAvatar
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityDate
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFolloweeActivityTitle
    ) {
        // The base must be set up before the view fields are assigned, as Java requires the super
        // call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.flNotificationCenterFolloweeActivityBusinessImage = flNotificationCenterFolloweeActivityBusinessImage;
        this.imgNotificationCenterFolloweeActivityUserAvatar = imgNotificationCenterFolloweeActivityUserAvatar;
        this.tvNotificationCenterFolloweeActivityDate = tvNotificationCenterFolloweeActivityDate;
        this.tvNotificationCenterFolloweeActivityTitle = tvNotificationCenterFolloweeActivityTitle;
    }
    /**
     * Implementations store the value and schedule a rebind, so views change on the next binding
     * pass rather than during this call.
     */
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel Data);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FolloweeNewReviewUiModel getData() {
        return mData;
    }

    /**
     * Same as the four-argument form with the default component.
     */
    @NonNull
    public static NotificationCenterFolloweeNewReviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationCenterFolloweeNewReviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static NotificationCenterFolloweeNewReviewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationCenterFolloweeNewReviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // root and attachToRoot keep their LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.<NotificationCenterFolloweeNewReviewItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_followee_new_review_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static NotificationCenterFolloweeNewReviewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a container.
        return androidx.databinding.ViewDataBinding.<NotificationCenterFolloweeNewReviewItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_followee_new_review_item, null, false, component);
    }
    @Deprecated
    public static NotificationCenterFolloweeNewReviewItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast expects a view inflated from this layout.
        return (NotificationCenterFolloweeNewReviewItemBinding)bind(component, view, ir.telraro.R.layout.notification_center_followee_new_review_item);
    }
}
