/*
 * Declares the binding for one search_result_item row. Six child views are exposed as final public
 * fields, and a SearchResultItemViewModel is the single bindable input. Callers inflate or bind an
 * instance, then pass the row's model to setViewModel, which a concrete subclass implements;
 * getViewModel only returns the stored reference. The public fields let callers reach the icon,
 * the rating view and the four text labels directly.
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
import ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgBusinessIcon;

  @NonNull
  public final BusinessRateView rateView;

  @NonNull
  public final TextViewPlus tvAddress;

  @NonNull
  public final TextViewPlus tvDistanceVote;

  @NonNull
  public final TextViewPlus tvIsSpecial;

  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected SearchResultItemViewModel mViewModel;

  /**
   * Receives the views already located in the inflated layout and keeps them for direct access.
   * The order of the six view arguments must match the subclass's call.
   */
  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgBusinessIcon, BusinessRateView rateView, TextViewPlus tvAddress,
      TextViewPlus tvDistanceVote, TextViewPlus tvIsSpecial, TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessIcon = imgBusinessIcon;
    this.rateView = rateView;
    this.tvAddress = tvAddress;
    this.tvDistanceVote = tvDistanceVote;
    this.tvIsSpecial = tvIsSpecial;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SearchResultItemViewModel viewModel);

  @Nullable
  public SearchResultItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the row comes back unattached, so
   * the caller can add it to a parent later.
   */
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, root, attachToRoot, component);
  }

  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row gets no parent layout parameters.
   */
  @Deprecated
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, null, false, component);
  }

  public static SearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from search_result_item and casts the result to this type.
   */
  @Deprecated
  public static SearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultItemBinding)bind(component, view, R.layout.search_result_item);
  }
}
