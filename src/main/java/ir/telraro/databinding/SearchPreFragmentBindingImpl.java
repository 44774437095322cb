/*
 * Drives the pre-search screen from one SearchPreViewModel. The model is registered as observed
 * field 0, its property-change ids become dirty bits, and executeBindings maps the pending bits to
 * visibility, adapter and click-listener updates on seven views. The bits are 0x1 for a new model,
 * 0x2 for error, 0x4 for inProgress, 0x8 for showPreSearch and 0x10 for a full rebind. Setters,
 * change callbacks and executeBindings share them under the instance lock. A click on mboundView5
 * goes through mCallback5 into _internalCallbackOnClick, which asks the model for more pre-search
 * results.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.telraro.dunro.ui.search.view.SearchResultAdapter;

public class SearchPreFragmentBindingImpl extends SearchPreFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final ir.telraro.android.view.MaterialProgressBar mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final ir.telraro.dunro.widget.TextViewPlus mboundView3;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;
  @NonNull
  private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView6;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public SearchPreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Pulls seven tagged views out of the inflated root. Index 0 is the root FrameLayout; indices
    // 1 to 6 are the progress bar, the content LinearLayout, two TextViewPlus labels and two
    // RecyclerViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SearchPreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the observable slot that setViewModel fills with the
    // model.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ir.telraro.android.view.MaterialProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 1);
    // invalidateAll sets only 0x10. The first pass therefore computes every value, and it is also
    // the only pass that installs mCallback5 on mboundView5.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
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

  /**
   * Id 62 is the only variable this binding accepts. Any other id returns false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (62 == variableId) {
      setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel ViewModel) {
    // Moves the observed slot 0 to the new model, so property changes of the new model, not the
    // old one, reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    // Bit 0x1 makes every branch of executeBindings re-read the new model.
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
            return onChangeViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a changed property id to its dirty bit and returns true, so the framework schedules a
   * rebind. Field id 0 is treated like a new model and sets 0x1. Unknown ids return false and
   * trigger no update.
   */
  private boolean onChangeViewModel(ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 173) {
      synchronized(this) {
                    mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 167) {
      synchronized(this) {
                    mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 149) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel viewModel = mViewModel;
    int viewModelShowPreSearchViewModelShowPreSearchViewVISIBLEViewGONE = 0;
    int viewModelInProgressViewGONEViewVISIBLE = 0;
    int viewModelInProgressViewVISIBLEViewGONE = 0;
    int viewModelErrorViewGONEViewVISIBLE = 0;
    ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
    boolean viewModelShowPreSearch = false;
    boolean viewModelInProgress = false;
    SearchResultAdapter viewModelPreSearchAdapter = null;
    ir.telraro.dunro.widget.LineItemDecoration viewModelItemDecoration = null;
    SearchResultAdapter viewModelLastSeenAdapter = null;

    // Values are read only when some bit in 0x1f is pending. Each inner test adds 0x1 and 0x10 to
    // its own property bit, so a single property change recomputes just its own views. Example: a
    // change with id 167 sets 0x4, so only the 0x15 branch runs and the progress bar and content
    // swap visibility.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Adapters and item decoration have no property bit of their own, so they are reloaded
        // only for a new model or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.preSearchAdapter
                    viewModelPreSearchAdapter = viewModel.getPreSearchAdapter();
                    // read viewModel.lastSeenAdapter
                    viewModelLastSeenAdapter = viewModel.getLastSeenAdapter();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showPreSearch
                    viewModelShowPreSearch = viewModel.getShowPreSearch();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelShowPreSearch) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.showPreSearch ? View.VISIBLE : View.GONE
                viewModelShowPreSearchViewModelShowPreSearchViewVISIBLEViewGONE = ((viewModelShowPreSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null model leaves viewModelError null, so the whole screen stays VISIBLE. Any non-null
        // error hides the root FrameLayout with GONE.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }


                // read viewModel.error == null
                boolean viewModelErrorNull = (viewModelError) == (null);
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelErrorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewModel.error == null ? View.VISIBLE : View.GONE
                viewModelErrorViewGONEViewVISIBLE = ((viewModelErrorNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // inProgress drives two opposite states: while loading, the progress bar is VISIBLE and
        // the content LinearLayout is GONE, and the reverse when idle.
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelInProgress) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.inProgress ? View.GONE : View.VISIBLE
                viewModelInProgressViewGONEViewVISIBLE = ((viewModelInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.inProgress ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {
        this.mboundView0.setVisibility(viewModelErrorViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        this.mboundView1.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
    }
    // The first label, the pre-search list and the show-more label share one visibility taken from
    // showPreSearch. The last-seen list mboundView6 has no visibility binding here.
    if ((dirtyFlags & 0x19L) != 0) {
        this.mboundView3.setVisibility(viewModelShowPreSearchViewModelShowPreSearchViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(viewModelShowPreSearchViewModelShowPreSearchViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(viewModelShowPreSearchViewModelShowPreSearchViewVISIBLEViewGONE);
    }
    // Both lists receive the same item decoration object from the model. With a null model, both
    // get a null adapter and a null decoration.
    if ((dirtyFlags & 0x11L) != 0) {
        ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView4, viewModelPreSearchAdapter, viewModelItemDecoration, false, null, null);
        ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.mboundView6, viewModelLastSeenAdapter, viewModelItemDecoration, false, null, null);
    }
    // Runs only on a full rebind, so the listener is not reattached on every property change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.mboundView5.setOnClickListener(mCallback5);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ir.telraro.dunro.ui.search.viewmodel.SearchPreViewModel viewModel = mViewModel;
    // sourceId is ignored because mCallback5 is the only click callback. If no model is set, the
    // click does nothing.
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onShowMorePreSearchResults();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.error
        0x4L: viewModel.inProgress
        0x8L: viewModel.showPreSearch
        0x10L: rebind everything
    flag mapping end*/
}
