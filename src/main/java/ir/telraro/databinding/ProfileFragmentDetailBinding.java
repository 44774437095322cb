/*
 * Gives typed access to the views of the profile_fragment_detail layout, including the avatar,
 * level badge, score, follower counts and relation action button, together with a bindable
 * ProfileViewModel. Factories pass R.layout.profile_fragment_detail to ViewDataBinding, which
 * creates the concrete subclass. That subclass's constructor passes each located view here, where
 * it is kept in a final field for the binding's lifetime. Writes to the view model go through the
 * abstract setViewModel, and getViewModel returns the stored value.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.dunro.widget.RateProgressBar;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentDetailBinding extends ViewDataBinding {
  /**
   * Each view argument fills the field of the same name; the list is ordered by name, not by
   * position in the layout.
   */
  protected ProfileFragmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionButtonPlus btnProfileRelationStatusAction, View dummy,
      FrameLayout frameLayout2, RoundedImageView imgAvatar, ImageView imgProfileLevelBadge,
      ImageView imgScore, RateProgressBar rpb, LinearLayout tv1, LinearLayout tv2,
      LinearLayout tv3, LinearLayout tv4, TextViewPlus tvDot, TextViewPlus tvFolloweesCount,
      TextViewPlus tvFollowersCount, TextViewPlus tvFollowersText, TextViewPlus tvLevelText,
      View tvName, TextViewPlus tvNextLevel, TextViewPlus tvNickname, TextViewPlus tvScore,
      TextViewPlus tvScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileRelationStatusAction = btnProfileRelationStatusAction;
    this.dummy = dummy;
    this.frameLayout2 = frameLayout2;
    this.imgAvatar = imgAvatar;
    this.imgProfileLevelBadge = imgProfileLevelBadge;
    this.imgScore = imgScore;
    this.rpb = rpb;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDot = tvDot;
    this.tvFolloweesCount = tvFolloweesCount;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowersText = tvFollowersText;
    this.tvLevelText = tvLevelText;
    this.tvName = tvName;
    this.tvNextLevel = tvNextLevel;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.tvScoreText = tvScoreText;
  }

  @NonNull
  public final ActionButtonPlus btnProfileRelationStatusAction;

  /**
   * dummy is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * RoundedImageView extends ImageView, so ordinary ImageView image calls work on the avatar.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgProfileLevelBadge;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final RateProgressBar rpb;

  /**
   * tv1 through tv4 are LinearLayout containers, not text views, so any text must be set on views
   * inside them.
   */
  @NonNull
  public final LinearLayout tv1;

  @NonNull
  public final LinearLayout tv2;

  @NonNull
  public final LinearLayout tv3;

  @NonNull
  public final LinearLayout tv4;

  @NonNull
  public final TextViewPlus tvDot;

  @NonNull
  public final TextViewPlus tvFolloweesCount;

  @NonNull
  public final TextViewPlus tvFollowersCount;

  @NonNull
  public final TextViewPlus tvFollowersText;

  @NonNull
  public final TextViewPlus tvLevelText;

  /**
   * tvName is declared as a plain View, so text methods need a cast to a more specific type.
   */
  @NonNull
  public final View tvName;

  @NonNull
  public final TextViewPlus tvNextLevel;

  @NonNull
  public final TextViewPlus tvNickname;

  @NonNull
  public final TextViewPlus tvScore;

  @NonNull
  public final TextViewPlus tvScoreText;

  /**
   * Null until setViewModel runs; only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; attachToRoot controls whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static ProfileFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static ProfileFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a tree already inflated from profile_fragment_detail.
   */
  public static ProfileFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, so the layout id is always
    // profile_fragment_detail.
    return ViewDataBinding.<ProfileFragmentDetailBinding>inflateInternal(inflater, R.layout.profile_fragment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentDetailBinding>inflateInternal(inflater, R.layout.profile_fragment_detail, null, false, component);
  }

  @Deprecated
  public static ProfileFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding built for the view, which is then cast to this
    // type.
    return (ProfileFragmentDetailBinding)bind(component, view, R.layout.profile_fragment_detail);
  }
}
