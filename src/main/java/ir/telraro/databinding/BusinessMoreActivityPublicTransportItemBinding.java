/*
 * Declares the typed binding for one public transport entry, with public references to its address
 * text, distance text and logo frame, plus the StandardBusinessModel it shows. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the business_more_activity_public_transport_item layout. DataBindingUtil's default component is
 * used when none is given. The subclass supplies setViewModel and any view updates.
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

public abstract class BusinessMoreActivityPublicTransportItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus address;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus distance;
    @NonNull
    public final android.widget.FrameLayout logo;
    // variables
    @Bindable
    protected ir.telraro.dunro.dataaccess.model.StandardBusinessModel mViewModel;

    /**
     * The three views come from the subclass's lookup in the inflated layout, passed in address,
     * distance, logo order.
     */
    protected BusinessMoreActivityPublicTransportItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , ir.telraro.dunro.widget.TextViewPlus address
        , ir.telraro.dunro.widget.TextViewPlus distance
        , android.widget.FrameLayout logo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.distance = distance;
        this.logo = logo;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel ViewModel);
    @Nullable
    public ir.telraro.dunro.dataaccess.model.StandardBusinessModel getViewModel() {
        return mViewModel;
    }
    //static methods
    @NonNull
    public static BusinessMoreActivityPublicTransportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusinessMoreActivityPublicTransportItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and unattached; the caller must add it to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BusinessMoreActivityPublicTransportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BusinessMoreActivityPublicTransportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_public_transport_item, null, false, component);
    }
    public static BusinessMoreActivityPublicTransportItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessMoreActivityPublicTransportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflating overloads end either here or in the parentless variant, always with the
        // item layout id.
        return (BusinessMoreActivityPublicTransportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_public_transport_item, root, attachToRoot, component);
    }
    @Deprecated
    public static BusinessMoreActivityPublicTransportItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the view is expected to come from the public transport item
        // layout.
        return (BusinessMoreActivityPublicTransportItemBinding) ViewDataBinding.bind(component, view, R.layout.business_more_activity_public_transport_item);
    }
}
