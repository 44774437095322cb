/*
 * Abstract binding for the business_activity_related layout that exposes the rateTitle and seeAll
 * text views and a bindable BusinessViewModel. A subclass passes in the mapped views and
 * implements setViewModel. The static inflate and bind factories all resolve to ViewDataBinding
 * with R.layout.business_activity_related, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessActivityRelatedBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus rateTitle;

  @NonNull
  public final TextViewPlus seeAll;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged, so callers must allow for
   * null.
   */
  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Both views are
   * stored once here and never reassigned.
   */
  protected BusinessActivityRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus rateTitle, TextViewPlus seeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateTitle = rateTitle;
    this.seeAll = seeAll;
  }

  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree comes back unattached and root only supplies layout
    // parameters.
    return ViewDataBinding.<BusinessActivityRelatedBinding>inflateInternal(inflater, R.layout.business_activity_related, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessActivityRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no parent layout parameters.
    return ViewDataBinding.<BusinessActivityRelatedBinding>inflateInternal(inflater, R.layout.business_activity_related, null, false, component);
  }

  public static BusinessActivityRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessActivityRelatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from business_activity_related.
    return (BusinessActivityRelatedBinding)bind(component, view, R.layout.business_activity_related);
  }
}
