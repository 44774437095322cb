/*
 * Declares the binding for the search_result_map_fragment layout. It exposes the map view and the
 * view pager as public fields and holds a SearchResultMapViewModel. The inflate and bind overloads
 * without a component fill in the default binding component and delegate to the overloads that
 * take one, which pass this layout id to the ViewDataBinding base. A concrete subclass provides
 * setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import ir.telraro.R;
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapViewModel;
import ir.telraro.dunro.widget.DunroMapView;

public abstract class SearchResultMapFragmentBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, so callers can use them as soon as inflate or bind
   * returns.
   */
  @NonNull
  public final DunroMapView map;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected SearchResultMapViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the layout, and _localFieldCount is the number of
   * observed slots it needs.
   */
  protected SearchResultMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DunroMapView map, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable SearchResultMapViewModel viewModel);

  @Nullable
  public SearchResultMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultMapFragmentBinding>inflateInternal(inflater, R.layout.search_result_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultMapFragmentBinding>inflateInternal(inflater, R.layout.search_result_map_fragment, null, false, component);
  }

  public static SearchResultMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultMapFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding by this layout id, so a view from a different layout will not cast to
    // this type.
    return (SearchResultMapFragmentBinding)bind(component, view, R.layout.search_result_map_fragment);
  }
}
