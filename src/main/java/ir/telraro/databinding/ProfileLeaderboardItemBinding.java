/*
 * Declares the binding for the leaderboard item layout. It exposes the rounded icon view and an
 * observable ProfileLeaderboardItemViewModel slot, and offers static inflate and bind factories
 * that all resolve to profile_leaderboard_item with a default or supplied component.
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
import ir.telraro.dunro.ui.profile.viewmodel.ProfileLeaderboardItemViewModel;

public abstract class ProfileLeaderboardItemBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView imgIcon;

  @Bindable
  protected ProfileLeaderboardItemViewModel mViewModel;

  /**
   * Subclasses pass the root, their count of observed fields and the icon view found in the
   * layout.
   */
  protected ProfileLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
  }

  /**
   * The concrete binding must store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ProfileLeaderboardItemViewModel viewModel);

  @Nullable
  public ProfileLeaderboardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads delegate to the deprecated ones with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileLeaderboardItemBinding>inflateInternal(inflater, R.layout.profile_leaderboard_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ProfileLeaderboardItemBinding>inflateInternal(inflater, R.layout.profile_leaderboard_item, null, false, component);
  }

  public static ProfileLeaderboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileLeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view's layout is
    // profile_leaderboard_item.
    return (ProfileLeaderboardItemBinding)bind(component, view, R.layout.profile_leaderboard_item);
  }
}
