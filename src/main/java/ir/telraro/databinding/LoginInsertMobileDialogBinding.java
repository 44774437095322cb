/*
 * Declares the binding contract for the insert-mobile dialog layout: a nullable
 * LoginInsertDialogViewModel field that concrete bindings set through setViewModel, plus static
 * factories. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to its deprecated counterpart. That counterpart inflates or binds
 * R.layout.login_insert_mobile_dialog and casts the result to this type.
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
import ir.telraro.dunro.ui.login.viewmodel.LoginInsertDialogViewModel;

public abstract class LoginInsertMobileDialogBinding extends ViewDataBinding {
  @Bindable
  protected LoginInsertDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects that the concrete binding tracks.
   */
  protected LoginInsertMobileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable LoginInsertDialogViewModel viewModel);

  @Nullable
  public LoginInsertDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginInsertMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginInsertMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached: null root and attachToRoot false.
    return (LoginInsertMobileDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_insert_mobile_dialog, null, false, component);
  }

  @NonNull
  public static LoginInsertMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginInsertMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LoginInsertMobileDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_insert_mobile_dialog, root, attachToRoot, component);
  }

  public static LoginInsertMobileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginInsertMobileDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one.
    return (LoginInsertMobileDialogBinding)bind(component, view, R.layout.login_insert_mobile_dialog);
  }
}
