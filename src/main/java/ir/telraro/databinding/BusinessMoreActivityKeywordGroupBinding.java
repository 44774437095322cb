/*
 * Declares the typed binding for the business_more_activity_keyword_group layout, with two
 * bindable values: a title string and a list of keyword strings. A concrete subclass implements
 * their abstract setters, and the getters return the stored fields. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout resource, and the overloads without a component
 * argument pass DataBindingUtil's default component. bind follows the same pattern for an existing
 * view.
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

import java.util.List;

public abstract class BusinessMoreActivityKeywordGroupBinding extends ViewDataBinding {
  /**
   * The implementing setter stores the caller's list reference itself, and nothing observes the
   * list. Editing that list later has no effect on the views until setKeywords is called again.
   */
  @Bindable
  protected List<String> mKeywords;

  /**
   * Null until setTitle runs; the implementation passes it to the title text view even when it is
   * null.
   */
  @Bindable
  protected String mTitle;

  protected BusinessMoreActivityKeywordGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeywords(@Nullable List<String> keywords);

  @Nullable
  public List<String> getKeywords() {
    return mKeywords;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BusinessMoreActivityKeywordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; root and attachToRoot follow LayoutInflater's parenting rules.
   */
  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordGroupBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword_group, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessMoreActivityKeywordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessMoreActivityKeywordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessMoreActivityKeywordGroupBinding>inflateInternal(inflater, R.layout.business_more_activity_keyword_group, null, false, component);
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id, using the default component.
   */
  public static BusinessMoreActivityKeywordGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessMoreActivityKeywordGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusinessMoreActivityKeywordGroupBinding)bind(component, view, R.layout.business_more_activity_keyword_group);
  }
}
