/*
 * Declares the binding for the permissions dialog layout. It exposes the close button container
 * and the title text view as public fields and holds a bindable PermissionsDialogViewModel. Static
 * factories inflate the layout or bind an existing view of it.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class PermissionsDialogBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Last view model given to setViewModel; getViewModel returns it, and null is allowed.
   */
  @Bindable
  protected PermissionsDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the two views are
   * stored as given.
   */
  protected PermissionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnClose, TextViewPlus tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PermissionsDialogViewModel viewModel);

  @Nullable
  public PermissionsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the permissions dialog layout; with attachToRoot false the parent only supplies
    // layout params.
    return ViewDataBinding.<PermissionsDialogBinding>inflateInternal(inflater, R.layout.permissions_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the view to a container.
    return ViewDataBinding.<PermissionsDialogBinding>inflateInternal(inflater, R.layout.permissions_dialog, null, false, component);
  }

  public static PermissionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the permissions dialog layout; the result is cast to
    // this type.
    return (PermissionsDialogBinding)bind(component, view, R.layout.permissions_dialog);
  }
}
