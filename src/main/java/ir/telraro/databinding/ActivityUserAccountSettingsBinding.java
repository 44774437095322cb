/*
 * Declares the binding for the activity_user_account_settings layout. It exposes fifteen views of
 * that layout as public final fields and holds a UserAccountSettingsViewModel that a concrete
 * subclass applies through setViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_user_account_settings. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), and the bind overloads
 * map a view that was already inflated from this layout.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel;

public abstract class ActivityUserAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityAccountSettings;

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final IconicsImageView iivBell;

  @NonNull
  public final IconicsImageView iivLock;

  @NonNull
  public final CustomTextView logout;

  @NonNull
  public final MaterialProgressBar logoutMPB;

  @NonNull
  public final CustomSnackbar snackbar;

  @NonNull
  public final CustomTextView tvNotificationTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final CustomTextView tvPrivacyTitle;

  @NonNull
  public final LinearLayout vgMainSetting;

  @NonNull
  public final RelativeLayout vgNotificationDetail;

  @NonNull
  public final LinearLayout vgOptionalSetting;

  @NonNull
  public final RelativeLayout vgPrivacyDetail;

  /**
   * Null until a value is stored by the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected UserAccountSettingsViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
   * tells the superclass how many observable fields the subclass will register.
   */
  protected ActivityUserAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityAccountSettings,
      AppCompatImageButton appCompatImageButton, RelativeLayout bar, IconicsImageView iivBell,
      IconicsImageView iivLock, CustomTextView logout, MaterialProgressBar logoutMPB,
      CustomSnackbar snackbar, CustomTextView tvNotificationTitle, TextView tvPrivacy,
      CustomTextView tvPrivacyTitle, LinearLayout vgMainSetting,
      RelativeLayout vgNotificationDetail, LinearLayout vgOptionalSetting,
      RelativeLayout vgPrivacyDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAccountSettings = activityAccountSettings;
    this.appCompatImageButton = appCompatImageButton;
    this.bar = bar;
    this.iivBell = iivBell;
    this.iivLock = iivLock;
    this.logout = logout;
    this.logoutMPB = logoutMPB;
    this.snackbar = snackbar;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.vgMainSetting = vgMainSetting;
    this.vgNotificationDetail = vgNotificationDetail;
    this.vgOptionalSetting = vgOptionalSetting;
    this.vgPrivacyDetail = vgPrivacyDetail;
  }

  /**
   * Implemented by the subclass; getViewModel only returns mViewModel, so a value shows up there
   * only if the implementation stores it.
   */
  public abstract void setViewModel(@Nullable UserAccountSettingsViewModel viewModel);

  @Nullable
  public UserAccountSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overloads without one forward here or to the
   * parentless variant below.
   */
  @Deprecated
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_user_account_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, going through the component-taking overload
   * below.
   */
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_user_account_settings, null, false, component);
  }

  /**
   * Maps an existing view of this layout, using the default component.
   */
  public static ActivityUserAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the library's bind call is cast to this binding type.
   */
  @Deprecated
  public static ActivityUserAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserAccountSettingsBinding)bind(component, view, R.layout.activity_user_account_settings);
  }
}
