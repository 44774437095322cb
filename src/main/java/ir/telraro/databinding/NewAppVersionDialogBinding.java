/*
 * Typed binding for the new_app_version_dialog layout. It holds only an observable view model
 * reference and declares no view fields. The short inflate and bind overloads supply the default
 * binding component and delegate to the overloads that take one. Those call the data binding
 * library with R.layout.new_app_version_dialog.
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
import ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel;

public abstract class NewAppVersionDialogBinding extends ViewDataBinding {
  /**
   * Read through getViewModel and written by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected NewAppVersionDialogViewModel mViewModel;

  /**
   * Passes straight through to the base class; no views are looked up here.
   */
  protected NewAppVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NewAppVersionDialogViewModel viewModel);

  @Nullable
  public NewAppVersionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static NewAppVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewAppVersionDialogBinding>inflateInternal(inflater, R.layout.new_app_version_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewAppVersionDialogBinding>inflateInternal(inflater, R.layout.new_app_version_dialog, null, false, component);
  }

  @Deprecated
  public static NewAppVersionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewAppVersionDialogBinding)bind(component, view, R.layout.new_app_version_dialog);
  }
}
