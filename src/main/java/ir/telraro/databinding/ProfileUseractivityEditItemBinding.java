/*
 * Declares view handles for the edit-item row layout, its logo, title and address. It also holds
 * four bindable values: the activity record, a status text, a status text color and a view model,
 * whose setters are left to a subclass. Static factories inflate or bind that layout, and the
 * short overloads use DataBindingUtil's default component.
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
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel;
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileUseractivityEditItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus address;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextViewPlus title;

  @Bindable
  protected StandardUserActivityModel mData;

  /**
   * Held apart from the record, so the caller supplies the status text separately from setData.
   */
  @Bindable
  protected String mStatusText;

  /**
   * Boxed, so null is a possible value; how a null color is applied is left to the subclass.
   */
  @Bindable
  protected Integer mStatusTextColor;

  @Bindable
  protected UserActivitiesViewModel mViewModel;

  /**
   * Receives the three view references already found in the laid-out hierarchy; _localFieldCount
   * tells the base class how many observable fields the subclass registers.
   */
  protected ProfileUseractivityEditItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus address, RoundedImageView logo, TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.logo = logo;
    this.title = title;
  }

  public abstract void setData(@Nullable StandardUserActivityModel data);

  @Nullable
  public StandardUserActivityModel getData() {
    return mData;
  }

  public abstract void setStatusText(@Nullable String statusText);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  public abstract void setStatusTextColor(@Nullable Integer statusTextColor);

  @Nullable
  public Integer getStatusTextColor() {
    return mStatusTextColor;
  }

  public abstract void setViewModel(@Nullable UserActivitiesViewModel viewModel);

  @Nullable
  public UserActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUseractivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileUseractivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileUseractivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the base class returns the binding type for it; with attachToRoot
    // true the new view is added to root.
    return ViewDataBinding.<ProfileUseractivityEditItemBinding>inflateInternal(inflater, R.layout.profile_useractivity_edit_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileUseractivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUseractivityEditItemBinding>inflateInternal(inflater, R.layout.profile_useractivity_edit_item, null, false, component);
  }

  public static ProfileUseractivityEditItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUseractivityEditItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ProfileUseractivityEditItemBinding)bind(component, view, R.layout.profile_useractivity_edit_item);
  }
}
