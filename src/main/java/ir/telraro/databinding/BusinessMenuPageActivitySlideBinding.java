/*
 * Declares the binding type for the slide layout, with one image view, header, and one bindable
 * String url. Its static inflate and bind methods create a binding for
 * business_menu_page_activity_slide or attach one to an existing view, and the implementing class
 * applies url to header when setUrl is called.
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

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BusinessMenuPageActivitySlideBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView header;
    /**
     * Holds the last value given to setUrl, possibly null; getUrl returns it.
     */
    @Bindable
    protected String mUrl;

    protected BusinessMenuPageActivitySlideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView header
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setUrl(@Nullable String Url);
    @Nullable
    public String getUrl() {
        return mUrl;
    }
    @NonNull
    public static BusinessMenuPageActivitySlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component; attachToRoot true adds the
        // inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessMenuPageActivitySlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BusinessMenuPageActivitySlideBinding)inflateInternal(inflater, ir.telraro.R.layout.business_menu_page_activity_slide, root, attachToRoot, component);
    }
    @NonNull
    public static BusinessMenuPageActivitySlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusinessMenuPageActivitySlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BusinessMenuPageActivitySlideBinding)inflateInternal(inflater, ir.telraro.R.layout.business_menu_page_activity_slide, null, false, component);
    }
    /**
     * Attaches a binding to an already inflated slide view instead of inflating a new one; the
     * cast requires the view to come from this layout.
     */
    public static BusinessMenuPageActivitySlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessMenuPageActivitySlideBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessMenuPageActivitySlideBinding)bind(component, view, ir.telraro.R.layout.business_menu_page_activity_slide);
    }
}
