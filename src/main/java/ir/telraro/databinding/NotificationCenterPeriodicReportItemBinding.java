/*
 * Declares the binding contract for a periodic-report notification row: four view references,
 * three bindable variables (position, data, view model) with getters, and abstract setters that a
 * concrete binding implements. The static inflate and bind methods inflate or wrap the
 * notification_center_periodic_report_item layout through ViewDataBinding and cast the result to
 * this type. The overloads without a component argument pass DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public abstract class NotificationCenterPeriodicReportItemBinding extends ViewDataBinding {

    /**
     * View fields are final and set once by the constructor from the views the subclass found in
     * the layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnNotificationCenterAnnouncementOpen;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterAnnouncementIcon;

    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterAnnouncementDate;

    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterAnnouncementTitle;

    /**
     * Only the subclass setters write these fields. The getters return the last value set, or null
     * if nothing has been set.
     */
    @Bindable
    protected java.lang.Integer mPosition;

    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel mData;

    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and is the number of observable fields the subclass
     * tracks.
     */
    protected NotificationCenterPeriodicReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView btnNotificationCenterAnnouncementOpen,
        com.makeramen.roundedimageview.RoundedImageView imgNotificationCenterAnnouncementIcon,
        ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterAnnouncementDate,
        ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterAnnouncementTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNotificationCenterAnnouncementOpen = btnNotificationCenterAnnouncementOpen;
        this.imgNotificationCenterAnnouncementIcon = imgNotificationCenterAnnouncementIcon;
        this.tvNotificationCenterAnnouncementDate = tvNotificationCenterAnnouncementDate;
        this.tvNotificationCenterAnnouncementTitle = tvNotificationCenterAnnouncementTitle;
    }

    /**
     * Each setter must store the value and schedule a rebind, so that the views follow the new
     * value.
     */
    public abstract void setPosition(@Nullable java.lang.Integer Position);

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel Data);

    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.PeriodicReportUiModel getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel);

    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the row to root, while false uses root only
     * for layout parameters.
     */
    @NonNull
    public static NotificationCenterPeriodicReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NotificationCenterPeriodicReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding class is this type.
        return (NotificationCenterPeriodicReportItemBinding)androidx.databinding.ViewDataBinding.<NotificationCenterPeriodicReportItemBinding>inflateInternal(inflater, R.layout.notification_center_periodic_report_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationCenterPeriodicReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and its root layout parameters come
        // from no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NotificationCenterPeriodicReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NotificationCenterPeriodicReportItemBinding)androidx.databinding.ViewDataBinding.<NotificationCenterPeriodicReportItemBinding>inflateInternal(inflater, R.layout.notification_center_periodic_report_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static NotificationCenterPeriodicReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static NotificationCenterPeriodicReportItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets ViewDataBinding pick the binding class for this layout before
        // the cast.
        return (NotificationCenterPeriodicReportItemBinding)bind(bindingComponent, view, R.layout.notification_center_periodic_report_item);
    }
}
