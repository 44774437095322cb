/*
 * Declares the typed binding for the category_landing_activity layout. It exposes the bar, the
 * RecyclerView, the snackbar and the vCategoryLandingDummyStatusBar view as final fields, along
 * with the CategoryLandingViewModel variable. Static inflate and bind helpers build the concrete
 * subclass through ViewDataBinding. The view fields are fixed once in the constructor, and the
 * model field is written by the subclass's setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.dunro.ui.categorylanding.viewmodel.CategoryLandingViewModel;

public abstract class CategoryLandingActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final RecyclerView rvCategoryLanding;

    @NonNull
    public final CustomSnackbar snackbar;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vCategoryLandingDummyStatusBar;

    @Bindable
    protected CategoryLandingViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the final field of the same name; _localFieldCount
     * sizes the observable slots the subclass may register.
     */
    protected CategoryLandingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bar
        , RecyclerView rvCategoryLanding
        , CustomSnackbar snackbar
        , View vCategoryLandingDummyStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.rvCategoryLanding = rvCategoryLanding;
        this.snackbar = snackbar;
        this.vCategoryLandingDummyStatusBar = vCategoryLandingDummyStatusBar;
    }

    public abstract void setViewModel(@Nullable CategoryLandingViewModel ViewModel);

    /**
     * Returns only the stored field, which stays null until setViewModel is called.
     */
    @Nullable
    public CategoryLandingViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static CategoryLandingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The explicit type argument fixes the return type of inflateInternal, so no cast is
        // needed here, unlike in bind below.
        return ViewDataBinding.<CategoryLandingActivityBinding>inflateInternal(inflater, R.layout.category_landing_activity, null, false, bindingComponent);
    }

    @NonNull
    public static CategoryLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryLandingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryLandingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CategoryLandingActivityBinding>inflateInternal(inflater, R.layout.category_landing_activity, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CategoryLandingActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from category_landing_activity.
        return (CategoryLandingActivityBinding)bind(bindingComponent, view, R.layout.category_landing_activity);
    }

    public static CategoryLandingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
