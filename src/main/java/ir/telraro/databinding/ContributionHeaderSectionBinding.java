/*
 * Gives callers typed ways to build the header row's binding. Every inflate overload ends in
 * inflateInternal with the row's layout id. Every bind overload casts the binding that the library
 * builds for an existing view. Overloads that take no component fill in DataBindingUtil's default
 * component before delegating.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

/**
 * Binding for the static contribution_header_section row. It exposes no views and no variables.
 */
public abstract class ContributionHeaderSectionBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The component, root view and observed-field count pass straight to
   * ViewDataBinding, which holds them from then on.
   */
  protected ContributionHeaderSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContributionHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag pass through unchanged, so a non-null root with false still lends
    // its layout parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContributionHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionHeaderSectionBinding>inflateInternal(inflater, R.layout.contribution_header_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ContributionHeaderSectionBinding>inflateInternal(inflater, R.layout.contribution_header_section, null, false, component);
  }

  public static ContributionHeaderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionHeaderSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the result is then
    // cast to this type.
    return (ContributionHeaderSectionBinding)bind(component, view, R.layout.contribution_header_section);
  }
}
