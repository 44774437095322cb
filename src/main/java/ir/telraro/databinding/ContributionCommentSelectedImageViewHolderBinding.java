/*
 * Declares the typed handle for the selected-image row layout: public fields for the check icon
 * and the rounded picture view, a bindable view-model field, and static factories. The factories
 * either inflate the layout or attach to a view already inflated from it, and each casts the
 * result to this type. setViewModel is left to a subclass, which pushes the model's data into the
 * views.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContributionCommentSelectedImageViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivChecked;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivSelectedPictures;

    /**
     * Held for getViewModel; a subclass assigns it in setViewModel and reads it during binding and
     * clicks.
     */
    @Bindable
    protected ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentSelectedImageViewModel mViewModel;

    protected ContributionCommentSelectedImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChecked
        , com.makeramen.roundedimageview.RoundedImageView ivSelectedPictures
    ) {
        // _localFieldCount sizes the base class's table of observed objects, which subclasses fill
        // through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChecked = ivChecked;
        this.ivSelectedPictures = ivSelectedPictures;
    }


    @Nullable
    public ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentSelectedImageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentSelectedImageViewModel viewModel);
    @NonNull
    public static ContributionCommentSelectedImageViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCommentSelectedImageViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; root, when given, can still
        // supply layout parameters.
        return (ContributionCommentSelectedImageViewHolderBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_comment_selected_image_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static ContributionCommentSelectedImageViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCommentSelectedImageViewHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root view is detached and gets no parent
        // layout parameters.
        return (ContributionCommentSelectedImageViewHolderBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_comment_selected_image_view_holder, null, false, component);
    }
    public static ContributionCommentSelectedImageViewHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContributionCommentSelectedImageViewHolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects the root view of this layout, already inflated, and returns its binding object.
        return (ContributionCommentSelectedImageViewHolderBinding) ViewDataBinding.bind(component, view, ir.telraro.R.layout.contribution_comment_selected_image_view_holder);
    }
}
