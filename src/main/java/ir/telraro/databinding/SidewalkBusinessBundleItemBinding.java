/*
 * Declares the binding for the sidewalk_business_bundle_item layout. It exposes the divider and
 * the trending-businesses RecyclerView, keeps a bindable BusinessBundleViewModel, and leaves
 * setViewModel abstract. Every inflate variant funnels into inflateInternal with this layout id,
 * substituting DataBindingUtil's default component when none is passed. bind attaches the same
 * binding type to an existing view.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel;

public abstract class SidewalkBusinessBundleItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView trendingBusinessesRcv;

  /**
   * A subclass's setViewModel assigns this field, and getViewModel hands it back. It is null until
   * that happens.
   */
  @Bindable
  protected BusinessBundleViewModel mViewModel;

  /**
   * The subclass locates divider and trendingBusinessesRcv before calling here. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected SidewalkBusinessBundleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView trendingBusinessesRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.trendingBusinessesRcv = trendingBusinessesRcv;
  }

  public abstract void setViewModel(@Nullable BusinessBundleViewModel viewModel);

  @Nullable
  public BusinessBundleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SidewalkBusinessBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent, following
    // LayoutInflater's meaning.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SidewalkBusinessBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, which is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SidewalkBusinessBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBusinessBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_business_bundle_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SidewalkBusinessBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBusinessBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_business_bundle_item, null, false, component);
  }

  public static SidewalkBusinessBundleItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidewalkBusinessBundleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this view under the layout id and casts it.
    return (SidewalkBusinessBundleItemBinding)bind(component, view, R.layout.sidewalk_business_bundle_item);
  }
}
