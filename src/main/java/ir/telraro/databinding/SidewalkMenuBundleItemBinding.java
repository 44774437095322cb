/*
 * Abstract binding for the sidewalk_menu_bundle_item layout: it exposes that row's views as public
 * final fields and holds one bindable menu item. A subclass implements `setData`, and `getData`
 * returns the stored item. The static `inflate` and `bind` overloads create or attach a binding
 * for this layout and cast it to this type. With no component passed, they use DataBindingUtil's
 * default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding for a menu bundle; callers reach its image, price, title and group views directly
 * through the fields.
 */
public abstract class SidewalkMenuBundleItemBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final View divider;
        @NonNull
        public final com.makeramen.roundedimageview.RoundedImageView ivPicture;
        @NonNull
        public final com.makeramen.roundedimageview.RoundedImageView logo;
        @NonNull
        public final ir.telraro.dunro.widget.TextViewPlus tvActualPrice;
        @NonNull
        public final ir.telraro.dunro.widget.TextViewPlus tvDiscountedPrice;
        @NonNull
        public final ir.telraro.dunro.widget.TextViewPlus tvTitle;
        @NonNull
        public final android.widget.RelativeLayout vgBusiness;
        @NonNull
        public final android.widget.RelativeLayout vgPrice;
    @Bindable
    protected ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel mData;

    /**
     * The eight views are taken in field order and stored unchanged, so a subclass must pass them
     * in exactly this order.
     */
    protected SidewalkMenuBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , com.makeramen.roundedimageview.RoundedImageView ivPicture
        , com.makeramen.roundedimageview.RoundedImageView logo
        , ir.telraro.dunro.widget.TextViewPlus tvActualPrice
        , ir.telraro.dunro.widget.TextViewPlus tvDiscountedPrice
        , ir.telraro.dunro.widget.TextViewPlus tvTitle
        , android.widget.RelativeLayout vgBusiness
        , android.widget.RelativeLayout vgPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivPicture = ivPicture;
        this.logo = logo;
        this.tvActualPrice = tvActualPrice;
        this.tvDiscountedPrice = tvDiscountedPrice;
        this.tvTitle = tvTitle;
        this.vgBusiness = vgBusiness;
        this.vgPrice = vgPrice;
    }

    /**
     * A subclass stores the item and schedules the rebind.
     */
    public abstract void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel Data);

    @Nullable
    public ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel getData() {
        return mData;
    }


    @NonNull
    public static SidewalkMenuBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default component; attachToRoot controls whether the view
        // is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkMenuBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding made for sidewalk_menu_bundle_item being of this type;
        // otherwise it throws ClassCastException.
        return (SidewalkMenuBundleItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_menu_bundle_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SidewalkMenuBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkMenuBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and returns the view detached.
        return (SidewalkMenuBundleItemBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_menu_bundle_item, null, false, bindingComponent);
    }
    public static SidewalkMenuBundleItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkMenuBundleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout, with the layout id selecting the binding
        // type that is then cast.
        return (SidewalkMenuBundleItemBinding)bind(bindingComponent, view, ir.telraro.R.layout.sidewalk_menu_bundle_item);
    }
}
