/*
 * Binds the main_activity layout to a MainViewModel. Three navigation buttons get active or
 * inactive colors from three page-state flags, and a snackbar is shown with the view model's
 * error. onFieldChange turns each property notice into one bit of mDirtyFlags. executeBindings
 * takes and clears those bits under the object lock, recomputes only the values whose mask
 * matches, then applies them. Bit 0x1 (view model replaced) and bit 0x20 (full refresh) are in
 * every mask, so either one refreshes all four outputs.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all five views come from tags and fill the five slots
        // mapBindings is asked for.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus profileButton;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus walkButton;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus searchButton;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0 for the view model, is tracked.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the view; the same is done for each bound view
        // below.
        this.rootLayout.setTag(null);
        this.profileButton = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[1];
        this.profileButton.setTag(null);
        this.walkButton = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[2];
        this.walkButton.setTag(null);
        this.searchButton = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[3];
        this.searchButton.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[4];
        this.snackbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x20, so the first pass computes every
        // color and the snackbar state.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is handled, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids return false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.main.viewmodel.MainViewModel ViewModel) {
        // Moves the observer for local field 0 from the previous view model to this one, so
        // onFieldChange only hears about the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.main.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.main.viewmodel.MainViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed and sets the same bit as a new view model. The
        // other ids each map to one bit and one output: 45 to 0x2 (profile), 60 to 0x4 (walk), 65
        // to 0x8 (search) and 173 to 0x10 (error). Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. Notices that arrive during the
        // pass set new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int walkButtonJavaLangObjectNullWalkButtonAndroidColorMainNavigationItemActivateWalkButtonAndroidColorMainNavigationItemDeactivate = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        int profileButtonJavaLangObjectNullProfileButtonAndroidColorMainNavigationItemActivateProfileButtonAndroidColorMainNavigationItemDeactivate = 0;
        int searchButtonJavaLangObjectNullSearchButtonAndroidColorMainNavigationItemActivateSearchButtonAndroidColorMainNavigationItemDeactivate = 0;
        // localize variables for thread safety
        // viewModel.mainPageStateProfile
        boolean viewModelMainPageStateProfile = false;
        // viewModel.mainPageStateWalk
        boolean viewModelMainPageStateWalk = false;
        // viewModel.mainPageStateSearch
        boolean viewModelMainPageStateSearch = false;
        // viewModel
        ir.telraro.dunro.ui.main.viewmodel.MainViewModel viewModel = mViewModel;

        // Mask 0x25 is 0x20, 0x4 and 0x1. A notice for field 60 gives flags 0x4, which matches
        // only this mask, so only the walk button is recolored and the others keep their colors.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainPageStateWalk
                    viewModelMainPageStateWalk = viewModel.getMainPageStateWalk();
                }
            if((dirtyFlags & 0x25L) != 0) {
                if(viewModelMainPageStateWalk) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A null view model leaves the flag false, so the button gets the deactivate
                // color. getColorFromResource resolves the color through the button's own context.
                if (viewModelMainPageStateWalk) {
                    walkButtonJavaLangObjectNullWalkButtonAndroidColorMainNavigationItemActivateWalkButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(walkButton, R.color.main_navigation_item_active);
                } else {
                    walkButtonJavaLangObjectNullWalkButtonAndroidColorMainNavigationItemActivateWalkButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(walkButton, R.color.main_navigation_item_deactivate);
                }
        }

        // Mask 0x23 combines 0x20, 0x2 and 0x1 for the profile button.
        if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainPageStateProfile
                    viewModelMainPageStateProfile = viewModel.getMainPageStateProfile();
                }
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelMainPageStateProfile) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (viewModelMainPageStateProfile) {
                    profileButtonJavaLangObjectNullProfileButtonAndroidColorMainNavigationItemActivateProfileButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(profileButton, R.color.main_navigation_item_active);
                } else {
                    profileButtonJavaLangObjectNullProfileButtonAndroidColorMainNavigationItemActivateProfileButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(profileButton, R.color.main_navigation_item_deactivate);
                }
        }

        // Mask 0x29 combines 0x20, 0x8 and 0x1 for the search button.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainPageStateSearch
                    viewModelMainPageStateSearch = viewModel.getMainPageStateSearch();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelMainPageStateSearch) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if (viewModelMainPageStateSearch) {
                    searchButtonJavaLangObjectNullSearchButtonAndroidColorMainNavigationItemActivateSearchButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(searchButton, R.color.main_navigation_item_active);
                } else {
                    searchButtonJavaLangObjectNullSearchButtonAndroidColorMainNavigationItemActivateSearchButtonAndroidColorMainNavigationItemDeactivate = getColorFromResource(searchButton, R.color.main_navigation_item_deactivate);
                }
        }
        // Mask 0x31 combines 0x20, 0x10 and 0x1. A null view model leaves the error null.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // The same resolved color goes to both the text and the top sticky tint, so the two
            // always change together.
            this.profileButton.setTextColor(profileButtonJavaLangObjectNullProfileButtonAndroidColorMainNavigationItemActivateProfileButtonAndroidColorMainNavigationItemDeactivate);
            this.profileButton.setTopCenterStickyTint(profileButtonJavaLangObjectNullProfileButtonAndroidColorMainNavigationItemActivateProfileButtonAndroidColorMainNavigationItemDeactivate);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.walkButton.setTextColor(walkButtonJavaLangObjectNullWalkButtonAndroidColorMainNavigationItemActivateWalkButtonAndroidColorMainNavigationItemDeactivate);
            this.walkButton.setTopCenterStickyTint(walkButtonJavaLangObjectNullWalkButtonAndroidColorMainNavigationItemActivateWalkButtonAndroidColorMainNavigationItemDeactivate);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.searchButton.setTextColor(searchButtonJavaLangObjectNullSearchButtonAndroidColorMainNavigationItemActivateSearchButtonAndroidColorMainNavigationItemDeactivate);
            this.searchButton.setTopCenterStickyTint(searchButtonJavaLangObjectNullSearchButtonAndroidColorMainNavigationItemActivateSearchButtonAndroidColorMainNavigationItemDeactivate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // show is called on every pass that matches the error mask, including the first pass
            // and passes where the error is null.
            this.snackbar.show(viewModelError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
