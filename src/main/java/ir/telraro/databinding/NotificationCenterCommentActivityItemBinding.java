/*
 * Holds the view references and bindable variables for one comment-activity notification row, and
 * gives static factories that inflate the notification_center_comment_activity_item layout or wrap
 * a view already inflated from it. A caller gets an instance through inflate or bind and then
 * supplies the data, position and view model through the abstract setters, which a subclass
 * implements to record the change and schedule a rebind. The getters only return the last stored
 * value, so they show what was set, not what the views display yet.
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
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * A subclass must pass the five views in the constructor order shown. The fields are final, so a
 * binding keeps the same view objects for its whole life.
 */
public abstract class NotificationCenterCommentActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgNotificationCenterCommentActivityUserAvatar;

  @NonNull
  public final TextViewPlus tvNotificationCenterCommentActivityComment;

  @NonNull
  public final TextViewPlus tvNotificationCenterCommentActivityDate;

  @NonNull
  public final AppCompatImageView tvNotificationCenterCommentActivityIcon;

  @NonNull
  public final TextViewPlus tvNotificationCenterCommentActivityTitle;

  /**
   * Written by setData. It may be null; the implementation then binds null text and a null avatar
   * URL.
   */
  @Bindable
  protected NotificationCenterUiModel.CommentActivityUiModel mData;

  /**
   * Boxed so that it can be null. The implementation unboxes a null position to 0 before using it.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources this binding can track. The
   * implementation passes 1, the slot used for the view model.
   */
  protected NotificationCenterCommentActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgNotificationCenterCommentActivityUserAvatar,
      TextViewPlus tvNotificationCenterCommentActivityComment,
      TextViewPlus tvNotificationCenterCommentActivityDate,
      AppCompatImageView tvNotificationCenterCommentActivityIcon,
      TextViewPlus tvNotificationCenterCommentActivityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationCenterCommentActivityUserAvatar = imgNotificationCenterCommentActivityUserAvatar;
    this.tvNotificationCenterCommentActivityComment = tvNotificationCenterCommentActivityComment;
    this.tvNotificationCenterCommentActivityDate = tvNotificationCenterCommentActivityDate;
    this.tvNotificationCenterCommentActivityIcon = tvNotificationCenterCommentActivityIcon;
    this.tvNotificationCenterCommentActivityTitle = tvNotificationCenterCommentActivityTitle;
  }

  public abstract void setData(@Nullable NotificationCenterUiModel.CommentActivityUiModel data);

  @Nullable
  public NotificationCenterUiModel.CommentActivityUiModel getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationCenterCommentActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. With attachToParent false, the parent is used for
    // layout parameters but the row is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterCommentActivityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterCommentActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the row is created on its own.
    return ViewDataBinding.<NotificationCenterCommentActivityItemBinding>inflateInternal(inflater, R.layout.notification_center_comment_activity_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterCommentActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterCommentActivityItemBinding>inflateInternal(inflater, R.layout.notification_center_comment_activity_item, parent, attachToParent, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static NotificationCenterCommentActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterCommentActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the view was inflated from
    // notification_center_comment_activity_item.
    return (NotificationCenterCommentActivityItemBinding)bind(component, view, R.layout.notification_center_comment_activity_item);
  }
}
