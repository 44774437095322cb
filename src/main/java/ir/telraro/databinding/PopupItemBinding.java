/*
 * Base type for the popup_item layout binding with one bindable String, mTitle. Static inflate and
 * bind overloads build instances through ViewDataBinding with either the default
 * DataBindingComponent or one that is passed in, and the subclass implements setTitle.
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

public abstract class PopupItemBinding extends ViewDataBinding {
    @NonNull
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public String getTitle() {
        // Returns the last value given to setTitle; it is null until one is set.
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The subclass passes its count of observable fields, which is 0 for this layout.
     */
    protected PopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Protected so the implementing class can write it directly in setTitle.
     */
    @Bindable
    protected String mTitle;
    @NonNull
    @Deprecated
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds as long as popup_item is bound to this type.
        return (PopupItemBinding)ViewDataBinding.<PopupItemBinding>inflateInternal(inflater, R.layout.popup_item, root, attachToRoot, bindingComponent);
    }

    public static PopupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // somewhere itself.
        return (PopupItemBinding)ViewDataBinding.<PopupItemBinding>inflateInternal(inflater, R.layout.popup_item, null, false, bindingComponent);
    }

    @Deprecated
    public static PopupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists and was inflated from popup_item.
        return (PopupItemBinding)bind(bindingComponent, view, R.layout.popup_item);
    }
}
