/*
 * Declares the view fields and view model holder for one gallery item layout, plus static ways to
 * obtain a binding. The inflate overloads build the layout from
 * R.layout.business_gallary_activity_item, while bind attaches to a view already inflated from it.
 * A concrete subclass implements setViewModel and fills the fields through the protected
 * constructor.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryItemViewModel;

public abstract class BusinessGallaryActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline g1;
    @NonNull
    public final Guideline g2;
    @NonNull
    public final Guideline g3;
    @NonNull
    public final Guideline g4;
    @NonNull
    public final RoundedImageView image;
    /**
     * Implementations store the model in mViewModel, mark the binding dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable BusinessGalleryItemViewModel ViewModel);

    @Nullable
    public BusinessGalleryItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Marked bindable so a change can be announced to observers of this binding. Subclasses write
     * it and getViewModel reads it, returning null before any model is set.
     */
    @Bindable
    protected BusinessGalleryItemViewModel mViewModel;

    protected BusinessGallaryActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline g1
        , Guideline g2
        , Guideline g3
        , Guideline g4
        , RoundedImageView image
    ) {
        // The local field count tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.g4 = g4;
        this.image = image;
    }

    @NonNull
    public static BusinessGallaryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessGallaryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessGallaryActivityItemBinding>inflateInternal(inflater, R.layout.business_gallary_activity_item, root, attachToRoot, component);
    }

    @NonNull
    public static BusinessGallaryActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessGallaryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the root, so the caller adds the returned
        // root view where needed.
        return ViewDataBinding.<BusinessGallaryActivityItemBinding>inflateInternal(inflater, R.layout.business_gallary_activity_item, null, false, component);
    }

    public static BusinessGallaryActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BusinessGallaryActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup create the binding class that matches this item layout for
        // the given view.
        return (BusinessGallaryActivityItemBinding)bind(component, view, R.layout.business_gallary_activity_item);
    }
}
