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
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Base for one active working-hours row. It exposes the day, divider and first-shift text views,
 * and holds a DaysAndHoursInfo and the edit-suggestion view model as bindable variables.
 */
public abstract class EditSuggestionActiveWorkingHoursItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus tvDay;

  @NonNull
  public final TextViewPlus tvDivider;

  @NonNull
  public final TextViewPlus tvFirstShift;

  @Bindable
  protected WorkingHoursHelper.DaysAndHoursInfo mInfo;

  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * Views arrive as they were found in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected EditSuggestionActiveWorkingHoursItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus tvDay, TextViewPlus tvDivider,
      TextViewPlus tvFirstShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvDivider = tvDivider;
    this.tvFirstShift = tvFirstShift;
  }

  /**
   * Implemented by the subclass, which must mark the change and schedule a rebind.
   */
  public abstract void setInfo(@Nullable WorkingHoursHelper.DaysAndHoursInfo info);

  @Nullable
  public WorkingHoursHelper.DaysAndHoursInfo getInfo() {
    // Returns the last value set, which may be null.
    return mInfo;
  }

  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent   The parent ViewGroup of the inflated binding layout.
   * @param attachToParent Whether the inflated binding layout should be attached to the provided parent.
   * @param component The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of EditSuggestionActiveWorkingHoursItemBinding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static EditSuggestionActiveWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Always inflates edit_suggestion_active_working_hours_item. The Object-typed component is why
    // this overload is deprecated.
    return ViewDataBinding.<EditSuggestionActiveWorkingHoursItemBinding>inflateInternal(
      inflater, R.layout.edit_suggestion_active_working_hours_item, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component  The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of EditSuggestionActiveWorkingHoursItemBinding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static EditSuggestionActiveWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditSuggestionActiveWorkingHoursItemBinding>inflateInternal(
      inflater, R.layout.edit_suggestion_active_working_hours_item, null, false, component);
  }

  @NonNull
  public static EditSuggestionActiveWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever default component is set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditSuggestionActiveWorkingHoursItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an edit_suggestion_active_working_hours_item layout.
   */
  public static EditSuggestionActiveWorkingHoursItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param view The view to be bound.
   * @param component  The DataBindingComponent that will handle binding adapter invocations, if different from the default component.
   * @return The instance of EditSuggestionActiveWorkingHoursItemBinding to bind view.
   */
  @Deprecated
  public static EditSuggestionActiveWorkingHoursItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up for this layout id.
    return (EditSuggestionActiveWorkingHoursItemBinding)bind(component, view, R.layout.edit_suggestion_active_working_hours_item);
  }
}
