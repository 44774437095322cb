/*
 * Declares the typed binding for the comment_item layout: the layout's views are held in public
 * final fields, and a CommentItemViewModel is the @Bindable variable whose setter the concrete
 * subclass implements. The constructor only stores the views the library has already mapped and
 * passes the local field count to ViewDataBinding. The static inflate and bind methods all resolve
 * to inflateInternal or bind with R.layout.comment_item, using DataBindingUtil's default component
 * when none is supplied.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.BusinessRateView;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RoundedImageView businessLogo;

  @NonNull
  public final TextViewPlus content;

  @NonNull
  public final TextViewPlus detail;

  @NonNull
  public final View divider;

  @NonNull
  public final View end;

  @NonNull
  public final AppCompatImageView like;

  /**
   * Nothing in this class sets an adapter or layout manager on multiImage or replies.
   */
  @NonNull
  public final RecyclerView multiImage;

  @NonNull
  public final AppCompatImageView option;

  @NonNull
  public final BusinessRateView rateBusiness;

  @NonNull
  public final TextViewPlus rateCount;

  @NonNull
  public final LinearLayout rateNumber;

  @NonNull
  public final RecyclerView replies;

  @NonNull
  public final AppCompatImageView reply;

  @NonNull
  public final TextViewPlus replyCount;

  @NonNull
  public final AppCompatImageView rq01;

  @NonNull
  public final AppCompatImageView rq02;

  @NonNull
  public final AppCompatImageView rq03;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextViewPlus showAllComment;

  @NonNull
  public final TextViewPlus title;

  @NonNull
  public final TextViewPlus tvBusinessTitle;

  @NonNull
  public final MaterialProgressBar tvCommentProgress;

  @NonNull
  public final TextViewPlus tvDistance;

  @NonNull
  public final TextViewPlus tvUserName;

  @NonNull
  public final RoundedImageView userAvatar;

  @NonNull
  public final TextViewPlus userRateBusiness;

  @NonNull
  public final View vDistanceSeparator;

  @NonNull
  public final RelativeLayout vgUserInfo;

  @Bindable
  protected CommentItemViewModel mViewModel;

  /**
   * Arguments must arrive in exactly this order: many share a type, such as TextViewPlus or
   * AppCompatImageView, so a swapped pair would still compile and put the wrong view in a field.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, RoundedImageView businessLogo, TextViewPlus content,
      TextViewPlus detail, View divider, View end, AppCompatImageView like,
      RecyclerView multiImage, AppCompatImageView option, BusinessRateView rateBusiness,
      TextViewPlus rateCount, LinearLayout rateNumber, RecyclerView replies,
      AppCompatImageView reply, TextViewPlus replyCount, AppCompatImageView rq01,
      AppCompatImageView rq02, AppCompatImageView rq03, AppCompatImageView share,
      TextViewPlus showAllComment, TextViewPlus title, TextViewPlus tvBusinessTitle,
      MaterialProgressBar tvCommentProgress, TextViewPlus tvDistance, TextViewPlus tvUserName,
      RoundedImageView userAvatar, TextViewPlus userRateBusiness, View vDistanceSeparator,
      RelativeLayout vgUserInfo) {
    // The local field count sets how many observable slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.businessLogo = businessLogo;
    this.content = content;
    this.detail = detail;
    this.divider = divider;
    this.end = end;
    this.like = like;
    this.multiImage = multiImage;
    this.option = option;
    this.rateBusiness = rateBusiness;
    this.rateCount = rateCount;
    this.rateNumber = rateNumber;
    this.replies = replies;
    this.reply = reply;
    this.replyCount = replyCount;
    this.rq01 = rq01;
    this.rq02 = rq02;
    this.rq03 = rq03;
    this.share = share;
    this.showAllComment = showAllComment;
    this.title = title;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvCommentProgress = tvCommentProgress;
    this.tvDistance = tvDistance;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
    this.userRateBusiness = userRateBusiness;
    this.vDistanceSeparator = vDistanceSeparator;
    this.vgUserInfo = vgUserInfo;
  }

  /**
   * Declared only; the concrete binding implements it, and this class reads the stored model back
   * through getViewModel.
   */
  public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

  @Nullable
  public CommentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  public static CommentItemBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from comment_item.
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }
}
