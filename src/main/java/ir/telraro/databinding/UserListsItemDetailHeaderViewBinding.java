/*
 * Abstract binding for the list-item detail header layout. It exposes the action button, avatar
 * image, title and the created-by and detail containers as public fields set once in the
 * constructor. It stores the header view model for a subclass's setViewModel. Its static inflate
 * and bind methods all target user_lists_item_detail_header_view, and the overloads without a
 * component delegate with DataBindingUtil's default component.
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

public abstract class UserListsItemDetailHeaderViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus button;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgAvatar;
    @NonNull
    public final ir.telraro.dunro.widget.TextViewPlus tvTitle;
    @NonNull
    public final android.widget.LinearLayout vgCreatedBy;
    @NonNull
    public final android.widget.LinearLayout vgDetail;
    // variables
    @Bindable
    protected ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel mViewModel;

    protected UserListsItemDetailHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ir.telraro.dunro.widget.TextViewPlus button
         , com.makeramen.roundedimageview.RoundedImageView imgAvatar
         , ir.telraro.dunro.widget.TextViewPlus tvTitle
         , android.widget.LinearLayout vgCreatedBy
         , android.widget.LinearLayout vgDetail
        ) {
        // The local field count sizes the base class's table of observed objects; the view
        // references that follow are final and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imgAvatar = imgAvatar;
        this.tvTitle = tvTitle;
        this.vgCreatedBy = vgCreatedBy;
        this.vgDetail = vgDetail;
    }
    //getters and setters
    public abstract void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel viewModel);
    @Nullable
    public ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserListsItemDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserListsItemDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<UserListsItemDetailHeaderViewBinding>inflateInternal(inflater, ir.telraro.R.layout.user_lists_item_detail_header_view, root, attachToRoot, component);
    }
    @NonNull
    public static UserListsItemDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserListsItemDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the header without a parent and without parent layout parameters, so the caller
        // has to attach the returned root view itself.
        return ViewDataBinding.<UserListsItemDetailHeaderViewBinding>inflateInternal(inflater, ir.telraro.R.layout.user_lists_item_detail_header_view, null, false, component);
    }

    public static UserListsItemDetailHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserListsItemDetailHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding by this layout id, and the result is cast to this type,
        // so view should come from that layout.
        return (UserListsItemDetailHeaderViewBinding)bind(component, view, ir.telraro.R.layout.user_lists_item_detail_header_view);
    }
}
