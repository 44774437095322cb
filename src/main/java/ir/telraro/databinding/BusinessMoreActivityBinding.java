/*
 * Declares the binding for the top-level more-info screen: references to the bar layout and the
 * bottom-sheet menu view, a bindable view model slot, and static factories. The factories either
 * inflate business_more_activity or attach to a view already built from it. Overloads without a
 * component pass the default component, so every path ends in inflateInternal or bind with that
 * layout id. setViewModel is left to BusinessMoreActivityBindingImpl.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.BottomSheetMenuView;

public abstract class BusinessMoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final BottomSheetMenuView bsmvBusiness;

  /**
   * Null until setViewModel runs, and getViewModel hands it back unchanged.
   */
  @Bindable
  protected BusinessMoreViewModel mViewModel;

  protected BusinessMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bar, BottomSheetMenuView bsmvBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.bsmvBusiness = bsmvBusiness;
  }

  public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

  @Nullable
  public BusinessMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<BusinessMoreActivityBinding>inflateInternal(inflater, ir.telraro.R.layout.business_more_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityBinding>inflateInternal(inflater, ir.telraro.R.layout.business_more_activity, root, attachToRoot, component);
  }

  public static BusinessMoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from business_more_activity.
    return (BusinessMoreActivityBinding)bind(component, view, ir.telraro.R.layout.business_more_activity);
  }
}
