/*
 * Declares the binding type for the sidewalk_review_header_item layout, which exposes one bindable
 * String title. The static inflate overloads create the layout with or without a parent, and bind
 * wraps a view that is already inflated; all of them go through ViewDataBinding helpers keyed by
 * the layout id. Overloads without a component use DataBindingUtil's default component. Subclasses
 * implement setTitle, which must store mTitle because getTitle returns that field directly.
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

public abstract class SidewalkReviewHeaderItemBinding extends ViewDataBinding {

    /**
     * Null until setTitle is called; read by getTitle and by the subclass when binding.
     */
    @Bindable
    protected String mTitle;

    @NonNull
    public static SidewalkReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SidewalkReviewHeaderItemBinding) ViewDataBinding.<SidewalkReviewHeaderItemBinding>inflateInternal(inflater, R.layout.sidewalk_review_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static SidewalkReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidewalkReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (SidewalkReviewHeaderItemBinding) ViewDataBinding.<SidewalkReviewHeaderItemBinding>inflateInternal(inflater, R.layout.sidewalk_review_header_item, null, false, component);
    }

    public static SidewalkReviewHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SidewalkReviewHeaderItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of this layout for the cast to this type to hold.
        return (SidewalkReviewHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.sidewalk_review_header_item);
    }

    /**
     * This is the count of observable local fields tracked by the base class; the subclass passes
     * 0.
     */
    protected SidewalkReviewHeaderItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
