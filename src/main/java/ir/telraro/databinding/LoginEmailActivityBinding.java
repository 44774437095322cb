/*
 * Binds the login_email_activity layout to a LoginEmailViewModel and exposes the layout's bar
 * view. Every static inflate and bind overload ends in inflateInternal or bind with that layout
 * id, falling back to DataBindingUtil's default component, and casts the result to this type.
 * Subclasses implement setViewModel and keep the model in mViewModel, which getViewModel returns.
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

import ir.telraro.dunro.ui.login.viewmodel.LoginEmailViewModel;

public abstract class LoginEmailActivityBinding extends ViewDataBinding {


  /**
   * The subclass constructor supplies this view rather than this class looking it up.
   */
  @NonNull
  public final RelativeLayout bar;
  /**
   * Null until setViewModel stores a model, so getViewModel returns null before then.
   */
  @Bindable
  protected LoginEmailViewModel mViewModel;

  protected LoginEmailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(@Nullable LoginEmailViewModel viewModel);

  @Nullable
  public LoginEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginEmailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginEmailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for the view is of this type.
    return (LoginEmailActivityBinding)bind(component, view, ir.telraro.R.layout.login_email_activity);
  }

  @Deprecated
  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginEmailActivityBinding)inflateInternal(inflater, ir.telraro.R.layout.login_email_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params apply and the caller must
    // attach the returned root itself.
    return (LoginEmailActivityBinding)inflateInternal(inflater, ir.telraro.R.layout.login_email_activity, null, false, component);
  }
}
