/*
 * Declares the binding type for the business_menu_activity layout. It exposes the category
 * LinearLayout, the RecyclerView and the HorizontalScrollView as public fields, next to the
 * BusinessMenuViewModel variable. Subclasses pass those three views to the constructor and
 * implement setViewModel. The static inflate and bind factories route every call through
 * ViewDataBinding with the business_menu_activity layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class BusinessMenuActivityBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel runs. The subclass reads it when binding views and when
     * handling the close click.
     */
    @Bindable
    protected ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout category;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.HorizontalScrollView scroll;

    /**
     * The three views are final and set once here, so they must already be located in the inflated
     * layout before this runs.
     */
    protected BusinessMenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout category, androidx.recyclerview.widget.RecyclerView rv, android.widget.HorizontalScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
        this.rv = rv;
        this.scroll = scroll;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel ViewModel);

    public @Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusinessMenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BusinessMenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return ViewDataBinding.<BusinessMenuActivityBinding>inflateInternal(inflater, R.layout.business_menu_activity, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BusinessMenuActivityBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BusinessMenuActivityBinding>inflateInternal(_inflater, R.layout.business_menu_activity, root, attachToRoot, _bindingComponent);
    }

    public static BusinessMenuActivityBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessMenuActivityBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The cast holds only for a view inflated from business_menu_activity.
        return (BusinessMenuActivityBinding) bind(_bindingComponent, _root, R.layout.business_menu_activity);
    }

}
