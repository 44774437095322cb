/*
 * Declares the binding type for the sidewalk_user_bundle_item layout, holding a bindable
 * StandardSidewalkUserBundleItemModel and public references to the avatar and badge image views.
 * The inflate overloads create the layout with or without a parent, and bind wraps an existing
 * view; all of them go through ViewDataBinding helpers keyed by the layout id. Overloads without a
 * component use DataBindingUtil's default. The subclass supplies the two views through the
 * constructor and implements setData, which must update mData for getData to return it.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserBundleItemModel;

public abstract class SidewalkUserBundleItemBinding extends ViewDataBinding {

    /**
     * Null until setData runs; getData and the subclass's executeBindings both read it.
     */
    @Bindable
    protected StandardSidewalkUserBundleItemModel mData;
    @NonNull
    public final RoundedImageView imgTopUserAvatar;
    @NonNull
    public final AppCompatImageView imgTopUserBadge;

    @NonNull
    public static SidewalkUserBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through, so with true the new hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkUserBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SidewalkUserBundleItemBinding) ViewDataBinding.<SidewalkUserBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_user_bundle_item, root, attachToRoot, component);
    }

    @NonNull
    public static SidewalkUserBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkUserBundleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return (SidewalkUserBundleItemBinding) ViewDataBinding.<SidewalkUserBundleItemBinding>inflateInternal(inflater, R.layout.sidewalk_user_bundle_item, null, false, component);
    }

    public static SidewalkUserBundleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SidewalkUserBundleItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of this layout for the cast to this type to hold.
        return (SidewalkUserBundleItemBinding) ViewDataBinding.bind(component, view, R.layout.sidewalk_user_bundle_item);
    }

    /**
     * The views come from the subclass's mapped bindings array and are stored as final, so they
     * stay fixed for the life of the binding.
     */
    protected SidewalkUserBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView imgTopUserAvatar, AppCompatImageView imgTopUserBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTopUserAvatar = imgTopUserAvatar;
        this.imgTopUserBadge = imgTopUserBadge;
    }

    public abstract void setData( @Nullable StandardSidewalkUserBundleItemModel data);

    @Nullable
    public StandardSidewalkUserBundleItemModel getData() {
        return mData;
    }
}
