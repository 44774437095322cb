/*
 * Declares the binding type for the near_me_list_result_fragment layout. It exposes no view
 * fields, only the bindable NearMeListResultViewModel, and provides static inflate and bind
 * factories that resolve to that layout id. Overloads without a component pass the default binding
 * component, and a subclass implements setViewModel.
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
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeListResultViewModel;

public abstract class NearMeListResultFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, null until one is
   * set.
   */
  @Bindable
  protected NearMeListResultViewModel mViewModel;

  /**
   * Only the local field count is forwarded, since this layout exposes no views through public
   * fields.
   */
  protected NearMeListResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NearMeListResultViewModel viewModel);

  @Nullable
  public NearMeListResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeListResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearMeListResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeListResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<NearMeListResultFragmentBinding>inflateInternal(inflater, R.layout.near_me_list_result_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NearMeListResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearMeListResultFragmentBinding>inflateInternal(inflater, R.layout.near_me_list_result_fragment, root, attachToRoot, component);
  }

  public static NearMeListResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeListResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from near_me_list_result_fragment, cast to this
    // type.
    return (NearMeListResultFragmentBinding)bind(component, view, R.layout.near_me_list_result_fragment);
  }
}
