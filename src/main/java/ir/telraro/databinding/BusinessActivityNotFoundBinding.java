/*
 * Abstract binding for the business_activity_not_found layout. It holds a bindable
 * BusinessViewModel and creates instances through static inflate and bind factories. Every factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.business_activity_not_found. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly. The
 * concrete subclass supplies setViewModel, which writes mViewModel.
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
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;

public abstract class BusinessActivityNotFoundBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs, and getViewModel hands it back unchanged, so callers must allow
   * for null.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  protected BusinessActivityNotFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree comes back unattached and root only supplies
    // layout parameters.
    return ViewDataBinding.<BusinessActivityNotFoundBinding>inflateInternal(inflater, R.layout.business_activity_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityNotFoundBinding>inflateInternal(inflater, R.layout.business_activity_not_found, null, false, component);
  }

  public static BusinessActivityNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityNotFoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from business_activity_not_found.
    return (BusinessActivityNotFoundBinding)bind(component, view, R.layout.business_activity_not_found);
  }
}
