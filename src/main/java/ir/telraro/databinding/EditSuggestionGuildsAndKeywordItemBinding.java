/*
 * Declares the binding for a guild or keyword list item, which holds a title string and a click
 * listener as bindable fields and creates or attaches the view for layout
 * edit_suggestion_guilds_and_keyword_item. The inflate overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, and bind casts the
 * existing binding for a view to this type.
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

public abstract class EditSuggestionGuildsAndKeywordItemBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected String mTitle;

  protected EditSuggestionGuildsAndKeywordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static EditSuggestionGuildsAndKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionGuildsAndKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditSuggestionGuildsAndKeywordItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_guilds_and_keyword_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditSuggestionGuildsAndKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditSuggestionGuildsAndKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<EditSuggestionGuildsAndKeywordItemBinding>inflateInternal(inflater, R.layout.edit_suggestion_guilds_and_keyword_item, null, false, component);
  }

  public static EditSuggestionGuildsAndKeywordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditSuggestionGuildsAndKeywordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout id and casts it to this
    // type.
    return (EditSuggestionGuildsAndKeywordItemBinding)bind(component, view, R.layout.edit_suggestion_guilds_and_keyword_item);
  }
}
