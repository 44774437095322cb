/*
 * Drives the search filter screen from an observed SearchFilterViewModel and routes four clicks
 * back to it. setViewModel registers the model as local field 0, so its change notices reach
 * onFieldChange and ViewModelChange, which turn them into bits in mDirtyFlags. Bit 0x1 stands for
 * a new model or all properties, 0x2 for property 118 alone, and 0x4 for a full refresh.
 * executeBindings takes those bits under the lock, re-reads only the getters each bit covers, and
 * applies visibility, checked state and the guild list.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;

import java.util.List;

public class SearchFilterFragmentBindingImpl extends SearchFilterFragmentBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * These bound views have no public field; each suffix is the view's index in the array from
   * mapBindings.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final ir.telraro.dunro.widget.TextViewPlus mboundView2;

  @NonNull
  private final ir.telraro.dunro.widget.TextViewPlus mboundView3;

  @NonNull
  private final android.widget.ImageView mboundView4;

  @NonNull
  private final android.widget.ImageView mboundView6;

  @NonNull
  private final android.widget.ImageView mboundView8;

  /**
   * There is one listener per clickable view; each is built in the constructor with an id from 1
   * to 4 and attached under bit 0x4.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * The initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SearchFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 10 views at indexes 0 to 9, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SearchFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the view model, registered at index 0 by setViewModel.
    super(bindingComponent, root, 1
        , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (ir.telraro.dunro.widget.CheckBoxPlus) bindings[5]
        , (ir.telraro.dunro.widget.CheckBoxPlus) bindings[7]
        );
    this.btnAccept.setTag(null);
    this.guildList.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ir.telraro.dunro.widget.TextViewPlus) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ir.telraro.dunro.widget.TextViewPlus) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    // The checkboxes get string tags in place of null, so the two views differ by tag when they
    // reach onToggleClick.
    this.openFilter.setTag("isOpenNow");
    this.popularFilter.setTag("isPopular");
    setRootTag(root);
    // Each listener forwards to _internalCallbackOnClick with its id, wired in executeBindings as
    // 1 btnAccept, 2 mboundView2, 3 openFilter and 4 popularFilter.
    mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
    mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
    mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
    mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone is enough, since every mask in executeBindings includes it, so all views
        // and the listeners are rebound.
        mDirtyFlags = 0x4L;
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
      setViewModel((ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel ViewModel) {
    // Observation moves to the new model at local field 0 before it is stored, so later notices
    // come from it.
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
            return ViewModelChange((ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets 0x1 and rebinds everything that depends on the model, while 118 sets 0x2,
   * which only re-reads hasAnyFilter and mboundView2's visibility. Returning true asks for a
   * rebind, and other ids return false.
   */
  private boolean ViewModelChange(ir.telraro.dunro.ui.search.viewmodel.SearchFilterViewModel ViewModel, int fieldId) {
    // 0 marks a change of every property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 118) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits set by another thread during this pass survive the reset and are picked up next time.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<View> viewModelGuildViewList = null;
    boolean viewModelCanOpenFilter = false;
    boolean viewModelCanPopularFilter = false;
    boolean viewModelActivePopularFilter = false;
    boolean viewModelActiveOpenFilter = false;
    boolean viewModelHasAnyFilter = false;
    SearchFilterViewModel viewModel = mViewModel;
    int viewModelCanOpenFilterViewVISIBLEViewGONE = 0;
    int viewModelCanPopularFilterViewVISIBLEViewGONE = 0;
    int viewModelHasAnyFilterViewVISIBLEViewINVISIBLE = 0;
    boolean viewModelCanOpenFilterOrCanPopularFilter = false;
    int viewModelCanOpenFilterOrCanPopularFilterViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x5L) != 0) {

                    // A null model leaves every flag false and the list null, so all filter rows
                    // become GONE and both boxes are unchecked.
                    if (viewModel != null) {
                        // read viewModel.canOpenFilter
                        viewModelCanOpenFilter = viewModel.getCanOpenFilter();
                        // read viewModel.guildViewList
                        viewModelGuildViewList = viewModel.getGuildViewList();
                        // read viewModel.canPopularFilter
                        viewModelCanPopularFilter = viewModel.getCanPopularFilter();
                        // read viewModel.activePopularFilter
                        viewModelActivePopularFilter = viewModel.getActivePopularFilter();
                        // read viewModel.activeOpenFilter
                        viewModelActiveOpenFilter = viewModel.getActiveOpenFilter();
                    }
            if(viewModelCanOpenFilter) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            if(viewModelCanPopularFilter) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            // Example: canOpenFilter true and canPopularFilter false make openFilter and
            // mboundView4 VISIBLE and make popularFilter and mboundView8 GONE.
            viewModelCanOpenFilterViewVISIBLEViewGONE = ((viewModelCanOpenFilter) ? (View.VISIBLE) : (View.GONE));
            viewModelCanPopularFilterViewVISIBLEViewGONE = ((viewModelCanPopularFilter) ? (View.VISIBLE) : (View.GONE));
        }
            // This getter is read whenever any bit in 0x7 is set, so a notice for property 118
            // (0x2) refreshes it without calling the other getters.
            if (viewModel != null) {
                // read viewModel.hasAnyFilter
                viewModelHasAnyFilter = viewModel.getHasAnyFilter();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelHasAnyFilter) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


            // INVISIBLE rather than GONE keeps mboundView2's space in the layout when no filter is
            // active.
            viewModelHasAnyFilterViewVISIBLEViewINVISIBLE = ((viewModelHasAnyFilter) ? (View.VISIBLE) : (View.INVISIBLE));
    }

    if ((dirtyFlags & 0x5L) != 0) {
            // This is true when either filter is allowed. For example, false and true give true,
            // so mboundView3 and mboundView6 stay VISIBLE; only both false hides them.
            viewModelCanOpenFilterOrCanPopularFilter = ((viewModelCanOpenFilter) ? (true) : (viewModelCanPopularFilter));
        if((dirtyFlags & 0x5L) != 0) {
            if(viewModelCanOpenFilterOrCanPopularFilter) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


            viewModelCanOpenFilterOrCanPopularFilterViewVISIBLEViewGONE = ((viewModelCanOpenFilterOrCanPopularFilter) ? (View.VISIBLE) : (View.GONE));
    }
    // Listeners are attached only on a full refresh, because each callback reads mViewModel at
    // click time and a new model needs no re-wiring.
    if ((dirtyFlags & 0x4L) != 0) {

            this.btnAccept.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.openFilter.setOnClickListener(mCallback3);
            this.popularFilter.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // The guild view list, which may be null, is handed to
            // DataBindingUtilKt.replaceChildren for guildList.
            DataBindingUtilKt.replaceChildren(this.guildList, viewModelGuildViewList, null);
            this.mboundView3.setVisibility(viewModelCanOpenFilterOrCanPopularFilterViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelCanOpenFilterViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelCanOpenFilterOrCanPopularFilterViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelCanPopularFilterViewVISIBLEViewGONE);
            // The checked state comes from activeOpenFilter and activePopularFilter, so after a
            // toggle the boxes show the model's value at the next rebind.
            CompoundButtonBindingAdapter.setChecked(this.openFilter, viewModelActiveOpenFilter);
            this.openFilter.setVisibility(viewModelCanOpenFilterViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.popularFilter, viewModelActivePopularFilter);
            this.popularFilter.setVisibility(viewModelCanPopularFilterViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelHasAnyFilterViewVISIBLEViewINVISIBLE);
    }
  }

  /**
   * Dispatches by listener id, and each case does nothing while mViewModel is null. Id 1 calls
   * close, 2 calls clearPage with guildList and both checkboxes, and 3 and 4 pass the clicked
   * checkbox to onToggleClick.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        SearchFilterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.close();
        }
        break;
      }
      case 4: {
        SearchFilterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onToggleClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        SearchFilterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clearPage(guildList, openFilter, popularFilter);
        }
        break;
      }
      case 3: {
        SearchFilterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onToggleClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
