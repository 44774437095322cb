/*
 * Binds one url value to an AspectRatioImageView that is both the layout root and its only bound
 * view. setUrl stores the value, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and passes the image view and url to
 * DataBindingUtilKt.loadUrl. The constructor ends in invalidateAll, so the first pass loads even
 * while the url is still null.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.util.DataBindingUtilKt;

public class CommentItemImageBindingImpl extends CommentItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ir.telraro.dunro.AspectRatioImageView image;

    public CommentItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root image view is the only view this binding touches, so
        // no id map or included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.image = (ir.telraro.dunro.AspectRatioImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending url bit is replaced
                // by the full-refresh bit, which the 0x3 test still accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 135 returns false, so the caller can tell the variable is not handled
        // here. A non-String value fails the cast with ClassCastException.
        if (135 == variableId) {
            setUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUrl is read after the lock is released. A setUrl that races this pass sets bit 0x1
        // again and requests a rebind, so its url is loaded on the next pass.
        java.lang.String UrlMUrl = mUrl;

        // Either bit triggers the load: 0x1 comes from setUrl and 0x2 from invalidateAll. For
        // example, setUrl right after construction leaves 0x3, and the url is loaded once.
        if ((dirtyFlags & 0x3L) != 0) {
                    DataBindingUtilKt.loadUrl(this.image, UrlMUrl, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
