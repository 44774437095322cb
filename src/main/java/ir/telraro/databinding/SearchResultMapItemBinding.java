/*
 * Declares the binding for the search_result_map_item layout: public references to its call and
 * direction action buttons, the check, comment and rateCount text views, the RoundedImageView iv
 * and the rateBusiness view, plus the bound SearchResultMapItemViewModel. The static inflate and
 * bind methods inflate or attach that layout and return the concrete binding the data-binding
 * runtime creates for it, which supplies setViewModel.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.BusinessRateView;
import ir.telraro.dunro.ui.search.viewmodel.SearchResultMapItemViewModel;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SearchResultMapItemBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonPlus call;

  @NonNull
  public final TextViewPlus check;

  @NonNull
  public final TextViewPlus comment;

  @NonNull
  public final ActionButtonPlus direction;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final BusinessRateView rateBusiness;

  @NonNull
  public final TextViewPlus rateCount;

  @Bindable
  protected SearchResultMapItemViewModel mViewModel;

  /**
   * A subclass passes the views in this parameter order after mapping them from the layout;
   * _localFieldCount is how many observable fields it tracks.
   */
  protected SearchResultMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonPlus call, TextViewPlus check, TextViewPlus comment, ActionButtonPlus direction,
      RoundedImageView iv, BusinessRateView rateBusiness, TextViewPlus rateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.check = check;
    this.comment = comment;
    this.direction = direction;
    this.iv = iv;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
  }

  public abstract void setViewModel(@Nullable SearchResultMapItemViewModel viewModel);

  @Nullable
  public SearchResultMapItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultMapItemBinding>inflateInternal(inflater, R.layout.search_result_map_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, both using
    // R.layout.search_result_map_item.
    return ViewDataBinding.<SearchResultMapItemBinding>inflateInternal(inflater, R.layout.search_result_map_item, root, attachToRoot, component);
  }

  public static SearchResultMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_result_map_item, since bind looks the
    // binding up by that layout id.
    return (SearchResultMapItemBinding)bind(component, view, R.layout.search_result_map_item);
  }
}
