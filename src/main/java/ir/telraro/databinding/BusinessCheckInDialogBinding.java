/*
 * Declares the view handles and the view-model slot for the business_check_in_dialog layout, plus
 * the static inflate and bind entry points. Both entry points go through ViewDataBinding's helpers
 * with the layout id, and the result is cast to this type. Seven views are exposed as public final
 * fields, fixed at construction. The view model is held in mViewModel and replaced only through
 * the subclass's setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.BusinessRateView;
import ir.telraro.dunro.ui.business.viewmodel.BusinessCheckInDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessCheckInDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus address;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final BusinessRateView rateBusiness;

  @NonNull
  public final TextViewPlus rateCount;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextViewPlus title;

  /**
   * Returned by getViewModel; in the subclass, click handlers also read it at click time, so its
   * current value decides where clicks go.
   */
  @Bindable
  protected BusinessCheckInDialogViewModel mViewModel;

  /**
   * The subclass passes the located views in this parameter order, which follows the field names
   * alphabetically; _localFieldCount sizes the base class's observer slots.
   */
  protected BusinessCheckInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus address, ImageView close, RoundedImageView image, BusinessRateView rateBusiness,
      TextViewPlus rateCount, ImageView separator, TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.close = close;
    this.image = image;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
    this.separator = separator;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusinessCheckInDialogViewModel viewModel);

  @Nullable
  public BusinessCheckInDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessCheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut that also supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a freshly inflated business_check_in_dialog tree. root supplies layout
    // parameters, and the tree is added to it only when attachToRoot is true.
    return (BusinessCheckInDialogBinding)ViewDataBinding.<BusinessCheckInDialogBinding>inflateInternal(inflater, R.layout.business_check_in_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return (BusinessCheckInDialogBinding)ViewDataBinding.<BusinessCheckInDialogBinding>inflateInternal(inflater, R.layout.business_check_in_dialog, null, false, component);
  }

  public static BusinessCheckInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCheckInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than creating a new one.
    return (BusinessCheckInDialogBinding)bind(component, view, R.layout.business_check_in_dialog);
  }
}
