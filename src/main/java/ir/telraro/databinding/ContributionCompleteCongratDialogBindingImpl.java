/*
 * Fills the congratulation dialog from its view model. The user's avatar goes to a rounded image
 * through loadUrl, and the score string goes to a text view. The showMore flag shows or hides two
 * text views; one of them calls doMore on click, and a third text view calls done. A long of dirty
 * bits records what needs redrawing: setViewModel sets 0x1, property ids 7 and 30 set 0x2 and 0x4,
 * and invalidateAll sets 0x8. executeBindings takes and clears the bits, then uses masks so each
 * view changes only when a bit it depends on is set.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.generated.callback.OnClickListener;

public class ContributionCompleteCongratDialogBindingImpl extends ContributionCompleteCongratDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.vgContent, 6);
        sViewsWithIds.put(ir.telraro.R.id.vgAvatar, 7);
        sViewsWithIds.put(ir.telraro.R.id.ivScore, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView2;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContributionCompleteCongratDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 hold the root frame and the bound views, and 6 to 8 the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContributionCompleteCongratDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order (score icon, avatar container, content
        // container), so the slots run 8, 7, 6.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Each bound view's tag from inflation is cleared once it has been cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs the first full pass, which sets the listeners, avatar, score and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0x8, 0x9, 0xb and 0xd), so this
                // one assignment redraws everything and re-attaches both listeners.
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
        // Observation moves to the new model as local field 0; change events from a model replaced
        // here no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in the avatar, score and visibility masks but not in 0x8, so a new model
            // redraws data without touching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel ViewModel, int fieldId) {
        // Property id 0 redraws all model data, and ids 7 and 30 each redraw one part; any other
        // id returns false and redraws nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means changes that land during this pass
        // schedule a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowMoreViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel = mViewModel;
        boolean viewModelShowMore = false;
        java.lang.String viewModelGetScore = null;
        java.lang.String viewModelUserAvatar = null;
        ir.telraro.android.user.User viewModelUser = null;

        // 0xf covers bits 0x1 to 0x8, so when none of them is set no model value is read.
        if ((dirtyFlags & 0xfL) != 0) {


                    // Example: a change to property 30 leaves bits 0x4. 0x4 & 0x9 is 0, so the
                    // avatar is not reloaded; 0x4 & 0xd is 4, so showMore is re-read and
                    // visibility reset; 0x4 & 0xb is 0, so the score text is kept.
                    if ((dirtyFlags & 0x9L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.user
                                viewModelUser = viewModel.getUser();
                            }


                            // A null model, or a model with no user, leaves the avatar string
                            // null, and loadUrl then receives that null.
                            if (viewModelUser != null) {
                                // read viewModel.user.avatar
                                viewModelUserAvatar = viewModelUser.getAvatar();
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.showMore
                                viewModelShowMore = viewModel.getShowMore();
                            }
                        // These branch bits go into the local copy only, so they do not carry over
                        // to the next pass.
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelShowMore) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // With no model, showMore stays false, so both text views become GONE.
                        viewModelShowMoreViewVISIBLEViewGONE = ((viewModelShowMore) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0xbL) != 0) {
                        // A null model leaves the score null, and that null is what the score view
                        // is given as text.
                        if (viewModel != null) {
                            // read viewModel.getScore()
                            viewModelGetScore = viewModel.getScore();
                        }
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are only set on a full invalidation. When showMore is false the doMore
            // view is hidden, which leaves the done view as the only visible button.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView1, viewModelUserAvatar, false, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetScore);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelShowMoreViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowMoreViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    viewModel_1.done();
                }
                break;
            }
            case 1: {
                ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;



                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    viewModel_2.doMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 7, rebinds the score
        flag 2 (0x4L): viewModel field 30, rebinds the showMore visibility
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showMore is false
        flag 5 (0x20L): viewModel.showMore is true
    flag mapping end*/
}
