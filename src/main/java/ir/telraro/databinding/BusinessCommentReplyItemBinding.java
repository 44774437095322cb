/*
 * Abstract base binding for the business_comment_reply_item layout. It holds the four views that
 * have ids and the @Bindable view model field. Its static factories inflate the layout or bind an
 * existing view through ViewDataBinding, while the concrete subclass maps the views and applies
 * the values.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessCommentReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgReplyAvatar;

  @NonNull
  public final AppCompatImageView tvOptions;

  @NonNull
  public final TextViewPlus tvReplyBody;

  @NonNull
  public final TextViewPlus tvReplyName;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * view model is set.
   */
  @Bindable
  protected CommentReplyItemViewModel mViewModel;

  protected BusinessCommentReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgReplyAvatar, AppCompatImageView tvOptions, TextViewPlus tvReplyBody,
      TextViewPlus tvReplyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReplyAvatar = imgReplyAvatar;
    this.tvOptions = tvOptions;
    this.tvReplyBody = tvReplyBody;
    this.tvReplyName = tvReplyName;
  }

  public abstract void setViewModel(@Nullable CommentReplyItemViewModel viewModel);

  @Nullable
  public CommentReplyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root receives no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.business_comment_reply_item and returns its binding typed
    // as this class.
    return ViewDataBinding.<BusinessCommentReplyItemBinding>inflateInternal(inflater, R.layout.business_comment_reply_item, null, false, component);
  }

  @NonNull
  public static BusinessCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessCommentReplyItemBinding>inflateInternal(inflater, R.layout.business_comment_reply_item, root, attachToRoot, component);
  }

  public static BusinessCommentReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCommentReplyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from business_comment_reply_item, since the layout
    // id passed here selects the binding type.
    return (BusinessCommentReplyItemBinding)bind(component, view, R.layout.business_comment_reply_item);
  }
}
