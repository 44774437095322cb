/*
 * Declares the typed binding for the image source selection layout, which exposes no views of its
 * own and holds only a BusinessSelectImageSourceViewModel. The concrete subclass implements
 * setViewModel. Static factories inflate business_activity_select_image_source or bind to a view
 * already inflated from it, using the library's default binding component unless a component is
 * passed.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BusinessActivitySelectImageSourceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set by the subclass's setViewModel, and read by getViewModel and the subclass's click
   * handlers.
   */
  @androidx.databinding.Bindable
  protected ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for its view model.
   */
  protected BusinessActivitySelectImageSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel viewModel);

  @androidx.annotation.Nullable
  public ir.telraro.dunro.ui.business.viewmodel.BusinessSelectImageSourceViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ir.telraro.databinding.BusinessActivitySelectImageSourceBinding>inflateInternal(inflater, ir.telraro.R.layout.business_activity_select_image_source, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ir.telraro.databinding.BusinessActivitySelectImageSourceBinding>inflateInternal(inflater, ir.telraro.R.layout.business_activity_select_image_source, null, false, component);
  }

  @Deprecated
  public static ir.telraro.databinding.BusinessActivitySelectImageSourceBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only for a view inflated from business_activity_select_image_source.
    return (ir.telraro.databinding.BusinessActivitySelectImageSourceBinding)bind(component, view, ir.telraro.R.layout.business_activity_select_image_source);
  }
}
