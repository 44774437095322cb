/*
 * Declares the binding for one location row in the other-locations dialog. It holds three bindable
 * values: whether the row is the feed location, whether it is the user's location, and its title.
 * Getters return the last stored value, and the setters refresh the row. Static factories inflate
 * the row layout or bind an existing view of it.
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

public abstract class OtherLocationsDialogOtherLocationItemBinding extends ViewDataBinding {
  /**
   * Boxed, so null is allowed; the binding pass treats null as false.
   */
  @Bindable
  protected Boolean mIsFeedLocation;

  /**
   * Boxed like mIsFeedLocation, with the same null-as-false rule.
   */
  @Bindable
  protected Boolean mIsUserLocation;

  @Bindable
  protected String mTitle;

  protected OtherLocationsDialogOtherLocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setIsFeedLocation(@Nullable Boolean isFeedLocation);

  @Nullable
  public Boolean getIsFeedLocation() {
    return mIsFeedLocation;
  }

  public abstract void setIsUserLocation(@Nullable Boolean isUserLocation);

  @Nullable
  public Boolean getIsUserLocation() {
    return mIsUserLocation;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static OtherLocationsDialogOtherLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherLocationsDialogOtherLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout; the parent only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<OtherLocationsDialogOtherLocationItemBinding>inflateInternal(inflater, R.layout.other_locations_dialog_other_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherLocationsDialogOtherLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherLocationsDialogOtherLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the row to a container.
    return ViewDataBinding.<OtherLocationsDialogOtherLocationItemBinding>inflateInternal(inflater, R.layout.other_locations_dialog_other_location_item, null, false, component);
  }

  public static OtherLocationsDialogOtherLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherLocationsDialogOtherLocationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the row layout; the result is cast to this type.
    return (OtherLocationsDialogOtherLocationItemBinding)bind(component, view, R.layout.other_locations_dialog_other_location_item);
  }
}
