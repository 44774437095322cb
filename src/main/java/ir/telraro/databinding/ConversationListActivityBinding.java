/*
 * Declares the typed binding for the conversation_list_activity layout: it exposes the bar and
 * back button views and holds the bindable view model. Its static inflate and bind helpers all end
 * in ViewDataBinding.inflateInternal or bind with that layout id and cast the result to this type.
 * The overloads without a component use DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel;

public abstract class ConversationListActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bar;
    @NonNull
    public final AppCompatImageButton btnBack;

    @Bindable
    protected ConversationListViewModel mViewModel;

    protected ConversationListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bar, AppCompatImageButton btnBack) {
        // _localFieldCount tells the base class how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnBack = btnBack;
    }

    /**
     * Implemented by the subclass, which also registers the view model for change notifications;
     * the getter below only returns the stored field.
     */
    public abstract void setViewModel(@Nullable ConversationListViewModel viewModel);

    @Nullable
    public ConversationListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConversationListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversationListActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return (ConversationListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ConversationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversationListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ConversationListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_list_activity, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ConversationListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConversationListActivityBinding)bind(component, view, R.layout.conversation_list_activity);
    }
}
