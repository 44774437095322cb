/*
 * Binds a profile leaderboard layout to a ProfileViewModel. A progress bar is shown while loading,
 * an image is shown on error, and a RecyclerView is shown only when neither holds. Setting the
 * view model, or a property change reported by it, ORs bits into mDirtyFlags and requests a
 * rebind. executeBindings then takes those bits under the lock and touches only the views whose
 * inputs changed. The constructor calls invalidateAll, so the first pass sets every view and the
 * click listener, and clicks on the image reach fetchLeaderboard through _internalCallbackOnClick.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileFragmentLeaderboardBindingImpl extends ProfileFragmentLeaderboardBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the title view at slot 4 of the bindings array, after the four bound views that
        // fill slots 0 to 3 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.tvTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: viewModel, 0x2: loadingLeaderboard, 0x4: leaderboardError, 0x8: full rebind
    private long mDirtyFlags = -1L;
    public ProfileFragmentLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers indices 0 to 4: the four bound views plus the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has placed it in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ir.telraro.android.view.MaterialProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, which is the only bit that installs the click listener in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than ORing them; 0x8 alone is enough because
                // every mask tested in executeBindings (0xf, 0xd, 0xb, 0x9, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Is true from construction until a pass runs, because executeBindings zeroes the
            // field when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; for any other id nothing changes and false tells the
        // caller that the variable is not in this layout.
        boolean variableSet = true;
        // viewModel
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
        // Ties local field 0 to this object, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules a pass that reads
        // the new model.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return flagFieldChange((ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean flagFieldChange(
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel object, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadingLeaderboard
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // leaderboardError
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Ids this layout does not use return false, so unrelated properties cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.LinearLayoutManager viewModelLeaderboardsLayoutManager = null;
        ir.telraro.dunro.ui.userlists.view.ProfileLeaderBoardsAdapter viewModelLeaderboardsAdapter = null;
        boolean viewModelLeaderboardError = false;
        boolean viewModelLeaderboardErrorNot = false;
        boolean viewModelLoadingLeaderboard = false;
        boolean viewModelLoadingLeaderboardNot = false;
        boolean viewModelShowLeaderboard = false;
        int viewModelLeaderboardErrorViewVisible = 0;
        int viewModelLoadingLeaderboardViewVisible = 0;
        int viewModelShowLeaderboardViewVisible = 0;
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;

        // 0xf is viewModel, loadingLeaderboard, leaderboardError or full rebind, which is any
        // input at all.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.leaderboardError
                viewModelLeaderboardError = (viewModel != null) ? viewModel.getLeaderboardError() : false;
            // 0xd is viewModel, error or full rebind, the inputs of the error image; 0x80 and 0x40
            // record which branch was taken.
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModelLeaderboardError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !viewModel.leaderboardError
                viewModelLeaderboardErrorNot = !viewModelLeaderboardError;
            // Bit 0x200 marks the no-error case, which the block below needs in order to read the
            // loading state for the list.
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelLeaderboardErrorNot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the error image shows only while
            // leaderboardError is true.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.leaderboardError ? 0 : 8
                    viewModelLeaderboardErrorViewVisible = (viewModelLeaderboardError) ? 0 : 8;
            }
            // Adapter and layout manager are re-read only when the model is replaced or on a full
            // rebind, not on loading or error changes; a null model leaves both null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leaderboardsAdapter
                    viewModelLeaderboardsAdapter = viewModel.getLeaderboardsAdapter();
                    // read viewModel.leaderboardsLayoutManager
                    viewModelLeaderboardsLayoutManager = viewModel.getLeaderboardsLayoutManager();
                }
            }
            // 0xb is viewModel, loading or full rebind, the inputs of the progress bar.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.loadingLeaderboard
                    viewModelLoadingLeaderboard = (viewModel != null) ? viewModel.getLoadingLeaderboard() : false;
                if ((dirtyFlags & 0xbL) != 0) {
                    if(viewModelLoadingLeaderboard) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.loadingLeaderboard ? 0 : 8
                    viewModelLoadingLeaderboardViewVisible = (viewModelLoadingLeaderboard) ? 0 : 8;
            }
        }
        // loadingLeaderboard is only needed for the list when there is no error
        if ((dirtyFlags & 0x200L) != 0) {
            // Loading is re-read here because the list depends on it even when only the error bit
            // (0x4) changed and the block above was skipped; with a null model it stays false.
            if (viewModel != null) {
                // read viewModel.loadingLeaderboard
                viewModelLoadingLeaderboard = viewModel.getLoadingLeaderboard();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelLoadingLeaderboard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read !viewModel.loadingLeaderboard
                viewModelLoadingLeaderboardNot = !viewModelLoadingLeaderboard;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read !viewModel.leaderboardError ? !viewModel.loadingLeaderboard : false
                viewModelShowLeaderboard = viewModelLeaderboardErrorNot ? viewModelLoadingLeaderboardNot : false;
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelShowLeaderboard) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                viewModelShowLeaderboardViewVisible = (viewModelShowLeaderboard) ? 0 : 8;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The progress bar follows loadingLeaderboard and is updated only when one of its
            // inputs is dirty.
            this.mboundView1.setVisibility(viewModelLoadingLeaderboardViewVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is installed only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelLeaderboardErrorViewVisible);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Uses mask 0xf because list visibility depends on both the error and loading states
            // as well as the model.
            this.mboundView3.setVisibility(viewModelShowLeaderboardViewVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passes the model's adapter and layout manager, possibly null, to the RecyclerView;
            // it runs only on mask 0x9, the same mask under which they were read.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView3, viewModelLeaderboardsAdapter, null, false, viewModelLeaderboardsLayoutManager, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The error image acts as a retry and asks the view model to load the leaderboard
            // again.
            viewModel.fetchLeaderboard();
        }
    }
}
