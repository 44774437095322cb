/*
 * Declares the binding type for the add/edit business dialog of user lists. It holds six view
 * fields, a bindable view model, and inflate and bind factories that all resolve
 * R.layout.user_lists_add_edit_business_dialog. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract; getViewModel returns the
 * protected field that the subclass writes.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

/**
 * Abstract because setViewModel has no body here.
 */
public abstract class UserListsAddEditBusinessDialogBinding extends ViewDataBinding {

    @NonNull public final RelativeLayout btnClose;

    @NonNull public final View divider;

    @NonNull public final TextViewPlus tvTitle;

    @NonNull public final View vAlign;

    @NonNull public final androidx.cardview.widget.CardView vgDone;

    @NonNull public final RelativeLayout vgHeader;

    @Bindable
    protected UserListsAddEditBusinessDialogViewModel mViewModel;

  /**
   * Stores each view exactly as passed; none is checked for null in this constructor.
   */
  protected UserListsAddEditBusinessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnClose, View divider, TextViewPlus tvTitle, View vAlign, CardView vgDone, RelativeLayout vgHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.vAlign = vAlign;
    this.vgDone = vgDone;
    this.vgHeader = vgHeader;
  }

  public abstract void setViewModel(@Nullable UserListsAddEditBusinessDialogViewModel viewModel);

  @Nullable
  public UserListsAddEditBusinessDialogViewModel getViewModel() {
    // Returns null until a subclass stores a view model.
    return mViewModel;
  }

  @NonNull
  public static UserListsAddEditBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserListsAddEditBusinessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListsAddEditBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout into root when attachToRoot is true and returns
    // the binding typed as this class.
    return ViewDataBinding.<UserListsAddEditBusinessDialogBinding>inflateInternal(inflater, R.layout.user_lists_add_edit_business_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserListsAddEditBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<UserListsAddEditBusinessDialogBinding>inflateInternal(inflater, R.layout.user_lists_add_edit_business_dialog, null, false, component);
  }

  public static UserListsAddEditBusinessDialogBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListsAddEditBusinessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type for the dialog layout id.
    return (UserListsAddEditBusinessDialogBinding)bind(component, view, R.layout.user_lists_add_edit_business_dialog);
  }
}
