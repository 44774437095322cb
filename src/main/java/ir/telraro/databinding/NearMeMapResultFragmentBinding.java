/*
 * Holds the map view and ViewPager of the near_me_map_result_fragment layout, along with the
 * NearMeMapResultViewModel they present. Instances come from the static inflate and bind methods,
 * whose short forms pass DataBindingUtil's default component to the forms that take a component.
 * Those forms inflate or bind the layout. setViewModel is abstract, so storing a model in
 * mViewModel is left to a subclass, and getViewModel returns that model or null.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NearMeMapResultFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ir.telraro.dunro.widget.DunroMapView map;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;


    @Bindable
    protected ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel mViewModel;

    protected NearMeMapResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.telraro.dunro.widget.DunroMapView map
        , androidx.viewpager.widget.ViewPager vp
    ) {
        // The subclass passes how many fields it observes and the views it has already located;
        // this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
        this.vp = vp;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel viewModel);

    @Nullable
    public ir.telraro.dunro.ui.nearme.viewmodel.NearMeMapResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NearMeMapResultFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NearMeMapResultFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NearMeMapResultFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NearMeMapResultFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and adds it to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<NearMeMapResultFragmentBinding>inflateInternal(inflater, ir.telraro.R.layout.near_me_map_result_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static NearMeMapResultFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not yet in any hierarchy.
        return androidx.databinding.ViewDataBinding.<NearMeMapResultFragmentBinding>inflateInternal(inflater, ir.telraro.R.layout.near_me_map_result_fragment, null, false, component);
    }
    @Deprecated
    public static NearMeMapResultFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from near_me_map_result_fragment.
        return (NearMeMapResultFragmentBinding)bind(component, view, ir.telraro.R.layout.near_me_map_result_fragment);
    }
}
