/*
 * Declares the binding for the sidewalk_business_owner_item layout. It exposes the divider and a
 * read-more text view, and holds a bindable SidewalkBusinessOwnerViewModel whose setter is left to
 * a subclass. Each inflate overload reaches inflateInternal with this layout id, using
 * DataBindingUtil's default component when none is supplied. bind builds or retrieves the binding
 * for a view that is already inflated.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SidewalkBusinessOwnerItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextViewPlus tvBusinessOwnerReadMore;

  /**
   * This is the subclass setter's backing field, returned by getViewModel and null until a view
   * model is set.
   */
  @Bindable
  protected SidewalkBusinessOwnerViewModel mViewModel;

  /**
   * divider and tvBusinessOwnerReadMore are passed in already located. _localFieldCount is the
   * number of observable fields to track.
   */
  protected SidewalkBusinessOwnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextViewPlus tvBusinessOwnerReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvBusinessOwnerReadMore = tvBusinessOwnerReadMore;
  }

  public abstract void setViewModel(@Nullable SidewalkBusinessOwnerViewModel viewModel);

  @Nullable
  public SidewalkBusinessOwnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SidewalkBusinessOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, attachToParent false keeps the root detached and uses parent only
    // for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SidewalkBusinessOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, the same as the overload below with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SidewalkBusinessOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBusinessOwnerItemBinding>inflateInternal(inflater, R.layout.sidewalk_business_owner_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SidewalkBusinessOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SidewalkBusinessOwnerItemBinding>inflateInternal(inflater, R.layout.sidewalk_business_owner_item, null, false, component);
  }

  public static SidewalkBusinessOwnerItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidewalkBusinessOwnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks for the binding of this view under the layout id and casts it to this type.
    return (SidewalkBusinessOwnerItemBinding)bind(component, view, R.layout.sidewalk_business_owner_item);
  }
}
