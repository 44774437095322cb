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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.telraro.R;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionViewModel;

/**
 * Binding for contribution_fragment: the pull-to-refresh list of contribution items.
 */
public abstract class ContributionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContribution;

  @NonNull
  public final SwipeRefreshLayout srlContribution;

  @Bindable
  protected ContributionViewModel mViewModel;

  protected ContributionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContribution, SwipeRefreshLayout srlContribution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContribution = rcvContribution;
    this.srlContribution = srlContribution;
  }

  public abstract void setViewModel(@Nullable ContributionViewModel viewModel);

  @Nullable
  public ContributionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContributionFragmentBinding>inflateInternal(inflater, R.layout.contribution_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContributionFragmentBinding>inflateInternal(inflater, R.layout.contribution_fragment, null, false, component);
  }

  public static ContributionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContributionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContributionFragmentBinding)bind(component, view, R.layout.contribution_fragment);
  }
}
