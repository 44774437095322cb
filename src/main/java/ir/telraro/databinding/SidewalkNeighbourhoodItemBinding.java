/*
 * Declares the binding for a neighbourhood tile. It exposes the title text view and a bindable
 * neighbourhood item model, which a subclass applies through setData. The static inflate and bind
 * helpers attach the binding to the sidewalk_neighbourhood_item layout. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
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
import ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class SidewalkNeighbourhoodItemBinding extends ViewDataBinding {

    @NonNull
    public final TextViewPlus tvSidewalkNeighbourhoodTitle;


    /**
     * Written only through the subclass's setData, and returned as is by getData, so it is null
     * until a model is set.
     */
    @Bindable
    protected StandardSidewalkNeighborhoodBundleItemModel mData;

    /**
     * The subclass finds the title view and passes it in; it is the only view this class exposes.
     */
    protected SidewalkNeighbourhoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewPlus tvSidewalkNeighbourhoodTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSidewalkNeighbourhoodTitle = tvSidewalkNeighbourhoodTitle;
    }
    public abstract void setData(@Nullable StandardSidewalkNeighborhoodBundleItemModel data);

    @Nullable
    public StandardSidewalkNeighborhoodBundleItemModel getData() {
        return mData;
    }

    @NonNull
    public static SidewalkNeighbourhoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SidewalkNeighbourhoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SidewalkNeighbourhoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<SidewalkNeighbourhoodItemBinding>inflateInternal(inflater, R.layout.sidewalk_neighbourhood_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SidewalkNeighbourhoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SidewalkNeighbourhoodItemBinding>inflateInternal(inflater, R.layout.sidewalk_neighbourhood_item, root, attachToRoot, component);
    }
    public static SidewalkNeighbourhoodItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkNeighbourhoodItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, and casts the result to this type for the
        // sidewalk_neighbourhood_item layout.
        return (SidewalkNeighbourhoodItemBinding)bind(component, view, R.layout.sidewalk_neighbourhood_item);
    }
}
