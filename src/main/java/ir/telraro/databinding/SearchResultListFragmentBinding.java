/*
 * Declares the binding for the search_result_list_fragment layout. It holds the
 * SearchResultListViewModel and provides static factories that either inflate that layout or wrap
 * a view already inflated from it. Each shorter inflate and bind overload fills in the default
 * binding component and delegates to the variant that takes a component. That variant passes the
 * layout id to the ViewDataBinding base.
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
import ir.telraro.dunro.ui.search.viewmodel.SearchResultListViewModel;

public abstract class SearchResultListFragmentBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel, which also reports the viewModel property as
   * changed.
   */
  @Bindable
  protected SearchResultListViewModel mViewModel;

  protected SearchResultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchResultListViewModel viewModel);

  @Nullable
  public SearchResultListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller has to add the returned root view to a parent.
    return ViewDataBinding.<SearchResultListFragmentBinding>inflateInternal(inflater, R.layout.search_result_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultListFragmentBinding>inflateInternal(inflater, R.layout.search_result_list_fragment, null, false, component);
  }

  public static SearchResultListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by this layout id. The cast assumes the view was inflated
    // from this layout.
    return (SearchResultListFragmentBinding)bind(component, view, R.layout.search_result_list_fragment);
  }
}
