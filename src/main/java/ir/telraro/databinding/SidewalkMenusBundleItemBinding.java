/*
 * Declares the binding for a bundle row that holds a divider, a RecyclerView and a bindable view
 * model, which a subclass applies through setViewModel. The static inflate and bind helpers create
 * or attach the binding for the sidewalk_menus_bundle_item layout. The overloads without a
 * component take the default component from DataBindingUtil and delegate to the deprecated
 * overloads that accept one.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel;

public abstract class SidewalkMenusBundleItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvMenuBundle;


    /**
     * Written only by the subclass's setViewModel, and returned as is by getViewModel, so it stays
     * null until a model is set.
     */
    @Bindable
    protected SidewalkMenuBundleViewModel mViewModel;

    /**
     * The subclass resolves the views and passes them in. The local field count tells the base
     * class how many observable fields it tracks.
     */
    protected SidewalkMenusBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, RecyclerView rvMenuBundle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvMenuBundle = rvMenuBundle;
    }
    public abstract void setViewModel(@Nullable SidewalkMenuBundleViewModel viewModel);

    @Nullable
    public SidewalkMenuBundleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SidewalkMenusBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SidewalkMenusBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SidewalkMenusBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<SidewalkMenusBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_menus_bundle_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SidewalkMenusBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SidewalkMenusBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_menus_bundle_item, root, attachToRoot, component);
    }
    public static SidewalkMenusBundleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkMenusBundleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, and casts the result to this type for the
        // sidewalk_menus_bundle_item layout.
        return (SidewalkMenusBundleItemBinding)bind(component, view, R.layout.sidewalk_menus_bundle_item);
    }
}
