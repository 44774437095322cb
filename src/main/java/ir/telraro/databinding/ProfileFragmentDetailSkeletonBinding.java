/*
 * Gives typed access to the placeholder views of profile_fragment_detail_skeleton and to a
 * bindable ProfileViewModel. Several field names match those in the detail binding, but every view
 * here is a RoundedCornerView, so code written against the detail views cannot reuse these fields
 * directly. The factories pass the skeleton layout id to ViewDataBinding, which builds the
 * implementation subclass. That subclass fills the fields and switches the skeleton's visibility
 * from the view model's loadingDetail value.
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
import ir.telraro.dunro.widget.RoundedCornerView;

public abstract class ProfileFragmentDetailSkeletonBinding extends ViewDataBinding {
  /**
   * The implementation subclass passes views from its bindings array here, in this parameter
   * order, which does not follow the layout order.
   */
  protected ProfileFragmentDetailSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedCornerView btnProfileRelationStatusAction,
      RoundedCornerView dummy, RoundedCornerView imgAvatar, RoundedCornerView imgScore,
      RoundedCornerView rpb, RoundedCornerView tv1, RoundedCornerView tv2, RoundedCornerView tv3,
      RoundedCornerView tv4, RoundedCornerView tvFollowersCount, RoundedCornerView tvName,
      RoundedCornerView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileRelationStatusAction = btnProfileRelationStatusAction;
    this.dummy = dummy;
    this.imgAvatar = imgAvatar;
    this.imgScore = imgScore;
    this.rpb = rpb;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvFollowersCount = tvFollowersCount;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public final RoundedCornerView btnProfileRelationStatusAction;

  @NonNull
  public final RoundedCornerView dummy;

  @NonNull
  public final RoundedCornerView imgAvatar;

  @NonNull
  public final RoundedCornerView imgScore;

  @NonNull
  public final RoundedCornerView rpb;

  @NonNull
  public final RoundedCornerView tv1;

  @NonNull
  public final RoundedCornerView tv2;

  @NonNull
  public final RoundedCornerView tv3;

  @NonNull
  public final RoundedCornerView tv4;

  @NonNull
  public final RoundedCornerView tvFollowersCount;

  @NonNull
  public final RoundedCornerView tvName;

  @NonNull
  public final RoundedCornerView tvNickname;

  /**
   * Null until setViewModel is called; the implementation reads it when it computes bindings.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The implementation also registers this object for change notifications, so a later
   * loadingDetail change triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root provides layout parameters, and attachToRoot decides whether
   * the tree is added to it.
   */
  @NonNull
  public static ProfileFragmentDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root must be placed by the caller.
   */
  @NonNull
  public static ProfileFragmentDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a tree already inflated from the skeleton layout.
   */
  public static ProfileFragmentDetailSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the skeleton layout id fixed.
    return ViewDataBinding.<ProfileFragmentDetailSkeletonBinding>inflateInternal(inflater, R.layout.profile_fragment_detail_skeleton, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentDetailSkeletonBinding>inflateInternal(inflater, R.layout.profile_fragment_detail_skeleton, null, false, component);
  }

  @Deprecated
  public static ProfileFragmentDetailSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build; the result is cast to this abstract
    // type.
    return (ProfileFragmentDetailSkeletonBinding)bind(component, view, R.layout.profile_fragment_detail_skeleton);
  }
}
