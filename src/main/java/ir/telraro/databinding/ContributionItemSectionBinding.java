/*
 * Declares the views of the contribution item layout and its view model slot as a typed base, and
 * offers static ways to get an instance: inflate overloads that create the layout and bind
 * overloads that wrap an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() down. Every overload ends in the data binding runtime with
 * the contribution_item_section layout id and casts the result to this type. Setting the view
 * model is left to the subclass, which also registers it for change tracking.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContributionItemSectionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivLogo;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvAddress;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvTitle;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvWeakActionTitle;
    @NonNull
    public final android.widget.FrameLayout vgAction;
    @NonNull
    public final android.widget.RelativeLayout vgBusiness;
    @NonNull
    public final android.widget.FrameLayout vgContributionDone;
    @NonNull
    public final android.widget.FrameLayout vgMore;
    @NonNull
    public final android.widget.LinearLayout vgStrongAction;
    @NonNull
    public final android.widget.RelativeLayout vgWeakAction;
    // variables
    @Bindable
    protected ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel mViewModel;

    /**
     * Each view argument is stored once in a public final field; _localFieldCount tells the
     * runtime how many observable slots to reserve, and the subclass passes 1.
     */
    protected ContributionItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView ivLogo
        , ir.telraro.dunro.widget.TextViewPlus tvAddress
        , ir.telraro.dunro.widget.TextViewPlus tvTitle
        , ir.telraro.dunro.widget.TextViewPlus tvWeakActionTitle
        , android.widget.FrameLayout vgAction
        , android.widget.RelativeLayout vgBusiness
        , android.widget.FrameLayout vgContributionDone
        , android.widget.FrameLayout vgMore
        , android.widget.LinearLayout vgStrongAction
        , android.widget.RelativeLayout vgWeakAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
        this.tvWeakActionTitle = tvWeakActionTitle;
        this.vgAction = vgAction;
        this.vgBusiness = vgBusiness;
        this.vgContributionDone = vgContributionDone;
        this.vgMore = vgMore;
        this.vgStrongAction = vgStrongAction;
        this.vgWeakAction = vgWeakAction;
    }
    /**
     * Assign the view model through this method rather than the field: the implementation
     * registers it for change events and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel ViewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ContributionItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContributionItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContributionItemSectionBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_item_section, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContributionItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContributionItemSectionBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_item_section, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated contribution_item_section layout for the cast to
     * hold.
     */
    public static ContributionItemSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContributionItemSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContributionItemSectionBinding)bind(bindingComponent, view, ir.telraro.R.layout.contribution_item_section);
    }
}
