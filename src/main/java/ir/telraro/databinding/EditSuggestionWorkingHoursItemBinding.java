/*
 * Declares the binding for a working-hours row of layout edit_suggestion_working_hours_item. It
 * exposes the row's day-name, divider and first-shift text views as public fields and holds the
 * DaysAndHoursInfo the row shows. An implementing binding supplies setInfo and fills the views.
 * The static inflate overloads and bind create or attach the binding, passing DataBindingUtil's
 * default component when none is given.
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
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class EditSuggestionWorkingHoursItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views the implementing binding located, so callers
   * reach these views directly without a lookup.
   */
  @NonNull
  public final TextViewPlus dayNameView;

  @NonNull
  public final TextViewPlus dividerView;

  @NonNull
  public final TextViewPlus firstShiftView;

  @Bindable
  protected WorkingHoursHelper.DaysAndHoursInfo mInfo;

  protected EditSuggestionWorkingHoursItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus dayNameView, TextViewPlus dividerView,
      TextViewPlus firstShiftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayNameView = dayNameView;
    this.dividerView = dividerView;
    this.firstShiftView = firstShiftView;
  }

  public abstract void setInfo(@Nullable WorkingHoursHelper.DaysAndHoursInfo Info);

  @Nullable
  public WorkingHoursHelper.DaysAndHoursInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static EditSuggestionWorkingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionWorkingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditSuggestionWorkingHoursItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_working_hours_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditSuggestionWorkingHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionWorkingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditSuggestionWorkingHoursItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_working_hours_item, null, false, component);
  }

  public static EditSuggestionWorkingHoursItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditSuggestionWorkingHoursItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (EditSuggestionWorkingHoursItemBinding)bind(component, view, R.layout.edit_suggestion_working_hours_item);
  }
}
