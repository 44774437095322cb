/*
 * Declares the typed binding for the working-hours list dialog layout. Five public final fields
 * hold views from the layout, and a bindable EditSuggestionViewModel is read through getViewModel
 * and written by a subclass's setViewModel. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with the same layout resource, and the bind overloads wrap a
 * view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the subclass finds the views and passes them to the
 * protected constructor.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessEditSuggestionWorkingHoursListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextViewPlus button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final LinearLayout vgWorkingHours;

  /**
   * Stays null until the subclass's setViewModel or setVariable assigns it; getViewModel returns
   * it as is.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * The subclass passes 2 as the local field count: one slot for the model and one for its error
   * field.
   */
  protected BusinessEditSuggestionWorkingHoursListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextViewPlus button, ImageView close,
      RelativeLayout vgHeader, LinearLayout vgWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.button = button;
    this.close = close;
    this.vgHeader = vgHeader;
    this.vgWorkingHours = vgWorkingHours;
  }

  /**
   * The implementation accepts null, and the visibility bindings then treat hasWorkingHours as
   * false.
   */
  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionWorkingHoursListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessEditSuggestionWorkingHoursListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionWorkingHoursListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the root view comes back detached and the
    // caller must add it.
    return ViewDataBinding.<BusinessEditSuggestionWorkingHoursListDialogBinding>inflateInternal(inflater, ir.telraro.R.layout.business_edit_suggestion_working_hours_list_dialog, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionWorkingHoursListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BusinessEditSuggestionWorkingHoursListDialogBinding>inflateInternal(inflater, ir.telraro.R.layout.business_edit_suggestion_working_hours_list_dialog, root, attachToRoot, bindingComponent);
  }

  public static BusinessEditSuggestionWorkingHoursListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionWorkingHoursListDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to have been inflated from the working-hours dialog layout.
    return (BusinessEditSuggestionWorkingHoursListDialogBinding)bind(bindingComponent, view, ir.telraro.R.layout.business_edit_suggestion_working_hours_list_dialog);
  }
}
