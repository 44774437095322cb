/*
 * Declares the typed holder for one contribution intro item layout, with two bindable variables:
 * the IntroItem it displays and the ContributionIntroViewModel that handles its action. No views
 * with ids are exposed, so callers reach the layout only through these variables. Creation goes
 * through the inflate or bind overloads, which hand R.layout.contribution_intro_item_view to
 * ViewDataBinding.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel;

public abstract class ContributionIntroItemViewBinding extends ViewDataBinding {
  /**
   * Only assigned in the subclass's setItem; null until one is set.
   */
  @Bindable
  protected ContributionIntroViewModel.IntroItem mItem;

  @Bindable
  protected ContributionIntroViewModel mViewModel;

  /**
   * No views with ids are passed, only the count of observable slots.
   */
  protected ContributionIntroItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(
      @Nullable ContributionIntroViewModel.IntroItem item);

  @Nullable
  public ContributionIntroViewModel.IntroItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ContributionIntroViewModel viewModel);

  @Nullable
  public ContributionIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContributionIntroItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the root gets the parent's layout params without being
   * added to it.
   */
  @NonNull
  public static ContributionIntroItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContributionIntroItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads go straight to inflateInternal; the other overloads supply the
    // default component.
    return androidx.databinding.ViewDataBinding.<ContributionIntroItemViewBinding>inflateInternal(inflater, R.layout.contribution_intro_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionIntroItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ContributionIntroItemViewBinding>inflateInternal(inflater, R.layout.contribution_intro_item_view, null, false, component);
  }

  /**
   * The view must be the root of contribution_intro_item_view for the cast to hold.
   */
  public static ContributionIntroItemViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionIntroItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionIntroItemViewBinding)bind(component, view, R.layout.contribution_intro_item_view);
  }
}
