/*
 * Declares the typed handle for the folder add/edit dialog layout, holding its id-bearing views as
 * public final fields and the bindable view model, whose setter subclasses implement. The static
 * inflate and bind helpers all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the user_lists_add_edit_folder_dialog layout, and they fill in the default component when none
 * is given.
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
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel;

public abstract class UserListsAddEditFolderDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final CustomEditText etTitle;

  @NonNull
  public final View vAlign;

  @NonNull
  public final CardView vgDone;

  @NonNull
  public final RelativeLayout vgHeader;

  @NonNull
  public final CardView vgTitle;

  /**
   * Set by a subclass's setViewModel and returned by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected UserListsAddEditFolderDialogViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout, and _localFieldCount is how many
   * observed objects the binding tracks.
   */
  protected UserListsAddEditFolderDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnClose, CustomEditText etTitle, View vAlign,
      CardView vgDone, RelativeLayout vgHeader, CardView vgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.etTitle = etTitle;
    this.vAlign = vAlign;
    this.vgDone = vgDone;
    this.vgHeader = vgHeader;
    this.vgTitle = vgTitle;
  }

  public abstract void setViewModel(
      @Nullable UserListsAddEditFolderDialogViewModel viewModel);

  @Nullable
  public UserListsAddEditFolderDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserListsAddEditFolderDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserListsAddEditFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListsAddEditFolderDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component may be null, and the inflated result is cast to this type.
    return (UserListsAddEditFolderDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_lists_add_edit_folder_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserListsAddEditFolderDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the new root is added to the given parent during inflation.
    return (UserListsAddEditFolderDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_lists_add_edit_folder_dialog, root, attachToRoot, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static UserListsAddEditFolderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListsAddEditFolderDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserListsAddEditFolderDialogBinding)ViewDataBinding.bind(component, view, R.layout.user_lists_add_edit_folder_dialog);
  }
}
