/*
 * Declares the binding for a single hour entry of layout edit_suggestion_select_hours_item, whose
 * only bindable value is the hour string. The implementing binding supplies setHour, which also
 * schedules the view update. The static inflate and bind methods create or attach the binding and
 * use DataBindingUtil's default component when none is given.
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

public abstract class EditSuggestionSelectHoursItemBinding extends ViewDataBinding {
  @Bindable
  protected String mHour;

  protected EditSuggestionSelectHoursItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHour(@Nullable String Hour);

  @Nullable
  public String getHour() {
    return mHour;
  }

  @NonNull
  public static EditSuggestionSelectHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionSelectHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditSuggestionSelectHoursItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_select_hours_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditSuggestionSelectHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionSelectHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<EditSuggestionSelectHoursItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_select_hours_item, null, false, component);
  }

  public static EditSuggestionSelectHoursItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditSuggestionSelectHoursItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EditSuggestionSelectHoursItemBinding)bind(component, view, R.layout.edit_suggestion_select_hours_item);
  }
}
