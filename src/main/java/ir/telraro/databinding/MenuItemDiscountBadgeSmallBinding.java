/*
 * Binds the small discount badge layout to one nullable Integer percentage. Every static inflate
 * and bind helper ends in the base ViewDataBinding's inflateInternal or bind with the
 * menu_item_discount_badge_small layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setPercentage, which
 * stores into mPercentage, and getPercentage reads that field back.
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

import ir.telraro.R;

public abstract class MenuItemDiscountBadgeSmallBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setPercentage; it stays null until a value is set, and null is
   * also a legal value.
   */
  @Bindable
  protected Integer mPercentage;

  protected MenuItemDiscountBadgeSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and schedule a rebind; the base class only declares the
   * slot.
   */
  public abstract void setPercentage(@Nullable Integer percentage);

  @Nullable
  public Integer getPercentage() {
    return mPercentage;
  }

  @NonNull
  public static MenuItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the resulting binding; with attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<MenuItemDiscountBadgeSmallBinding>inflateInternal(inflater, R.layout.menu_item_discount_badge_small, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached and without parent
    // layout params.
    return ViewDataBinding.<MenuItemDiscountBadgeSmallBinding>inflateInternal(inflater, R.layout.menu_item_discount_badge_small, null, false, component);
  }

  public static MenuItemDiscountBadgeSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemDiscountBadgeSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view was inflated from
    // menu_item_discount_badge_small.
    return (MenuItemDiscountBadgeSmallBinding)bind(component, view, R.layout.menu_item_discount_badge_small);
  }
}
