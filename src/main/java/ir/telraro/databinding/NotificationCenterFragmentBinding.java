/*
 * Typed handle for the notification center screen layout. It exposes the layout's list, snackbar
 * and swipe-to-refresh views and holds the bindable view model. Every static inflate and bind
 * overload resolves to R.layout.notification_center_fragment: the ones without a component fill in
 * DataBindingUtil's default component and forward to the deprecated forms, which do the work
 * through ViewDataBinding. A subclass supplies setViewModel, which must store the model in
 * mViewModel for getViewModel to return it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;

public abstract class NotificationCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotificationCenter;

  @NonNull
  public final CustomSnackbar snackbar;

  @NonNull
  public final SwipeRefreshLayout srlNotificationCenter;

  /**
   * Only a subclass's setViewModel writes this, so getViewModel returns null until one has been
   * set.
   */
  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * The view references arrive already resolved from the layout; the superclass receives the
   * number of observable local fields it has to track.
   */
  protected NotificationCenterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNotificationCenter, CustomSnackbar snackbar,
      SwipeRefreshLayout srlNotificationCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotificationCenter = rvNotificationCenter;
    this.snackbar = snackbar;
    this.srlNotificationCenter = srlNotificationCenter;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and the cast narrows the binding it returns to this type.
    return (NotificationCenterFragmentBinding)ViewDataBinding.<NotificationCenterFragmentBinding>inflateInternal(inflater, R.layout.notification_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the inflated
    // view is attached nowhere.
    return (NotificationCenterFragmentBinding)ViewDataBinding.<NotificationCenterFragmentBinding>inflateInternal(inflater, R.layout.notification_center_fragment, null, false, component);
  }

  public static NotificationCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return (NotificationCenterFragmentBinding)bind(component, view, R.layout.notification_center_fragment);
  }
}
