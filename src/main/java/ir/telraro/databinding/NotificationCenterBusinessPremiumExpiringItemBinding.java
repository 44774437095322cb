/*
 * Declares the typed binding for the premium-expiring notification row. It exposes the row's
 * buttons container, icon, date and title views, and holds three bindable inputs: the row data,
 * its list position and the shared view model. The setters are abstract, so a subclass must store
 * each value and schedule the view update; the getters only read back what was last stored. The
 * static inflate methods build the row from
 * R.layout.notification_center_business_premium_expiring_item, and bind wraps an existing view of
 * that layout. When no component is passed, both use the default binding component.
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

public abstract class NotificationCenterBusinessPremiumExpiringItemBinding extends ViewDataBinding {
  /**
   * Found by its resource id when the layout is mapped, not by a binding tag, and no bound input
   * is ever written to it.
   */
  @NonNull
  public final FrameLayout flNotificationCenterBusinessPremiumExpiringButtonsContainer;

  /**
   * Receives both a drawable and icon styling taken from the data's icon whenever the data is
   * rebound.
   */
  @NonNull
  public final RoundedImageView imgNotificationCenterBusinessPremiumExpiringIcon;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessPremiumExpiringDate;

  @NonNull
  public final TextViewPlus tvNotificationCenterBusinessPremiumExpiringTitle;

  /**
   * Last value passed to setData, null until then; getData returns it unchanged.
   */
  @Bindable
  protected NotificationCenterUiModel.PremiumExpiringUiModel mData;

  /**
   * Boxed so it can be null; the implementation turns null into 0 before the title is bound.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The implementation also observes this object, so a change it reports rebinds the title, and
   * not only a call to setViewModel.
   */
  @Bindable
  protected NotificationCenterViewModel mViewModel;

  /**
   * _localFieldCount is how many observable inputs the base class tracks; the implementation
   * passes 1, for the view model.
   */
  protected NotificationCenterBusinessPremiumExpiringItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      FrameLayout flNotificationCenterBusinessPremiumExpiringButtonsContainer,
      RoundedImageView imgNotificationCenterBusinessPremiumExpiringIcon,
      TextViewPlus tvNotificationCenterBusinessPremiumExpiringDate,
      TextViewPlus tvNotificationCenterBusinessPremiumExpiringTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotificationCenterBusinessPremiumExpiringButtonsContainer = flNotificationCenterBusinessPremiumExpiringButtonsContainer;
    this.imgNotificationCenterBusinessPremiumExpiringIcon = imgNotificationCenterBusinessPremiumExpiringIcon;
    this.tvNotificationCenterBusinessPremiumExpiringDate = tvNotificationCenterBusinessPremiumExpiringDate;
    this.tvNotificationCenterBusinessPremiumExpiringTitle = tvNotificationCenterBusinessPremiumExpiringTitle;
  }

  /**
   * Implementations must both store the value and request a rebind; writing mData alone would
   * leave the views stale.
   */
  public abstract void setData(@Nullable NotificationCenterUiModel.PremiumExpiringUiModel data);

  @Nullable
  public NotificationCenterUiModel.PremiumExpiringUiModel getData() {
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
  public static NotificationCenterBusinessPremiumExpiringItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCenterBusinessPremiumExpiringItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessPremiumExpiringItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects the binding class; with attachToRoot true, the new view is also added
    // to root.
    return ViewDataBinding.<NotificationCenterBusinessPremiumExpiringItemBinding>inflateInternal(inflater, R.layout.notification_center_business_premium_expiring_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationCenterBusinessPremiumExpiringItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterBusinessPremiumExpiringItemBinding>inflateInternal(inflater, R.layout.notification_center_business_premium_expiring_item, null, false, component);
  }

  public static NotificationCenterBusinessPremiumExpiringItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterBusinessPremiumExpiringItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build over the existing view; the result is
    // cast to this type.
    return (NotificationCenterBusinessPremiumExpiringItemBinding)bind(component, view, R.layout.notification_center_business_premium_expiring_item);
  }
}
