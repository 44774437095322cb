/*
 * Declares the view fields and bindable variables of the announcement row layout,
 * notification_center_announcement_item, along with the static entry points that create it. A
 * subclass supplies the three setters. Every inflate and bind overload here ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Callers get back an instance whose
 * public views are ready to use and whose data, position and viewModel can then be set.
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
import ir.telraro.dunro.AspectRatioImageView;
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NotificationCenterAnnouncementItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNotificationCenterAnnouncementOpen;

  @NonNull
  public final RoundedImageView imgNotificationCenterAnnouncementIcon;

  @NonNull
  public final AspectRatioImageView imgNotificationCenterAnnouncementPicture;

  @NonNull
  public final TextViewPlus tvNotificationCenterAnnouncementDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterAnnouncementTitle;

  @Bindable
  protected NotificationCenterUiModel.AnnouncementUiModel mData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * Only stores the five views the subclass passes in. _localFieldCount is the number of
   * observable slots the base class reserves for this binding.
   */
  protected NotificationCenterAnnouncementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnNotificationCenterAnnouncementOpen,
      RoundedImageView imgNotificationCenterAnnouncementIcon,
      AspectRatioImageView imgNotificationCenterAnnouncementPicture,
      TextViewPlus tvNotificationCenterAnnouncementDate,
      TextViewPlus tvNotificationCenterAnnouncementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationCenterAnnouncementOpen = btnNotificationCenterAnnouncementOpen;
    this.imgNotificationCenterAnnouncementIcon = imgNotificationCenterAnnouncementIcon;
    this.imgNotificationCenterAnnouncementPicture = imgNotificationCenterAnnouncementPicture;
    this.tvNotificationCenterAnnouncementDate = tvNotificationCenterAnnouncementDate;
    this.tvNotificationCenterAnnouncementTitle = tvNotificationCenterAnnouncementTitle;
  }

  /**
   * Returns whatever setData last stored, or null before the first call.
   */
  @Nullable
  public NotificationCenterUiModel.AnnouncementUiModel getData() {
    return mData;
  }

  /**
   * Implementations store the value in mData and schedule a rebind, and getData reads that same
   * field.
   */
  public abstract void setData(
      @Nullable NotificationCenterUiModel.AnnouncementUiModel data);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The position is boxed, so null is a legal value and implementations must handle it.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public NotificationCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable NotificationCenterViewModel viewModel);

  /**
   * Uses the default DataBindingComponent. The row has no parent, because the two-argument
   * overload below passes a null root and false.
   */
  @NonNull
  public static NotificationCenterAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated row is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static NotificationCenterAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to it, typed
    // as this class.
    return ViewDataBinding.<NotificationCenterAnnouncementItemBinding>inflateInternal(inflater, R.layout.notification_center_announcement_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterAnnouncementItemBinding>inflateInternal(inflater, R.layout.notification_center_announcement_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static NotificationCenterAnnouncementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterAnnouncementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from notification_center_announcement_item.
    return (NotificationCenterAnnouncementItemBinding)bind(component, view, R.layout.notification_center_announcement_item);
  }
}
