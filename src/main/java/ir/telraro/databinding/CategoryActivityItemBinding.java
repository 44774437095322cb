/*
 * Declares the typed binding for the category_activity_item layout. It exposes the icon ImageView
 * and the CategoryItemViewModel variable, plus static inflate and bind helpers that create the
 * concrete subclass through ViewDataBinding.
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

import ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel;

public abstract class CategoryActivityItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    /**
     * Read by getViewModel; the subclass assigns it in setViewModel before requesting a rebind.
     */
    @Bindable
    protected CategoryItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and the
     * implementation passes 1.
     */
    protected CategoryActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel ViewModel);

    @Nullable
    public ir.telraro.dunro.ui.category.viewmodel.CategoryItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With a null parent and attachToRoot false, the inflated view tree is returned without being
     * attached anywhere.
     */
    @Deprecated
    @NonNull
    public static CategoryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.category_activity_item, null, false, bindingComponent);
    }

    @NonNull
    public static CategoryActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default DataBindingComponent is set globally through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.category_activity_item, root, attachToRoot, bindingComponent);
    }

    /**
     * The cast relies on the view having been inflated from category_activity_item.
     */
    @Deprecated
    public static CategoryActivityItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CategoryActivityItemBinding)bind(bindingComponent, view, ir.telraro.R.layout.category_activity_item);
    }

    public static CategoryActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
