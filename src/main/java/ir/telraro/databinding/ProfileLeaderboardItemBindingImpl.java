/*
 * Binds one leaderboard row. It observes a ProfileLeaderboardItemViewModel as a whole and, when
 * that changes, reads its leaderboard to load the background image into the icon, format the
 * position as rank text and show the name. There are only two dirty bits, 0x1 for the view model
 * and 0x2 for invalidate-all, and both fall in the 0x3 mask. So every pass that runs rewrites all
 * three views together.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel;
import ir.telraro.dunro.ui.profile.viewmodel.ProfileLeaderboardItemViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

public class ProfileLeaderboardItemBindingImpl extends ProfileLeaderboardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id; mapBindings locates the four bound views
        // through their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextViewPlus nameText;
    @NonNull
    private final TextViewPlus rankText;

    // dirty flags
    private  long mDirtyFlags = -1L;

    public ProfileLeaderboardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are 0 root, 1 icon, 2 rank text and 3 name text; the 1 passed to super is the count of
     * observed fields, the view model.
     */
    private ProfileLeaderboardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            );
        this.imgIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextViewPlus) bindings[3];
        this.nameText.setTag(null);
        this.rankText = (TextViewPlus) bindings[2];
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The 0x3 masks include it, so the first pass after
                // construction writes every view even when no view model is set.
                mDirtyFlags = 0x2L;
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
        // Variable id 62 is the viewModel; any other id is rejected with false.
        boolean variableSet = true;
        // 62: viewModel
        if (62 == variableId) {
            setViewModel((ProfileLeaderboardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileLeaderboardItemViewModel ViewModel) {
        // Registers the model as observed field 0, dropping the registration of any previous
        // model.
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
                return onChangeViewModel((ProfileLeaderboardItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model notification (field id 0) sets bit 0x1 and returns true to request a
     * rebind. Notifications for single properties return false, so those changes appear only after
     * a whole-model change, a new model or invalidateAll.
     */
    private boolean onChangeViewModel(ProfileLeaderboardItemViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelLeaderboardPositionJavaLangObjectNull = null;
        String viewModelLeaderboardBackgroundUrl = null;
        String viewModelLeaderboardName = null;
        StandardLeaderboardModel viewModelLeaderboard = null;
        int viewModelLeaderboardPosition = 0;
        String viewModelLeaderboardPositionJavaLangStringHashCodeRankTextSetTextViewModelLeaderboardPositionJavaLangObjectNull = null;
        ProfileLeaderboardItemViewModel viewModel = mViewModel;

        // 0x3 covers a new or wholly changed view model and invalidate-all. Inside, the position
        // is boxed and formatted with "#%s"; for example, position 3 gives "#3".
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.leaderboard
                    viewModelLeaderboard = viewModel.getLeaderboard();
                }


                // A null view model or null leaderboard leaves the URL and name null and the
                // position 0, so the rank reads "#0".
                if (viewModelLeaderboard != null) {
                    // read viewModel.leaderboard.backgroundUrl
                    viewModelLeaderboardBackgroundUrl = viewModelLeaderboard.getBackgroundUrl();
                    // read viewModel.leaderboard.position
                    viewModelLeaderboardPosition = viewModelLeaderboard.getPosition();
                    // read viewModel.leaderboard.name
                    viewModelLeaderboardName = viewModelLeaderboard.getName();
                }


                    // read (viewModel.leaderboard.position)
                    viewModelLeaderboardPositionJavaLangObjectNull = Integer.valueOf(viewModelLeaderboardPosition);


                // read ("#%s").format((viewModel.leaderboard.position))
                viewModelLeaderboardPositionJavaLangStringHashCodeRankTextSetTextViewModelLeaderboardPositionJavaLangObjectNull = (String.format("#%s", viewModelLeaderboardPositionJavaLangObjectNull));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the possibly null background URL to the project's image-loading helper, with
            // the remaining arguments fixed.
            DataBindingUtilKt.loadUrl(this.imgIcon, viewModelLeaderboardBackgroundUrl, false, null);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the view.
            TextViewBindingAdapter.setText(this.rankText, viewModelLeaderboardPositionJavaLangStringHashCodeRankTextSetTextViewModelLeaderboardPositionJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.nameText, viewModelLeaderboardName);
        }
    }
}
