/*
 * Declares the typed binding for the contribution_rate_question_viewholder layout. It exposes no
 * views, only a view model slot that the abstract setViewModel fills and getViewModel reads back.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, and the shorter overloads supply DataBindingUtil's default component.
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
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel;

public abstract class ContributionRateQuestionViewholderBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass's setViewModel stores a view model.
   */
  @Bindable
  protected ContributionRateQuestionViewModel mViewModel;

  /**
   * Takes no view arguments because the concrete subclass keeps all of the row's views private.
   */
  protected ContributionRateQuestionViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ContributionRateQuestionViewModel viewModel);

  @Nullable
  public ContributionRateQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContributionRateQuestionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionRateQuestionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionRateQuestionViewholderBinding>inflateInternal(inflater, R.layout.contribution_rate_question_viewholder, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the delegate passes a null parent and attachToRoot false, so the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static ContributionRateQuestionViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionRateQuestionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionRateQuestionViewholderBinding>inflateInternal(inflater, R.layout.contribution_rate_question_viewholder, null, false, component);
  }

  public static ContributionRateQuestionViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionRateQuestionViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (ContributionRateQuestionViewholderBinding)bind(component, view, R.layout.contribution_rate_question_viewholder);
  }
}
