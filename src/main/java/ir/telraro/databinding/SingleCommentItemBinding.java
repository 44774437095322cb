/*
 * Holds every view of the single_comment_item layout plus a bindable CommentItemViewModel, and
 * offers static ways to bind an existing view or inflate the layout. Each bind or inflate call
 * passes this layout's id to the data binding base class and casts the result to this type. The
 * view model is stored by the subclass's setViewModel and read back through getViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SingleCommentItemBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextViewPlus content;

  @NonNull
  public final TextViewPlus detail;

  @NonNull
  public final ImageButton like;

  @NonNull
  public final RecyclerView multiImage;

  @NonNull
  public final TextViewPlus name;

  @NonNull
  public final ImageButton option;

  @NonNull
  public final TextViewPlus rateBusiness;

  @NonNull
  public final LinearLayout rateNumber;

  @NonNull
  public final RecyclerView replies;

  @NonNull
  public final ImageButton reply;

  @NonNull
  public final TextViewPlus replyCount;

  @NonNull
  public final RoundedImageView rq01;

  @NonNull
  public final RoundedImageView rq02;

  @NonNull
  public final RoundedImageView rq03;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextViewPlus title;

  @NonNull
  public final MaterialProgressBar tvCommentProgress;

  /**
   * Assigned by subclasses through setViewModel. getViewModel returns it exactly as stored, and
   * that value may be null.
   */
  @Bindable
  protected CommentItemViewModel mViewModel;

  /**
   * The views arrive already located, in the fixed order of this parameter list. Order matters
   * because six parameters are TextViewPlus, four are ImageButton, four are RoundedImageView and
   * two are RecyclerView. Swapping two of the same type still compiles but wires the wrong view to
   * a field.
   */
  protected SingleCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, AppCompatImageView back, TextViewPlus content, TextViewPlus detail,
      ImageButton like, RecyclerView multiImage, TextViewPlus name, ImageButton option,
      TextViewPlus rateBusiness, LinearLayout rateNumber, RecyclerView replies, ImageButton reply,
      TextViewPlus replyCount, RoundedImageView rq01, RoundedImageView rq02, RoundedImageView rq03,
      ImageButton share, TextViewPlus title, MaterialProgressBar tvCommentProgress) {
    // Java requires the base constructor to run first. The base class records the component, the
    // root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.content = content;
    this.detail = detail;
    this.like = like;
    this.multiImage = multiImage;
    this.name = name;
    this.option = option;
    this.rateBusiness = rateBusiness;
    this.rateNumber = rateNumber;
    this.replies = replies;
    this.reply = reply;
    this.replyCount = replyCount;
    this.rq01 = rq01;
    this.rq02 = rq02;
    this.rq03 = rq03;
    this.share = share;
    this.title = title;
    this.tvCommentProgress = tvCommentProgress;
  }

  public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);

  @Nullable
  public CommentItemViewModel getViewModel() {
    return mViewModel;
  }

  public static SingleCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SingleCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is given this layout's id. The cast assumes the result belongs to
    // single_comment_item; a binding of any other type fails here with ClassCastException.
    return (SingleCommentItemBinding)bind(component, view, R.layout.single_comment_item);
  }

  @NonNull
  public static SingleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root,
    // if not null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SingleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SingleCommentItemBinding)inflateInternal(inflater, R.layout.single_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent at all, so the root view is neither attached nor given parent layout
    // parameters. The caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only in other Data Binding
   * Components.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SingleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SingleCommentItemBinding)inflateInternal(inflater, R.layout.single_comment_item, null, false, component);
  }
}
