/*
 * Base type for the popup_item_with_separator layout binding, with two bindable values: a nullable
 * Boolean mSeparator and a String mTitle. Static inflate and bind overloads create or attach
 * instances through ViewDataBinding, defaulting to DataBindingUtil's component. The implementing
 * class supplies both setters.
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

public abstract class PopupItemWithSeparatorBinding extends ViewDataBinding {
    @NonNull
    public static PopupItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public Boolean getSeparator() {
        // Returns the stored Boolean, which may be null, before any unboxing. It is null until
        // setSeparator is called.
        return mSeparator;
    }

    @Nullable
    public String getTitle() {
        // Null until setTitle has been called.
        return mTitle;
    }

    public abstract void setSeparator(@Nullable Boolean separator);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static PopupItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The subclass passes 0 local fields, since neither value is observable.
     */
    protected PopupItemWithSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Kept as a boxed Boolean, so a null value can pass through the setter unchanged.
     */
    @Bindable
    protected Boolean mSeparator;
    @Bindable
    protected String mTitle;
    @NonNull
    @Deprecated
    public static PopupItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on popup_item_with_separator mapping to this binding type.
        return (PopupItemWithSeparatorBinding)ViewDataBinding.<PopupItemWithSeparatorBinding>inflateInternal(inflater, R.layout.popup_item_with_separator, root, attachToRoot, bindingComponent);
    }

    public static PopupItemWithSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must attach the root view itself.
        return (PopupItemWithSeparatorBinding)ViewDataBinding.<PopupItemWithSeparatorBinding>inflateInternal(inflater, R.layout.popup_item_with_separator, null, false, bindingComponent);
    }

    @Deprecated
    public static PopupItemWithSeparatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopupItemWithSeparatorBinding)bind(bindingComponent, view, R.layout.popup_item_with_separator);
    }
}
