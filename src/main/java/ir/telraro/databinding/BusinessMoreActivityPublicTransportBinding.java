/*
 * Declares the typed binding for the public transport section, exposing its title text view and
 * the BusinessMoreViewModel it shows. Its static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * business_more_activity_public_transport layout. When no component is passed, DataBindingUtil's
 * default component is used. The subclass provides setViewModel and the binding logic.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public abstract class BusinessMoreActivityPublicTransportBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus title;
    // variables
    @Bindable
    protected ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel mViewModel;

    /**
     * The title comes from the subclass's bindings array; localFieldCount tells the base class how
     * many observables may be registered.
     */
    protected BusinessMoreActivityPublicTransportBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , ir.telraro.dunro.widget.TextViewPlus title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel ViewModel);
    @Nullable
    public ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel getViewModel() {
        return mViewModel;
    }
    //static methods
    @NonNull
    public static BusinessMoreActivityPublicTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusinessMoreActivityPublicTransportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BusinessMoreActivityPublicTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BusinessMoreActivityPublicTransportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_public_transport, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static BusinessMoreActivityPublicTransportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessMoreActivityPublicTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BusinessMoreActivityPublicTransportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_public_transport, root, attachToRoot, component);
    }
    @Deprecated
    public static BusinessMoreActivityPublicTransportBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessMoreActivityPublicTransportBinding) ViewDataBinding.bind(component, view, R.layout.business_more_activity_public_transport);
    }
}
