/*
 * Holds the bar container and DunroMapView of the business map layout together with its
 * BusinessMapViewModel. It offers inflate and bind entry points for
 * R.layout.business_map_activity. The concrete subclass wires the buttons and pushes the model's
 * marker onto the map.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMapViewModel;
import ir.telraro.dunro.widget.DunroMapView;

public abstract class BusinessMapActivityBinding extends ViewDataBinding {
    /**
     * Found by its id and carries no bound values.
     */
    @NonNull
    public final RelativeLayout bar;
    /**
     * The subclass places the model's marker on this view and passes it to the model's location
     * and traffic actions on click.
     */
    @NonNull
    public final DunroMapView map;
    public abstract void setViewModel(@Nullable BusinessMapViewModel ViewModel);

    @Nullable
    public BusinessMapViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Written by setViewModel in the subclass and read back through getViewModel, so it is null
     * until a model is set.
     */
    @Bindable
    protected BusinessMapViewModel mViewModel;

    protected BusinessMapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bar
        , DunroMapView map
    ) {
        // Each view is stored once. The subclass supplies them from its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.map = map;
    }

    @NonNull
    public static BusinessMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // serves as the parent during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessMapActivityBinding>inflateInternal(inflater, R.layout.business_map_activity, root, attachToRoot, component);
    }

    @NonNull
    public static BusinessMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BusinessMapActivityBinding>inflateInternal(inflater, R.layout.business_map_activity, null, false, component);
    }

    public static BusinessMapActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessMapActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from the map layout instead of creating a new one.
        return (BusinessMapActivityBinding)bind(component, view, R.layout.business_map_activity);
    }
}
