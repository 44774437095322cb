/*
 * Declares the binding for a count item layout. It exposes the text view tvEditSuggestionsCount
 * and holds one bindable string, mValue, whose setter a subclass supplies. Every static inflate
 * and bind overload ends in a ViewDataBinding call with the profile_user_activity_count_item
 * layout. The shorter overloads pass DataBindingUtil's default component.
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

import ir.telraro.dunro.widget.TextViewPlus;

public abstract class ProfileUserActivityCountItemBinding extends ViewDataBinding {

    @NonNull
    public final TextViewPlus tvEditSuggestionsCount;

    /**
     * Written by the subclass's setValue and read by getValue and by the subclass when it binds.
     */
    @Bindable
    protected String mValue;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will use.
     */
    protected ProfileUserActivityCountItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextViewPlus tvEditSuggestionsCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEditSuggestionsCount = tvEditSuggestionsCount;
    }
    public abstract void setValue(@Nullable String Value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    @NonNull
    public static ProfileUserActivityCountItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters and, when attachToRoot is true, also receives the
        // new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileUserActivityCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProfileUserActivityCountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfileUserActivityCountItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileUserActivityCountItemBinding>inflateInternal(inflater, ir.telraro.R.layout.profile_user_activity_count_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ProfileUserActivityCountItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the new root gets no container layout parameters and is left
        // unattached.
        return ViewDataBinding.<ProfileUserActivityCountItemBinding>inflateInternal(inflater, ir.telraro.R.layout.profile_user_activity_count_item, null, false, component);
    }
    @Deprecated
    public static ProfileUserActivityCountItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Builds the binding for an already inflated view; the cast assumes the view came from
        // profile_user_activity_count_item.
        return (ProfileUserActivityCountItemBinding)bind(component, view, ir.telraro.R.layout.profile_user_activity_count_item);
    }
}
