/*
 * Declares the typed binding for the business_more_activity_working_time layout. It exposes final
 * references to the open-status text and image, the working-times container and the title, plus a
 * bindable BusinessMoreViewModel that a subclass sets through setViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and casts
 * what it gets back to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMoreActivityWorkingTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus isOpen;

  @NonNull
  public final ImageView isOpenBase;

  @NonNull
  public final LinearLayout llBusinessMoreWorkingTimesContainer;

  @NonNull
  public final TextViewPlus title;

  /**
   * Holds the last model given to setViewModel. Subclasses write it, and getViewModel returns it
   * exactly as stored, null included.
   */
  @Bindable
  protected BusinessMoreViewModel mViewModel;

  protected BusinessMoreActivityWorkingTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus isOpen, ImageView isOpenBase,
      LinearLayout llBusinessMoreWorkingTimesContainer, TextViewPlus title) {
    // The local field count tells the base class how many observable slots to reserve before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.isOpen = isOpen;
    this.isOpenBase = isOpenBase;
    this.llBusinessMoreWorkingTimesContainer = llBusinessMoreWorkingTimesContainer;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

  @Nullable
  public BusinessMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMoreActivityWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessMoreActivityWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessMoreActivityWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no parent layout params are applied to
    // the root view.
    return ViewDataBinding.<BusinessMoreActivityWorkingTimeBinding>inflateInternal(inflater, R.layout.business_more_activity_working_time, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BusinessMoreActivityWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityWorkingTimeBinding>inflateInternal(inflater, R.layout.business_more_activity_working_time, root, attachToRoot, component);
  }

  public static BusinessMoreActivityWorkingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityWorkingTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout, instead of inflating a new one, and
    // casts the result to this type.
    return (BusinessMoreActivityWorkingTimeBinding)bind(component, view, R.layout.business_more_activity_working_time);
  }
}
