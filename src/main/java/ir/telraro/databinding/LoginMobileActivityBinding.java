/*
 * Declares the binding contract for the mobile login activity layout: the bar RelativeLayout
 * captured at construction, a nullable LoginMobileViewModel that concrete bindings set through
 * setViewModel, and static factories. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.login_mobile_activity and cast the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.login.viewmodel.LoginMobileViewModel;

public abstract class LoginMobileActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bar;

  @Bindable
  protected LoginMobileViewModel mViewModel;

  /**
   * The concrete binding passes bar in after locating it by id, and the field keeps it for the
   * binding's whole life.
   */
  protected LoginMobileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(
      @Nullable LoginMobileViewModel viewModel);

  @Nullable
  public LoginMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached rather than attached to a root.
    return (LoginMobileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_mobile_activity, null, false, component);
  }

  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LoginMobileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_mobile_activity, root, attachToRoot, component);
  }

  public static LoginMobileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMobileActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (LoginMobileActivityBinding)bind(component, view, R.layout.login_mobile_activity);
  }
}
