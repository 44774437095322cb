/*
 * Binds one conversation row to a ConversationItemViewModel. Setting the view model, or a
 * whole-object change on it, sets dirty bits and calls requestRebind, which schedules
 * executeBindings. That pass reads the conversation once and pushes the avatar, background, title,
 * last message, time, unread badge and the "you" marker onto the views. Dirty bits live in
 * mDirtyFlags, every read and write of it is guarded by synchronized(this), and each binding pass
 * clears it first. A click on the row layout goes through one listener object to
 * _internalCallbackOnClick, which calls openChat on the current view model; the constructor runs
 * mapBindings first and then invalidateAll, so the first pass installs that listener and fills
 * every view.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ConversationItemBindingImpl extends ConversationItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A view that carries an id but no binding expression gets a fixed slot here; R.id.dummy
        // goes to slot 7, which the constructor passes to the superclass as the first TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.dummy, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    /**
     * Walks the inflated tree into an 8-slot array (slots 0 to 7) and hands it to the private
     * constructor; slot 0 is the root ConstraintLayout and slots 1 to 6 are the bound views.
     */
    public ConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, which setViewModel
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[4]
            );
        // Clears the tag that mapBindings used to find each view; setRootTag below then ties the
        // root view to this binding.
        this.imgAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewPlus5.setTag(null);
        this.tvContent.setTag(null);
        this.tvNewMessagesCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvYou.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty and schedules the first pass; this replaces the all-ones
        // starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, but executeBindings tests 0x3 for the data views and 0x2 for the
        // listener, so this reruns every binding.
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
        // 62: viewModel variable id
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel ViewModel) {
        // Registers the new view model as observed local field 0, so its change notifications
        // reach onFieldChange; the old one is no longer observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Bit 0x1 plus the rebind request makes the next pass rebuild all data-driven views, but
        // not the click listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty and returns true; a notification for any other
        // property id returns false and leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openChat();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock; a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or its conversation is null: null
        // texts, updatedAt 0, count 0 shown as "0" but hidden, gray background, default avatar
        // placeholder, and the "you" marker gone.
        java.lang.String viewModelConversationType = null;
        java.lang.String viewModelConversationUnreadMessageCountJavaLangString = null;
        boolean viewModelConversationLastMessageBelongsToCurrentUser = false;
        boolean viewModelConversationTypeEqualsBusiness = false;
        boolean viewModelConversationUnreadMessageCountInt0 = false;
        int viewModelConversationUnreadMessageCount = 0;
        java.lang.String viewModelConversationLogoUrl = null;
        ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel viewModel = mViewModel;
        long viewModelConversationUpdatedAt = 0;
        java.lang.String viewModelConversationLastMessageContent = null;
        int avatarPlaceholder = 0;
        java.lang.String viewModelConversationTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardConversationModel viewModelConversation = null;
        ir.telraro.dunro.dataaccess.model.StandardMessageModel viewModelConversationLastMessage = null;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        int tvYouVisibility = 0;
        int tvNewMessagesCountVisibility = 0;

        // Either bit 0x1 (new view model or whole-object change) or bit 0x2 (full invalidation)
        // leads to the same single read of the conversation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.conversation
                    viewModelConversation = viewModel.getConversation();
                }


                if (viewModelConversation != null) {
                    // read viewModel.conversation.type
                    viewModelConversationType = viewModelConversation.getType();
                    // read viewModel.conversation.lastMessage
                    viewModelConversationLastMessage = viewModelConversation.getLastMessage();
                    // read viewModel.conversation.unreadMessageCount
                    viewModelConversationUnreadMessageCount = viewModelConversation.getUnreadMessageCount();
                    // read viewModel.conversation.logoUrl
                    viewModelConversationLogoUrl = viewModelConversation.getLogoUrl();
                    // read viewModel.conversation.title
                    viewModelConversationTitle = viewModelConversation.getTitle();
                    // read viewModel.conversation.lastMessageContent
                    viewModelConversationLastMessageContent = viewModelConversation.getLastMessageContent();
                    // read viewModel.conversation.updatedAt
                    viewModelConversationUpdatedAt = viewModelConversation.getUpdatedAt();
                }
                // The test is an exact, case-sensitive match; a null or differently spelled type
                // falls to the default profile placeholder.
                if (viewModelConversationType != null) {
                    // read viewModel.conversation.type == "business"
                    viewModelConversationTypeEqualsBusiness = viewModelConversationType.equals("business");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch only in the local copy of the flags, as flags 6 and 7
                // of the mapping below; mDirtyFlags is not changed.
                dirtyFlags |= (viewModelConversationTypeEqualsBusiness) ? 0x80L : 0x40L;
            }


            // With no last message the flag stays false, so the "you" marker gets 8 (GONE); true
            // gives 0 (VISIBLE).
            if (viewModelConversationLastMessage != null) {
                // read viewModel.conversation.lastMessage.belongsToCurrentUser
                viewModelConversationLastMessageBelongsToCurrentUser = viewModelConversationLastMessage.getBelongsToCurrentUser();
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ((viewModelConversationLastMessageBelongsToCurrentUser)) ? 0x200L : 0x100L;
            }
            // read viewModel.conversation.unreadMessageCount.toString()
            viewModelConversationUnreadMessageCountJavaLangString = java.lang.String.valueOf(viewModelConversationUnreadMessageCount);
            // read viewModel.conversation.unreadMessageCount > 0
            viewModelConversationUnreadMessageCountInt0 = (viewModelConversationUnreadMessageCount) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (viewModelConversationUnreadMessageCountInt0) ? (0x8L) : (0x4L);
                dirtyFlags |= (viewModelConversationUnreadMessageCountInt0) ? (0x20L) : (0x10L);
            }


                // read (viewModel.conversation.unreadMessageCount > 0) ? @drawable/box_light_pink_4dp : @drawable/box_light_gray_4dp
                rootLayoutBackground = ((viewModelConversationUnreadMessageCountInt0) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.box_light_pink_4dp)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.box_light_gray_4dp)));


                // read viewModel.conversation.type == "business" ? @drawable/ic_admin_blue_24dp : @drawable/ic_default_profile_pic
                avatarPlaceholder = ((viewModelConversationTypeEqualsBusiness) ? (R.drawable.ic_admin_blue_24dp) : (R.drawable.ic_default_profile_pic));
            // read (viewModel.conversation.lastMessage.belongsToCurrentUser) ? (0) : (8)
            tvYouVisibility = ((viewModelConversationLastMessageBelongsToCurrentUser) ? (0) : (8));
            // read (viewModel.conversation.unreadMessageCount > 0) ? (0) : (4)
            tvNewMessagesCountVisibility = ((viewModelConversationUnreadMessageCountInt0) ? (0) : (4));
        }
        // All data views are written in one block, so a pass with either bit set refreshes every
        // one of them even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder chosen from the conversation type travels with the logo URL, which
            // may be null when there is no conversation.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgAvatar, viewModelConversationLogoUrl, false, avatarPlaceholder);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            ir.telraro.dunro.util.DataBindingUtilKt.setTextAsIntervalDateTimeString(this.textViewPlus5, viewModelConversationUpdatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelConversationLastMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewMessagesCount, viewModelConversationUnreadMessageCountJavaLangString);
            this.tvNewMessagesCount.setVisibility(tvNewMessagesCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelConversationTitle);
            this.tvYou.setVisibility(tvYouVisibility);
        }
        // The listener object never changes, so it is attached only on full invalidation;
        // setViewModel alone does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.conversation.unreadMessageCount > 0 ? false
        flag 3 (0x8L): viewModel.conversation.unreadMessageCount > 0 ? true
        flag 4 (0x10L): viewModel.conversation.unreadMessageCount > 0 ? false
        flag 5 (0x20L): viewModel.conversation.unreadMessageCount > 0 ? true
        flag 6 (0x40L): viewModel.conversation.type.equals("business") ? false
        flag 7 (0x80L): viewModel.conversation.type.equals("business") ? true
        flag 8 (0x100L): viewModel.conversation.lastMessage.belongsToCurrentUser ? false
        flag 9 (0x200L): viewModel.conversation.lastMessage.belongsToCurrentUser ? true
    flag mapping end*/
}
