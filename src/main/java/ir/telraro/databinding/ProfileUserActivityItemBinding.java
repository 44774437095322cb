/*
 * Declares the binding for a user activity item layout. It exposes eight views as public final
 * fields and holds a bindable ProfileUserActivityViewModel. A subclass supplies setViewModel and
 * does the actual binding; getViewModel only returns the stored model. Every static inflate and
 * bind overload ends in a ViewDataBinding call with the profile_user_activity_item layout, and the
 * shorter overloads use DataBindingUtil's default component.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.android.view.BusinessRateView;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileUserActivityItemBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor from the inflated layout and cannot be
     * reassigned.
     */
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final TextViewPlus content;
    /**
     * Typed as plain View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View more;
    @NonNull
    public final TextViewPlus name;
    @NonNull
    public final BusinessRateView rateBusiness;
    @NonNull
    public final TextViewPlus rateCount;
    @NonNull
    public final RoundedImageView userAvatar;

    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel.
     */
    @Bindable
    protected ProfileUserActivityViewModel mViewModel;

    /**
     * The view parameters come in alphabetical field order, not layout order, and a subclass must
     * pass them in exactly this sequence.
     */
    protected ProfileUserActivityItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView avatar,
        androidx.appcompat.widget.AppCompatImageView back, TextViewPlus content, View more,
        TextViewPlus name, BusinessRateView rateBusiness, TextViewPlus rateCount,
        RoundedImageView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.back = back;
        this.content = content;
        this.more = more;
        this.name = name;
        this.rateBusiness = rateBusiness;
        this.rateCount = rateCount;
        this.userAvatar = userAvatar;
    }
    public abstract void setViewModel(@Nullable ProfileUserActivityViewModel ViewModel);

    @Nullable
    public ProfileUserActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProfileUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters and, when attachToRoot is true, also receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileUserActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProfileUserActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfileUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileUserActivityItemBinding>inflateInternal(inflater, ir.telraro.R.layout.profile_user_activity_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ProfileUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the resulting root is not attached to any container.
        return ViewDataBinding.<ProfileUserActivityItemBinding>inflateInternal(inflater, ir.telraro.R.layout.profile_user_activity_item, null, false, component);
    }
    @Deprecated
    public static ProfileUserActivityItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view is the root of a profile_user_activity_item layout.
        return (ProfileUserActivityItemBinding)bind(component, view, ir.telraro.R.layout.profile_user_activity_item);
    }
}
