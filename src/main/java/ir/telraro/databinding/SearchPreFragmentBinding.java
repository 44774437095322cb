/*
 * Declares the binding for the search_pre_fragment layout. It exposes no named child views and
 * takes a single SearchPreViewModel as its only variable. Instances come from inflate or bind;
 * callers then pass the view model to setViewModel, which the concrete subclass implements, and
 * getViewModel returns the stored reference.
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
import ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel;

public abstract class SearchPreFragmentBinding extends ViewDataBinding {
  /**
   * Held here so getViewModel can return it. The subclass assigns it in setViewModel.
   */
  @Bindable
  protected SearchPreViewModel mViewModel;

  protected SearchPreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchPreViewModel viewModel);

  @Nullable
  public SearchPreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default binding component. attachToRoot decides
   * whether the new root is added to root.
   */
  public static SearchPreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPreFragmentBinding>inflateInternal(inflater, R.layout.search_pre_fragment, root, attachToRoot, component);
  }

  public static SearchPreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPreFragmentBinding>inflateInternal(inflater, R.layout.search_pre_fragment, null, false, component);
  }

  public static SearchPreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from search_pre_fragment and casts the result to this type.
   */
  @Deprecated
  public static SearchPreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchPreFragmentBinding)bind(component, view, R.layout.search_pre_fragment);
  }
}
