/*
 * Abstract binding for the sidewalk_guild_item layout, which exposes no views of its own and holds
 * one bindable category item. A subclass supplies `setData`. The static methods inflate or bind
 * the layout and cast the result to this type.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that has only a root view and a data item, with no named child views.
 */
public abstract class SidewalkGuildItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel mData;

    /**
     * Takes no view arguments because the layout declares no ids to expose.
     */
    protected SidewalkGuildItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass stores the item and schedules the rebind.
     */
    public abstract void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel Data);

    @Nullable
    public ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel getData() {
        return mData;
    }


    @NonNull
    public static SidewalkGuildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and can attach the inflated view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkGuildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast to this type relies on the layout id sidewalk_guild_item.
        return (SidewalkGuildItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_guild_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SidewalkGuildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkGuildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return (SidewalkGuildItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_guild_item, null, false, bindingComponent);
    }
    public static SidewalkGuildItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkGuildItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout to a binding of this type.
        return (SidewalkGuildItemBinding)bind(bindingComponent, view, ir.telraro.R.layout.sidewalk_guild_item);
    }
}
