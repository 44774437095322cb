/*
 * Abstract binding type for the user-lists profile layout. It exposes the RecyclerView and title
 * views plus the bindable ProfileViewModel, and its static factories create a binding for
 * R.layout.profile_fragment_user_lists. The short inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly, which call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentUserListsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewPlus tvTitle;

  /**
   * Stored by the concrete binding's setViewModel; the getter returns it as stored.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  protected ProfileFragmentUserListsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextViewPlus tvTitle) {
    // _localFieldCount is how many observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentUserListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentUserListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentUserListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no parent layout parameters are applied.
    return ViewDataBinding.<ProfileFragmentUserListsBinding>inflateInternal(inflater, R.layout.profile_fragment_user_lists, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentUserListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileFragmentUserListsBinding>inflateInternal(inflater, R.layout.profile_fragment_user_lists, root, attachToRoot, bindingComponent);
  }

  public static ProfileFragmentUserListsBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentUserListsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ProfileFragmentUserListsBinding)bind(bindingComponent, view, R.layout.profile_fragment_user_lists);
  }
}
