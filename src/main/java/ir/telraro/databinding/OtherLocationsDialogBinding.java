/*
 * Declares the views of the other-locations dialog: a search field with its icon and input
 * container, remove and close controls, and a list of locations. It also holds one bindable view
 * model and the static entry points for the layout. The inflate overloads create the dialog from
 * other_locations_dialog, and the bind overloads wrap a view already inflated from it. Views are
 * assigned once in the constructor. setViewModel is left to the subclass, which stores mViewModel
 * for getViewModel to read. Overloads without a component use DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel;

public abstract class OtherLocationsDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcvLocations;

  @NonNull
  public final LinearLayout vgInput;

  /**
   * This stays null until the subclass's setter runs, so getViewModel returns null before that.
   */
  @Bindable
  protected OtherLocationsDialogViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this parameter order, because each is stored in the
   * same-named final field.
   */
  protected OtherLocationsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnRemove, ImageView close, CustomEditText etSearch, ImageView ivSearch,
      RecyclerView rcvLocations, LinearLayout vgInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.close = close;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rcvLocations = rcvLocations;
    this.vgInput = vgInput;
  }

  public abstract void setViewModel(@Nullable OtherLocationsDialogViewModel viewModel);

  @Nullable
  public OtherLocationsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtherLocationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the overload that takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherLocationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OtherLocationsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherLocationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates other_locations_dialog and returns the binding tied to its root view;
    // attachToRoot true adds it to root.
    return ViewDataBinding.<OtherLocationsDialogBinding>inflateInternal(inflater, R.layout.other_locations_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtherLocationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the dialog is not attached, and its layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<OtherLocationsDialogBinding>inflateInternal(inflater, R.layout.other_locations_dialog, null, false, component);
  }

  @Deprecated
  public static OtherLocationsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from other_locations_dialog for the cast to this type to match.
    return (OtherLocationsDialogBinding)bind(component, view, R.layout.other_locations_dialog);
  }
}
