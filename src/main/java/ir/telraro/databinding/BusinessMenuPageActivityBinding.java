/*
 * Declares the binding API for business_menu_page_activity. It exposes six views as public final
 * fields (the logo, toolbar, both price texts, the products-and-services text and a dot view) and
 * keeps one bindable BusinessMenuPageViewModel in a protected field. A subclass supplies the views
 * through the constructor and implements setViewModel, and getViewModel returns whatever was last
 * stored. Static inflate overloads inflate the layout through inflateInternal, bind wraps an
 * existing view, and the component-free variants pass DataBindingUtil.getDefaultComponent().
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuPageViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMenuPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewPlus tvActualPrice;

  @NonNull
  public final TextViewPlus tvDiscountedPrice;

  @NonNull
  public final TextViewPlus tvProductsAndServices;

  @NonNull
  public final View vDot;

  /**
   * Nullable; it holds whatever the subclass's setViewModel last stored, and it is null until
   * then.
   */
  @Bindable
  protected BusinessMenuPageViewModel mViewModel;

  /**
   * Stores the views in the order given, with no null check; the superclass receives the root and
   * the local field count.
   */
  protected BusinessMenuPageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView logo, Toolbar toolbar, TextViewPlus tvActualPrice,
      TextViewPlus tvDiscountedPrice, TextViewPlus tvProductsAndServices, View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.toolbar = toolbar;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvProductsAndServices = tvProductsAndServices;
    this.vDot = vDot;
  }

  public abstract void setViewModel(@Nullable BusinessMenuPageViewModel viewModel);

  @Nullable
  public BusinessMenuPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMenuPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<BusinessMenuPageActivityBinding>inflateInternal(inflater, R.layout.business_menu_page_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMenuPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<BusinessMenuPageActivityBinding>inflateInternal(inflater, R.layout.business_menu_page_activity, null, false, component);
  }

  public static BusinessMenuPageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMenuPageActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from business_menu_page_activity.
    return (BusinessMenuPageActivityBinding)bind(component, view, R.layout.business_menu_page_activity);
  }
}
