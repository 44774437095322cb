/*
 * Declares the typed binding for the business_more_activity_keyword layout. It holds one bindable
 * view-model field, which a concrete subclass fills in through setViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout resource, and the overloads
 * without a component argument pass DataBindingUtil's default component. bind follows the same
 * route for a view that is already inflated.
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
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;

public abstract class BusinessMoreActivityKeywordBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as last stored, and it is
   * null until then.
   */
  @Bindable
  protected BusinessMoreViewModel mViewModel;

  protected BusinessMoreActivityKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also registers the model for change callbacks and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

  @Nullable
  public BusinessMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessMoreActivityKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root with attachToRoot false lets the inflater take layout parameters from root
   * without adding the view to it.
   */
  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMoreActivityKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword, null, false, component);
  }

  /**
   * Delegates to the deprecated overload with the default component, so both paths cast what
   * ViewDataBinding.bind returns for this layout id.
   */
  public static BusinessMoreActivityKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessMoreActivityKeywordBinding)bind(component, view, R.layout.business_more_activity_keyword);
  }
}
