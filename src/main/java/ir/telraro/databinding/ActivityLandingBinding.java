/*
 * Declares the binding for the activity_landing layout. It exposes the back button and toolbar
 * views and holds a LandingViewModel that a concrete subclass applies to the views through
 * setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_landing, and both bind overloads map a view that is already inflated. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.landing.viewmodel.LandingViewModel;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Read by getViewModel; only the subclass setter assigns it, so it stays null until setViewModel
   * is called.
   */
  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * The subclass passes in the views it found, plus the number of observable fields it will
   * register.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_landing layout; it is mapped with the
   * default component.
   */
  public static ActivityLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
