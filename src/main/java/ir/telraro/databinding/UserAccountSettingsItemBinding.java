/*
 * Declares the binding for a user account settings row: a single SettingsItemView and one bindable
 * StandardUserAccountSettingsItemModel, whose setter UserAccountSettingsItemBindingImpl implements
 * to push the title, description and value into that view. The inflate and bind overloads all end
 * in inflateInternal or bind with R.layout.user_account_settings_item, and they use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import ir.telraro.R;
import ir.telraro.android.view.SettingsItemView;
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel;

public abstract class UserAccountSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final SettingsItemView siv;

  @Bindable
  protected StandardUserAccountSettingsItemModel mSetting;

  /**
   * siv is stored once as a final reference for the implementation to update; the local field
   * count goes straight to the base class.
   */
  protected UserAccountSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsItemView siv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siv = siv;
  }

  public abstract void setSetting(@Nullable StandardUserAccountSettingsItemModel setting);

  @Nullable
  public StandardUserAccountSettingsItemModel getSetting() {
    return mSetting;
  }

  @NonNull
  public static UserAccountSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountSettingsItemBinding>inflateInternal(inflater, R.layout.user_account_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<UserAccountSettingsItemBinding>inflateInternal(inflater, R.layout.user_account_settings_item, null, false, component);
  }

  public static UserAccountSettingsItemBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component, which casts the result of
    // the base bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountSettingsItemBinding)bind(component, view, R.layout.user_account_settings_item);
  }
}
