/*
 * Concrete binding for one rating-question row with three choices: sad, neutral and love. The
 * constructor resolves eleven views, creates three click listeners and calls invalidateAll. Clicks
 * reach _internalCallbackOnClick, which calls setRate with 1, 3 or 5 on the current view model;
 * executeBindings compares vote with those same three values to pick each choice's icon and label
 * opacity. In dirtyFlags, 0x1 marks a new view model, 0x2 one property id and 0x4 a full refresh.
 * A change with that property id therefore redraws the choices without rewriting the question
 * title.
 */
package ir.telraro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

public class ContributionRateQuestionViewholderBindingImpl extends ContributionRateQuestionViewholderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through mapBindings' marker tags, with no lookup by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final TextViewPlus questionTitle;

    @NonNull
    private final TextViewPlus loveLabel;

    @NonNull
    private final android.widget.LinearLayout sadContainer;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView sadIcon;

    @NonNull
    private final TextViewPlus sadLabel;

    @NonNull
    private final android.widget.LinearLayout neutralContainer;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView neutralIcon;

    @NonNull
    private final TextViewPlus neutralLabel;

    @NonNull
    private final android.widget.LinearLayout loveContainer;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView loveIcon;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener neutralClickListener;

    @Nullable
    private final android.view.View.OnClickListener loveClickListener;

    @Nullable
    private final android.view.View.OnClickListener sadClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * dirtyFlags starts at -1 with every bit set, and the invalidateAll call at the end of
     * construction replaces it with 0x4.
     */
    public ContributionRateQuestionViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array. Slots 2 to 9 hold the sad, neutral and love
        // containers, icons and the sad and neutral labels, while loveLabel sits alone at slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContributionRateQuestionViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at slot 0.
        super(bindingComponent, root, 1
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.questionTitle = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];

        this.questionTitle.setTag(null);

        this.loveLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];

        this.loveLabel.setTag(null);

        this.sadContainer = (android.widget.LinearLayout) bindings[2];

        this.sadContainer.setTag(null);

        this.sadIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];

        this.sadIcon.setTag(null);

        this.sadLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];

        this.sadLabel.setTag(null);

        this.neutralContainer = (android.widget.LinearLayout) bindings[5];

        this.neutralContainer.setTag(null);

        this.neutralIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];

        this.neutralIcon.setTag(null);

        this.neutralLabel = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];

        this.neutralLabel.setTag(null);

        this.loveContainer = (android.widget.LinearLayout) bindings[8];

        this.loveContainer.setTag(null);

        this.loveIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];

        this.loveIcon.setTag(null);

        // setRootTag stores this binding on the row's root, so a later bind of the same view
        // returns this instance.
        setRootTag(root);

        // listeners
        this.neutralClickListener = new ir.telraro.generated.callback.OnClickListener(this, 2);

        // Source ids are 1 for sad, 2 for neutral and 3 for love; _internalCallbackOnClick maps
        // them to rates 1, 3 and 5.
        this.loveClickListener = new ir.telraro.generated.callback.OnClickListener(this, 3);

        this.sadClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside every mask executeBindings tests (0x7, 0x5 and 0x4), so it alone
            // triggers a full refresh including the listeners.
            dirtyFlags = 0x4L;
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

        // Only variable id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel viewModel) {
        // Moves observation at slot 0 to the new view model, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:

                return onQuestionViewModelFieldChanged((ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel) object, fieldId);

        }

        return false;
    }

    private boolean onQuestionViewModelFieldChanged(ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel questionViewModel, int fieldId) {

        // _all is treated as a new view model (0x1), which also refreshes the title. Id 81 sets
        // only 0x2, which reaches the icon and alpha block through mask 0x7 but not the title
        // block guarded by 0x5. Other ids return false.
        if (fieldId == ir.telraro.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel viewModel = mViewModel;
        java.lang.String viewModelQuestionTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel viewModelQuestion = null;
        java.lang.String viewModelQuestionTitleWithMark = null;
        int viewModelVote = 0;
        boolean sadSelected = false;
        boolean loveSelected = false;
        boolean neutralSelected = false;
        Drawable sadIconDrawable = null;
        Drawable neutralIconDrawable = null;
        Drawable loveIconDrawable = null;
        float sadAlpha = 0;
        float neutralAlpha = 0;
        float loveAlpha = 0;

        // Example with vote 3: sadSelected and loveSelected are false and neutralSelected is true.
        // Neutral gets alpha 1.0 and ic_rate_neutral, while sad and love get alpha 0.4 and their
        // disabled drawables. Any other vote, including 0 from a null view model, selects none and
        // dims all three.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // question is read only under 0x5. A null view model or question leaves the
                    // title part null before the mark is appended.
                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.getQuestion();
                    }


                    if (viewModelQuestion != null) {
                        // read viewModel.question.title
                        viewModelQuestionTitle = viewModelQuestion.getTitle();
                    }


                    // append the Arabic question mark to the title
                    viewModelQuestionTitleWithMark = (viewModelQuestionTitle) + ("\u061f");

            }

                // vote is read whenever any of 0x1, 0x2 or 0x4 is set, because every choice's look
                // depends on it.
                if (viewModel != null) {
                    // read viewModel.vote
                    viewModelVote = viewModel.getVote();
                }


                // read viewModel.vote == 1
                sadSelected = (viewModelVote) == (1);
                // read viewModel.vote == 5
                loveSelected = (viewModelVote) == (5);
                // read viewModel.vote == 3
                neutralSelected = (viewModelVote) == (3);
            if ((dirtyFlags & 0x7L) != 0) {
                if (sadSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (loveSelected) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (neutralSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.vote == 1 ? @drawable/ic_rate_sad : @drawable/ic_rate_sad_disable
                sadIconDrawable = ViewDataBinding.getDrawableFromResource(sadIcon, (sadSelected) ? (R.drawable.ic_rate_sad) : (R.drawable.ic_rate_sad_disable));
                // read viewModel.vote == 1 ? 1.0f : 0.4f
                sadAlpha = ((sadSelected) ? (1.0f) : (0.4f));
                // read viewModel.vote == 5 ? @drawable/ic_rate_love : @drawable/ic_rate_love_disable
                loveIconDrawable = ((loveSelected) ? (ViewDataBinding.getDrawableFromResource(loveIcon, R.drawable.ic_rate_love)) : (ViewDataBinding.getDrawableFromResource(loveIcon, R.drawable.ic_rate_love_disable)));
                // read viewModel.vote == 5 ? 1.0f : 0.4f
                loveAlpha = ((loveSelected) ? (1.0f) : (0.4f));
                // read viewModel.vote == 3 ? 1.0f : 0.4f
                neutralAlpha = ((neutralSelected) ? (1.0f) : (0.4f));
                // read viewModel.vote == 3 ? @drawable/ic_rate_neutral : @drawable/ic_rate_neutral_disable
                neutralIconDrawable = ViewDataBinding.getDrawableFromResource(neutralIcon, (neutralSelected) ? (R.drawable.ic_rate_neutral) : (R.drawable.ic_rate_neutral_disable));
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

                // View.setAlpha exists from API 11, so on older builds the labels keep their
                // current opacity while the icons are still swapped.
                if (getBuildSdkInt() >= 11) {

                    this.loveLabel.setAlpha(loveAlpha);
                    this.sadLabel.setAlpha(sadAlpha);
                    this.neutralLabel.setAlpha(neutralAlpha);
                }
                ir.telraro.dunro.util.DataBindingUtilKt.setSource(this.sadIcon, sadIconDrawable);
                ir.telraro.dunro.util.DataBindingUtilKt.setSource(this.neutralIcon, neutralIconDrawable);
                ir.telraro.dunro.util.DataBindingUtilKt.setSource(this.loveIcon, loveIconDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, viewModelQuestionTitleWithMark);
        }
        // Listeners are attached only under 0x4, which only invalidateAll sets, so they are
        // installed on the first pass and not on each vote change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.sadContainer.setOnClickListener(this.sadClickListener);
                this.neutralContainer.setOnClickListener(this.neutralClickListener);
                this.loveContainer.setOnClickListener(this.loveClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel viewModel = mViewModel;



        // mViewModel was read once into a local, so the null check and setRate act on the same
        // instance; with no view model a tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // 1, 3 and 5 are the values executeBindings compares vote against, so each
                    // tap's rate matches the choice that would be drawn as selected if the view
                    // model reports it back as vote.
                    viewModel.setRate(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setRate(3);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setRate(5);
                }
                break;
            }
        }
    }
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.vote
        0x4L: all (set by invalidateAll)
        0x8L..0x4000L: branches of the vote comparisons
    flag mapping end*/
}
