/*
 * Declares the typed binding for the business_more_activity_keyword_group_item layout, whose only
 * bindable value is a title string set through an abstract setter. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout resource; those without a component argument
 * supply DataBindingUtil's default component. bind does the same for an existing view.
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

public abstract class BusinessMoreActivityKeywordGroupItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTitle; the getter returns it unchanged, and it is null before the
   * first call.
   */
  @Bindable
  protected String mTitle;

  protected BusinessMoreActivityKeywordGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and schedules a rebind rather than updating the view at
   * once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BusinessMoreActivityKeywordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; root and attachToRoot follow LayoutInflater's rules for parenting the new
   * view.
   */
  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordGroupItemBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMoreActivityKeywordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordGroupItemBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword_group_item, null, false, component);
  }

  /**
   * Uses the default component, then casts what ViewDataBinding.bind returns for this layout id.
   */
  public static BusinessMoreActivityKeywordGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityKeywordGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessMoreActivityKeywordGroupItemBinding)bind(component, view, R.layout.business_more_activity_keyword_group_item);
  }
}
