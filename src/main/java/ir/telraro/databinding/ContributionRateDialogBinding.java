/*
 * Declares the typed binding for the contribution_rate_dialog layout. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * shorter overloads fill in DataBindingUtil's default component. The concrete subclass passes the
 * three exposed views to the constructor and stores the view model through setViewModel, which
 * getViewModel then returns.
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
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ContributionRateDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextViewPlus tvCancel;

  @NonNull
  public final TextViewPlus tvDialogTitle;

  /**
   * Written by the subclass's setViewModel; stays null until a view model is set.
   */
  @Bindable
  protected ContributionRateDialogViewModel mViewModel;

  /**
   * The subclass calls this with views it already found in the inflated tree; _localFieldCount is
   * how many observables it can register.
   */
  protected ContributionRateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextViewPlus tvCancel, TextViewPlus tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setViewModel(@Nullable ContributionRateDialogViewModel viewModel);

  @Nullable
  public ContributionRateDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContributionRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionRateDialogBinding>inflateInternal(inflater, R.layout.contribution_rate_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the delegate passes a null root and attachToRoot false, so the caller
   * attaches the returned root view itself.
   */
  @NonNull
  public static ContributionRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionRateDialogBinding>inflateInternal(inflater, R.layout.contribution_rate_dialog, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes view was inflated from contribution_rate_dialog.
   */
  public static ContributionRateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionRateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContributionRateDialogBinding)bind(component, view, R.layout.contribution_rate_dialog);
  }
}
