/*
 * Declares the typed view fields of the comment_item_skeleton layout and the static ways to obtain
 * a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in the library's bind. The overloads that take an
 * explicit component are deprecated; the short forms fill in DataBindingUtil's default component.
 * A concrete subclass looks up the views and passes them through the protected constructor.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.widget.RoundedCornerView;

public abstract class CommentItemSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornerView back;
    @NonNull
    public final RoundedCornerView ivLogo;
    @NonNull
    public final RoundedCornerView ivRatePlaceHolder;
    @NonNull
    public final AppCompatImageView pointer;
    @NonNull
    public final RoundedCornerView tvBusinessTitle;
    @NonNull
    public final LinearLayout vgTextPlaceHolder;
  /**
   * The subclass passes the views already found and cast. Because the fields are final, these
   * references stay fixed for the life of the binding.
   */
  protected CommentItemSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerView back, RoundedCornerView ivLogo, RoundedCornerView ivRatePlaceHolder,
      AppCompatImageView pointer, RoundedCornerView tvBusinessTitle,
      LinearLayout vgTextPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivLogo = ivLogo;
    this.ivRatePlaceHolder = ivRatePlaceHolder;
    this.pointer = pointer;
    this.tvBusinessTitle = tvBusinessTitle;
    this.vgTextPlaceHolder = vgTextPlaceHolder;
  }

  @NonNull
  public static CommentItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentItemSkeletonBinding>inflateInternal(inflater, R.layout.comment_item_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static CommentItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, without parent-derived layout
    // parameters.
    return ViewDataBinding.<CommentItemSkeletonBinding>inflateInternal(inflater, R.layout.comment_item_skeleton, null, false, component);
  }

  public static CommentItemSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup is made against comment_item_skeleton; the result is
    // then cast to this abstract type.
    return (CommentItemSkeletonBinding)bind(component, view, R.layout.comment_item_skeleton);
  }
}
