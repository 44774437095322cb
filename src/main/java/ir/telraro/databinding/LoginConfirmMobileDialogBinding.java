/*
 * Binds the login_confirm_mobile_dialog layout to a LoginConfirmDialogViewModel without exposing
 * any of its views. Every static inflate and bind overload ends in inflateInternal or bind with
 * that layout id, using DataBindingUtil's default component when none is passed, and casts the
 * result to this type. Subclasses implement setViewModel and keep the model in mViewModel for
 * getViewModel to return.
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

import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel;

public abstract class LoginConfirmMobileDialogBinding extends ViewDataBinding {


  /**
   * Null until setViewModel stores a model, so getViewModel returns null before that.
   */
  @Bindable
  protected LoginConfirmDialogViewModel mViewModel;

  protected LoginConfirmMobileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the local field count is passed on, since this layout exposes no views to callers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginConfirmDialogViewModel viewModel);

  @Nullable
  public LoginConfirmDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginConfirmMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginConfirmMobileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginConfirmMobileDialogBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast holds only when the binding made for the view is of this type.
    return (LoginConfirmMobileDialogBinding)bind(component, view, ir.telraro.R.layout.login_confirm_mobile_dialog);
  }

  @Deprecated
  @NonNull
  public static LoginConfirmMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
      ) {
    return (LoginConfirmMobileDialogBinding)inflateInternal(inflater, ir.telraro.R.layout.login_confirm_mobile_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoginConfirmMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginConfirmMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view wherever
    // it is needed.
    return (LoginConfirmMobileDialogBinding)inflateInternal(inflater, ir.telraro.R.layout.login_confirm_mobile_dialog, null, false, component);
  }
}
