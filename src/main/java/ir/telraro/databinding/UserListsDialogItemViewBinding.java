/*
 * Abstract binding for the dialog item layout. It holds the title text view and the checkbox
 * container as public fields and stores the view model for a subclass's setViewModel. Its static
 * inflate and bind methods all resolve to the user_lists_dialog_item_view layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class UserListsDialogItemViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ir.telraro.android.view.CustomTextView tvTitle;
    @NonNull
    public final android.widget.FrameLayout vgCheckBox;
    // variables
    @Bindable
    protected ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel mViewModel;

    protected UserListsDialogItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ir.telraro.android.view.CustomTextView tvTitle
         , android.widget.FrameLayout vgCheckBox
        ) {
        // _localFieldCount tells the base class how many observable slots to allocate for change
        // tracking; the two views are then kept as final public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vgCheckBox = vgCheckBox;
    }
    //getters and setters
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel viewModel);
    @Nullable
    public ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserListsDialogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserListsDialogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<UserListsDialogItemViewBinding>inflateInternal(inflater, ir.telraro.R.layout.user_lists_dialog_item_view, root, attachToRoot, component);
    }
    @NonNull
    public static UserListsDialogItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserListsDialogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false creates the view detached and without parent layout parameters.
        return ViewDataBinding.<UserListsDialogItemViewBinding>inflateInternal(inflater, ir.telraro.R.layout.user_lists_dialog_item_view, null, false, component);
    }

    public static UserListsDialogItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserListsDialogItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up a binding by this layout id, and the result is cast to this type.
        return (UserListsDialogItemViewBinding)bind(component, view, ir.telraro.R.layout.user_lists_dialog_item_view);
    }
}
