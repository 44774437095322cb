/*
 * Exposes the four placeholder RoundedCornerView views of the profile_user_lists_item_skeleton
 * layout, and the static ways to get a binding for it. Every inflate overload ends in
 * inflateInternal with that layout id, and the bind overloads wrap an existing view. Overloads
 * without a component use DataBindingUtil's default component. The class declares no bindable
 * variables, so a caller has nothing to set once the binding exists.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.widget.RoundedCornerView;

public abstract class ProfileUserListsItemSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerView img1;

  @NonNull
  public final RoundedCornerView img2;

  @NonNull
  public final RoundedCornerView img3;

  @NonNull
  public final RoundedCornerView roundedCornerView;

  /**
   * The four view fields are final and assigned once here, from the views the subclass located.
   */
  protected ProfileUserListsItemSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedCornerView img1, RoundedCornerView img2,
      RoundedCornerView img3, RoundedCornerView roundedCornerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.roundedCornerView = roundedCornerView;
  }

  @NonNull
  public static ProfileUserListsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileUserListsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileUserListsItemSkeletonBinding>inflateInternal(inflater, R.layout.profile_user_lists_item_skeleton, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileUserListsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view has no parent.
    return ViewDataBinding.<ProfileUserListsItemSkeletonBinding>inflateInternal(inflater, R.layout.profile_user_lists_item_skeleton, null, false, component);
  }

  public static ProfileUserListsItemSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUserListsItemSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a
    // ProfileUserListsItemSkeletonBinding.
    return (ProfileUserListsItemSkeletonBinding)bind(component, view, R.layout.profile_user_lists_item_skeleton);
  }
}
