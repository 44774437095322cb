/*
 * Pushes ConversationViewModel state into the conversation screen's views and sends clicks and
 * typed text back to the model. setViewModel and onViewModelChanged only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * uses bit masks so it calls only the model getters and updates only the views that depend on the
 * changed bits. The constructor maps twelve views, creates the two click callbacks and calls
 * invalidateAll, so the first pass installs the listeners and fills every view. Text typed into
 * edtMessage reaches setMessage through edtMessageInverseBindingListener.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;

/**
 * Implements the callback Listener so both OnClickListener instances forward their clicks, each
 * with its own source id, to _internalCallbackOnClick.
 */
public class ConversationActivityBindingImpl extends ConversationActivityBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have expressions are located by their layout tags and fill slots 0 to 8 of
        // the bindings array. These three views are only looked up by id, and they get the fixed
        // slots 9, 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 9);
        sViewsWithIds.put(R.id.textViewPlus2, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView imgLogo;
    @NonNull
    private final ir.telraro.dunro.widget.ChatRecyclerView chatRecyclerView;
    @NonNull
    private final ir.telraro.android.view.MaterialProgressBar progressBar;
    @NonNull
    private final ir.telraro.android.view.CustomSnackbar snackbar;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Installed on edtMessage only during a full rebind (bit 0x40). It reads the current text as a
     * String, and while mViewModel is null that text is not stored anywhere.
     */
    private InverseBindingListener edtMessageInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message is viewModel.setMessage(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtMessage);
            boolean viewModelJavaLangObjectNull = false;
            ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ConversationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConversationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single tracked object, the view model, at local field 0. Each bindings
        // index is a fixed slot: for example, bindings[3] is the back button and bindings[6] the
        // send image.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (ir.telraro.dunro.widget.ChatEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
            );
        // Clears the layout tags that were used to locate these views.
        this.appCompatImageButton.setTag(null);
        this.edtMessage.setTag(null);
        this.imgSend.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgLogo = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.imgLogo.setTag(null);
        this.chatRecyclerView = (ir.telraro.dunro.widget.ChatRecyclerView) bindings[4];
        this.chatRecyclerView.setTag(null);
        this.progressBar = (ir.telraro.android.view.MaterialProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.snackbar = (ir.telraro.android.view.CustomSnackbar) bindings[8];
        this.snackbar.setTag(null);
        this.textViewPlus.setTag(null);
        // Stores this binding on the root view so a later bind or lookup from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback0 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the full rebind it requests attaches
        // mCallback0 and mCallback1 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, so the all-ones starting value is replaced
                // by just 0x40. Every mask in executeBindings includes 0x40, so one pass still
                // updates every view.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted and forwarded to setViewModel. Any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel ViewModel) {
        // Moves the change listener at local field 0 from the old model to the new one, so the new
        // model's property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the model refreshes
            // every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 62 that setVariable accepts, so observers of this binding learn that
        // the viewModel variable changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the same bit as replacing the model, so every model-driven view
                    // refreshes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    // Bit 0x2 is tested only by mask 0x43 (0x40 | 0x2 | 0x1), which gates the
                    // messagePositionToScroll read and the scrollToPosition call.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    // Bit 0x4 is tested only by mask 0x45, which rereads sendingMessage and
                    // updates the input, send button and progress bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    // Bit 0x8 is tested only by mask 0x49, which rereads message and sets the text
                    // of edtMessage.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    // Bit 0x10 is tested only by mask 0x51, which rereads focusOnMessageInput and
                    // passes it to focusOnSoftInputOpen.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    // Bit 0x20 is tested only by mask 0x61, which rereads error and passes it to
                    // the snackbar.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unlisted property ids set no bit, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that lands during this pass
        // therefore sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null. For example,
        // sendingMessage stays false, so the input stays enabled, the send image gets alpha 1f and
        // the progress bar goes to GONE.
        java.lang.String viewModelMessage = null;
        // Read once, so the whole pass works with one model even if setViewModel runs meanwhile.
        ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;
        boolean viewModelFocusOnMessageInput = false;
        ir.telraro.dunro.ui.conversation.view.MessageAdapter viewModelMessageAdapter = null;
        int viewModelMessagePositionToScroll = 0;
        ir.telraro.android.view.CustomSnackbar.CustomSnackbarError viewModelError = null;
        ir.telraro.dunro.dataaccess.model.StandardConversationModel viewModelConversation = null;
        ir.telraro.dunro.widget.FirstLastItemSpaceDecoration viewModelItemDecoration = null;
        float viewModelSendingMessageViewAlphaFloat = 0f;
        int viewModelSendingMessageProgressVISIBLEViewVISIBLE = 0;
        boolean viewModelSendingMessage = false;
        android.widget.TextView.OnEditorActionListener viewModelEtMessageEditorActionListener = null;
        boolean viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse = false;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        java.lang.String viewModelLogoUrl = null;
        java.lang.String viewModelTitle = null;

        // 0x7f is the OR of all seven bits 0x1 to 0x40, so any pending change enters the read
        // phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
            }
            // No property bit exists for the adapter, layout manager, editor listener, decoration
            // or conversation. They are read again only on a full rebind or a new model.
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageAdapter
                    viewModelMessageAdapter = viewModel.getMessageAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.etMessageEditorActionListener
                    viewModelEtMessageEditorActionListener = viewModel.getEtMessageEditorActionListener();
                    // read viewModel.conversation
                    viewModelConversation = viewModel.getConversation();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
                // With a null conversation, the title and logo URL stay null, so the title view is
                // set to null text and loadUrl receives null.
                if (viewModelConversation != null) {
                    // read viewModel.conversation.title
                    viewModelTitle = viewModelConversation.getTitle();
                    // read viewModel.conversation.logoUrl
                    viewModelLogoUrl = viewModelConversation.getLogoUrl();
                }
            }
            if (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) {
                    // read viewModel.messagePositionToScroll
                    viewModelMessagePositionToScroll = viewModel.getMessagePositionToScroll();
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendingMessage
                        viewModelSendingMessage = viewModel.getSendingMessage();
                    }

                    if (viewModelSendingMessage) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }


                    // the message input and send button are disabled while a message is being sent
                    viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse = !viewModelSendingMessage;
                    // read viewModel.sendingMessage ? 0.2f : 1f
                    viewModelSendingMessageViewAlphaFloat = viewModelSendingMessage ? 0.2f : 1f;
                    // read viewModel.sendingMessage ? View.VISIBLE : View.GONE
                    viewModelSendingMessageProgressVISIBLEViewVISIBLE = viewModelSendingMessage ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) {
                    // read viewModel.focusOnMessageInput
                    viewModelFocusOnMessageInput = viewModel.getFocusOnMessageInput();
            }
            if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
            }
        }
        // Keyed on 0x40 alone, so the click listener and text watcher are attached on full rebinds
        // and are not reattached on each property change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.appCompatImageButton.setOnClickListener(mCallback0);

            // Only the after-change hook is supplied; it is the inverse listener that writes the
            // text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtMessageInverseBindingListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // All four input properties follow one boolean. While sending, the edit text is
            // neither clickable nor focusable and its cursor is hidden.
            this.edtMessage.setClickable(viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse);
            this.edtMessage.setCursorVisible(viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse);
            this.edtMessage.setFocusable(viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse);
            this.edtMessage.setFocusableInTouchMode(viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse);
            // Attaches the send callback and sets the view's clickable state from the same
            // boolean, so taps on the send image are ignored while a message is being sent.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgSend, mCallback1, viewModelSendingMessageViewEnabledViewBooleanTrueViewBooleanFalse);
            this.progressBar.setVisibility(viewModelSendingMessageProgressVISIBLEViewVISIBLE);
            // setAlpha on a View only exists from API 11, hence the SDK check.
            if(getBuildSdkInt() >= 11) {
                this.imgSend.setAlpha(viewModelSendingMessageViewAlphaFloat);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMessage, viewModelMessage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Runs on a full rebind, a new model or a focusOnMessageInput change; with a null
            // model it receives false.
            ir.telraro.dunro.ui.conversation.view.ConversationActivity.focusOnSoftInputOpen(this.edtMessage, viewModelFocusOnMessageInput);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // These four calls share the 0x41 mask because their inputs are read together in the
            // same block.
            ir.telraro.dunro.util.DataBindingUtilKt.registerOnEditorActionListener(this.edtMessage, viewModelEtMessageEditorActionListener);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgLogo, viewModelLogoUrl, false, null);
            ir.telraro.dunro.util.DataBindingUtilKt.loadAdapter(this.chatRecyclerView, viewModelMessageAdapter, viewModelItemDecoration, false, viewModelLayoutManager, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPlus, viewModelTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // For example, a change only to messagePositionToScroll (bit 0x2) makes this the only
            // view update in the pass.
            this.chatRecyclerView.scrollToPosition(viewModelMessagePositionToScroll);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Also called with null on a full rebind or when the model is null.
            this.snackbar.showError(viewModelError);
        }
    }
    // callback impls: 1 is the back button, 2 the send button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. A click that
        // arrives while mViewModel is null does nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendMessage();
                }
                break;
            }
        }
    }
    // dirty flags: 0x40 requests a full rebind, the lower bits mark changed view model properties
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
