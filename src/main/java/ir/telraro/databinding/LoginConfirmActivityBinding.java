/*
 * Binds the login_confirm_activity layout to a LoginConfirmViewModel and exposes the layout's bar
 * view and the current model. Every static inflate and bind overload ends in inflateInternal or
 * bind with that layout id, using DataBindingUtil's default component when none is given, and
 * casts the result to this type. Subclasses implement setViewModel, which must store the model in
 * mViewModel for getViewModel to return it.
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

import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmViewModel;

public abstract class LoginConfirmActivityBinding extends ViewDataBinding {


  /**
   * The only view held here; the subclass constructor passes it in rather than this class looking
   * it up.
   */
  @NonNull
  public final RelativeLayout bar;
  /**
   * Null until setViewModel stores a model, so getViewModel returns null before then.
   */
  @Bindable
  protected LoginConfirmViewModel mViewModel;

  protected LoginConfirmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
  }

  public abstract void setViewModel(@Nullable LoginConfirmViewModel viewModel);

  @Nullable
  public LoginConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoginConfirmActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginConfirmActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding built for the view is of this type.
    return (LoginConfirmActivityBinding)bind(component, view, ir.telraro.R.layout.login_confirm_activity);
  }

  @Deprecated
  @NonNull
  public static LoginConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginConfirmActivityBinding)inflateInternal(inflater, ir.telraro.R.layout.login_confirm_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params are applied and the caller
    // must attach the returned root view itself.
    return (LoginConfirmActivityBinding)inflateInternal(inflater, ir.telraro.R.layout.login_confirm_activity, null, false, component);
  }
}
