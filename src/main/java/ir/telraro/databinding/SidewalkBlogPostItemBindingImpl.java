/*
 * Binds one blog post row by loading an image URL into a rounded image view and putting a title
 * into a text view, both read from a StandardSidewalkBlogPostItemModel. setData (or setVariable
 * with id 140) stores the model, raises bit 0x1 in mDirtyFlags and asks for a rebind, while
 * invalidateAll sets the flags to exactly 0x2. executeBindings takes the flags under the lock,
 * clears them, and pushes image and title whenever either bit is set. A null model still reaches
 * the views, so both receive null.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

public class SidewalkBlogPostItemBindingImpl extends SidewalkBlogPostItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus title;

    public SidewalkBlogPostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root container, 1 the image and 2 the title. There are no
        // included layouts and no id map, so every view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SidewalkBlogPostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been located, so the tag no longer carries
        // the lookup marker.
        this.container.setTag(null);
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.title = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Runs a full first pass, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes 0x2.
                // executeBindings treats 0x2 like a data change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 140, the same id setData announces, is accepted. Any other id returns false so
        // the caller knows this binding does not hold that variable.
        if (140 == variableId) {
            setData((ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel Data) {
        // The model is stored before the bit is raised, so a pass that sees 0x1 reads the new
        // model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A setData that arrives
            // during the pass raises its bit again and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StandardSidewalkBlogPostItemModel data = this.mData;
        String dataImage = null;
        String dataTitle = null;

        // For example, after setData(m) the flags are 0x1, and 0x1 & 0x3 = 1, so m's image and
        // title are read. With m null, both stay null.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            dataImage = data.getImage();
            dataTitle = data.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs even when the model is null, so a reused row drops its previous image and
            // title.
            DataBindingUtilKt.loadUrl(this.image, dataImage, false, null);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
