/*
 * Declares the binding type for the sidewalk_users_bundle_item layout, with a bindable
 * SidewalkUserBundleViewModel and public references to the divider and the users RecyclerView. The
 * static inflate overloads create the layout, optionally under a parent, and bind wraps an
 * existing view. Each goes through a ViewDataBinding helper keyed by the layout id, and those
 * without a component use DataBindingUtil's default. The subclass passes both views to the
 * constructor and implements setViewModel, which must keep mViewModel current for getViewModel.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkUserBundleViewModel;

public abstract class SidewalkUsersBundleItemBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; the subclass reads it to get the list's adapter, layout
     * manager and title.
     */
    @Bindable
    protected SidewalkUserBundleViewModel mViewModel;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvUsersBundle;

    @NonNull
    public static SidewalkUsersBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with true the inflated root is added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkUsersBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SidewalkUsersBundleItemBinding) ViewDataBinding.<SidewalkUsersBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_users_bundle_item, root, attachToRoot, component);
    }

    @NonNull
    public static SidewalkUsersBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkUsersBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (SidewalkUsersBundleItemBinding) ViewDataBinding.<SidewalkUsersBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_users_bundle_item, null, false, component);
    }

    public static SidewalkUsersBundleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SidewalkUsersBundleItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Only a root view of this layout yields a binding of this type.
        return (SidewalkUsersBundleItemBinding) ViewDataBinding.bind(component, view, R.layout.sidewalk_users_bundle_item);
    }

    /**
     * The subclass later hands rvUsersBundle to the view model when it asks for a layout manager.
     */
    protected SidewalkUsersBundleItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View divider, RecyclerView rvUsersBundle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvUsersBundle = rvUsersBundle;
    }

    public abstract void setViewModel(@Nullable SidewalkUserBundleViewModel viewModel);

    @Nullable
    public SidewalkUserBundleViewModel getViewModel() {
        return mViewModel;
    }
}
