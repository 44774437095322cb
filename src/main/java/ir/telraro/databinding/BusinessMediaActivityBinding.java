/*
 * Exposes the ViewPager of the business media layout and the BusinessMediaViewModel bound to it.
 * It also offers inflate and bind entry points for R.layout.business_media_activity. A concrete
 * subclass implements setViewModel and supplies the pager through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel;

public abstract class BusinessMediaActivityBinding extends ViewDataBinding {
    /**
     * The only view exposed. It is assigned once in the constructor.
     */
    @NonNull
    public final ViewPager pv;
    public abstract void setViewModel(@Nullable BusinessMediaViewModel ViewModel);

    @Nullable
    public BusinessMediaViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Set by the subclass's setViewModel. getViewModel returns it, and it is null before any model
     * is set.
     */
    @Bindable
    protected BusinessMediaViewModel mViewModel;

    protected BusinessMediaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager pv
    ) {
        // The local field count reserves the observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.pv = pv;
    }

    @NonNull
    public static BusinessMediaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessMediaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessMediaActivityBinding>inflateInternal(inflater, R.layout.business_media_activity, root, attachToRoot, component);
    }

    @NonNull
    public static BusinessMediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessMediaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and never attached, so the caller places the returned root.
        return ViewDataBinding.<BusinessMediaActivityBinding>inflateInternal(inflater, R.layout.business_media_activity, null, false, component);
    }

    public static BusinessMediaActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessMediaActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view inflated from the media layout instead of inflating a new one.
        return (BusinessMediaActivityBinding)bind(component, view, R.layout.business_media_activity);
    }
}
