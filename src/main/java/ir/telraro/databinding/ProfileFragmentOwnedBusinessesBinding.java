/*
 * Abstract binding type for the owned-businesses profile layout. It exposes the title view and the
 * bindable ProfileViewModel, and its static factories create a binding for
 * R.layout.profile_fragment_owned_businesses. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which take an explicit
 * component and call into ViewDataBinding.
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
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentOwnedBusinessesBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  protected ProfileFragmentOwnedBusinessesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus tvTitle) {
    // _localFieldCount is the number of observable slots the concrete binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentOwnedBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentOwnedBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must add binding.getRoot() to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentOwnedBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the layout with a null parent and attachToRoot false, so layout parameters from a
    // parent are not applied.
    return ViewDataBinding.<ProfileFragmentOwnedBusinessesBinding>inflateInternal(inflater, R.layout.profile_fragment_owned_businesses, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentOwnedBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileFragmentOwnedBusinessesBinding>inflateInternal(inflater, R.layout.profile_fragment_owned_businesses, root, attachToRoot, bindingComponent);
  }

  public static ProfileFragmentOwnedBusinessesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentOwnedBusinessesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in is expected to be the root of this layout; the result is cast to this
    // type.
    return (ProfileFragmentOwnedBusinessesBinding)bind(bindingComponent, view, R.layout.profile_fragment_owned_businesses);
  }
}
