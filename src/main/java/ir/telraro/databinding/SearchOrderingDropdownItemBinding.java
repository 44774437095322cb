/*
 * Declares the typed view holder for the search_ordering_dropdown_item layout. It exposes three
 * child views as final public fields and holds two bindable inputs: a SearchOrderModel and a
 * Boolean divider switch. Callers get an instance from inflate or bind, then call setData and
 * setShowDivider, which a concrete subclass implements to push the values into the views. The
 * getters only read back the last stored value.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.search.viewmodel.SearchOrderModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SearchOrderingDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final TextViewPlus text1;

  /**
   * Last model passed to setData. getData returns it, and the subclass reads it again on each
   * rebind.
   */
  @Bindable
  protected SearchOrderModel mData;

  /**
   * Nullable Boolean. The subclass treats null the same as false, so the divider is hidden.
   */
  @Bindable
  protected Boolean mShowDivider;

  protected SearchOrderingDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView imgMark, TextViewPlus text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgMark = imgMark;
    this.text1 = text1;
  }

  public abstract void setData(@Nullable SearchOrderModel data);

  @Nullable
  public SearchOrderModel getData() {
    return mData;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false, the new root is not
   * added to root, which then only supplies layout parameters.
   */
  public static SearchOrderingDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchOrderingDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchOrderingDropdownItemBinding>inflateInternal(inflater, R.layout.search_ordering_dropdown_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and gets no parent layout
   * parameters.
   */
  public static SearchOrderingDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchOrderingDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchOrderingDropdownItemBinding>inflateInternal(inflater, R.layout.search_ordering_dropdown_item, null, false, component);
  }

  public static SearchOrderingDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from search_ordering_dropdown_item and casts the result to this
   * type.
   */
  @Deprecated
  public static SearchOrderingDropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchOrderingDropdownItemBinding)bind(component, view, R.layout.search_ordering_dropdown_item);
  }
}
