/*
 * Binds one StandardFilterCategoryModel to a single CheckBoxPlus root: its checked state comes
 * from isSelected, its text from the guild title, and its tag is the model itself. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the values into the checkbox. The model is not
 * observed, so changes inside it appear only after setViewModel or invalidateAll is called again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.dunro.widget.CheckBoxPlus;

public class SearchFilterCategotyItemBindingImpl extends SearchFilterCategotyItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The root view, index 0 of the array from mapBindings, and the only view this binding writes
   * to.
   */
  @NonNull
  private final CheckBoxPlus mboundView0;

  /**
   * Bit 0x1 means the model was replaced and bit 0x2 means everything must be rebound; the
   * constructor's invalidateAll replaces this initial all-ones value.
   */
  private long mDirtyFlags = -1L;

  public SearchFilterCategotyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for 1 view, so the array holds only the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SearchFilterCategotyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields: no model is registered for change notices, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (CheckBoxPlus) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // 62 is the id this binding accepts for viewModel; any other id is reported as not set by
    // returning false.
    if (62 == variableId) {
      setViewModel((ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setViewModel on another thread during this
    // pass keeps its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ir.telraro.dunro.dataaccess.model.StandardGuildModel viewModelGuild = null;
    java.lang.String viewModelGuildTitle = null;
    ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel viewModel = mViewModel;
    boolean viewModelIsSelected = false;

    // Either bit in mask 0x3 forces a full re-read; a null model or a null guild leaves the title
    // null and isSelected false, so the checkbox ends up unchecked with no text.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.guild
                    viewModelGuild = viewModel.getGuild();
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }


                if (viewModelGuild != null) {
                    // read viewModel.guild.title
                    viewModelGuildTitle = viewModelGuild.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, viewModelIsSelected);
        // The view's tag becomes the current model, so code holding only the checkbox can reach
        // its StandardFilterCategoryModel.
        this.mboundView0.setTag(viewModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelGuildTitle);
    }
  }
}
