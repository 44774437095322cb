/*
 * Connects NearMeViewModel to the near-me screen. It switches between list and map result
 * containers, loads fragments into three FrameLayouts, shows a progress bar and an error snackbar,
 * and forwards three clicks to the model. setViewModel registers the model as observable slot 0,
 * and onChangeViewModel maps each changed property id to one bit of mDirtyFlags. executeBindings
 * snapshots those bits, calls only the getters whose bits are set, and applies view updates
 * grouped by mask. invalidateAll sets bit 0x40, which every mask includes, so it refreshes every
 * view and attaches the click listeners.
 */
package ir.telraro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import ir.telraro.R;
import ir.telraro.android.fragment.GetLocationFragment;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.dataaccess.model.StandardGuildModel;
import ir.telraro.dunro.ui.nearme.view.NearMeListResultFragment;
import ir.telraro.dunro.ui.nearme.view.NearMeMapResultFragment;
import ir.telraro.dunro.ui.nearme.viewmodel.NearMeViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class NearMeActivityBindingImpl extends NearMeActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only bar has no binding expression, so it is found by its id and stored in slot 10 of
        // the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageButton mboundView1;
    @NonNull
    private final MaterialProgressBar mboundView7;
    @NonNull
    private final CustomSnackbar mboundView9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    public NearMeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 9 hold the views with binding expressions, and index 10 holds
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NearMeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model; the casts place slot 8 in the location container, 2 in
        // the list container, 3 in the map container and 10 in bar.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextViewPlus) bindings[6]
            , (TextViewPlus) bindings[5]
            );
        this.flGetLocationFragmentContainer.setTag(null);
        this.flNearMeListResult.setTag(null);
        this.flNearMeMapResult.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (MaterialProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CustomSnackbar) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewPlus3.setTag(null);
        this.textViewPlus4.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on. They must
        // exist before invalidateAll because the first pass attaches them under bit 0x40.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is in every mask tested by executeBindings, so the
                // next pass recomputes every view.
                mDirtyFlags = 0x40L;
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
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((NearMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NearMeViewModel ViewModel) {
        // Registers the model in observable slot 0 so its property notifications reach
        // onFieldChange; this replaces the registration of any previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole model changed; every property mask below includes it, so all
            // model-derived values are reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NearMeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NearMeViewModel ViewModel, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // currentViewState
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loadingCategories
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // currentGuild
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hasLocation
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // error
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unlisted property id sets no bit and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a notification arriving
            // during the pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float buttonVisibleInList = 0.0f;
        float mapHeight = 0.0f;
        boolean loadingCategories = false;
        String categoryTitle = null;
        String resultToggleTitle = null;
        int flNearMeListResultVisible = 0;
        NearMeViewModel viewModel = mViewModel;
        NearMeMapResultFragment nearMeMapResultFragment = null;
        Drawable textViewPlus4AndroidDrawableRightCompatDrawableLeft = null;
        String guildTitle = null;
        int flGetLocationFragmentContainerVisible = 0;
        boolean loadingCategories2 = false;
        boolean isMapView = false;
        boolean isListView = false;
        boolean currentGuildIsNull = false;
        boolean hasLocation = false;
        boolean noLocation = false;
        int flNearMeMapResultVisible = 0;
        FragmentManager fragmentManager = null;
        GetLocationFragment getLocationFragment = null;
        NearMeListResultFragment nearMeListResultFragment = null;
        StandardGuildModel currentGuild = null;
        CustomSnackbar.CustomSnackbarError error = null;
        NearMeViewModel.NearMeViewState currentViewState = null;
        int mboundView7VisibleGone = 0;

        // 0x7f covers bits 0 to 6. The higher bits ORed into the local copy below are never
        // written back, and only 0x800 is tested again later.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        currentViewState = viewModel.getCurrentViewState();
                    }

                    // With no model, currentViewState stays null, so both flags are false and both
                    // result containers become GONE.
                    isMapView = currentViewState == NearMeViewModel.NearMeViewState.MAP;
                    isListView = currentViewState == NearMeViewModel.NearMeViewState.LIST;
                if((dirtyFlags & 0x43L) != 0) {
                    if(isMapView) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(isListView) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    flNearMeMapResultVisible = ((isMapView) ? (View.VISIBLE) : (View.GONE));
                    // Example: LIST picks R.dimen.dp72, and MAP or null picks R.dimen.dp90;
                    // getDimension returns the size in pixels.
                    mapHeight = linearLayout4.getResources().getDimension(((isListView) ? (R.dimen.dp72) : (R.dimen.dp90)));
                    // The toggle title and icon name the other view: in LIST the first title and
                    // the map icon are used, and in any other state the second title and the list
                    // icon.
                    resultToggleTitle = ((isListView)
                            ? ("\u0645\u0634\u0627\u0647\u062f\u0647 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647")
                            : ("\u0645\u0634\u0627\u0647\u062f\u0647 \u0644\u06cc\u0633\u062a"));
                    textViewPlus4AndroidDrawableRightCompatDrawableLeft = getDrawableFromResource(textViewPlus4, ((isListView) ? (R.drawable.ic_map_black_24dp) : (R.drawable.ic_list_black_24dp)));
                    flNearMeListResultVisible = ((isListView) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    // The fragments and the FragmentManager are not observed separately, so they
                    // are reread only when the model itself changes or on a full refresh.
                    if (viewModel != null) {
                        nearMeMapResultFragment = viewModel.getNearMeMapResultFragment();
                        getLocationFragment = viewModel.getGetLocationFragment();
                        fragmentManager = viewModel.getFragmentManager();
                        nearMeListResultFragment = viewModel.getNearMeListResultFragment();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        error = viewModel.getError();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // A null model leaves loadingCategories false, so the category button
                        // stays enabled and the progress bar is hidden.
                        loadingCategories = viewModel.getLoadingCategories();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(loadingCategories) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    loadingCategories2 = !loadingCategories;
                    // While loading, the category button is disabled and drawn at 0.2 alpha and
                    // the progress bar is VISIBLE; otherwise the alpha is 1.0, the button is
                    // enabled and the bar is GONE.
                    buttonVisibleInList = ((loadingCategories) ? (0.2f) : (1.0f));
                    mboundView7VisibleGone = ((loadingCategories) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        currentGuild = viewModel.getCurrentGuild();
                    }

                    // Also true when the model is null, because currentGuild then keeps its
                    // initial null.
                    currentGuildIsNull = (currentGuild) == (null);
                if((dirtyFlags & 0x49L) != 0) {
                    if(currentGuildIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // Bit 0x800 marks that the guild's title must be read; it is tested
                            // after this block.
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        hasLocation = viewModel.getHasLocation();
                    }

                    // A null model leaves hasLocation false, so the location fragment container is
                    // shown.
                    noLocation = !hasLocation;
                if((dirtyFlags & 0x51L) != 0) {
                    if(noLocation) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    flGetLocationFragmentContainerVisible = ((noLocation) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // 0x800 is set only when the guild is non-null in this pass, so the title is read only
        // then.
        if ((dirtyFlags & 0x800L) != 0) {
                if (currentGuild != null) {
                    guildTitle = currentGuild.getTitle();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // With no guild the fixed placeholder string is shown; otherwise the guild's
                // title, which may itself be null.
                categoryTitle = ((currentGuildIsNull)
                        ? ("\u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc\u200c")
                        : (guildTitle));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.flGetLocationFragmentContainer.setVisibility(flGetLocationFragmentContainerVisible);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // All three fragments are loaded with the model's FragmentManager whenever the model
            // is set or everything is invalidated, whatever their container's visibility.
            DataBindingUtilKt.load(this.flGetLocationFragmentContainer, getLocationFragment, fragmentManager);
            DataBindingUtilKt.load(this.flNearMeListResult, nearMeListResultFragment, fragmentManager);
            DataBindingUtilKt.load(this.flNearMeMapResult, nearMeMapResultFragment, fragmentManager);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.flNearMeListResult.setVisibility(flNearMeListResultVisible);
            this.flNearMeMapResult.setVisibility(flNearMeMapResultVisible);
            DataBindingUtilKt.setHeight(this.linearLayout4, mapHeight);
            TextViewBindingAdapter.setText(this.textViewPlus4, resultToggleTitle);
            this.textViewPlus4.setDrawableRightCompat(textViewPlus4AndroidDrawableRightCompatDrawableLeft);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full refresh. They keep working after the model is
            // replaced because the click handler reads mViewModel when the click happens.
            this.mboundView1.setOnClickListener(mCallback1);
            this.textViewPlus3.setOnClickListener(mCallback3);
            this.textViewPlus4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView7.setVisibility(mboundView7VisibleGone);
            this.textViewPlus3.setEnabled(loadingCategories2);
            // setAlpha needs API 11, so older builds skip the alpha while the enabled state still
            // updates.
            if(getBuildSdkInt() >= 11) { this.textViewPlus3.setAlpha(buttonVisibleInList); };
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The error is passed as is, null included, whenever the model or its error property
            // changes.
            this.mboundView9.showError(error);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPlus3, categoryTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the listeners built in the constructor: 1 is the close button, 2
        // the result toggle and 3 the category button. Each case does nothing while no model is
        // set.
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                NearMeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleResultView();
                }
                break;
            }
            case 1: {
                NearMeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                NearMeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCategoryDialog();
                }
                break;
            }
        }
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currentViewState
        flag 2 (0x4L): viewModel.loadingCategories
        flag 3 (0x8L): viewModel.currentGuild
        flag 4 (0x10L): viewModel.hasLocation
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): null
    flag mapping end*/
}
