/*
 * Declares the binding for the profile_fragment_leaderboard layout. It exposes the tvTitle view
 * and a bindable ProfileViewModel, and subclasses supply setViewModel. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind against R.layout.profile_fragment_leaderboard.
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

public abstract class ProfileFragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Subclasses assign this in setViewModel; getViewModel returns it, and it is null until a model
   * is set.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; tvTitle is the view
   * the caller located in the layout.
   */
  protected ProfileFragmentLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @NonNull
  public static ProfileFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentLeaderboardBinding>inflateInternal(inflater, R.layout.profile_fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree.
    return ViewDataBinding.<ProfileFragmentLeaderboardBinding>inflateInternal(inflater, R.layout.profile_fragment_leaderboard, null, false, component);
  }

  public static ProfileFragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentLeaderboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from profile_fragment_leaderboard.
    return (ProfileFragmentLeaderboardBinding)bind(component, view, R.layout.profile_fragment_leaderboard);
  }
}
