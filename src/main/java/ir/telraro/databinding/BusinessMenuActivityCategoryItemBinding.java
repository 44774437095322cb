/*
 * Declares the binding API for the business_menu_activity_category_item layout. It holds two
 * bindable values, an active flag and a title, in protected fields that a subclass writes through
 * the abstract setters, and it offers static factories. The inflate overloads without a component
 * forward to the deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads
 * call inflateInternal with the layout id, and bind follows the same pattern for a view that is
 * already inflated.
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

public abstract class BusinessMenuActivityCategoryItemBinding extends ViewDataBinding {
  /**
   * Nullable Boolean that getActive returns exactly as last stored, null included; no default is
   * applied here.
   */
  @Bindable
  protected Boolean mActive;

  @Bindable
  protected String mTitle;

  protected BusinessMenuActivityCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActive(@Nullable Boolean active);

  @Nullable
  public Boolean getActive() {
    return mActive;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BusinessMenuActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMenuActivityCategoryItemBinding>inflateInternal(inflater, R.layout.business_menu_activity_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMenuActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMenuActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated unattached and without
    // layout params from a parent.
    return ViewDataBinding.<BusinessMenuActivityCategoryItemBinding>inflateInternal(inflater, R.layout.business_menu_activity_category_item, null, false, component);
  }

  public static BusinessMenuActivityCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMenuActivityCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from business_menu_activity_category_item; a view from
    // another layout does not yield this type.
    return (BusinessMenuActivityCategoryItemBinding)bind(component, view, R.layout.business_menu_activity_category_item);
  }
}
