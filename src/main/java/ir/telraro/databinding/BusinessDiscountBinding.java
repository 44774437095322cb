/*
 * Declares the typed binding for the business discount layout, exposing the code and description
 * text views and the tell edit text as public fields. mViewModel holds the BusinessViewModel the
 * layout binds to. The static inflate and bind overloads all target R.layout.business_discount and
 * return the concrete subclass; setViewModel is left to that subclass, so getViewModel returns
 * null until it has been called.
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
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus code;

  @NonNull
  public final TextViewPlus description;

  @NonNull
  public final CustomEditText tell;

  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * Stores the views handed in by the subclass, which locates them before this call.
   */
  protected BusinessDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus code, TextViewPlus description, CustomEditText tell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.description = description;
    this.tell = tell;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessDiscountBinding>inflateInternal(inflater, R.layout.business_discount, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached for the caller to place.
    return ViewDataBinding.<BusinessDiscountBinding>inflateInternal(inflater, R.layout.business_discount, null, false, component);
  }

  public static BusinessDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a business_discount layout.
    return (BusinessDiscountBinding)bind(component, view, R.layout.business_discount);
  }
}
