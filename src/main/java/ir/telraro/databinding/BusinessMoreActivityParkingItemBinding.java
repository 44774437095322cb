/*
 * Declares the typed binding for a parking list item, with public references to its address text,
 * logo frame, rate view and rate count text, plus the StandardBusinessModel it shows. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the business_more_activity_parking_item layout. When no component is given, DataBindingUtil's
 * default component is filled in. The concrete subclass supplies setViewModel and the logic that
 * writes the views.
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

public abstract class BusinessMoreActivityParkingItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus address;
    @NonNull
    public final android.widget.FrameLayout logo;
    @NonNull
    public final ir.telraro.android.view.BusinessRateView rateBusiness;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus rateCount;
    // variables
    @Bindable
    protected ir.telraro.dunro.dataaccess.model.StandardBusinessModel mViewModel;

    /**
     * Subclasses pass the views they located in the inflated layout; localFieldCount is how many
     * observables they may register.
     */
    protected BusinessMoreActivityParkingItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , ir.telraro.dunro.widget.TextViewPlus address
        , android.widget.FrameLayout logo
        , ir.telraro.android.view.BusinessRateView rateBusiness
        , ir.telraro.dunro.widget.TextViewPlus rateCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.logo = logo;
        this.rateBusiness = rateBusiness;
        this.rateCount = rateCount;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel ViewModel);
    @Nullable
    public ir.telraro.dunro.dataaccess.model.StandardBusinessModel getViewModel() {
        return mViewModel;
    }
    //static methods
    @NonNull
    public static BusinessMoreActivityParkingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusinessMoreActivityParkingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is attached nowhere and the caller must
        // add it to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BusinessMoreActivityParkingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout params are applied to the
        // inflated root.
        return (BusinessMoreActivityParkingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_parking_item, null, false, component);
    }
    /**
     * Binds a view already inflated from the parking item layout, using the default component.
     */
    public static BusinessMoreActivityParkingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessMoreActivityParkingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BusinessMoreActivityParkingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_more_activity_parking_item, root, attachToRoot, component);
    }
    @Deprecated
    public static BusinessMoreActivityParkingItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessMoreActivityParkingItemBinding) ViewDataBinding.bind(component, view, R.layout.business_more_activity_parking_item);
    }
}
