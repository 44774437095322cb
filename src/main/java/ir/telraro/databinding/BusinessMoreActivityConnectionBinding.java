/*
 * Declares a typed holder for the views of the business_more_activity_connection layout plus one
 * bound BusinessMoreViewModel. Each public final field is one view of that layout and is assigned
 * once in the constructor. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id, then casts the result to this type. The overloads that take
 * no component pass DataBindingUtil's default component. A concrete subclass must implement
 * setViewModel, which stores the model and schedules a rebind.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class BusinessMoreActivityConnectionBinding extends ViewDataBinding {

    @NonNull
    public final TextViewPlus address;
    @NonNull
    public final View box;
    @NonNull
    public final View dividerTel1;
    @NonNull
    public final View dividerTel2;
    @NonNull
    public final View dividerTel3;
    @NonNull
    public final TextViewPlus email;
    @NonNull
    public final RoundedImageView map;
    @NonNull
    public final View routingHelper;
    @NonNull
    public final ImageView separatorEmail;
    @NonNull
    public final View separatorTel;
    @NonNull
    public final TextViewPlus tel1;
    @NonNull
    public final TextViewPlus tel2;
    @NonNull
    public final TextViewPlus tel3;
    @NonNull
    public final TextViewPlus tel4;
    @NonNull
    public final TextViewPlus web;
    /**
     * Written only by a subclass's setViewModel and read through getViewModel; it stays null until
     * a model is set.
     */
    @Bindable
    protected BusinessMoreViewModel mViewModel;

    /**
     * The view arguments come in the same order as the fields and are stored as given.
     * _localFieldCount tells the base class how many observable slots this binding tracks.
     */
    protected BusinessMoreActivityConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewPlus address,
                                                    View box, View dividerTel1, View dividerTel2, View dividerTel3, TextViewPlus email,
                                                    RoundedImageView map, View routingHelper, ImageView separatorEmail, View separatorTel,
                                                    TextViewPlus tel1, TextViewPlus tel2, TextViewPlus tel3, TextViewPlus tel4, TextViewPlus web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.box = box;
        this.dividerTel1 = dividerTel1;
        this.dividerTel2 = dividerTel2;
        this.dividerTel3 = dividerTel3;
        this.email = email;
        this.map = map;
        this.routingHelper = routingHelper;
        this.separatorEmail = separatorEmail;
        this.separatorTel = separatorTel;
        this.tel1 = tel1;
        this.tel2 = tel2;
        this.tel3 = tel3;
        this.tel4 = tel4;
        this.web = web;
    }

    /**
     * Uses the process-wide default component. The view is expected to be the root of
     * business_more_activity_connection, since the overload below looks that layout up and casts
     * to this type.
     */
    public static BusinessMoreActivityConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view comes
     * back unattached.
     */
    @NonNull
    public static BusinessMoreActivityConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must store the model in mViewModel and mark the binding dirty, so the views
     * refresh on the next pass.
     */
    public abstract void setViewModel(@Nullable BusinessMoreViewModel viewModel);

    @Nullable
    public BusinessMoreViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static BusinessMoreActivityConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessMoreActivityConnectionBinding) ViewDataBinding.bind(component, view, R.layout.business_more_activity_connection);
    }

    @Deprecated
    @NonNull
    public static BusinessMoreActivityConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return (BusinessMoreActivityConnectionBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.business_more_activity_connection, root, attachToRoot, component);
    }

    @NonNull
    public static BusinessMoreActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, going through the component overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessMoreActivityConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the four-argument overload with root null and attachToRoot false, so the
        // returned view gets no layout parameters from a parent.
        return (BusinessMoreActivityConnectionBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.business_more_activity_connection, null, false, component);
    }
}
