/*
 * Declares the binding for the header row of the other-locations dialog. It holds one bindable
 * title string and offers static factories that either inflate the header row layout or attach to
 * an existing view of it. Each factory returns a binding whose setTitle puts the title into the
 * row's text view.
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

public abstract class OtherLocationsDialogHeaderItemBinding extends ViewDataBinding {
  /**
   * Last title given to setTitle; getTitle returns it, and the binding pass reads it.
   */
  @Bindable
  protected String mTitle;

  protected OtherLocationsDialogHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the title, mark it dirty and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static OtherLocationsDialogHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherLocationsDialogHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header row layout; with attachToRoot false the parent only supplies layout
    // params, and the caller must add the view.
    return ViewDataBinding.<OtherLocationsDialogHeaderItemBinding>inflateInternal(inflater, R.layout.other_locations_dialog_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherLocationsDialogHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherLocationsDialogHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<OtherLocationsDialogHeaderItemBinding>inflateInternal(inflater, R.layout.other_locations_dialog_header_item, null, false, component);
  }

  public static OtherLocationsDialogHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherLocationsDialogHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the header row layout; the result is cast to this
    // type.
    return (OtherLocationsDialogHeaderItemBinding)bind(component, view, R.layout.other_locations_dialog_header_item);
  }
}
