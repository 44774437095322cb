/*
 * Declares the single view field and the view-model slot of the
 * contribution_comment_add_image_button_view_holder layout, plus static inflate and bind entry
 * points. The view model is kept in a protected field that the concrete subclass writes through
 * setViewModel, while getViewModel reads it back. The inflate and bind overloads reach the library
 * with this layout id, using DataBindingUtil's default component unless one is given explicitly.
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

import ir.telraro.R;
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentAddImageButtonViewModel;

public abstract class ContributionCommentAddImageButtonViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout ivAddPicture;

    /**
     * Written only by the subclass's setViewModel, and read by getViewModel and by click handling
     * in the subclass. It may be null.
     */
    @Bindable
    protected ContributionCommentAddImageButtonViewModel mViewModel;

    protected ContributionCommentAddImageButtonViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout ivAddPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddPicture = ivAddPicture;
    }

    /**
     * The subclass must also register for change notices and mark the binding dirty, not just
     * store the value.
     */
    public abstract void setViewModel(@Nullable ContributionCommentAddImageButtonViewModel viewModel);

    @Nullable
    public ContributionCommentAddImageButtonViewModel getViewModel() {
        // Returns the stored reference; it is null until a view model is set.
        return mViewModel;
    }

    @NonNull
    public static ContributionCommentAddImageButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCommentAddImageButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view joins root or only takes layout
        // parameters from it.
        return ViewDataBinding.<ContributionCommentAddImageButtonViewHolderBinding>inflateInternal(inflater, R.layout.contribution_comment_add_image_button_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static ContributionCommentAddImageButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCommentAddImageButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the view detached.
        return ViewDataBinding.<ContributionCommentAddImageButtonViewHolderBinding>inflateInternal(inflater, R.layout.contribution_comment_add_image_button_view_holder, null, false, component);
    }
    public static ContributionCommentAddImageButtonViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContributionCommentAddImageButtonViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the lookup to this layout before the result is cast to this type.
        return (ContributionCommentAddImageButtonViewHolderBinding)bind(component, view, R.layout.contribution_comment_add_image_button_view_holder);
    }
}
