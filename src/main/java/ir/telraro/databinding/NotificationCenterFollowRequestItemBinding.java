/*
 * Holds the view references and four bindable variables (data, parent, position and view model)
 * for one follow-request notification row, and gives static factories that inflate
 * notification_center_follow_request_item or wrap a view already inflated from it. Values are
 * supplied through abstract setters that a subclass implements. The getters only return the last
 * stored value.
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
 * A subclass must pass the four views in the constructor order shown. The final fields keep the
 * same view objects for the binding's life.
 */
public abstract class NotificationCenterFollowRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgProfileLevelBadge;

  @NonNull
  public final RoundedImageView roundedImageView2;

  @NonNull
  public final TextViewPlus textViewPlus6;

  @NonNull
  public final TextViewPlus textViewPlus7;

  @Bindable
  protected NotificationCenterUiModel.FollowRequestUiModel mData;

  /**
   * Holds the list-level FollowRequestsUiModel alongside the item-level mData. The two are set
   * separately and either may be null.
   */
  @Bindable
  protected NotificationCenterUiModel.FollowRequestsUiModel mParent;

  /**
   * Boxed, so a row can exist before any position is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable sources the base class can track for this binding.
   */
  protected NotificationCenterFollowRequestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgProfileLevelBadge,
      RoundedImageView roundedImageView2, TextViewPlus textViewPlus6,
      TextViewPlus textViewPlus7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfileLevelBadge = imgProfileLevelBadge;
    this.roundedImageView2 = roundedImageView2;
    this.textViewPlus6 = textViewPlus6;
    this.textViewPlus7 = textViewPlus7;
  }

  public abstract void setData(@Nullable NotificationCenterUiModel.FollowRequestUiModel data);

  @Nullable
  public NotificationCenterUiModel.FollowRequestUiModel getData() {
    return mData;
  }

  public abstract void setParent(@Nullable NotificationCenterUiModel.FollowRequestsUiModel parent);

  @Nullable
  public NotificationCenterUiModel.FollowRequestsUiModel getParent() {
    return mParent;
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
  public static NotificationCenterFollowRequestItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. With attachToParent false, the parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterFollowRequestItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterFollowRequestItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach create the row on its own.
    return ViewDataBinding.<NotificationCenterFollowRequestItemBinding>inflateInternal(inflater, R.layout.notification_center_follow_request_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterFollowRequestItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterFollowRequestItemBinding>inflateInternal(inflater, R.layout.notification_center_follow_request_item, parent, attachToParent, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static NotificationCenterFollowRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterFollowRequestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from notification_center_follow_request_item.
    return (NotificationCenterFollowRequestItemBinding)bind(component, view, R.layout.notification_center_follow_request_item);
  }
}
