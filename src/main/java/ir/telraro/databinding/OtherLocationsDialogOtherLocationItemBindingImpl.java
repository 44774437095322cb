/*
 * Implements the location row binding. Each setter stores its value, sets one dirty bit (0x1 feed
 * location, 0x2 user location, 0x4 title) and asks for a rebind. invalidateAll sets 0x8, which
 * every mask includes. executeBindings then sets the row background from the feed flag and the
 * title text, and swaps an image against a second text view from the user flag, touching only
 * views whose bits are set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

public class OtherLocationsDialogOtherLocationItemBindingImpl extends OtherLocationsDialogOtherLocationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public OtherLocationsDialogOtherLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the title text, the image and the second text view; there
        // are no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtherLocationsDialogOtherLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, since all three variables are plain values.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is accepted by each of the masks 0x9, 0xa and 0xc, so a full refresh updates
                // every view.
                mDirtyFlags = 0x8L;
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
        // Variable ids are 119 for the feed flag, 67 for the user flag and 72 for the title;
        // unknown ids return false and change nothing.
        if (119 == variableId) {
            setIsFeedLocation((Boolean) variable);
        }
        else if (67 == variableId) {
            setIsUserLocation((Boolean) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFeedLocation(@Nullable Boolean IsFeedLocation) {
        this.mIsFeedLocation = IsFeedLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding see the change before the rebind updates the row.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setIsUserLocation(@Nullable Boolean IsUserLocation) {
        this.mIsUserLocation = IsUserLocation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so nothing ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock the setters use, so updates during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFeedLocation = mIsFeedLocation;
        java.lang.Boolean isUserLocation = mIsUserLocation;
        java.lang.String title = mTitle;
        boolean androidDatabindingViewDataBindingSafeUnboxIsFeedLocation = false;
        int isUserLocationViewGONEViewVISIBLE = 0;
        int isUserLocationViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidDatabindingViewDataBindingSafeUnboxIsFeedLocationBoxLightPinkBoxLightGray4dp = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsUserLocation = false;

        // Runs for the feed flag or a full refresh. safeUnbox maps null to false, so a null flag
        // gives the gray background and true gives the pink one.
        if ((dirtyFlags & 0x9L) != 0) {


                    // read ViewDataBinding.safeUnbox(isFeedLocation)
                    androidDatabindingViewDataBindingSafeUnboxIsFeedLocation = ViewDataBinding.safeUnbox(isFeedLocation);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsFeedLocation) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(isFeedLocation) ? @drawable/box_light_pink_4dp : @drawable/box_light_gray_4dp
                    androidDatabindingViewDataBindingSafeUnboxIsFeedLocationBoxLightPinkBoxLightGray4dp = ViewDataBinding.getDrawableFromResource(mboundView0, ((androidDatabindingViewDataBindingSafeUnboxIsFeedLocation) ? (R.drawable.box_light_pink_4dp) : (R.drawable.box_light_gray_4dp)));
            }
            // Example: setIsUserLocation(true) sets 0x2, and 0x2 & 0xa is nonzero, so the image
            // becomes GONE and the second text view VISIBLE. With false or null it is the other
            // way round. Both visibilities come from the same unboxed flag, so the two views are
            // always opposite.
            if ((dirtyFlags & 0xaL) != 0) {


                    // read ViewDataBinding.safeUnbox(isUserLocation)
                    androidDatabindingViewDataBindingSafeUnboxIsUserLocation = ViewDataBinding.safeUnbox(isUserLocation);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsUserLocation) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsUserLocation) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read ViewDataBinding.safeUnbox(isUserLocation) ? View.GONE : View.VISIBLE
                    isUserLocationViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxIsUserLocation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read ViewDataBinding.safeUnbox(isUserLocation) ? View.VISIBLE : View.GONE
                    isUserLocationViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsUserLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        // The background is set only under 0x9, so a title change alone does not reload the
        // drawable.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDatabindingViewDataBindingSafeUnboxIsFeedLocationBoxLightPinkBoxLightGray4dp);
        }
        // The title is written under 0xc; a null title goes straight to setText.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Both views are updated together under 0xa so they never disagree after a pass.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isUserLocationViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isUserLocationViewVISIBLEViewGONE);
        }
    }
}
