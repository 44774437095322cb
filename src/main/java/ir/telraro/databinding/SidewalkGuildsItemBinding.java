/*
 * Abstract binding for the sidewalk_guilds_item layout, which exposes one RecyclerView and holds a
 * bindable guilds view model. A subclass supplies `setViewModel`, while `getViewModel` returns the
 * stored value. The static `inflate` and `bind` overloads create or attach the binding for this
 * layout id and cast it, using the default component when none is passed.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding whose only named view is a horizontal or vertical list of guilds supplied by the
 * view model.
 */
public abstract class SidewalkGuildsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSidewalkGuilds;
    @Bindable
    protected ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel mViewModel;

    /**
     * The single RecyclerView is stored in the public field unchanged.
     */
    protected SidewalkGuildsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvSidewalkGuilds
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSidewalkGuilds = rvSidewalkGuilds;
    }

    /**
     * A subclass stores the view model, marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel ViewModel);

    @Nullable
    public ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static SidewalkGuildsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default component; attachToRoot decides whether the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkGuildsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding made for sidewalk_guilds_item is of this type.
        return (SidewalkGuildsItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_guilds_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SidewalkGuildsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkGuildsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and leaves the view detached.
        return (SidewalkGuildsItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_guilds_item, null, false, bindingComponent);
    }
    public static SidewalkGuildsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkGuildsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding is created for the existing view.
        return (SidewalkGuildsItemBinding)bind(bindingComponent, view, ir.telraro.R.layout.sidewalk_guilds_item);
    }
}
