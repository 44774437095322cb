/*
 * Gives typed access to the profile_fragment_follow_request layout: accept and decline buttons, a
 * content text view and a bindable ProfileViewModel. The factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass's constructor passes the
 * three views here to be stored in final fields. The view model is set through the abstract
 * setViewModel.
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
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileFragmentFollowRequestBinding extends ViewDataBinding {
  /**
   * The subclass supplies the located views; _localFieldCount is the number of observable slots it
   * tracks.
   */
  protected ProfileFragmentFollowRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewPlus btnProfileAcceptFollowRequest,
      TextViewPlus btnProfileDeclineFollowRequest, TextViewPlus tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileAcceptFollowRequest = btnProfileAcceptFollowRequest;
    this.btnProfileDeclineFollowRequest = btnProfileDeclineFollowRequest;
    this.tvContent = tvContent;
  }

  /**
   * The accept and decline buttons are TextViewPlus instances, so click handling is attached to
   * text views rather than Button widgets.
   */
  @NonNull
  public final TextViewPlus btnProfileAcceptFollowRequest;

  @NonNull
  public final TextViewPlus btnProfileDeclineFollowRequest;

  @NonNull
  public final TextViewPlus tvContent;

  /**
   * Null until setViewModel stores a value; getViewModel returns it as stored.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static ProfileFragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileFragmentFollowRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here with the follow request layout id fixed.
    return ViewDataBinding.<ProfileFragmentFollowRequestBinding>inflateInternal(inflater, R.layout.profile_fragment_follow_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentFollowRequestBinding>inflateInternal(inflater, R.layout.profile_fragment_follow_request, null, false, component);
  }

  @Deprecated
  public static ProfileFragmentFollowRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (ProfileFragmentFollowRequestBinding)bind(component, view, R.layout.profile_fragment_follow_request);
  }
}
