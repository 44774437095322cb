/*
 * Declares the abstract binding for the business_activity_menu_item layout. It holds the picture,
 * the two price texts and the title text as public views, along with the bindable item view model.
 * Its static inflate and bind methods build the concrete binding for
 * R.layout.business_activity_menu_item through ViewDataBinding.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessActivityMenuItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextViewPlus tvActualPrice;

  @NonNull
  public final TextViewPlus tvDiscountedPrice;

  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it as is and may return null.
   */
  @Bindable
  protected BusinessActivityMenuItemViewModel mViewModel;

  /**
   * The four views arrive already found by the subclass. The local field count is how many
   * observable objects the subclass watches.
   */
  protected BusinessActivityMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivPicture, TextViewPlus tvActualPrice, TextViewPlus tvDiscountedPrice,
      TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable BusinessActivityMenuItemViewModel viewModel);

  @Nullable
  public BusinessActivityMenuItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component on to the deprecated
   * overloads that take a component.
   */
  @NonNull
  public static BusinessActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessActivityMenuItemBinding>inflateInternal(inflater, R.layout.business_activity_menu_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BusinessActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<BusinessActivityMenuItemBinding>inflateInternal(inflater, R.layout.business_activity_menu_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static BusinessActivityMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessActivityMenuItemBinding)ViewDataBinding.bind(component, view, R.layout.business_activity_menu_item);
  }
}
