/*
 * Copies a ContributionCongratDialogViewModel's values onto the dialog's views and sends share
 * button clicks back to it. Setting the view model, or hearing a property change from it, ORs a
 * bit into mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose bits are set. The bits are 0x1 for view model replaced or
 * wholly changed, 0x2 score, 0x4 desc, 0x8 progressValue and 0x10 full refresh. Flags are only
 * touched inside synchronized(this), since setters and listeners write them while executeBindings
 * reads them.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.android.R;

public class ContributionIncompleteCongratDialogBindingImpl extends ContributionIncompleteCongratDialogBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no bound expression to their slots in the bindings array, so
        // mapBindings also places them; slots 12 to 14 become vgContent, vgAvatar and ivScore.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgContent, 12);
        sViewsWithIds.put(ir.telraro.R.id.vgAvatar, 13);
        sViewsWithIds.put(ir.telraro.R.id.ivScore, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView10;
    @NonNull
    private final ir.telraro.dunro.widget.RateProgressBar mboundView11;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ContributionIncompleteCongratDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into 15 slots, indices 0 to 14, which the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContributionIncompleteCongratDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is used for the view model; slot 7 is the share button and
        // slots 12 to 14 are the views that only have ids.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same step repeats for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ir.telraro.dunro.widget.RateProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ir.telraro.dunro.widget.TextViewPlus) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.share.setTag(null);
        // Stores this binding on the root view so later lookups on the root find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to fill every view and attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x10 alone passes every mask test in
                // executeBindings (0x11, 0x13, 0x15, 0x19 and 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, as the view model; any other id returns false and
        // changes nothing.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel ViewModel) {
        // Moves the slot-0 property listener from the old view model to the new one, so later
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask that reads the view model, so all of its views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed, so it is treated like replacing the
        // view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Field 7 sets 0x2, which executeBindings uses only to reread score for mboundView3.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // Field 66 sets 0x4, which refreshes only desc in mboundView4.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // Field 126 sets 0x8, which refreshes only progressValue in mboundView11.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown fields return false, so they cause no rebind.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // sets a fresh bit and triggers a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel = mViewModel;
        android.view.View.OnTouchListener viewModelTouchEventListener = null;
        java.lang.String viewModelDesc = null;
        java.lang.String viewModelLevelTitle = null;
        java.lang.String viewModelScore = null;
        java.lang.String viewModelLevelMainText = null;
        java.lang.String viewModelUserAvatar = null;
        float viewModelProgressValue = 0f;
        int viewModelLevelIsNewViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel viewModelLevel = null;
        ir.telraro.android.user.User viewModelUser = null;
        int viewModelLevelColorIntValue = 0;
        boolean viewModelLevelIsNew = false;
        int viewModelLevelIsNewViewGONEViewVISIBLE = 0;
        java.lang.String viewModelLevelMainTextTextViewMboundView5 = null;

        // 0x1f covers all five bits. For example, a desc change alone gives 0x4, which passes only
        // the 0x15 test below, so only mboundView4 is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 means a view model swap or a full refresh; level, user and touch listener have
            // no bits of their own, so they are reread only then.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                    // read viewModel.touchEventListener
                    viewModelTouchEventListener = viewModel.getTouchEventListener();
                }

                // With no view model or no level, the defaults stay: color 0, null texts and isNew
                // false.
                if (viewModelLevel != null) {
                    // read viewModel.level.getColorIntValue()
                    viewModelLevelColorIntValue = viewModelLevel.getColorIntValue();
                    // read viewModel.level.mainText
                    viewModelLevelMainText = viewModelLevel.getMainText();
                    // read viewModel.level.title
                    viewModelLevelTitle = viewModelLevel.getTitle();
                    // read viewModel.level.isNew
                    viewModelLevelIsNew = viewModelLevel.isNew();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelLevelIsNew) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.user.avatar
                viewModelUserAvatar = ((viewModelUser) != (null)) ? (viewModelUser.getAvatar()) : (null);
                // Prefixes two spaces; if mainText is null, string concatenation yields the
                // literal text "  null".
                viewModelLevelMainTextTextViewMboundView5 = ("  " + viewModelLevelMainText);
                // read viewModel.level.isNew ? VISIBLE : GONE
                viewModelLevelIsNewViewVISIBLEViewGONE = ((viewModelLevelIsNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.level.isNew ? GONE : VISIBLE
                viewModelLevelIsNewViewGONEViewVISIBLE = ((viewModelLevelIsNew) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Score is reread on its own bit 0x2, on a view model swap (0x1) or on a full refresh
            // (0x10).
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressValue
                    viewModelProgressValue = viewModel.getProgressValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Applied together because all these views come from level, user or the touch
            // listener; mboundView5 shows when isNew is false and mboundView6 when it is true.
            this.mboundView1.setOnTouchListener(viewModelTouchEventListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLevelTitle);
            // Loads the avatar URL into the rounded image; a null user gives a null URL.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView2, viewModelUserAvatar, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLevelMainTextTextViewMboundView5);
            this.mboundView5.setVisibility(viewModelLevelIsNewViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelLevelIsNewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLevelMainText);
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // untinted color.
            if (getBuildSdkInt() >= 21) {
                this.mboundView9.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelLevelColorIntValue));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The value is 0 when no view model is set.
            this.mboundView11.setValue(viewModelProgressValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScore);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDesc);
        }
        // Only a full refresh attaches the click listener, so it is set after invalidateAll and
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.share.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on the local copy so the null check and the call see the same object; with no view
        // model the click is ignored, and sourceId is not checked because share is the only
        // callback.
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {
            viewModel.share();
        }
    }
}
