/*
 * Declares the binding API for one menu item row in business_menu_activity_item. It exposes four
 * views as public final fields (the image, the actual and discounted price texts and the vgData
 * container) and holds one bindable BusinessMenuItemViewModel. The constructor only stores the
 * views that a subclass passes in, and the abstract setViewModel is where a subclass records the
 * model and schedules a rebind. Static inflate and bind overloads create or attach the binding,
 * and the component-free ones forward DataBindingUtil.getDefaultComponent().
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMenuItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMenuActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextViewPlus tvActualPrice;

  @NonNull
  public final TextViewPlus tvDiscountedPrice;

  @NonNull
  public final RelativeLayout vgData;

  @Bindable
  protected BusinessMenuItemViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes how many observables the binding
   * can register; the four views are stored as given, with no null check.
   */
  protected BusinessMenuActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, TextViewPlus tvActualPrice, TextViewPlus tvDiscountedPrice,
      RelativeLayout vgData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.vgData = vgData;
  }

  public abstract void setViewModel(@Nullable BusinessMenuItemViewModel viewModel);

  @Nullable
  public BusinessMenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMenuActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<BusinessMenuActivityItemBinding>inflateInternal(inflater, R.layout.business_menu_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMenuActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<BusinessMenuActivityItemBinding>inflateInternal(inflater, R.layout.business_menu_activity_item, null, false, component);
  }

  public static BusinessMenuActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMenuActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from business_menu_activity_item.
    return (BusinessMenuActivityItemBinding)bind(component, view, R.layout.business_menu_activity_item);
  }
}
