/*
 * Declares the typed binding for the keywords suggestion item layout, holding the bindable view
 * model. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.keywords_suggestion_item and casts the result to this type.
 * The concrete subclass supplies setViewModel and the view lookup.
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
import ir.telraro.dunro.ui.editsuggestion.viewmodel.KeywordsSuggestionItemViewModel;

public abstract class KeywordsSuggestionItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected KeywordsSuggestionItemViewModel mViewModel;
  // methods
  public abstract void setViewModel(@Nullable KeywordsSuggestionItemViewModel vm);

  @Nullable
  public KeywordsSuggestionItemViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null before any call.
    return mViewModel;
  }

  /**
   * The local field count tells the base class how many observable objects a subclass may register
   * through updateRegistration.
   */
  protected KeywordsSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  //region binding constructors
  @NonNull
  public static KeywordsSuggestionItemBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeywordsSuggestionItemBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (KeywordsSuggestionItemBinding) ViewDataBinding.inflateInternal(
    inflater, R.layout.keywords_suggestion_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static KeywordsSuggestionItemBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root carries no parent
    // layout parameters and must be added to a container by the caller.
    return (KeywordsSuggestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.keywords_suggestion_item, null, false, bindingComponent);
  }

  @NonNull
  public static KeywordsSuggestionItemBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static KeywordsSuggestionItemBinding bind(@NonNull
      View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeywordsSuggestionItemBinding bind(@NonNull
      View root, @Nullable Object bindingComponent) {
    // Wraps an already inflated view instead of inflating; the cast assumes root belongs to this
    // layout.
    return (KeywordsSuggestionItemBinding) bind(bindingComponent, root, R.layout.keywords_suggestion_item);
  }
  //endregion
}
