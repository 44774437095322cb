/*
 * Declares the typed binding for the business_more_activity_parking layout. It exposes one view,
 * title, as a public final field, alongside a bindable view model that a concrete subclass sets
 * through setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout resource, and bind casts the binding found for an existing view.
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
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMoreActivityParkingBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor from the views it maps, so callers can reach this text
   * view directly without findViewById.
   */
  @NonNull
  public final TextViewPlus title;

  /**
   * Set only by the subclass's setViewModel; it is null until that is called.
   */
  @Bindable
  protected BusinessMoreViewModel mViewModel;

  protected BusinessMoreActivityParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and never replaced, so the field refers to the same view for the
    // binding's whole life.
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

  @Nullable
  public BusinessMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMoreActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; root and attachToRoot follow LayoutInflater's parenting rules.
   */
  @Deprecated
  @NonNull
  public static BusinessMoreActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityParkingBinding>inflateInternal(inflater, R.layout.business_more_activity_parking, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMoreActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityParkingBinding>inflateInternal(inflater, R.layout.business_more_activity_parking, null, false, component);
  }

  /**
   * Delegates with the default component, so both bind paths go through ViewDataBinding.bind for
   * this layout id.
   */
  public static BusinessMoreActivityParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityParkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessMoreActivityParkingBinding)bind(component, view, R.layout.business_more_activity_parking);
  }
}
