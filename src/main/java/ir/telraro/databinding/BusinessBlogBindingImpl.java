/*
 * Fills the business_blog views from a StandardBlogModel using a dirty-bit scheme. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock. When the data bit or the full-refresh bit is set, it
 * copies description, image and title from the model into the views. The constructor hands the
 * located views to the base class and calls invalidateAll, so the first pass refreshes everything;
 * the view model is stored, but no view reads from it.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.android.R;

public class BusinessBlogBindingImpl extends BusinessBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // date is the only view mapped by its id, to slot 4. The others are found through their
        // layout tags, which is why only they have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.date, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public BusinessBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array: 0 is the root FrameLayout, 1
        // image, 2 title, 3 description and 4 date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved, and the array slot decides which view each
        // parameter receives.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        this.description.setTag(null);
        this.image.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-refresh bit, so every view gets a value even before
        // setData is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It overwrites rather than ORs, and executeBindings'
                // 0x6 mask accepts it, so all three views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 routes to setViewModel and 140 to setData. Any other id changes nothing and returns
        // false, telling the caller this layout has no such variable.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.dataaccess.model.StandardBlogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Only stores the reference. executeBindings reads nothing from the view model, so no
        // dirty bit or rebind request follows.
        this.mViewModel = ViewModel;
    }

    public void setData(@Nullable ir.telraro.dunro.dataaccess.model.StandardBlogModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit is set under the lock before the rebind request, so the scheduled pass
            // is sure to see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This sets the view-model bit, but 0x1 lies outside executeBindings' 0x6
                    // mask, so on its own it changes no view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardBlogModel data = mData;
        java.lang.String descriptionData = null;
        java.lang.String imageData = null;
        java.lang.String titleData = null;

        // Example: after setData, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // read. With only 0x1 set, the result is 0 and nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves all three strings null, and those nulls are still pushed to
                // the views below.
                if (data != null) {
                    // read data.description
                    descriptionData = data.getDescription();
                    // read data.image
                    imageData = data.getImage();
                    // read data.title
                    titleData = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionData);
            // The image URL goes through the project's loadUrl helper, with its last two arguments
            // fixed as false and null.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.image, imageData, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
