/*
 * Declares the binding type for the sidewalk_blog_post_item layout. It exposes no view fields and
 * one bindable StandardSidewalkBlogPostItemModel variable, data. Its static inflate and bind
 * factories pass the layout id to the data binding library, which creates the concrete subclass;
 * setData is left abstract for that subclass to store the model and rebind.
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
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel;

public abstract class SidewalkBlogPostItemBinding extends ViewDataBinding {
    @Bindable
    protected StandardSidewalkBlogPostItemModel mData;

    /**
     * Only the local field count is passed on, since this layout hands no view references to the
     * base class.
     */
    protected SidewalkBlogPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable StandardSidewalkBlogPostItemModel data);

    @Nullable
    public StandardSidewalkBlogPostItemModel getData() {
        return mData;
    }

    @NonNull
    public static SidewalkBlogPostItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SidewalkBlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SidewalkBlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached; the caller must add the view to a hierarchy.
        return ViewDataBinding.<SidewalkBlogPostItemBinding>inflateInternal(inflater, R.layout.sidewalk_blog_post_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SidewalkBlogPostItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<SidewalkBlogPostItemBinding>inflateInternal(inflater, R.layout.sidewalk_blog_post_item, root, attachToRoot, component);
    }

    public static SidewalkBlogPostItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SidewalkBlogPostItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from sidewalk_blog_post_item.
        return (SidewalkBlogPostItemBinding)bind(component, view, R.layout.sidewalk_blog_post_item);
    }
}
