/*
 * Binds the landing_same_page layout and exposes its tvTitle text view and vgAlso linear layout as
 * final fields that are set once in the constructor. Every inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a view that was already inflated from it.
 * Overloads that take no component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.widget.TextViewPlus;

public abstract class LandingSamePageBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus tvTitle;

  @NonNull
  public final LinearLayout vgAlso;

  /**
   * Receives views that a subclass has already located, and passes the root and the local field
   * count straight to ViewDataBinding.
   */
  protected LandingSamePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewPlus tvTitle, LinearLayout vgAlso) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vgAlso = vgAlso;
  }

  @NonNull
  public static LandingSamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload below, so the deprecated path is the only place the
    // layout id is named.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandingSamePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandingSamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingSamePageBinding>inflateInternal(inflater, ir.telraro.R.layout.landing_same_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LandingSamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view of the returned binding has
    // no parent until the caller adds it somewhere.
    return ViewDataBinding.<LandingSamePageBinding>inflateInternal(inflater, ir.telraro.R.layout.landing_same_page, null, false, component);
  }

  public static LandingSamePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingSamePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from landing_same_page, because bind looks
    // the binding up by that layout id.
    return (LandingSamePageBinding)bind(component, view, ir.telraro.R.layout.landing_same_page);
  }
}
