/*
 * Binds a profile view model to a follow-request layout: it shows the user's full name and reacts
 * to a follow-request "in progress" flag. While that flag is set, it shows a progress bar, dims
 * the content and makes the accept and decline views unclickable. Observable changes set bits in
 * mDirtyFlags, and requestRebind leads to executeBindings. That method takes and clears the bits
 * under the lock, then updates only the views whose masks match. Clicks from two listener
 * instances, with source ids 1 and 2, go through _internalCallbackOnClick to accept or decline on
 * the current view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ir.telraro.generated.callback.OnClickListener;

public class ProfileFragmentFollowRequestBindingImpl extends ProfileFragmentFollowRequestBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProfileFragmentFollowRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 bound views into an array, and the private
        // constructor reads those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentFollowRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches registration slots 0 to 2, which onFieldChange
        // dispatches on: the in-progress flag, the view model and the full-name field.
        super(bindingComponent, root, 3
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            );
        this.btnProfileAcceptFollowRequest.setTag(null);
        this.btnProfileDeclineFollowRequest.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This overwrites the all-ones initial flags with 0x10, which lies inside every mask
        // tested in executeBindings, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 alone already satisfies
                // the 0x1f, 0x1e and 0x13 masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: id of the viewModel variable
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel) {
        // Registering the view model in slot 1 routes its property changes to onChangeViewModel,
        // replacing any earlier registration in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both the 0x1e and 0x13 masks, so a new view model refreshes the name
            // text and the in-progress state together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any slot outside 0 to 2 reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowRequestActionInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
            case 2 :
                return onChangeFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowRequestActionInProgress(androidx.databinding.ObservableBoolean FollowRequestActionInProgress, int fieldId) {
        // Field id 0 means the whole observable changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in the 0x13 mask, so this refreshes the progress bar, alpha
                    // and clickability but not the name.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullName(androidx.databinding.ObservableField<java.lang.String> FullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in the 0x1e mask, so only the text view is updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        int viewModelFollowRequestActionInProgressValueViewVG = 0;
        float viewModelFollowRequestActionInProgressValueViewVGR = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFullName1 = null;
        java.lang.String viewModelUserFullNameGet = null;
        ir.telraro.dunro.ui.profile.ProfileUserDetailModel viewModelUser = null;
        androidx.databinding.ObservableBoolean viewModelFollowRequestActionInProgress = null;
        boolean viewModelFollowRequestActionInProgressValueViewCV = false;
        boolean viewModelFollowRequestActionInProgressValueViewCVN = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }

                    if (viewModelUser != null) {
                        // read viewModel.user.fullName
                        viewModelUserFullName1 = viewModelUser.getFullName();
                    }
                    // Registration is redone on each pass, so slot 2 follows whichever fullName
                    // field is current. When a link in the chain is null, the slot gets null.
                    updateRegistration(2, viewModelUserFullName1);


                    if (viewModelUserFullName1 != null) {
                        // read viewModel.user.fullName.get()
                        viewModelUserFullNameGet = viewModelUserFullName1.get();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    // read viewModel.followRequestActionInProgress
                    if (viewModel != null) {
                        viewModelFollowRequestActionInProgress = viewModel.getFollowRequestActionInProgress();
                    }
                    // Slot 0 is re-registered the same way, tracking the current in-progress
                    // observable or null.
                    updateRegistration(0, viewModelFollowRequestActionInProgress);


                    if (viewModelFollowRequestActionInProgress != null) {
                        // read viewModel.followRequestActionInProgress.get()
                        viewModelFollowRequestActionInProgressValueViewCV = viewModelFollowRequestActionInProgress.get();
                    }
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= viewModelFollowRequestActionInProgressValueViewCV ? 0x40L : 0x20L;
                    dirtyFlags |= viewModelFollowRequestActionInProgressValueViewCV ? 0x100L : 0x80L;
                }
                    // read !viewModel.followRequestActionInProgress.get()
                    viewModelFollowRequestActionInProgressValueViewCVN = !viewModelFollowRequestActionInProgressValueViewCV;

                // read viewModel.followRequestActionInProgress.get() ? View.VISIBLE : View.GONE
                viewModelFollowRequestActionInProgressValueViewVG = ((viewModelFollowRequestActionInProgressValueViewCV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Worked example: with the flag true, the progress bar is VISIBLE, alpha is 0.3
                // and clickable is false. With the flag false, or no view model, it is GONE, alpha
                // is 1.0 and both views are clickable.
                viewModelFollowRequestActionInProgressValueViewVGR = (viewModelFollowRequestActionInProgressValueViewCV) ? 0.3f : 1.0f;

            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // ViewBindingAdapter.setOnClick attaches the listener and sets clickability, so both
            // views stop taking clicks while an action runs.
            ViewBindingAdapter.setOnClick(this.btnProfileAcceptFollowRequest, mCallback1, viewModelFollowRequestActionInProgressValueViewCVN);
            ViewBindingAdapter.setOnClick(this.btnProfileDeclineFollowRequest, mCallback2, viewModelFollowRequestActionInProgressValueViewCVN);
            this.progressBar.setVisibility(viewModelFollowRequestActionInProgressValueViewVG);
            // View.setAlpha exists only from API 11, hence the check.
            if(getBuildSdkInt() >= 11) { 
                this.contentLayout.setAlpha(viewModelFollowRequestActionInProgressValueViewVGR);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // With no view model, user or fullName field, the value stays null and is passed to
            // the text view as is.
            TextViewBindingAdapter.setText(this.tvContent, viewModelUserFullNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFollowRequestDeclined();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFollowRequestAccepted();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.followRequestActionInProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.user.fullName
        flag 3 (0x8L): viewModel.user
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.followRequestActionInProgress.get() false
        flag 6 (0x40L): viewModel.followRequestActionInProgress.get() true
        flag 7 (0x80L): viewModel.followRequestActionInProgress.get() false
        flag 8 (0x100L): viewModel.followRequestActionInProgress.get() true
    flag mapping end*/
}
