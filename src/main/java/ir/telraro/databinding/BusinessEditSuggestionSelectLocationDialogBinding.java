/*
 * Declares the typed binding for the location-selection dialog layout. Its public final fields
 * hold the layout's views, and a bindable EditSuggestionViewModel reference is written by a
 * subclass's setViewModel and read through getViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and the bind overloads wrap a
 * view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass looks up the views and passes each
 * one into the protected constructor.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;

public abstract class BusinessEditSuggestionSelectLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageButton btnShowMe;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View vCenter;

  @NonNull
  public final FrameLayout vgBtnSelectLocation;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final RelativeLayout vgMapContent;

  /**
   * Stays null until the subclass's setViewModel or setVariable assigns it, so getViewModel can
   * return null.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change listeners;
   * the subclass passes 2.
   */
  protected BusinessEditSuggestionSelectLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, View bottomDivider, AppCompatImageButton btnShowMe,
      ImageView close, View vCenter, FrameLayout vgBtnSelectLocation, RelativeLayout vgHeader,
      RelativeLayout vgMapContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.btnShowMe = btnShowMe;
    this.close = close;
    this.vCenter = vCenter;
    this.vgBtnSelectLocation = vgBtnSelectLocation;
    this.vgHeader = vgHeader;
    this.vgMapContent = vgMapContent;
  }

  /**
   * The implementation stores the model, registers for its change callbacks and schedules a
   * rebind, so it does more than assign the field; null is accepted.
   */
  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionSelectLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, which performs
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessEditSuggestionSelectLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // view group and the caller must attach it.
    return ViewDataBinding.<BusinessEditSuggestionSelectLocationDialogBinding>inflateInternal(inflater, ir.telraro.R.layout.business_edit_suggestion_select_location_dialog, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionSelectLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BusinessEditSuggestionSelectLocationDialogBinding>inflateInternal(inflater, ir.telraro.R.layout.business_edit_suggestion_select_location_dialog, root, attachToRoot, bindingComponent);
  }

  public static BusinessEditSuggestionSelectLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionSelectLocationDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns the binding for this layout on the given view, and the cast narrows it
    // to this type.
    return (BusinessEditSuggestionSelectLocationDialogBinding)bind(bindingComponent, view, ir.telraro.R.layout.business_edit_suggestion_select_location_dialog);
  }
}
