/*
 * Fills a top-user row from a StandardSidewalkUserBundleItemModel: the avatar URL goes into the
 * rounded image, the level title and user name into two text views, and the level colour becomes
 * the badge tint. setData or setVariable stores the model and sets dirty bit 1, invalidateAll sets
 * bit 2, and both request a rebind. executeBindings takes and clears the bits under the object
 * lock. When either bit is set, it reads the model and its level and writes every view, using null
 * text and colour 0 for any part that is missing.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserBundleItemModel;
import ir.telraro.dunro.dataaccess.model.UserBundleItemLevelModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;

public class SidewalkUserBundleItemBindingImpl extends SidewalkUserBundleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextViewPlus titleView;
    @NonNull
    private final TextViewPlus nameView;
    /**
     * Bit 1 marks new data and bit 2 a full invalidation; the constructor replaces the all-ones
     * start value with 2.
     */
    private long dirtyFlags = -1L;

    public SidewalkUserBundleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root, 1 avatar, 2 badge, 3 level title and 4 name. sViewsWithIds is
        // null, so all five are located by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SidewalkUserBundleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two image views go to the parent's public fields, which is why their tags are
        // cleared through those fields below.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.imgTopUserAvatar.setTag(null);
        this.imgTopUserBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextViewPlus) bindings[3];
        this.titleView.setTag(null);
        this.nameView = (TextViewPlus) bindings[4];
        this.nameView.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 so the views are written once even with no data, giving null text and a tint
        // built from colour 0.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 140 is the id that setData reports to notifyPropertyChanged; any other id returns false.
        if (140 == variableId) {
            this.setData((StandardSidewalkUserBundleItemModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable StandardSidewalkUserBundleItemModel data) {
        this.mData = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes the snapshot and zeroes the bits in one locked step, so data set during this
            // pass marks bit 1 again and gets a later pass.
            this.dirtyFlags = 0L;
        }

        // These defaults are used when data or its level is null. For example, with data whose
        // level is null, the name and avatar are set, but the level title is null and the colour
        // is 0.
        String avatar = null;
        int levelColor = 0;
        String levelTitle = null;
        String name = null;

        StandardSidewalkUserBundleItemModel data = this.mData;
        long dirtyFlagsMasks = dirtyFlags & 3L;
        if (dirtyFlagsMasks != 0L) {
            UserBundleItemLevelModel level;
            if (data != null) {
                avatar = data.getAvatar();
                name = data.getName();
                level = data.getLevel();
            } else {
                level = null;
            }

            // Checked separately from data, because non-null data may still carry a null level.
            if (level != null) {
                levelTitle = level.getTitle();
                levelColor = level.getColor();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Runs for both bits alike, so a full invalidation rewrites the avatar even when the
            // data is unchanged.
            DataBindingUtilKt.loadUrl(this.imgTopUserAvatar, avatar, false, null);
            TextViewBindingAdapter.setText(this.titleView, levelTitle);
            TextViewBindingAdapter.setText(this.nameView, name);
            // setImageTintList exists on ImageView only from API 21, so on older builds the badge
            // tint is not changed here.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imgTopUserBadge.setImageTintList(Converters.convertColorToColorStateList(levelColor));
            }
        }

    }

    static {
        IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includedLayouts;
        sViewsWithIds = sparseIntArray;
    }
}
