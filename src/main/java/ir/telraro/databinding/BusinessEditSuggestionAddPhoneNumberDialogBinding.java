/*
 * Holds typed references to the views of the add-phone-number dialog layout and the
 * EditSuggestionViewModel bound to it, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. The overloads without a binding component fetch
 * the process-wide default from DataBindingUtil and pass it on, so every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. A concrete subclass
 * supplies setViewModel and the view instances, which this class only stores.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Abstract because the observer wiring and the binding of values to views live in the subclass;
 * this type only exposes views and the model.
 */
public abstract class BusinessEditSuggestionAddPhoneNumberDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final CustomEditText etPhoneNumberPrefix;

  @NonNull
  public final TextViewPlus tvDescription;

  @NonNull
  public final FrameLayout vgBtnAddNumber;

  @NonNull
  public final RelativeLayout vgHeader;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; null until a model
   * is set or after null is set.
   */
  @Bindable
  protected EditSuggestionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already located in the inflated layout and are kept for the binding's lifetime.
   */
  protected BusinessEditSuggestionAddPhoneNumberDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView back, View bottomDivider, ImageView close,
      CustomEditText etPhoneNumber, CustomEditText etPhoneNumberPrefix, TextViewPlus tvDescription,
      FrameLayout vgBtnAddNumber, RelativeLayout vgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberPrefix = etPhoneNumberPrefix;
    this.tvDescription = tvDescription;
    this.vgBtnAddNumber = vgBtnAddNumber;
    this.vgHeader = vgHeader;
  }

  /**
   * Implementations must store the model in mViewModel, otherwise getViewModel keeps returning the
   * old value.
   */
  public abstract void setViewModel(@Nullable EditSuggestionViewModel viewModel);

  @Nullable
  public EditSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessEditSuggestionAddPhoneNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless the app has installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionAddPhoneNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the root is returned detached and no parent layout
    // params are applied; the caller adds it to a window or container.
    return ViewDataBinding.<BusinessEditSuggestionAddPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_add_phone_number_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static BusinessEditSuggestionAddPhoneNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessEditSuggestionAddPhoneNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // When root is non-null and attachToRoot is true, the inflated hierarchy is added to root
    // before the binding is returned.
    return ViewDataBinding.<BusinessEditSuggestionAddPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.business_edit_suggestion_add_phone_number_dialog, root, attachToRoot, _bindingComponent);
  }

  public static BusinessEditSuggestionAddPhoneNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessEditSuggestionAddPhoneNumberDialogBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id tells it
    // which binding type to build for the view.
    return (BusinessEditSuggestionAddPhoneNumberDialogBinding)bind(_bindingComponent, view, R.layout.business_edit_suggestion_add_phone_number_dialog);
  }
}
