/*
 * Typed handle for a notification center row that shows a new follower. It exposes the row's
 * avatar, title, date and button-container views and carries three bindable variables: the row's
 * data, its list position and the view model. Each variable has an abstract setter left to a
 * subclass and a getter that returns the protected field; nothing here writes those fields, so
 * they read null until a setter does. Inflate and bind overloads resolve to
 * R.layout.notification_center_new_follower_item, and those without a component pass
 * DataBindingUtil's default component on to the deprecated forms.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NotificationCenterNewFollowerItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNotificationCenterFollowerFolloweeBusinessButtons;

  @NonNull
  public final RoundedImageView imgNotificationCenterFollowerFolloweeUserAvatar;

  @NonNull
  public final TextViewPlus tvNotificationCenterFollowerFolloweeDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterFollowerFolloweeTitle;

  @Bindable
  protected NotificationCenterUiModel.NewFollowerUiModel mData;

  /**
   * Boxed, so it reads null before any position is given; no bounds are checked here.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The same view model type that backs the notification center screen binding.
   */
  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * The four view references arrive resolved from the layout and are stored as final fields, so
   * they cannot be swapped after construction.
   */
  protected NotificationCenterNewFollowerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNotificationCenterFollowerFolloweeBusinessButtons,
      RoundedImageView imgNotificationCenterFollowerFolloweeUserAvatar,
      TextViewPlus tvNotificationCenterFollowerFolloweeDate,
      TextViewPlus tvNotificationCenterFollowerFolloweeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotificationCenterFollowerFolloweeBusinessButtons = flNotificationCenterFollowerFolloweeBusinessButtons;
    this.imgNotificationCenterFollowerFolloweeUserAvatar = imgNotificationCenterFollowerFolloweeUserAvatar;
    this.tvNotificationCenterFollowerFolloweeDate = tvNotificationCenterFollowerFolloweeDate;
    this.tvNotificationCenterFollowerFolloweeTitle = tvNotificationCenterFollowerFolloweeTitle;
  }

  /**
   * Like the other two setters, this accepts null, as its annotation allows.
   */
  public abstract void setData(@Nullable NotificationCenterUiModel.NewFollowerUiModel data);

  @Nullable
  public NotificationCenterUiModel.NewFollowerUiModel getData() {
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
  public static NotificationCenterNewFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterNewFollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterNewFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree for this layout under root, attaching it only when
    // attachToRoot is true, and returns its binding.
    return (NotificationCenterNewFollowerItemBinding)ViewDataBinding.<NotificationCenterNewFollowerItemBinding>inflateInternal(inflater, R.layout.notification_center_new_follower_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationCenterNewFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the row's root view to a container
    // itself.
    return (NotificationCenterNewFollowerItemBinding)ViewDataBinding.<NotificationCenterNewFollowerItemBinding>inflateInternal(inflater, R.layout.notification_center_new_follower_item, null, false, component);
  }

  public static NotificationCenterNewFollowerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterNewFollowerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a row view that is already inflated instead of inflating a new one; the cast
    // narrows the superclass result.
    return (NotificationCenterNewFollowerItemBinding)bind(component, view, R.layout.notification_center_new_follower_item);
  }
}
