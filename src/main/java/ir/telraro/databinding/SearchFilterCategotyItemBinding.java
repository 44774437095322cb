/*
 * Typed access to the search_filter_categoty_item layout, whose only binding input is a
 * StandardFilterCategoryModel. No view fields are exposed, so callers reach the views through
 * getRoot. setViewModel is left to the implementing class, and the static inflate and bind helpers
 * tie each instance to R.layout.search_filter_categoty_item.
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
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel;

public abstract class SearchFilterCategotyItemBinding extends ViewDataBinding {
  /**
   * Read by the layout; it stays null until setViewModel stores a model.
   */
  @Bindable
  protected StandardFilterCategoryModel mViewModel;

  /**
   * There are no view fields to assign, so only the base-class arguments are passed on.
   */
  protected SearchFilterCategotyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StandardFilterCategoryModel viewModel);

  @Nullable
  public StandardFilterCategoryModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot() to
   * a parent itself.
   */
  @NonNull
  public static SearchFilterCategotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFilterCategotyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFilterCategotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id.
    return ViewDataBinding.<SearchFilterCategotyItemBinding>inflateInternal(inflater, R.layout.search_filter_categoty_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchFilterCategotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFilterCategotyItemBinding>inflateInternal(inflater, R.layout.search_filter_categoty_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from search_filter_categoty_item, using the default component.
   */
  public static SearchFilterCategotyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterCategotyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFilterCategotyItemBinding)bind(component, view, R.layout.search_filter_categoty_item);
  }
}
