/*
 * Declares the binding type for the select_guild_item layout: the LinearLayout vgMain and an
 * observable GuildsListItemViewModel variable. Its static factories inflate or bind that layout
 * through the data binding library. setViewModel is abstract; the concrete subclass stores the
 * model in mViewModel and schedules a rebind.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.editsuggestion.viewmodel.GuildsListItemViewModel;

public abstract class SelectGuildItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vgMain;

    @Bindable
    protected GuildsListItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks.
     * vgMain arrives already resolved from the inflated layout.
     */
    protected SelectGuildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout vgMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vgMain = vgMain;
    }

    public abstract void setViewModel(@Nullable GuildsListItemViewModel viewModel);

    @Nullable
    public GuildsListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectGuildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectGuildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectGuildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view is detached, and the caller
        // must add it to a parent.
        return ViewDataBinding.<SelectGuildItemBinding>inflateInternal(inflater, R.layout.select_guild_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SelectGuildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SelectGuildItemBinding>inflateInternal(inflater, R.layout.select_guild_item, root, attachToRoot, component);
    }

    public static SelectGuildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectGuildItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from select_guild_item.
        return (SelectGuildItemBinding)bind(component, view, R.layout.select_guild_item);
    }
}
