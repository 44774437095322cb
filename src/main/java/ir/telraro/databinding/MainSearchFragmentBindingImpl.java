/*
 * Binds the main search screen's views to a MainSearchViewModel. The view model is watched as
 * observable local field 0, and its change notices become bits in mDirtyFlags. The next binding
 * pass reads only the values those bits cover: it loads five category buttons and the slider pager
 * from the view model's data, switches between the content layout and the progress bar, and hands
 * the current error to the snackbar. Nine click listeners are created once in the constructor,
 * attached on a full pass, and each carries an id that _internalCallbackOnClick maps to a view
 * model action. mDirtyFlags is only touched inside synchronized blocks.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.dataaccess.model.StandardHomeModel;
import ir.telraro.dunro.dataaccess.model.StandardSliderModel;
import ir.telraro.dunro.ui.main.view.MainSearchFragment;
import ir.telraro.dunro.ui.main.view.MainSearchSliderPageAdapter;
import ir.telraro.dunro.ui.main.viewmodel.MainSearchViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.ActionButtonPlus;
import ir.telraro.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so each OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick with its own id.
 */
public class MainSearchFragmentBindingImpl extends MainSearchFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the space view is looked up by resource id, into slot 14 of the bindings array;
        // slots 0 to 13 are found by mapBindings through view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 14);
    }
    /**
     * Bit meanings: 0x1 is a new view model or an all-properties notice; 0x2, 0x4 and 0x8 are view
     * model field ids 167, 10 and 173; 0x10 is full invalidation, which also attaches click
     * listeners. Bits 0x20 to 0x1000 are set only on the local copy inside executeBindings.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final MaterialProgressBar mboundView12;
    @NonNull
    private final CustomSnackbar mboundView13;
    // click listeners, one per callback id
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings collects the layout's 15 views into an array whose slots the private constructor
     * casts to their view types.
     */
    public MainSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MainSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setViewModel; the array slots go to the base class's named view fields in its
        // parameter order.
        super(bindingComponent, root, 1
            , (ActionButtonPlus) bindings[4]
            , (ActionButtonPlus) bindings[6]
            , (ActionButtonPlus) bindings[7]
            , (ActionButtonPlus) bindings[8]
            , (ActionButtonPlus) bindings[9]
            , (ActionButtonPlus) bindings[10]
            , (ActionButtonPlus) bindings[11]
            , (ActionButtonPlus) bindings[5]
            , (Space) bindings[14]
            , (RelativeLayout) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.addPoint.setTag(null);
        this.cat1.setTag(null);
        this.cat2.setTag(null);
        this.cat3.setTag(null);
        this.cat4.setTag(null);
        this.cat5.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.mboundView12 = (MaterialProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomSnackbar) bindings[13];
        this.mboundView13.setTag(null);
        this.moreCat.setTag(null);
        this.nearMe.setTag(null);
        this.tv.setTag(null);
        this.vp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 9);
        // Each listener's id is the number in its field name; those ids are the cases in
        // _internalCallbackOnClick, and executeBindings decides which view gets which listener.
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        // Marks everything dirty and schedules the first pass, which is also what attaches the
        // listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing works because 0x10 is part of masks 0x11, 0x17,
                // 0x19 and 0x10. This one bit therefore forces every value to be reread and every
                // view to be updated, so any pending bits it overwrites are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or change notice until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and its value is cast to MainSearchViewModel; any other
        // id returns false, so the caller learns that this layout has no such variable.
        if (62 == variableId) {
            setViewModel((MainSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainSearchViewModel ViewModel) {
        // Registering under local field 0 subscribes this binding to the view model's change
        // notices, which come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x11, 0x17 and 0x19, so a new view model rebinds data,
            // visibility and error together; several setter calls before a pass still leave just
            // this one bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered, so any other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainSearchViewModel ViewModel, int fieldId) {
        // An all-properties notice sets the same bit as replacing the view model, so everything is
        // reread.
        if (fieldId == ir.telraro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a notice that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainSearchViewModel viewModel = mViewModel;
        int uiCat3RowPosition = 0;
        int uiCat4RowPosition;
        boolean uiViewModelInProgress;
        boolean notInProgress;
        int halfPageCount;
        boolean uiViewModelSmoothScroll;
        int uiCat5RowPosition;
        CustomSnackbar.CustomSnackbarError viewModelError;
        StandardHomeModel uiData;
        MainSearchSliderPageAdapter sliderPageAdapter;
        int uiCat1RowPosition;
        int uiCat2RowPosition;
        int sliderSize;

        // With none of the five source bits set, the else branch fills defaults and no view is
        // touched below, since every update is guarded by a mask holding one of those bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Data, slider adapter, smooth-scroll flag and the five category values are reread
            // only for 0x1 or 0x10. A null view model yields null data, no adapter and zeros.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    uiViewModelSmoothScroll = viewModel.getSmoothScroll();
                    uiCat5RowPosition = viewModel.sendItBack(4);
                    uiCat4RowPosition = viewModel.sendItBack(3);
                    uiData = viewModel.getData();
                    sliderPageAdapter = viewModel.getSliderPageAdapter();
                    uiCat1RowPosition = viewModel.sendItBack(0);
                    uiCat3RowPosition = viewModel.sendItBack(2);
                    uiCat2RowPosition = viewModel.sendItBack(1);
                } else {
                    uiViewModelSmoothScroll = false;
                    uiCat5RowPosition = 0;
                    uiCat4RowPosition = 0;
                    uiData = null;
                    sliderPageAdapter = null;
                    uiCat1RowPosition = 0;
                    uiCat3RowPosition = 0;
                    uiCat2RowPosition = 0;
                }
                List<StandardSliderModel> slider;
                if (uiData != null) {
                    slider = uiData.getSlider();
                } else {
                    slider = null;
                }
                // With no adapter the page count is 0, and with no data or no slider list the size
                // is 0, so setPageAdapter always receives numbers.
                int sliderPageCount = sliderPageAdapter != null ? sliderPageAdapter.getCount() : 0;
                if (slider != null) {
                    sliderSize = slider.size();
                } else {
                    sliderSize = 0;
                }
                // Integer division: an adapter reporting 7 pages gives 3, and one reporting 1 page
                // gives 0.
                halfPageCount = sliderPageCount / 2;
            } else {
                // These defaults never reach a view, because every user of them sits under mask
                // 0x11, which is clear on this path.
                halfPageCount = 0;
                uiViewModelSmoothScroll = false;
                uiCat5RowPosition = 0;
                uiCat4RowPosition = 0;
                uiData = null;
                sliderPageAdapter = null;
                uiCat1RowPosition = 0;
                uiCat3RowPosition = 0;
                uiCat2RowPosition = 0;
                sliderSize = 0;
            }
            // The error is reread for bit 0x1, 0x8 or 0x10; with no view model the snackbar
            // receives null.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelError = viewModel.getError();
            } else {
                viewModelError = null;
            }
            // Loading state is reread for bit 0x1, 0x2, 0x4 or 0x10; a null view model counts as
            // not loading.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    uiViewModelInProgress = viewModel.getInProgress();
                } else {
                    uiViewModelInProgress = false;
                }
                // These marker bits live only on the local copy. Exactly one of 0x40 (not loading)
                // and 0x1000 (loading) is set here, so the 0x1040 test below reads showError
                // whenever this branch runs.
                dirtyFlags |= uiViewModelInProgress ? 0x1000L : 0x800L;
                notInProgress = !uiViewModelInProgress;
                dirtyFlags |= notInProgress ? 0x40L : 0x20L;
            } else {
                notInProgress = false;
                uiViewModelInProgress = false;
            }
        } else {
            uiData = null;
            viewModelError = null;
            uiCat2RowPosition = 0;
            uiCat5RowPosition = 0;
            uiCat1RowPosition = 0;
            uiCat4RowPosition = 0;
            notInProgress = false;
            uiViewModelInProgress = false;
            sliderPageAdapter = null;
            halfPageCount = 0;
            sliderSize = 0;
            uiViewModelSmoothScroll = false;
        }

        boolean notShowError;
        // Outside the loading branch notShowError stays false, which has no effect, because its
        // only user is also guarded by 0x17.
        if ((dirtyFlags & 0x1040L) != 0) {
            notShowError = !(viewModel != null ? viewModel.getShowError() : false);
        } else {
            notShowError = false;
        }
        int contentVisibility;
        int progressVisibility;
        // Worked cases: loading with no error gives content GONE and progress VISIBLE; idle with
        // no error gives content VISIBLE and progress GONE; a shown error hides both and leaves
        // only the snackbar.
        if ((dirtyFlags & 0x17L) != 0) {
            // content is shown only when not loading and no error is shown
            boolean showContent = notInProgress ? notShowError : false;
            // progress is shown only when loading and no error is shown
            boolean showProgress = uiViewModelInProgress ? notShowError : false;
            dirtyFlags |= showContent ? 0x100L : 0x80L;
            dirtyFlags |= showProgress ? 0x400L : 0x200L;
            contentVisibility = showContent ? View.VISIBLE : View.GONE;
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        } else {
            // Zero equals View.VISIBLE, but these values are never applied, because the visibility
            // update below also needs 0x17.
            progressVisibility = 0;
            contentVisibility = 0;
        }

        // Listeners are attached only on full invalidation. Replacing the view model needs no
        // reattachment, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x10L) != 0) {
            // Views to callback ids: tv 1, addPoint 2, nearMe 3, cat1 to cat5 ids 4 to 8, moreCat
            // 9.
            this.addPoint.setOnClickListener(mCallback2);
            this.cat1.setOnClickListener(mCallback4);
            this.cat2.setOnClickListener(mCallback5);
            this.cat3.setOnClickListener(mCallback6);
            this.cat4.setOnClickListener(mCallback7);
            this.cat5.setOnClickListener(mCallback8);
            this.moreCat.setOnClickListener(mCallback9);
            this.nearMe.setOnClickListener(mCallback3);
            this.tv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Each category view gets the shared home data plus its own value, from sendItBack(0)
            // for cat1 to sendItBack(4) for cat5.
            MainSearchFragment.load(this.cat1, uiData, uiCat1RowPosition);
            MainSearchFragment.load(this.cat2, uiData, uiCat2RowPosition);
            MainSearchFragment.load(this.cat3, uiData, uiCat3RowPosition);
            MainSearchFragment.load(this.cat4, uiData, uiCat4RowPosition);
            MainSearchFragment.load(this.cat5, uiData, uiCat5RowPosition);
            // The pager receives the adapter, half its page count, the slider list size and the
            // smooth-scroll flag; the remaining literal arguments are the same on every pass.
            DataBindingUtilKt.setPageAdapter(this.vp, sliderPageAdapter, halfPageCount, sliderSize, uiViewModelSmoothScroll, false, 0, null, false, false);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.constraintLayout.setVisibility(contentVisibility);
            this.mboundView12.setVisibility(progressVisibility);
        }
        // The snackbar receives the error on every pass with bit 0x1, 0x8 or 0x10, including null.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView13.show(viewModelError);
        }
    }

    /**
     * Called by each OnClickListener with the id it was built with; the view argument is unused. A
     * click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MainSearchViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.search();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.addPoint();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.nearMe();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    // Ids 4 to 8 map to positions 0 to 4, the same index that executeBindings
                    // passes to sendItBack for that view.
                    viewModel.showCategoryAt(0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.showCategoryAt(1);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.showCategoryAt(2);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.showCategoryAt(3);
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.showCategoryAt(4);
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.showAllCategory();
                }
                break;
            }
            // Ids outside 1 to 9 are ignored.
            default:
                break;
        }
    }
}
