/*
 * Base binding for the near_me_category_child_item layout, holding the
 * NearMeCategoryChildItemViewModel for one category row. Its inflate overloads and bind helpers
 * all resolve to ViewDataBinding with that layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). Storing the model and scheduling a rebind belong to the
 * subclass that implements setViewModel, while getViewModel only returns the stored field.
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
import ir.telraro.dunro.ui.nearme.view.NearMeCategoryChildItemViewModel;

public abstract class NearMeCategoryChildItemBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected NearMeCategoryChildItemViewModel mViewModel;

  protected NearMeCategoryChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether to register the model for change notifications.
   */
  public abstract void setViewModel(@Nullable NearMeCategoryChildItemViewModel viewModel);

  @Nullable
  public NearMeCategoryChildItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding already cast; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<NearMeCategoryChildItemBinding>inflateInternal(inflater, R.layout.near_me_category_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearMeCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row view is returned detached, so a list adapter can attach it later.
    return ViewDataBinding.<NearMeCategoryChildItemBinding>inflateInternal(inflater, R.layout.near_me_category_child_item, null, false, component);
  }

  public static NearMeCategoryChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeCategoryChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from near_me_category_child_item.
    return (NearMeCategoryChildItemBinding)bind(component, view, R.layout.near_me_category_child_item);
  }
}
