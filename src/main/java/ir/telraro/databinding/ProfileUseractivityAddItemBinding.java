/*
 * Declares the view handles and two bindable variables, an activity record and a view model, for
 * the add-item row layout. Setters are left to a subclass, which also performs the view updates.
 * Static factories inflate or bind that layout, and the shorter overloads fall back to
 * DataBindingUtil's default binding component.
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
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel;
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileUseractivityAddItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus address;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final BusinessRateView rateBusiness;

  @NonNull
  public final TextViewPlus rateCount;

  @NonNull
  public final TextViewPlus title;

  /**
   * Read back by getData; the subclass setter stores the record here and schedules a rebind.
   */
  @Bindable
  protected StandardUserActivityModel mData;

  @Bindable
  protected UserActivitiesViewModel mViewModel;

  /**
   * View references arrive already resolved from the laid-out hierarchy; _localFieldCount tells
   * the base class how many observable fields the subclass may register.
   */
  protected ProfileUseractivityAddItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus address, RoundedImageView logo,
      BusinessRateView rateBusiness, TextViewPlus rateCount, TextViewPlus title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.logo = logo;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
    this.title = title;
  }

  public abstract void setData(@Nullable StandardUserActivityModel data);

  @Nullable
  public StandardUserActivityModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable UserActivitiesViewModel viewModel);

  @Nullable
  public UserActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUseractivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileUseractivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileUseractivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the base class creates the matching binding; with attachToRoot
    // true the inflated view is added to root.
    return ViewDataBinding.<ProfileUseractivityAddItemBinding>inflateInternal(inflater, R.layout.profile_useractivity_add_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileUseractivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUseractivityAddItemBinding>inflateInternal(inflater, R.layout.profile_useractivity_add_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ProfileUseractivityAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUseractivityAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ProfileUseractivityAddItemBinding)bind(component, view, R.layout.profile_useractivity_add_item);
  }
}
