/*
 * Declares the typed view fields and the view model slot for the near_me_map_result_item layout,
 * plus static factories that inflate or bind it. The short inflate and bind overloads supply the
 * default binding component and delegate to the overloads that take one. Those call the data
 * binding library with R.layout.near_me_map_result_item. A concrete subclass provides setViewModel
 * and the code that writes values into the views.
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
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultItemViewModel;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NearMeMapResultItemBinding extends ViewDataBinding {
  /**
   * The seven views below are assigned once in the constructor and never reassigned.
   */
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
  public final TextViewPlus rateCount;

  @NonNull
  public final BusinessRateView rateBusiness;

  @Bindable
  protected NearMeMapResultItemViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount tells the base class how many
   * observable fields may be registered.
   */
  protected NearMeMapResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable NearMeMapResultItemViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public NearMeMapResultItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeMapResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearMeMapResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static NearMeMapResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearMeMapResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearMeMapResultItemBinding>inflateInternal(inflater, R.layout.near_me_map_result_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NearMeMapResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not attached anywhere.
    return ViewDataBinding.<NearMeMapResultItemBinding>inflateInternal(inflater, R.layout.near_me_map_result_item, null, false, component);
  }

  @Deprecated
  public static NearMeMapResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearMeMapResultItemBinding)bind(component, view, R.layout.near_me_map_result_item);
  }
}
