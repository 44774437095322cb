/*
 * Declares the binding for the owned-business item layout. It exposes the logo, rate view, rate
 * count and management text views plus an observable OwnedBusinessViewModel slot. Static inflate
 * and bind factories all target profile_owned_business_item, using DataBindingUtil's default
 * component unless one is supplied.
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
import ir.telraro.dunro.ui.profile.viewmodel.OwnedBusinessViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileOwnedBusinessItemBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final BusinessRateView rateBusiness;

  @NonNull
  public final TextViewPlus rateCount;

  @NonNull
  public final TextViewPlus vgManagement;

  @Bindable
  protected OwnedBusinessViewModel mViewModel;

  /**
   * Subclasses supply the root, their observed-field count and the four views found in the layout,
   * in the order logo, rate view, rate count, management text.
   */
  protected ProfileOwnedBusinessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView logo, BusinessRateView rateBusiness,
      TextViewPlus rateCount, TextViewPlus vgManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
    this.vgManagement = vgManagement;
  }

  /**
   * The concrete binding must store the model in mViewModel, since getViewModel simply returns
   * that field.
   */
  public abstract void setViewModel(@Nullable OwnedBusinessViewModel viewModel);

  @Nullable
  public OwnedBusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileOwnedBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileOwnedBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileOwnedBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates profile_owned_business_item and returns its binding, attaching the
    // root to the parent only when attachToRoot is true.
    return ViewDataBinding.<ProfileOwnedBusinessItemBinding>inflateInternal(inflater, R.layout.profile_owned_business_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileOwnedBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ProfileOwnedBusinessItemBinding>inflateInternal(inflater, R.layout.profile_owned_business_item, null, false, component);
  }

  public static ProfileOwnedBusinessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileOwnedBusinessItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from profile_owned_business_item.
    return (ProfileOwnedBusinessItemBinding)bind(component, view, R.layout.profile_owned_business_item);
  }
}
