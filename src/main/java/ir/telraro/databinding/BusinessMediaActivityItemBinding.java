/*
 * Declares the binding type for the business_media_activity_item layout. It holds the
 * BusinessMediaPageViewModel variable and offers static inflate and bind factories, each of which
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads that take no
 * component fall back to DataBindingUtil.getDefaultComponent(), and subclasses supply
 * setViewModel, which keeps mViewModel in step.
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

public abstract class BusinessMediaActivityItemBinding extends ViewDataBinding {

    /**
     * The layout's expressions and click handling read this variable; it stays null until
     * setViewModel is called.
     */
    @Bindable
    protected ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel mViewModel;

    protected BusinessMediaActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel ViewModel);

    public @Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessMediaPageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may be null.
     */
    @NonNull
    public static BusinessMediaActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessMediaActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BusinessMediaActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return ViewDataBinding.<BusinessMediaActivityItemBinding>inflateInternal(inflater, R.layout.business_media_activity_item, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BusinessMediaActivityItemBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<BusinessMediaActivityItemBinding>inflateInternal(_inflater, R.layout.business_media_activity_item, root, attachToRoot, _bindingComponent);
    }

    public static BusinessMediaActivityItemBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessMediaActivityItemBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The cast holds only when _root was inflated from business_media_activity_item.
        return (BusinessMediaActivityItemBinding) bind(_bindingComponent, _root, R.layout.business_media_activity_item);
    }

}
