/*
 * Declares the typed handle for the congratulation dialog layout: public fields for the score icon
 * and two relative-layout containers, a bindable field for the dialog view model, and static
 * factories. The factories inflate the layout or bind an existing view, then cast the binding to
 * this type. setViewModel is abstract, so a subclass decides how model values reach the views.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContributionCompleteCongratDialogBinding extends ViewDataBinding {

    /**
     * These three views have ids but take no bound values; they are exposed so callers can reach
     * them directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivScore;

    @NonNull
    public final android.widget.RelativeLayout vgAvatar;

    @NonNull
    public final android.widget.RelativeLayout vgContent;

    /**
     * Set by a subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel mViewModel;

    protected ContributionCompleteCongratDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivScore
        , android.widget.RelativeLayout vgAvatar
        , android.widget.RelativeLayout vgContent
    ) {
        // The view references are stored after the base class is set up; the field count sizes its
        // table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScore = ivScore;
        this.vgAvatar = vgAvatar;
        this.vgContent = vgContent;
    }


    @Nullable
    public ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel);
    @NonNull
    public static ContributionCompleteCongratDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCompleteCongratDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the returned root is not added to root, though root may still
        // supply layout parameters.
        return (ContributionCompleteCongratDialogBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_complete_congrat_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ContributionCompleteCongratDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContributionCompleteCongratDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached.
        return (ContributionCompleteCongratDialogBinding) ViewDataBinding.inflateInternal(inflater, ir.telraro.R.layout.contribution_complete_congrat_dialog, null, false, component);
    }
    public static ContributionCompleteCongratDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContributionCompleteCongratDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works on a view already inflated from this layout and returns the binding for it.
        return (ContributionCompleteCongratDialogBinding) ViewDataBinding.bind(component, view, ir.telraro.R.layout.contribution_complete_congrat_dialog);
    }
}
