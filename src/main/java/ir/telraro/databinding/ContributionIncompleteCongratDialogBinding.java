/*
 * Declares the typed view holder for the incomplete-contribution congratulation dialog layout. It
 * exposes four views that have ids as final fields, plus a bindable view model slot. Callers
 * create it with an inflate overload, or attach it to an existing view with bind. Every path ends
 * in ViewDataBinding with R.layout.contribution_incomplete_congrat_dialog. The view model is read
 * through getViewModel, while writing it is left to the subclass so it can mark state dirty and
 * schedule a rebind.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel;

public abstract class ContributionIncompleteCongratDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final RelativeLayout vgAvatar;

  @NonNull
  public final RelativeLayout vgContent;

  /**
   * Held here so getViewModel works, but only assigned by the subclass's setViewModel; it stays
   * null until one is set.
   */
  @Bindable
  protected ContributionCongratDialogViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected ContributionIncompleteCongratDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivScore, ImageButton share,
      RelativeLayout vgAvatar, RelativeLayout vgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScore = ivScore;
    this.share = share;
    this.vgAvatar = vgAvatar;
    this.vgContent = vgContent;
  }

  public abstract void setViewModel(
      @Nullable ContributionCongratDialogViewModel viewModel);

  @Nullable
  public ContributionCongratDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; uses
   * DataBindingUtil's default component.
   */
  @NonNull
  public static ContributionIncompleteCongratDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContributionIncompleteCongratDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads call inflateInternal directly; the overloads without a component pass
   * the default component into them.
   */
  @NonNull
  @Deprecated
  public static ContributionIncompleteCongratDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ContributionIncompleteCongratDialogBinding>inflateInternal(inflater, R.layout.contribution_incomplete_congrat_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionIncompleteCongratDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ContributionIncompleteCongratDialogBinding>inflateInternal(inflater, R.layout.contribution_incomplete_congrat_dialog, null, false, component);
  }

  /**
   * The result is cast, so the view must be the root of a contribution_incomplete_congrat_dialog
   * layout.
   */
  public static ContributionIncompleteCongratDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionIncompleteCongratDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionIncompleteCongratDialogBinding)bind(component, view, R.layout.contribution_incomplete_congrat_dialog);
  }
}
