/*
 * Binds the conversation list screen to a ConversationListViewModel: back button, pull-to-refresh,
 * list adapter and error snackbar. setViewModel and onViewModelChanged set one of four dirty bits
 * under synchronized(this) and request a rebind. executeBindings then tests bit masks, so each
 * group of views is written only when its source changed. A click on the back button goes through
 * one listener object to _internalCallbackOnClick, which calls close on the current view model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ConversationListActivityBindingImpl extends ConversationListActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bar has an id but no binding expression, so it gets fixed slot 5 of the 6-slot
        // bindings array and is passed straight to the superclass.
        sViewsWithIds.put(ir.telraro.R.id.bar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    // variables
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ConversationListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConversationListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model; slot 1 is the back button, and slots 2 to 4
        // hold the refresh layout, the list and the snackbar.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        // Clears the tags mapBindings used to find each view.
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[4];
        this.snackbar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // The bit set by invalidateAll makes the first pass attach the listener and color scheme
        // and, through the masks, write every other binding as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xb, 0xd), so a full
                // invalidation rewrites all views.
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
        // 62: viewModel variable id
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel ViewModel) {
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
                return onViewModelChanged((ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel ViewModel, int fieldId) {
        // Maps notifications to bits: id 0 to 0x1 (all values read from the view model), 12 to 0x2
        // (refreshing state only), 173 to 0x4 (error only); any other id returns false and causes
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel viewModel = mViewModel;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        boolean viewModelRefreshingInProgress = false;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        ir.telraro.dunro.ui.conversation.view.ConversationAdapter viewModelConversationAdapter = null;

        // 0xf covers all four bits; the reads below are split by the same masks that later decide
        // which views are written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a notification for field 12 sets only 0x2; then 0x9 and 0xd test false and
            // 0xb tests true, so only refreshingInProgress is read and only setRefreshing runs,
            // leaving the listener, adapter and snackbar alone.
            if((dirtyFlags & 0x9L) != 0) {

                    // With a null view model the values stay null or false: no refresh listener,
                    // no adapter, a stopped spinner and a null error passed to showError.
                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.conversationAdapter
                        viewModelConversationAdapter = viewModel.getConversationAdapter();
                    }
            }
            if((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
            }
            if((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshingInProgress
                        viewModelRefreshingInProgress = viewModel.getRefreshingInProgress();
                    }
            }
        }
        // The back listener and the loading_pink color do not depend on the view model, so they
        // are applied only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(backClickListener);
            ir.telraro.dunro.util.DataBindingUtilKt.setColorScheme(this.swipeRefreshLayout, androidx.databinding.ViewDataBinding.getColorFromResource(swipeRefreshLayout, R.color.loading_pink));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingInProgress);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(viewModelOnRefreshListener);
            // The adapter is rebound together with the refresh listener under mask 0x9, so
            // replacing the whole view model replaces both.
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.recyclerView, viewModelConversationAdapter, null, false, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.snackbar.showError(viewModelError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 12, rebinds refreshingInProgress
        flag 2 (0x4L): viewModel field 173, rebinds error
        flag 3 (0x8L): null
    flag mapping end*/
}
