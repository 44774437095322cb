/*
 * Gives typed access to the nearest-image item layout, holding one RoundedImageView and a bindable
 * ContributionCommentNearestImageViewModel, with static inflate and bind methods for
 * R.layout.contribution_comment_nearest_image_view_holder.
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
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentNearestImageViewModel;

public abstract class ContributionCommentNearestImageViewHolderBinding extends ViewDataBinding {
  /**
   * Holds the RoundedImageView passed to the constructor as ivImage; final, so it never changes
   * after construction.
   */
  @NonNull
  public final RoundedImageView IV;

  /**
   * Filled by a subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected ContributionCommentNearestImageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks.
   */
  protected ContributionCommentNearestImageViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IV = ivImage;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ContributionCommentNearestImageViewModel viewModel);

  @Nullable
  public ContributionCommentNearestImageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component to the four-argument overload.
   */
  @NonNull
  public static ContributionCommentNearestImageViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller adds the root view itself.
   */
  @NonNull
  public static ContributionCommentNearestImageViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionCommentNearestImageViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContributionCommentNearestImageViewHolderBinding>inflateInternal(inflater, R.layout.contribution_comment_nearest_image_view_holder, null, false, component);
  }

  /**
   * All inflate overloads end here, inflating the item layout into root when one is given.
   */
  @Deprecated
  @NonNull
  public static ContributionCommentNearestImageViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionCommentNearestImageViewHolderBinding>inflateInternal(inflater, R.layout.contribution_comment_nearest_image_view_holder, root, attachToRoot, component);
  }

  public static ContributionCommentNearestImageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind checks the view against the item layout id; the cast narrows its result to
   * this type.
   */
  @Deprecated
  public static ContributionCommentNearestImageViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionCommentNearestImageViewHolderBinding)bind(component, view, R.layout.contribution_comment_nearest_image_view_holder);
  }
}
