/*
 * Gives typed access to the views of the profile_fragment layout and to a bindable
 * ProfileViewModel. The static inflate and bind methods pass the layout id to ViewDataBinding.
 * ViewDataBinding then builds the concrete subclass, whose constructor hands each found view up to
 * be stored once in a final field. The view model is written only through the abstract
 * setViewModel and read back through getViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.R;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Only a subclass calls this, after it has located the views; _localFieldCount is how many
   * observable slots that subclass tracks.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgOptions, ImageView ivShowConversations, LinearLayout llShowConversations,
      SwipeRefreshLayout srlProfile, ScrollView svProfileSections, TextViewPlus tvNewMessagesCount,
      TextViewPlus tvProfileName, View vProfileToolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOptions = imgOptions;
    this.ivShowConversations = ivShowConversations;
    this.llShowConversations = llShowConversations;
    this.srlProfile = srlProfile;
    this.svProfileSections = svProfileSections;
    this.tvNewMessagesCount = tvNewMessagesCount;
    this.tvProfileName = tvProfileName;
    this.vProfileToolbarDivider = vProfileToolbarDivider;
  }

  @NonNull
  public final ImageButton imgOptions;

  @NonNull
  public final ImageView ivShowConversations;

  @NonNull
  public final LinearLayout llShowConversations;

  @NonNull
  public final SwipeRefreshLayout srlProfile;

  @NonNull
  public final ScrollView svProfileSections;

  @NonNull
  public final TextViewPlus tvNewMessagesCount;

  @NonNull
  public final TextViewPlus tvProfileName;

  @NonNull
  public final View vProfileToolbarDivider;

  /**
   * Stays null until setViewModel stores a value, and becomes null again if null is passed.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The subclass stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; root supplies layout parameters, and
   * attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view in a container
   * itself.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that was already inflated from profile_fragment, using the default
   * component.
   */
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here with R.layout.profile_fragment fixed, which is why the result
    // can be typed as this class.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view; the result is
    // cast to this abstract type.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
