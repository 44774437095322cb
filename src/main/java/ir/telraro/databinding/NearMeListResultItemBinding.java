/*
 * Holds the views of the near_me_list_result_item layout, which are a rounded logo image, a rating
 * view, a separator and four text views, along with the StandardBusinessModel they display.
 * Instances come from the static inflate and bind methods. The short forms fetch DataBindingUtil's
 * default component and delegate to the deprecated forms that take an explicit component.
 * setViewModel is abstract, so storing a model in mViewModel is left to a subclass, and
 * getViewModel returns whatever was last stored there.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NearMeListResultItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgBusinessIcon;
    @NonNull
    public final ir.telraro.android.view.BusinessRateView rateView;
    @NonNull
    public final android.widget.ImageView separator;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvAddress;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvIsSpecial;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvRateCount;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvTitle;


    @Bindable
    protected ir.telraro.dunro.dataaccess.model.StandardBusinessModel mViewModel;

    protected NearMeListResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView imgBusinessIcon
        , ir.telraro.android.view.BusinessRateView rateView
        , android.widget.ImageView separator
        , ir.telraro.dunro.widget.TextViewPlus tvAddress
        , ir.telraro.dunro.widget.TextViewPlus tvIsSpecial
        , ir.telraro.dunro.widget.TextViewPlus tvRateCount
        , ir.telraro.dunro.widget.TextViewPlus tvTitle
    ) {
        // _localFieldCount sizes the base class's table of observed fields; each view is stored
        // exactly as the subclass passes it, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBusinessIcon = imgBusinessIcon;
        this.rateView = rateView;
        this.separator = separator;
        this.tvAddress = tvAddress;
        this.tvIsSpecial = tvIsSpecial;
        this.tvRateCount = tvRateCount;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModel);

    @Nullable
    public ir.telraro.dunro.dataaccess.model.StandardBusinessModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NearMeListResultItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the layout's usual inflation with the default binding component, so callers need no
        // component of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NearMeListResultItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NearMeListResultItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NearMeListResultItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates near_me_list_result_item, adds it to root only when
        // attachToRoot is true, and returns the binding for the inflated view.
        return androidx.databinding.ViewDataBinding.<NearMeListResultItemBinding>inflateInternal(inflater, ir.telraro.R.layout.near_me_list_result_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static NearMeListResultItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<NearMeListResultItemBinding>inflateInternal(inflater, ir.telraro.R.layout.near_me_list_result_item, null, false, component);
    }
    @Deprecated
    public static NearMeListResultItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only when the view came from
        // near_me_list_result_item.
        return (NearMeListResultItemBinding)bind(component, view, ir.telraro.R.layout.near_me_list_result_item);
    }
}
