/*
 * Declares the binding for the business menu layout: a public reference to the show-menu button,
 * the bindable BusinessViewModel, and factory methods that inflate business_activity_menu or wrap
 * a view that already exists. setViewModel is left abstract for the implementing class, and
 * getViewModel returns the last value stored in mViewModel.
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
import ir.telraro.dunro.widget.ActionButtonPlus;

public abstract class BusinessActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonPlus btnBusinessShowMenu;

  @Bindable
  protected BusinessViewModel mViewModel;

  protected BusinessActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonPlus btnBusinessShowMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessShowMenu = btnBusinessShowMenu;
  }

  @NonNull
  public static BusinessActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates business_activity_menu; the component is passed as an untyped Object.
    return ViewDataBinding.<BusinessActivityMenuBinding>inflateInternal(inflater, R.layout.business_activity_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityMenuBinding>inflateInternal(inflater, R.layout.business_activity_menu, null, false, component);
  }

  public static BusinessActivityMenuBinding bind(@NonNull View view) {
    // Wraps a view already inflated from business_activity_menu, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessActivityMenuBinding)bind(component, view, R.layout.business_activity_menu);
  }

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass does the storing and the rebinding; null is allowed.
   */
  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);
}
