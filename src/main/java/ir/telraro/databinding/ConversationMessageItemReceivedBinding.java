/*
 * Declares the typed binding for the conversation_message_item_received layout. It exposes the
 * message container, avatar and date-time views, and three bindable variables: two nullable
 * Boolean flags and the message view model, whose setters the subclass implements. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding and cast the result to this
 * type; those without a component use DataBindingUtil's default component.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel;
import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ConversationMessageItemReceivedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flMessageContainer;
    @NonNull
    public final RoundedImageView imgAvatar;
    @NonNull
    public final TextViewPlus tvDateTime;

    /**
     * Boxed Boolean rather than boolean, so these flags can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mShowAvatar;
    @Bindable
    protected Boolean mShowDateTime;
    @Bindable
    protected ConversationMessageItemViewModel mViewModel;

    protected ConversationMessageItemReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flMessageContainer, RoundedImageView imgAvatar, TextViewPlus tvDateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessageContainer = flMessageContainer;
        this.imgAvatar = imgAvatar;
        this.tvDateTime = tvDateTime;
    }

    /**
     * Declared here and implemented by the subclass; getShowAvatar below only returns the stored
     * field.
     */
    public abstract void setShowAvatar(@Nullable Boolean showAvatar);

    @Nullable
    public Boolean getShowAvatar() {
        return mShowAvatar;
    }

    public abstract void setShowDateTime(@Nullable Boolean showDateTime);

    @Nullable
    public Boolean getShowDateTime() {
        return mShowDateTime;
    }

    /**
     * Same split as the flags: the subclass implements the setter, and getViewModel only returns
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable ConversationMessageItemViewModel viewModel);

    @Nullable
    public ConversationMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConversationMessageItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversationMessageItemReceivedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated views are added to root.
        return (ConversationMessageItemReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_message_item_received, root, attachToRoot, component);
    }

    @NonNull
    public static ConversationMessageItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversationMessageItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ConversationMessageItemReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_message_item_received, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static ConversationMessageItemReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationMessageItemReceivedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConversationMessageItemReceivedBinding)bind(component, view, R.layout.conversation_message_item_received);
    }
}
