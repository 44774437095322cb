/*
 * Typed handle for the notification center loading row, a layout with no referenced views and no
 * bindable variables. Its static inflate and bind overloads all resolve to
 * R.layout.notification_center_loading_item. The ones without a component argument pass
 * DataBindingUtil's default component to the deprecated forms, which inflate or bind through
 * ViewDataBinding and cast the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public abstract class NotificationCenterLoadingItemBinding extends ViewDataBinding {
  /**
   * Takes no view references; the subclass passes the count of observed local fields to the
   * superclass.
   */
  protected NotificationCenterLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationCenterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationCenterLoadingItemBinding)ViewDataBinding.<NotificationCenterLoadingItemBinding>inflateInternal(inflater, R.layout.notification_center_loading_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationCenterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated row is not attached, the same as passing null and false to the
    // four-argument form.
    return (NotificationCenterLoadingItemBinding)ViewDataBinding.<NotificationCenterLoadingItemBinding>inflateInternal(inflater, R.layout.notification_center_loading_item, null, false, component);
  }

  public static NotificationCenterLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (NotificationCenterLoadingItemBinding)bind(component, view, R.layout.notification_center_loading_item);
  }
}
