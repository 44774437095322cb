/*
 * Declares the views and bindable inputs of the claimed-business row layout,
 * notification_center_business_claimed_item, along with the static ways to create it. It exposes
 * an icon and two text views as public fields. It keeps data, position and viewModel in fields
 * that a subclass sets through the three abstract setters. Every inflate and bind overload reaches
 * ViewDataBinding with this layout id.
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
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel;
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class NotificationCenterBusinessClaimedItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgNotificationCenterBusinessOwnerIcon;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessOwnerDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessOwnerTitle;

  @Bindable
  protected NotificationCenterUiModel.ClaimedBusinessUiModel mData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * Only stores the three views the subclass passes in. _localFieldCount is the number of
   * observable slots the base class reserves for this binding.
   */
  protected NotificationCenterBusinessClaimedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgNotificationCenterBusinessOwnerIcon,
      TextViewPlus tvNotificationCenterBusinessOwnerDate,
      TextViewPlus tvNotificationCenterBusinessOwnerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationCenterBusinessOwnerIcon = imgNotificationCenterBusinessOwnerIcon;
    this.tvNotificationCenterBusinessOwnerDate = tvNotificationCenterBusinessOwnerDate;
    this.tvNotificationCenterBusinessOwnerTitle = tvNotificationCenterBusinessOwnerTitle;
  }

  /**
   * Returns whatever setData last stored, or null before the first call.
   */
  @Nullable
  public NotificationCenterUiModel.ClaimedBusinessUiModel getData() {
    return mData;
  }

  /**
   * Implementations store the value in mData and schedule a rebind, and getData reads that same
   * field.
   */
  public abstract void setData(
      @Nullable NotificationCenterUiModel.ClaimedBusinessUiModel data);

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
   * Uses the default DataBindingComponent and inflates the row with no parent.
   */
  @NonNull
  public static NotificationCenterBusinessClaimedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated row is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static NotificationCenterBusinessClaimedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessClaimedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to it, typed
    // as this class.
    return ViewDataBinding.<NotificationCenterBusinessClaimedItemBinding>inflateInternal(inflater, R.layout.notification_center_business_claimed_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessClaimedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is detached, exactly as in the single-argument
    // overload.
    return ViewDataBinding.<NotificationCenterBusinessClaimedItemBinding>inflateInternal(inflater, R.layout.notification_center_business_claimed_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static NotificationCenterBusinessClaimedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterBusinessClaimedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from notification_center_business_claimed_item.
    return (NotificationCenterBusinessClaimedItemBinding)bind(component, view, R.layout.notification_center_business_claimed_item);
  }
}
