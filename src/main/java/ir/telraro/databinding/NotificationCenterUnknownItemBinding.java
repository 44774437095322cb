/*
 * Declares the views and the two bindable inputs of the row for an unknown notification type, and
 * the static entry points that build it. The inflate overloads create a new row from
 * notification_center_unknown_item, and the bind overloads wrap a view already inflated from that
 * layout. The three views are fixed once in the constructor. The view model and data are stored by
 * the subclass's setters and read back by the getters. Overloads without a component pass
 * DataBindingUtil's default component.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NotificationCenterUnknownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus btnNotificationCenterUnknownOpen;

  @NonNull
  public final RoundedImageView imgNotificationCenterUnknownIcon;

  @NonNull
  public final TextViewPlus tvNotificationCenterUnknownTitle;

  /**
   * This stays null until the subclass's setViewModel stores a value, so getViewModel returns null
   * before that.
   */
  @Bindable
  protected NotificationCenterViewModel mViewModel;

  @Bindable
  protected NotificationCenterUiModel.NotificationUnknownUiModel mData;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the views passed in must
   * come from this layout's bindings.
   */
  protected NotificationCenterUnknownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus btnNotificationCenterUnknownOpen,
      RoundedImageView imgNotificationCenterUnknownIcon, TextViewPlus tvNotificationCenterUnknownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationCenterUnknownOpen = btnNotificationCenterUnknownOpen;
    this.imgNotificationCenterUnknownIcon = imgNotificationCenterUnknownIcon;
    this.tvNotificationCenterUnknownTitle = tvNotificationCenterUnknownTitle;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable NotificationCenterUiModel.NotificationUnknownUiModel data);

  @Nullable
  public NotificationCenterUiModel.NotificationUnknownUiModel getData() {
    return mData;
  }

  @NonNull
  public static NotificationCenterUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterUnknownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from notification_center_unknown_item.
   */
  public static NotificationCenterUnknownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCenterUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates the layout and returns the binding tied to its root view.
    return ViewDataBinding.<NotificationCenterUnknownItemBinding>inflateInternal(inflater, R.layout.notification_center_unknown_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationCenterUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is not attached, and its layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<NotificationCenterUnknownItemBinding>inflateInternal(inflater, R.layout.notification_center_unknown_item, null, false, component);
  }

  @Deprecated
  public static NotificationCenterUnknownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, matching the layout id passed in.
    return (NotificationCenterUnknownItemBinding)bind(component, view, R.layout.notification_center_unknown_item);
  }
}
