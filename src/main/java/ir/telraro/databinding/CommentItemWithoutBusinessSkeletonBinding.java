/*
 * Declares the two typed view fields of the comment_item_without_business_skeleton layout and the
 * static inflate and bind entry points for it. The inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads route to the
 * library's bind. The short forms supply DataBindingUtil's default component, and the forms that
 * take an explicit component are deprecated.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.widget.RoundedCornerView;

public abstract class CommentItemWithoutBusinessSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornerView back;
    @NonNull
    public final LinearLayout vgTextPlaceHolder;
  /**
   * The subclass passes back and vgTextPlaceHolder already cast. The final fields keep these
   * references for the life of the binding.
   */
  protected CommentItemWithoutBusinessSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedCornerView back, LinearLayout vgTextPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.vgTextPlaceHolder = vgTextPlaceHolder;
  }

  @NonNull
  public static CommentItemWithoutBusinessSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemWithoutBusinessSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Whether the result joins root depends on attachToRoot; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CommentItemWithoutBusinessSkeletonBinding>inflateInternal(inflater, R.layout.comment_item_without_business_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static CommentItemWithoutBusinessSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemWithoutBusinessSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<CommentItemWithoutBusinessSkeletonBinding>inflateInternal(inflater, R.layout.comment_item_without_business_skeleton, null, false, component);
  }

  public static CommentItemWithoutBusinessSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemWithoutBusinessSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from this layout; the result of the library lookup is cast to
    // this type.
    return (CommentItemWithoutBusinessSkeletonBinding)bind(component, view, R.layout.comment_item_without_business_skeleton);
  }
}
