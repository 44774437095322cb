/*
 * Concrete binding for the rating dialog. The constructor resolves ten views, creates two click
 * listeners that route back into _internalCallbackOnClick, and calls invalidateAll. setViewModel,
 * onFieldChange and invalidateAll mark bits in dirtyFlags and request a rebind; executeBindings
 * later takes those bits and pushes view model values into only the view groups whose bits are
 * set. Bit 0x1 means the view model itself changed, 0x2 and 0x4 come from two property ids, and
 * 0x8 forces everything, including the one-time listener setup. Clicks on cancel and submit call
 * dismiss and registerRate on the current view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.R;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class ContributionRateDialogBindingImpl extends ContributionRateDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tvDialogTitle, 8);

        sViewsWithIds.put(R.id.divider, 9);

    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @NonNull
    private final TextViewPlus titleView;

    @NonNull
    private final RoundedImageView logoView;

    @NonNull
    private final RecyclerView questionsList;

    @NonNull
    private final TextViewPlus submitView;

    @NonNull
    private final MaterialProgressBar progressView;

    @NonNull
    private final CustomSnackbar snackbarView;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public ContributionRateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-slot array that the private constructor reads.
        // dirtyFlags starts at -1 with every bit set, so hasPendingBindings is true from
        // construction until the first executeBindings clears it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ContributionRateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, registered at slot 0 in
        // setViewModel. Slots 9, 1 and 8 become divider, tvCancel and tvDialogTitle in the base
        // class.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[9]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
                , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
        );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];

        // Each setTag(null) clears the marker tag that mapBindings used to find that view.
        this.rootLayout.setTag(null);

        this.titleView = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];

        this.titleView.setTag(null);

        this.logoView = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];

        this.logoView.setTag(null);

        this.questionsList = (androidx.recyclerview.widget.RecyclerView) bindings[4];

        this.questionsList.setTag(null);

        this.submitView = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];

        this.submitView.setTag(null);

        this.progressView = (ir.telraro.android.view.MaterialProgressBar) bindings[6];

        this.progressView.setTag(null);

        this.snackbarView = (ir.telraro.android.view.CustomSnackbar) bindings[7];

        this.snackbarView.setTag(null);

        this.tvCancel.setTag(null);

        // setRootTag stores this binding on the root, so a later bind of the same view returns
        // this instance.
        setRootTag(root);

        // listeners
        this.cancelClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);

        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on: 1 is cancel and
        // 2 is submit.
        this.submitClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);

        // The first executeBindings therefore fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x8 lies inside every mask executeBindings tests
            // (0xf, 0xb, 0xd, 0x9 and 0x8), so this one bit refreshes all views.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 62 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel viewModel) {
        // updateRegistration moves observation at slot 0 to the new view model, so its later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        // Uses the same id 62 that setVariable accepts, telling listeners on this binding that the
        // viewModel variable changed.
        notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the local field count of 1; any other slot reports no
        // change.
        switch (localFieldId) {

            case 0:

                return onDialogViewModelFieldChanged((ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel) object, fieldId);

        }

        return false;
    }

    private boolean onDialogViewModelFieldChanged(ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel dialogViewModel, int fieldId) {

        // _all means any property may have changed, so it is handled like a new view model (0x1).
        // Id 113 sets 0x2, which executeBindings reads through mask 0xb for the two visibilities.
        // Id 173 sets 0x4, which it reads through 0xd for the snackbar. Any other id returns false
        // and schedules nothing.
        if (fieldId == ir.telraro.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock and then used from the local copy, so a
        // change arriving mid-pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int submitVisibility = 0;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        java.lang.String businessLogoUrl = null;
        boolean viewModelLoading = false;
        java.lang.String viewModelBusinessTitle = null;
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel viewModel = mViewModel;
        ir.telraro.android.view.CustomSnackbar.SnackBarParams viewModelError = null;
        ir.telraro.dunro.ui.contribution.view.ContributionRateQuestionsAdapter viewModelQuestionsAdapter = null;
        int progressVisibility = 0;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelBusiness = null;

        // Example: a change with property id 113 leaves only 0x2. 0x2 & 0xb is nonzero, so the
        // visibilities are recomputed, while 0x2 & 0xd and 0x2 & 0x9 are zero, so the snackbar,
        // title, logo and list stay untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model, loading stays false, so submit ends up VISIBLE and
                    // the progress bar GONE.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }

                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    submitVisibility = ((viewModelLoading) ? (View.GONE) : (View.VISIBLE));

                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    progressVisibility = ((viewModelLoading) ? (View.VISIBLE) : (View.GONE));
            }

                if ((dirtyFlags & 0x9L) != 0) {

                        // The adapter, layout manager and business are read together under 0x9
                        // (view model replaced or full refresh). A null business leaves both the
                        // title and the logo url null.
                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.questionsAdapter
                            viewModelQuestionsAdapter = viewModel.getQuestionsAdapter();
                            // read viewModel.business
                            viewModelBusiness = viewModel.getBusiness();
                        }


                        if (viewModelBusiness != null) {
                            // read viewModel.business.logoUrl
                            businessLogoUrl = viewModelBusiness.getLogoUrl();
                            // read viewModel.business.title
                            viewModelBusinessTitle = viewModelBusiness.getTitle();
                        }

                }
                // The error is refreshed on a new view model, on property 173, or on a full
                // refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.error
                            viewModelError = viewModel.getError();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0xbL) != 0) {

                // The two visibilities are always opposite: loading true gives submit GONE and
                // progress VISIBLE, and false gives the reverse.
                this.submitView.setVisibility(submitVisibility);
                this.progressView.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The value is passed through even when null, for example when no view model is
                // set.
                this.snackbarView.show(viewModelError);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelBusinessTitle);
                ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.logoView, businessLogoUrl, false, null);
                ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.questionsList, viewModelQuestionsAdapter, null, false, viewModelLayoutManager, null);
        }
        // Runs only when 0x8 is set, and only invalidateAll sets it. Snap-to-center and the two
        // listeners are therefore applied on the first pass and after any later invalidateAll,
        // never on ordinary property changes.
        if ((dirtyFlags & 0x8L) != 0) {

                ir.telraro.dunro.util.DataBindingUtilKt.snapToCenter(this.questionsList, true);

                this.submitView.setOnClickListener(this.submitClickListener);
                this.tvCancel.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // instance; with no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.registerRate();
                }
                break;
            }
        }
    }
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.loading
        0x4L: viewModel.error
        0x8L: all (set by invalidateAll)
        0x10L..0x80L: branches of viewModel.loading
    flag mapping end*/
}
