/*
 * Keeps a stories list item in step with a StoryViewModel. setViewModel and the observed fields
 * each set a bit in mDirtyFlags, and a later executeBindings pass turns the collected bits into
 * view updates. storyPages, the view model, scrollPosition and loadingStories sit in registration
 * slots 0 to 3, and onFieldChange maps each slot's notification back to its bit. executeBindings
 * recomputes only the values whose bit groups are dirty, sets the visibility of the root layout,
 * the inner layout, the divider and the RecyclerView, and hands the page collection and scroll
 * position to RecyclerView helpers. Every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoryStoriesListItemBindingImpl extends StoryStoriesListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public StoryStoriesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count 4 sizes the bindings array that the private constructor reads back: index
        // 0 is the root LinearLayout, 1 the inner LinearLayout, 2 the RecyclerView and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoryStoriesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable registration slots, matching the localFieldId cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvStoriesList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and asks for the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone forces a full refresh because every group mask tested in
                // executeBindings (0x43, 0x52, 0x62, 0x46, 0x5a, 0x4a and 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, so executeBindings has not yet consumed the latest
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is the only variable this layout accepts; any other id returns false and leaves
        // the state untouched.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel) {
        // Registers the new view model in slot 1 so that its property notifications reach
        // onViewModelChanged; bit 0x2 is in every group mask, so a new view model refreshes every
        // view.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; a true result tells the
        // base class the change concerns this layout, while an unknown slot or an unhandled
        // fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onStoryPagesChanged((ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item>) object, fieldId);
            case 1 :
                return onViewModelChanged((ir.telraro.dunro.ui.story.viewmodel.StoryViewModel) object, fieldId);
            case 2 :
                return onScrollPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onLoadingStoriesChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onStoryPagesChanged(ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item> ViewModelStoryPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.story.viewmodel.StoryViewModel ViewModel, int fieldId) {
        // fieldId 0 marks everything that depends on the view model; 85 marks only bit 0x10, which
        // is read back as hasData in the 0x52 and 0x5a groups, and 134 marks only bit 0x20, read
        // back as showSeparator in the 0x62 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onScrollPositionChanged(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStoriesChanged(androidx.databinding.ObservableBoolean ViewModelLoadingStories, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelScrollPosition = null;
        int viewModelScrollPositionGet = 0;
        boolean viewModelLoadingStories = false;
        boolean viewModelHasData = false;
        int viewModelLoadingStoriesViewGONEViewVISIBLE = 0;
        int viewModelShowSeparatorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoadingStories1 = null;
        ir.telraro.dunro.ui.story.viewmodel.StoryViewModel viewModel = mViewModel;
        int viewModelHasDataViewVISIBLEViewGONE = 0;
        int viewModelListVisibleViewVISIBLEViewGONE = 0;
        ir.telraro.dunro.helper.observablelistadapter.ObservableCollection<ir.telraro.dunro.ui.story.view.StoryAdapter.Item> viewModelStoryPages = null;
        boolean viewModelShowSeparator = false;

        // 0x7f covers the seven stored bits; the derived bits from 0x80 upward are only ever set
        // on this local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The pages are reread and re-registered in slot 0 when the pages, the view model or a
            // full refresh is dirty; with a null view model, slot 0 is registered with null.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.storyPages
                        viewModelStoryPages = viewModel.getStoryPages();
                    }
                updateRegistration(0, viewModelStoryPages);
            }
            // hasData sets the root layout to VISIBLE when true and GONE otherwise, so a null view
            // model leaves it false and hides the root.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasData = viewModel.getHasData();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelHasData) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.hasData ? View.GONE : View.VISIBLE
                    viewModelHasDataViewVISIBLEViewGONE = ((viewModelHasData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSeparator
                        viewModelShowSeparator = viewModel.getShowSeparator();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowSeparator) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showSeparator ? View.VISIBLE : View.GONE
                    viewModelShowSeparatorViewVISIBLEViewGONE = ((viewModelShowSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x46L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
                updateRegistration(2, viewModelScrollPosition);


                    // This is the only read of the position, so a null view model or a null
                    // observable passes 0 to scrollTo.
                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollPosition.get()
                        viewModelScrollPositionGet = viewModelScrollPosition.get();
                    }
            }
            // loadingStories is also reread when hasData (0x10) changes, because the list
            // visibility below combines the two values.
            if ((dirtyFlags & 0x5aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingStories
                        viewModelLoadingStories1 = viewModel.getLoadingStories();
                    }
                updateRegistration(3, viewModelLoadingStories1);


                    if (viewModelLoadingStories1 != null) {
                        // read viewModel.loadingStories.get()
                        viewModelLoadingStories = viewModelLoadingStories1.get();
                    }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelLoadingStories) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5aL) != 0) {
                    if(viewModelLoadingStories) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.loadingStories ? View.VISIBLE : View.GONE
                    viewModelLoadingStoriesViewGONEViewVISIBLE = ((viewModelLoadingStories) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // mboundView1 has already received VISIBLE while loading and GONE otherwise; the
                // flag is now negated so the list rule below can test "not loading".
                if((dirtyFlags & 0x5aL) != 0) {
                    // read !viewModel.loadingStories
                    viewModelLoadingStories = !viewModelLoadingStories;
                }
            }
        }
        // Bit 0x400, set above when not loading, covers the case where only loadingStories
        // changed: the 0x52 group did not run, so without this read hasData would keep its default
        // of false and the list would stay hidden.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasData
                    viewModelHasData = viewModel.getHasData();
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(viewModelHasData) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // List visibility is "not loading and hasData". For example, if only loadingStories turns
        // false while hasData is true, dirty is 0x8, loading reads false, 0x400 rereads hasData as
        // true, and the RecyclerView becomes VISIBLE, while the root layout and the divider are
        // not touched.
        if ((dirtyFlags & 0x5aL) != 0) {

                // read !viewModel.loadingStories && viewModel.hasData
                if (!viewModelLoadingStories) {
                    viewModelHasData = false;
                }
            if((dirtyFlags & 0x5aL) != 0) {
                if(viewModelHasData) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                viewModelListVisibleViewVISIBLEViewGONE = ((viewModelHasData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.divider.setVisibility(viewModelShowSeparatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView0.setVisibility(viewModelHasDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView1.setVisibility(viewModelLoadingStoriesViewGONEViewVISIBLE);
        }
        // animateIndeterminate runs on mboundView1 only when 0x40 is set, that is, after
        // invalidateAll and not on ordinary value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.animateIndeterminate(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            this.rvStoriesList.setVisibility(viewModelListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            ir.telraro.dunro.helper.observablelistadapter.BindingAdapterKt.setPropertyChangedNotifier(this.rvStoriesList, viewModelStoryPages);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.scrollTo(this.rvStoriesList, viewModelScrollPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storyPages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.scrollPosition
        flag 3 (0x8L): viewModel.loadingStories
        flag 4 (0x10L): viewModel.hasData
        flag 5 (0x20L): viewModel.showSeparator
        flag 6 (0x40L): null
        flag 7 (0x80L) / flag 8 (0x100L): viewModel.hasData false / true
        flag 9 (0x200L) / flag 10 (0x400L): viewModel.loadingStories true / false
        flag 11 (0x800L) / flag 12 (0x1000L): viewModel.showSeparator false / true
        flag 13 (0x2000L) / flag 14 (0x4000L): !viewModel.loadingStories && viewModel.hasData false / true
        flag 15 (0x8000L) / flag 16 (0x10000L): viewModel.loadingStories false / true
    flag mapping end*/
}
