/*
 * Binds one conversation message row. It places the message into a frame container, loads the
 * sender's logo into an avatar, writes the creation time as text, and sets the visibility of the
 * avatar, an admin badge and the time text from three variables. Setters record a value, mark one
 * bit in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears the
 * bits and touches only the views whose inputs changed. The constructor maps five views and then
 * calls invalidateAll, so the first pass fills them all.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ConversationMessageItemSentBindingImpl extends ConversationMessageItemSentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView imgAdminBadge;

    public ConversationMessageItemSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five views under root into an array, and the private constructor
        // below picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversationMessageItemSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets index 4 as the container, 2 as the avatar and 1 as the date text,
        // and this class keeps 0 (root) and 3 (badge). A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            );
        this.flMessageContainer.setTag(null);
        this.imgAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgAdminBadge = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.imgAdminBadge.setTag(null);
        this.tvDateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0x8 alone is enough, because each masked block in executeBindings
                // (0xd, 0xa, 0xc and 0x8) includes that bit, so one pass rebuilds every view.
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
        // Id 64 sets showAvatar, 159 sets showDateTime and 62 sets viewModel. Other ids return
        // false without side effects, and a value of the wrong class fails the cast with
        // ClassCastException.
        if (64 == variableId) {
            setShowAvatar((java.lang.Boolean) variable);
        }
        else if (159 == variableId) {
            setShowDateTime((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAvatar(@Nullable java.lang.Boolean ShowAvatar) {
        // The field is written first, then bit 0x1 is set under the lock, property 64 is announced
        // and a rebind is requested. Views are updated later in executeBindings.
        this.mShowAvatar = ShowAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setShowDateTime(@Nullable java.lang.Boolean ShowDateTime) {
        this.mShowDateTime = ShowDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock that setters share means a value set
        // mid-pass marks a fresh bit and gets its own pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showAvatar = mShowAvatar;
        java.lang.Boolean showDateTime = mShowDateTime;
        ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel viewModel = mViewModel;
        ir.telraro.dunro.dataaccess.model.StandardMessageModel viewModelMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowAvatar = false;
        ir.telraro.dunro.dataaccess.model.StandardMessageSenderModel viewModelMessageSender = null;
        long viewModelMessageCreatedAt = 0L;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDateTime = false;
        boolean viewModelMessageSenderTypeIsBusiness = false;
        boolean viewModelMessageSenderTypeIsUser = false;
        java.lang.String viewModelMessageSenderType = null;
        int imgAvatarVisibility = 0;
        int imgAdminBadgeVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowDateTimeViewVisibleViewGone = 0;
        java.lang.String viewModelMessageSenderJavaLangObjectNullLogoUrl = null;

        // Runs for a showAvatar or viewModel change or a full refresh. A null showAvatar unboxes
        // to false, and only true adds 0x200 and 0x2000, the bits that enable the sender-type
        // tests.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ShowAvatar
                androidxDatabindingViewDataBindingSafeUnboxShowAvatar = (androidx.databinding.ViewDataBinding.safeUnbox(showAvatar));
            if(androidxDatabindingViewDataBindingSafeUnboxShowAvatar) {
                    dirtyFlags |= 0x200L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L | 0x1000L;
            }
        }
        // Runs for a showDateTime change or a full refresh. true gives 0 (VISIBLE), while false or
        // null gives 8 (GONE), so the hidden time text takes no room.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ShowDateTime ? true : false
                androidxDatabindingViewDataBindingSafeUnboxShowDateTime = (androidx.databinding.ViewDataBinding.safeUnbox(showDateTime));
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowDateTime) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ShowDateTime ? true : false
                androidxDatabindingViewDataBindingSafeUnboxShowDateTimeViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxShowDateTime) ? (0) : (8));
        }
        // Runs for a viewModel change or a full refresh. Any null along viewModel, message and
        // sender ends the chain early, leaving the message null, createdAt 0 and the logo URL
        // null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }


                if (viewModelMessage != null) {
                    // read viewModel.message.sender
                    viewModelMessageSender = viewModelMessage.getSender();
                    // read viewModel.message.createdAt
                    viewModelMessageCreatedAt = viewModelMessage.getCreatedAt();
                }


                if (viewModelMessageSender != null) {
                    // read viewModel.message.sender.logoUrl
                    viewModelMessageSenderJavaLangObjectNullLogoUrl = viewModelMessageSender.getLogoUrl();
                }
        }

        // Entered only when showAvatar was true this pass. The chain is fetched again because the
        // 0xc block may not have run, for example after a change to showAvatar alone.
        if ((dirtyFlags & 0x2200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }


                if (viewModelMessage != null) {
                    // read viewModel.message.sender
                    viewModelMessageSender = viewModelMessage.getSender();
                }


                if (viewModelMessageSender != null) {
                    // read viewModel.message.sender.type
                    viewModelMessageSenderType = viewModelMessageSender.getType();
                }


                // The comparison ignores case, so "User" and "USER" match "user", and a null type
                // keeps both flags false.
                if ((dirtyFlags & 0x2000L) != 0 && viewModelMessageSenderType != null) {
                    // read viewModel.message.sender.type.equalsIgnoreCase("business")
                    viewModelMessageSenderTypeIsBusiness = viewModelMessageSenderType.equalsIgnoreCase("business");
                }
                if ((dirtyFlags & 0x200L) != 0 && viewModelMessageSenderType != null) {
                    // read viewModel.message.sender.type.equalsIgnoreCase("user")
                    viewModelMessageSenderTypeIsUser = viewModelMessageSenderType.equalsIgnoreCase("user");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // the sender type only counts while the avatar is shown
            if (!androidxDatabindingViewDataBindingSafeUnboxShowAvatar) {
                viewModelMessageSenderTypeIsUser = false;
                viewModelMessageSenderTypeIsBusiness = false;
            }
            dirtyFlags |= viewModelMessageSenderTypeIsUser ? 0x80L : 0x40L;
            dirtyFlags |= viewModelMessageSenderTypeIsBusiness ? 0x20L : 0x10L;

            // Example: showAvatar true with type "business" makes the badge 0 (VISIBLE) and the
            // avatar 4 (INVISIBLE), and type "user" flips them. With any other type, a missing
            // sender or showAvatar false, both get 4 and still keep their space.
            imgAvatarVisibility = ((viewModelMessageSenderTypeIsUser) ? (0) : (4));
            imgAdminBadgeVisibility = ((viewModelMessageSenderTypeIsBusiness) ? (0) : (4));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The container may receive a null message when the view model or its message is
            // absent.
            ir.telraro.dunro.ui.conversation.view.MessageAdapter.addMessage(this.flMessageContainer, viewModelMessage);
            // The logo URL may be null here, and it is passed together with the default profile
            // drawable resource.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgAvatar, viewModelMessageSenderJavaLangObjectNullLogoUrl, false, R.drawable.ic_default_profile_pic);
            ir.telraro.dunro.util.DataBindingUtilKt.setTextAsIntervalDateTimeString(this.tvDateTime, viewModelMessageCreatedAt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Skipped when only showDateTime changed, so the icons keep their last visibility in
            // that case.
            this.imgAvatar.setVisibility(imgAvatarVisibility);
            this.imgAdminBadge.setVisibility(imgAdminBadgeVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 0x8 is set only by invalidateAll, so the badge image is applied on the first
            // pass and on full refreshes, not after single setters.
            ir.telraro.dunro.util.DataBindingUtilKt.setSrcCompat(this.imgAdminBadge, R.drawable.ic_admin_blue_24dp);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applies the visibility worked out in the 0xa block, and is skipped when only
            // showAvatar or viewModel changed.
            this.tvDateTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowDateTimeViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAvatar
        flag 1 (0x2L): showDateTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
