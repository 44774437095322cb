/*
 * Declares the typed binding for a related business row layout. It exposes six views to callers,
 * holds a bindable item view model, and offers static factories that either inflate the layout or
 * bind to a view already inflated from it. The concrete subclass supplies setViewModel and the
 * binding logic; callers inflate or bind through these factories and then set the view model.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BusinessActivityRelatedItemBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ir.telraro.dunro.widget.TextViewPlus address;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView logo;

  @androidx.annotation.NonNull
  public final ir.telraro.android.view.BusinessRateView rateBusiness;

  @androidx.annotation.NonNull
  public final ir.telraro.dunro.widget.TextViewPlus rateCount;

  @androidx.annotation.NonNull
  public final ir.telraro.dunro.widget.TextViewPlus tvIsSpecial;

  @androidx.annotation.NonNull
  public final ir.telraro.dunro.widget.TextViewPlus tvTitle;

  /**
   * Written by the subclass's setViewModel, and read by getViewModel and by the subclass's
   * bindings and click handler.
   */
  @androidx.databinding.Bindable
  protected ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated layout, in this parameter
   * order; _localFieldCount is the number of observable slots the base class tracks.
   */
  protected BusinessActivityRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ir.telraro.dunro.widget.TextViewPlus address, com.makeramen.roundedimageview.RoundedImageView logo,
      ir.telraro.android.view.BusinessRateView rateBusiness,
      ir.telraro.dunro.widget.TextViewPlus rateCount,
      ir.telraro.dunro.widget.TextViewPlus tvIsSpecial,
      ir.telraro.dunro.widget.TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.logo = logo;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
    this.tvIsSpecial = tvIsSpecial;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel viewModel);

  @androidx.annotation.Nullable
  public ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; when attachToRoot is true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding bind(@androidx.annotation.NonNull View view) {
    // Binds to a view already inflated from business_activity_related_item instead of inflating a
    // new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates business_activity_related_item and returns its binding, typed here
    // as this class.
    return androidx.databinding.ViewDataBinding.<ir.telraro.databinding.BusinessActivityRelatedItemBinding>inflateInternal(inflater, ir.telraro.R.layout.business_activity_related_item, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ir.telraro.databinding.BusinessActivityRelatedItemBinding>inflateInternal(inflater, ir.telraro.R.layout.business_activity_related_item, null, false, component);
  }

  @Deprecated
  public static ir.telraro.databinding.BusinessActivityRelatedItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only when view was inflated from business_activity_related_item.
    return (ir.telraro.databinding.BusinessActivityRelatedItemBinding)bind(component, view, ir.telraro.R.layout.business_activity_related_item);
  }
}
