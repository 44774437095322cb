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
 * Binding for the static contribution_divider_section row. It exposes no views and no variables.
 */
public abstract class ContributionDividerSectionBinding extends ViewDataBinding {
  protected ContributionDividerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContributionDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContributionDividerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionDividerSectionBinding>inflateInternal(inflater, R.layout.contribution_divider_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionDividerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionDividerSectionBinding>inflateInternal(inflater, R.layout.contribution_divider_section, null, false, component);
  }

  public static ContributionDividerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionDividerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContributionDividerSectionBinding)bind(component, view, R.layout.contribution_divider_section);
  }
}
