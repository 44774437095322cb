/*
 * Declares the typed binding for the landing description layout, exposing its title and
 * description text views and a bindable StandardLandingInfoModel. Its static inflate and bind
 * helpers resolve R.layout.landing_description through ViewDataBinding and cast the result to this
 * type. The concrete subclass supplies setData and the view lookup.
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
import ir.telraro.dunro.dataaccess.model.StandardLandingInfoModel;

public abstract class LandingDescriptionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ir.telraro.dunro.widget.TextViewPlus txtDescription;
  @NonNull
  public final ir.telraro.dunro.widget.TextViewPlus txtTitle;
  // variables
  @Bindable
  protected StandardLandingInfoModel mData;
  // methods
  public abstract void setData(@Nullable StandardLandingInfoModel data);

  @Nullable
  public StandardLandingInfoModel getData() {
    // Returns the model last stored by setData, or null before any call.
    return mData;
  }

  /**
   * Receives the two views already found in the inflated layout; the subclass passes them
   * description first, then title.
   */
  protected LandingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ir.telraro.dunro.widget.TextViewPlus txtDescription,
      ir.telraro.dunro.widget.TextViewPlus txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  //region binding constructors
  @NonNull
  public static LandingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LandingDescriptionBinding) ViewDataBinding.inflateInternal(
    inflater, R.layout.landing_description, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LandingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return (LandingDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.landing_description, null, false, bindingComponent);
  }

  @NonNull
  public static LandingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LandingDescriptionBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingDescriptionBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (LandingDescriptionBinding) bind(bindingComponent, root, R.layout.landing_description);
  }
  //endregion
}
