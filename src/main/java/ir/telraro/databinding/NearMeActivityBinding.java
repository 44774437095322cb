/*
 * Base binding for near_me_activity that exposes seven child views as public final fields and
 * holds the NearMeViewModel that drives them. The protected constructor receives those views
 * already resolved by the subclass from its mapped view array. The static inflate and bind helpers
 * all route to the base ViewDataBinding with the near_me_activity layout id. setViewModel is
 * abstract, so the subclass both stores the model and registers it for change notifications.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NearMeActivityBinding extends ViewDataBinding {
  /**
   * Each view reference is set once in the constructor; the subclass takes bar from an id lookup,
   * while the other fields are views that carry binding expressions.
   */
  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final FrameLayout flGetLocationFragmentContainer;

  @NonNull
  public final FrameLayout flNearMeListResult;

  @NonNull
  public final FrameLayout flNearMeMapResult;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextViewPlus textViewPlus3;

  @NonNull
  public final TextViewPlus textViewPlus4;

  /**
   * Read by getViewModel and, in the subclass, at click time; it stays null until setViewModel
   * runs.
   */
  @Bindable
  protected NearMeViewModel mViewModel;

  protected NearMeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bar, FrameLayout flGetLocationFragmentContainer,
      FrameLayout flNearMeListResult, FrameLayout flNearMeMapResult, ConstraintLayout linearLayout4,
      TextViewPlus textViewPlus3, TextViewPlus textViewPlus4) {
    // _localFieldCount tells the base class how many observable slots to reserve; the subclass
    // passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.flGetLocationFragmentContainer = flGetLocationFragmentContainer;
    this.flNearMeListResult = flNearMeListResult;
    this.flNearMeMapResult = flNearMeMapResult;
    this.linearLayout4 = linearLayout4;
    this.textViewPlus3 = textViewPlus3;
    this.textViewPlus4 = textViewPlus4;
  }

  /**
   * Implementations must register the model so its property changes trigger rebinds.
   */
  public abstract void setViewModel(@Nullable NearMeViewModel viewModel);

  @Nullable
  public NearMeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearMeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding already cast; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<NearMeActivityBinding>inflateInternal(inflater, R.layout.near_me_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NearMeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearMeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, with no parent and no parent layout params.
    return ViewDataBinding.<NearMeActivityBinding>inflateInternal(inflater, R.layout.near_me_activity, null, false, component);
  }

  public static NearMeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from near_me_activity.
    return (NearMeActivityBinding)bind(component, view, R.layout.near_me_activity);
  }
}
