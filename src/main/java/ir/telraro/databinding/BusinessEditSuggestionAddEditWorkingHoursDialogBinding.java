/*
 * Gives typed access to every view of the add/edit working-hours dialog layout and to the two view
 * models that layout binds. Instances come from the static inflate or bind factories, never from
 * direct construction. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * same layout resource, so every instance maps that one layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view models are read through plain
 * getters but can only be set through abstract setters that a subclass implements.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionAddEditWorkingHoursViewModel;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Abstract because the two view model setters have no body here, so only a subclass can be
 * instantiated by the inflate and bind calls.
 */
public abstract class BusinessEditSuggestionAddEditWorkingHoursDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatCheckBox checkBoxSecondShift;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextViewPlus tvDaysDesc;

  @NonNull
  public final TextViewPlus tvFri;

  @NonNull
  public final TextViewPlus tvHoursDesc;

  @NonNull
  public final TextViewPlus tvMon;

  @NonNull
  public final TextViewPlus tvSat;

  @NonNull
  public final TextViewPlus tvSun;

  @NonNull
  public final TextViewPlus tvThu;

  @NonNull
  public final TextViewPlus tvTue;

  @NonNull
  public final TextViewPlus tvWed;

  @NonNull
  public final LinearLayout vgActivateSecondShift;

  @NonNull
  public final FrameLayout vgBtnApproveWorkingHours;

  @NonNull
  public final ConstraintLayout vgDays;

  @NonNull
  public final LinearLayout vgEndFirstShift;

  @NonNull
  public final LinearLayout vgEndSecondShift;

  @NonNull
  public final LinearLayout vgFirstShift;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final LinearLayout vgSecondShift;

  @NonNull
  public final LinearLayout vgStartFirstShift;

  @NonNull
  public final LinearLayout vgStartSecondShift;

  /**
   * Starts as null by Java default and is only read in this class, so getMainViewModel returns
   * null until a subclass setter stores a model.
   */
  @Bindable
  protected EditSuggestionViewModel mMainViewModel;

  /**
   * Same rule as the main view model: null until setWorkingHoursViewModel stores a value in a
   * subclass.
   */
  @Bindable
  protected EditSuggestionAddEditWorkingHoursViewModel mWorkingHoursViewModel;

  /**
   * Root, component and field count go straight to ViewDataBinding. Each view argument is stored
   * unchanged in its final field, so a view reference never changes after construction.
   */
  protected BusinessEditSuggestionAddEditWorkingHoursDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView back, View bottomDivider,
      AppCompatCheckBox checkBoxSecondShift, ImageView close, TextViewPlus tvDaysDesc,
      TextViewPlus tvFri, TextViewPlus tvHoursDesc, TextViewPlus tvMon, TextViewPlus tvSat,
      TextViewPlus tvSun, TextViewPlus tvThu, TextViewPlus tvTue, TextViewPlus tvWed,
      LinearLayout vgActivateSecondShift, FrameLayout vgBtnApproveWorkingHours,
      ConstraintLayout vgDays, LinearLayout vgEndFirstShift, LinearLayout vgEndSecondShift,
      LinearLayout vgFirstShift, RelativeLayout vgHeader, LinearLayout vgSecondShift,
      LinearLayout vgStartFirstShift, LinearLayout vgStartSecondShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.checkBoxSecondShift = checkBoxSecondShift;
    this.close = close;
    this.tvDaysDesc = tvDaysDesc;
    this.tvFri = tvFri;
    this.tvHoursDesc = tvHoursDesc;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.vgActivateSecondShift = vgActivateSecondShift;
    this.vgBtnApproveWorkingHours = vgBtnApproveWorkingHours;
    this.vgDays = vgDays;
    this.vgEndFirstShift = vgEndFirstShift;
    this.vgEndSecondShift = vgEndSecondShift;
    this.vgFirstShift = vgFirstShift;
    this.vgHeader = vgHeader;
    this.vgSecondShift = vgSecondShift;
    this.vgStartFirstShift = vgStartFirstShift;
    this.vgStartSecondShift = vgStartSecondShift;
  }

  /**
   * Abstract, so storing the model and any rebinding it causes depend entirely on the subclass.
   */
  public abstract void setMainViewModel(@Nullable EditSuggestionViewModel mainViewModel);

  @Nullable
  public EditSuggestionViewModel getMainViewModel() {
    // Returns the stored reference itself, not a copy, and may be null.
    return mMainViewModel;
  }

  public abstract void setWorkingHoursViewModel(
      @Nullable EditSuggestionAddEditWorkingHoursViewModel workingHoursViewModel);

  @Nullable
  public EditSuggestionAddEditWorkingHoursViewModel getWorkingHoursViewModel() {
    return mWorkingHoursViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, like the deprecated two-argument overload, but uses the default
    // binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both four-argument and two-argument inflate paths end in inflateInternal with this fixed
    // layout id; the type argument makes the result come back already typed as this binding.
    return ViewDataBinding.<BusinessEditSuggestionAddEditWorkingHoursDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_add_edit_working_hours_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view is not added to any parent.
    return ViewDataBinding.<BusinessEditSuggestionAddEditWorkingHoursDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_add_edit_working_hours_dialog, null, false, component);
  }

  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionAddEditWorkingHoursDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, so the cast is needed to
    // return this binding type; the layout id tells it which layout the view is expected to come
    // from.
    return (BusinessEditSuggestionAddEditWorkingHoursDialogBinding)bind(component, view, R.layout.business_edit_suggestion_add_edit_working_hours_dialog);
  }
}
