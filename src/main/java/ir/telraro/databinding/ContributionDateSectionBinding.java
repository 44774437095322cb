/*
 * Declares the typed handle for the date section layout. It exposes no views by field, only a
 * bindable date view model with a getter and an abstract setter. Static factories inflate the
 * layout, with or without a parent, or bind a view already inflated from it, and each casts the
 * result to this type.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContributionDateSectionBinding extends ViewDataBinding {

    /**
     * Written by a subclass's setViewModel; getViewModel returns it as is, so it is null until one
     * is set.
     */
    @Bindable
    protected ir.telraro.dunro.ui.contribution.viewmodel.ContributionDateViewModel mViewModel;

    protected ContributionDateSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The field count sizes the base class's table of objects it can observe for changes.
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Nullable
    public ir.telraro.dunro.ui.contribution.viewmodel.ContributionDateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionDateViewModel viewModel);
    @NonNull
    public static ContributionDateSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionDateSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root; root can supply layout
        // parameters even when the view is not attached.
        return (ContributionDateSectionBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_date_section, root, attachToRoot, component);
    }
    @NonNull
    public static ContributionDateSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionDateSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view comes back detached.
        return (ContributionDateSectionBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_date_section, null, false, component);
    }
    public static ContributionDateSectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContributionDateSectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Needs a view inflated from this layout and returns its binding.
        return (ContributionDateSectionBinding) ViewDataBinding.bind(component, view, ir.telraro.R.layout.contribution_date_section);
    }
}
