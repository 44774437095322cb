/*
 * Declares the typed binding for one row of the business_more_activity_working_time_item layout.
 * It exposes the shifts container and two bindable inputs, a WorkingHoursHelper.DaysAndHoursInfo
 * and a Boolean for the separator, which a subclass sets through setData and setShowSeparator. The
 * static inflate and bind overloads wrap ViewDataBinding.inflateInternal and bind with this layout
 * id, and cast the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper;

public abstract class BusinessMoreActivityWorkingTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBusinessMoreWorkingTimeItemShifts;

  /**
   * Holds the last value given to setData, returned as stored by getData, null included.
   */
  @Bindable
  protected WorkingHoursHelper.DaysAndHoursInfo mData;

  /**
   * Boxed so that null is allowed; the row binding reads null as false through safeUnbox.
   */
  @Bindable
  protected Boolean mShowSeparator;

  protected BusinessMoreActivityWorkingTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBusinessMoreWorkingTimeItemShifts) {
    // The local field count is passed straight to the base class, which reserves that many
    // observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBusinessMoreWorkingTimeItemShifts = llBusinessMoreWorkingTimeItemShifts;
  }

  public abstract void setData(@Nullable WorkingHoursHelper.DaysAndHoursInfo data);

  @Nullable
  public WorkingHoursHelper.DaysAndHoursInfo getData() {
    return mData;
  }

  public abstract void setShowSeparator(@Nullable Boolean showSeparator);

  @Nullable
  public Boolean getShowSeparator() {
    return mShowSeparator;
  }

  @NonNull
  public static BusinessMoreActivityWorkingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessMoreActivityWorkingTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessMoreActivityWorkingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned row is detached and is not given
    // any parent layout params.
    return ViewDataBinding.<BusinessMoreActivityWorkingTimeItemBinding>inflateInternal(inflater, R.layout.business_more_activity_working_time_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BusinessMoreActivityWorkingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityWorkingTimeItemBinding>inflateInternal(inflater, R.layout.business_more_activity_working_time_item, root, attachToRoot, component);
  }

  public static BusinessMoreActivityWorkingTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityWorkingTimeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that is already inflated from this layout, rather than
    // inflating a new one.
    return (BusinessMoreActivityWorkingTimeItemBinding)bind(component, view, R.layout.business_more_activity_working_time_item);
  }
}
