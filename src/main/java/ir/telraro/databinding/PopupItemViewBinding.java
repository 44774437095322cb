/*
 * Base type for the popup_item_view layout binding, holding one bindable String, mTitle. Its
 * static inflate and bind overloads create or attach instances through ViewDataBinding, using the
 * default DataBindingComponent unless one is supplied. Setting the title is left abstract for the
 * implementing class.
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

public abstract class PopupItemViewBinding extends ViewDataBinding {
    @NonNull
    public static PopupItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public String getTitle() {
        // Null until setTitle has been called.
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static PopupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The local field count comes from the subclass; it is 0 for this layout.
     */
    protected PopupItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Protected so the implementing class can assign it in setTitle.
     */
    @Bindable
    protected String mTitle;
    @NonNull
    @Deprecated
    public static PopupItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because popup_item_view maps to this binding type.
        return (PopupItemViewBinding)ViewDataBinding.<PopupItemViewBinding>inflateInternal(inflater, R.layout.popup_item_view, root, attachToRoot, bindingComponent);
    }

    public static PopupItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so attaching the returned root is left to the caller.
        return (PopupItemViewBinding)ViewDataBinding.<PopupItemViewBinding>inflateInternal(inflater, R.layout.popup_item_view, null, false, bindingComponent);
    }

    @Deprecated
    public static PopupItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from popup_item_view.
        return (PopupItemViewBinding)bind(bindingComponent, view, R.layout.popup_item_view);
    }
}
