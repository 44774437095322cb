/*
 * Abstract binding for the sidewalk_fragment layout: it exposes that layout's views as public
 * final fields and holds a bindable view model. The static `inflate` and `bind` methods create or
 * attach a binding and cast the result to this type. Setting the view model is left to a concrete
 * subclass through the abstract `setViewModel`. With no component given, those methods use
 * DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Screen-level binding whose view fields are fixed at construction and read directly by calling
 * code.
 */
public abstract class SidewalkFragmentBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final ir.telraro.dunro.widget.TextViewPlus act;
        @NonNull
        public final ir.telraro.dunro.widget.ActionButtonPlus btnNearMe;
        @NonNull
        public final ir.telraro.dunro.widget.FabMenuView fab;
        @NonNull
        public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout items;
        @NonNull
        public final View ivNeighborhoodPlaceholder;
        @NonNull
        public final android.widget.ImageView pointer;
        @NonNull
        public final androidx.recyclerview.widget.RecyclerView rcvSidewalk;
        @NonNull
        public final View searchBox;
        @NonNull
        public final View vSidewalkDummyStatusBar;
        @NonNull
        public final android.widget.LinearLayout vgCategoryPlaceHolder;
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout vgSearch;
    /**
     * Backing field for `getViewModel`; subclasses assign it in their `setViewModel`.
     */
    @Bindable
    protected ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel mViewModel;

    /**
     * Views are passed in the same order as the fields and stored unchanged, so a subclass must
     * supply them in exactly this order.
     */
    protected SidewalkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ir.telraro.dunro.widget.TextViewPlus act
        , ir.telraro.dunro.widget.ActionButtonPlus btnNearMe
        , ir.telraro.dunro.widget.FabMenuView fab
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout items
        , View ivNeighborhoodPlaceholder
        , android.widget.ImageView pointer
        , androidx.recyclerview.widget.RecyclerView rcvSidewalk
        , View searchBox
        , View vSidewalkDummyStatusBar
        , android.widget.LinearLayout vgCategoryPlaceHolder
        , androidx.constraintlayout.widget.ConstraintLayout vgSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.act = act;
        this.btnNearMe = btnNearMe;
        this.fab = fab;
        this.items = items;
        this.ivNeighborhoodPlaceholder = ivNeighborhoodPlaceholder;
        this.pointer = pointer;
        this.rcvSidewalk = rcvSidewalk;
        this.searchBox = searchBox;
        this.vSidewalkDummyStatusBar = vSidewalkDummyStatusBar;
        this.vgCategoryPlaceHolder = vgCategoryPlaceHolder;
        this.vgSearch = vgSearch;
    }

    /**
     * Subclasses decide how storing the view model marks the binding dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel ViewModel);

    @Nullable
    public ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static SidewalkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent with the default component; attachToRoot decides whether
        // the new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for the sidewalk_fragment layout is of this
        // type; otherwise it throws ClassCastException.
        return (SidewalkFragmentBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SidewalkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidewalkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and does not attach the result anywhere.
        return (SidewalkFragmentBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.sidewalk_fragment, null, false, bindingComponent);
    }
    public static SidewalkFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated sidewalk_fragment view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidewalkFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so that the binding created matches sidewalk_fragment; the cast
        // relies on that.
        return (SidewalkFragmentBinding)bind(bindingComponent, view, ir.telraro.R.layout.sidewalk_fragment);
    }
}
