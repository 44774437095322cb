/*
 * Declares the public side of the follow-requests section binding: the header label, the recycler
 * of request rows, the pager indicator, the bindable data and view model, and static factories
 * that inflate or bind the notification_center_follow_requests_item layout. Subclasses fill the
 * view fields through the constructor and implement the two setters. The short factory overloads
 * delegate to the component-taking ones with DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NotificationCenterFollowRequestsItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * View fields are final and set once by the constructor from the mapped views.
     */
    @NonNull
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pivNotificationCenterFollowRequests;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotificationCenterFollowRequests;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFollowRequestsLabel;
    /**
     * Bindable inputs; the getters return whatever the last setter stored, possibly null.
     */
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel mData;
    @Bindable
    protected ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register and goes
     * unchanged to ViewDataBinding.
     */
    protected NotificationCenterFollowRequestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pivNotificationCenterFollowRequests
        , androidx.recyclerview.widget.RecyclerView rvNotificationCenterFollowRequests
        , ir.telraro.dunro.widget.TextViewPlus tvNotificationCenterFollowRequestsLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pivNotificationCenterFollowRequests = pivNotificationCenterFollowRequests;
        this.rvNotificationCenterFollowRequests = rvNotificationCenterFollowRequests;
        this.tvNotificationCenterFollowRequestsLabel = tvNotificationCenterFollowRequestsLabel;
    }

    /**
     * Implemented by the subclass, which decides which views must refresh for new data.
     */
    public abstract void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel data);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.FollowRequestsUiModel getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel);
    @Nullable
    public ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationCenterFollowRequestsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated row.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationCenterFollowRequestsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static NotificationCenterFollowRequestsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationCenterFollowRequestsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates the fixed layout id and returns its binding, typed by the explicit generic
        // argument.
        return androidx.databinding.ViewDataBinding.<NotificationCenterFollowRequestsItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_follow_requests_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static NotificationCenterFollowRequestsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the row is inflated detached and without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<NotificationCenterFollowRequestsItemBinding>inflateInternal(inflater, ir.telraro.R.layout.notification_center_follow_requests_item, null, false, component);
    }
    @Deprecated
    public static NotificationCenterFollowRequestsItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Casts the binding found or made for the view against this layout id.
        return (NotificationCenterFollowRequestsItemBinding)bind(component, view, ir.telraro.R.layout.notification_center_follow_requests_item);
    }
}
