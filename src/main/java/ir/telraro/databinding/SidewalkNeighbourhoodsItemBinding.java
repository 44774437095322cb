/*
 * Declares the binding for a row listing neighbourhoods. It holds a divider, a RecyclerView and a
 * bindable bundle view model, which a subclass applies through setViewModel. The static inflate
 * and bind helpers create or attach the binding for the sidewalk_neighbourhoods_item layout. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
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
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkNeighbourhoodBundleViewModel;

public abstract class SidewalkNeighbourhoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvNeighborhoods;


    /**
     * Written only by the subclass's setViewModel, and returned as is by getViewModel, so it is
     * null until a model is set.
     */
    @Bindable
    protected SidewalkNeighbourhoodBundleViewModel mViewModel;

    /**
     * The subclass resolves the divider and the RecyclerView and passes them in. The local field
     * count tells the base class how many observable fields it tracks.
     */
    protected SidewalkNeighbourhoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, RecyclerView rvNeighborhoods) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvNeighborhoods = rvNeighborhoods;
    }
    public abstract void setViewModel(@Nullable SidewalkNeighbourhoodBundleViewModel viewModel);

    @Nullable
    public SidewalkNeighbourhoodBundleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SidewalkNeighbourhoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SidewalkNeighbourhoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SidewalkNeighbourhoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<SidewalkNeighbourhoodsItemBinding>inflateInternal(inflater, R.layout.sidewalk_neighbourhoods_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SidewalkNeighbourhoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SidewalkNeighbourhoodsItemBinding>inflateInternal(inflater, R.layout.sidewalk_neighbourhoods_item, root, attachToRoot, component);
    }
    public static SidewalkNeighbourhoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkNeighbourhoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, and casts the result to this type for the
        // sidewalk_neighbourhoods_item layout.
        return (SidewalkNeighbourhoodsItemBinding)bind(component, view, R.layout.sidewalk_neighbourhoods_item);
    }
}
