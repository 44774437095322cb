/*
 * Pushes a title string into a text view and a keyword list into a flow layout, inside a
 * linear-layout root. setTitle and setKeywords store their value, set their own bit in mDirtyFlags
 * (0x1 and 0x2) and request a rebind, while invalidateAll sets 0x4. executeBindings then reads and
 * clears the bits under the lock and touches only the views whose bits are set. No observables are
 * registered, so only the setters and invalidateAll trigger work.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wefika.flowlayout.FlowLayout;

import ir.telraro.dunro.widget.TextViewPlus;

import java.util.List;

public class BusinessMoreActivityKeywordGroupBindingImpl extends BusinessMoreActivityKeywordGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextViewPlus mboundView1;
    @NonNull
    private final FlowLayout mboundView2;

    public BusinessMoreActivityKeywordGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views, indexed 0 to 2 as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusinessMoreActivityKeywordGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones flags into 0x4 for the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; 72 and 49 match the ids the setters pass to
        // notifyPropertyChanged.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (49 == variableId) {
            setKeywords((List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeywords(@Nullable List<String> Keywords) {
        this.mKeywords = Keywords;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits that setters set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.util.List<java.lang.String> keywords = mKeywords;

        // Example: after setTitle alone the flags are 0x1; 0x1 & 0x5 is nonzero, so the text is
        // set, while 0x1 & 0x6 is zero, so the tags are not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // loadTags receives the list even when it is null, such as before setKeywords has been
        // called.
        if ((dirtyFlags & 0x6L) != 0) {
            ir.telraro.dunro.util.DataBindingUtilKt.loadTags(this.mboundView2, keywords);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
