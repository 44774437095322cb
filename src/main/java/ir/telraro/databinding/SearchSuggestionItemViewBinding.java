/*
 * Declares the binding for the search_suggestion_item_view layout, which exposes one text view,
 * tvLabel, and holds a SearchSuggestionViewModel that the concrete subclass sets through
 * setViewModel. Static inflate and bind methods create or attach the layout through the
 * data-binding runtime and return it typed as this class.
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
import ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SearchSuggestionItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextViewPlus tvLabel;

  @Bindable
  protected SearchSuggestionViewModel mViewModel;

  protected SearchSuggestionItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes tvLabel after mapping it from the inflated layout.
    this.tvLabel = tvLabel;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionViewModel viewModel);

  @Nullable
  public SearchSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchSuggestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSuggestionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionItemViewBinding>inflateInternal(inflater, R.layout.search_suggestion_item_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the one above, both using
    // R.layout.search_suggestion_item_view.
    return ViewDataBinding.<SearchSuggestionItemViewBinding>inflateInternal(inflater, R.layout.search_suggestion_item_view, root, attachToRoot, component);
  }

  public static SearchSuggestionItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from search_suggestion_item_view.
    return (SearchSuggestionItemViewBinding)bind(component, view, R.layout.search_suggestion_item_view);
  }
}
