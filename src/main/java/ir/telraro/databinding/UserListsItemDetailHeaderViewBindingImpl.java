/*
 * Binds the header view of a user list's detail screen to a UserListsHeaderViewModel, filling in
 * the list's title, description, item count, update date and creator. The constructor locates
 * thirteen views, and setViewModel registers the model so its change events reach onFieldChange.
 * The shared state is a long of dirty bits: invalidateAll, setViewModel and onViewModelChanged set
 * bits and ask for a rebind. executeBindings takes and clears those bits, then updates either the
 * click listeners, the values, or both. Clicks on two views return through
 * _internalCallbackOnClick, which forwards them to the model.
 */
package ir.telraro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both click callbacks route into one method, keyed by
 * the source id each callback was created with.
 */
public class UserListsItemDetailHeaderViewBindingImpl extends UserListsItemDetailHeaderViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vgDetail is looked up by its id and placed in slot 12 of the bindings array;
        // mapBindings fills the other slots from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgDetail, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextViewPlus mboundView10;
    @NonNull
    private final TextViewPlus tvDescription;
    @NonNull
    private final TextViewPlus tvName;
    @NonNull
    private final TextViewPlus tvUpdatedAt;
    @NonNull
    private final TextViewPlus tvMeta;
    @NonNull
    private final TextViewPlus tvItemCount;
    @NonNull
    private final ImageView tvNumOfVievs;
    /**
     * Attached to the button with source id 1, so a click ends in addBusinessToList.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Attached to mboundView10 with source id 2, so a click ends in followList.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    // Track dirty flags
    private long mDirtyFlags = -1L;
    public UserListsItemDetailHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots to map, matching indices 0 through 12 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserListsItemDetailHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives five views by slot index (8, 2, 1, 3 and 12), and 1 as the count
        // of observed local fields, which is the view model at local id 0.
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Each mapped view's tag is cleared once the view is held in a field; the root instead
        // gets the binding's own tag through setRootTag.
        this.button.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.mboundView10.setTag(null);
        this.tvDescription = (ir.telraro.dunro.widget.TextViewPlus) bindings[11];
        this.tvDescription.setTag(null);
        this.tvName = (ir.telraro.dunro.widget.TextViewPlus) bindings[4];
        this.tvName.setTag(null);
        this.tvUpdatedAt = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.tvUpdatedAt.setTag(null);
        this.tvMeta = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.tvMeta.setTag(null);
        this.tvItemCount = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.tvItemCount.setTag(null);
        this.tvNumOfVievs = (android.widget.ImageView) bindings[9];
        this.tvNumOfVievs.setTag(null);
        this.tvTitle.setTag(null);
        this.vgCreatedBy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // invalidateAll replaces the initial -1 with 0x2, so the first executeBindings runs both
        // the listener step and the full value step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the click listeners; because it falls inside
                // the 0x3 mask, it also forces every value to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the -1 held before the constructor calls invalidateAll,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and the value must be a UserListsHeaderViewModel or the
        // cast throws ClassCastException; any other id returns false so the caller knows the
        // variable does not belong here.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel ViewModel) {
        // Registering at local field 0 before storing the model makes its change events arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 asks for the value step only; the listeners set during the 0x2 step stay on
            // the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model at local field 0 is the only observed object, so changes reported for any
        // other id return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the header dirty; any other property id returns false, so a
        // single-property change on the model does not refresh this view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelUSERLISTSITEMUPDATEDATSTRINGOne = null;
        java.lang.String viewModelUSERLISTSITEMCOUNTSTRINGOne = null;
        java.lang.String javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvOne = null;
        boolean viewModelUserListsInt3 = false;
        int viewModelUserListsModelItemListDescriptionLength = 0;
        int mboundView0ViewVisible = 0;
        java.lang.String javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvFour = null;
        ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel viewModelData = null;
        java.lang.String viewModelUserListsModelItemListTitle = null;
        java.lang.String viewModelUserListsModelItemListUserName = null;
        int viewModelOwnerInt0VewGONEVISIBLE = 0;
        boolean viewModelOwner = false;
        ir.telraro.dunro.dataaccess.model.StandardUserListsUserModel viewModelDataUser = null;
        long viewModelUserListsModelItemListUpdatedAt = 0;
        int javaLangStringViewModelUserListsModelItemListDescriptionLengthInt0 = 0;
        boolean viewModelUserListsItemCountInt1 = false;
        java.lang.String viewModelUserListsModelItemListAvatar = null;
        java.lang.String dataDescription = null;
        java.lang.String viewModelUserListsModelItemListDate = null;
        int dataCount = 0;
        int viewModelOwnerInt0VewVISIBLE = 0;

        // Either 0x1 or 0x2 recomputes every value; locals keep their defaults (null, 0, false)
        // for any part of the model that is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.USER_LISTS_ITEM_UPDATED_AT_STRING
                viewModelUSERLISTSITEMUPDATEDATSTRINGOne = viewModel.getUSER_LISTS_ITEM_UPDATED_AT_STRING();
                // read viewModel.USER_LISTS_ITEM_COUNT_STRING
                viewModelUSERLISTSITEMCOUNTSTRINGOne = viewModel.getUSER_LISTS_ITEM_COUNT_STRING();
                // read viewModel.owner
                viewModelOwner = viewModel.getOwner();
                // read viewModel.data
                viewModelData = viewModel.getData();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelOwner) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.owner ? View.GONE : View.VISIBLE
            viewModelOwnerInt0VewGONEVISIBLE = ((viewModelOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.owner ? View.VISIBLE : View.GONE
            viewModelOwnerInt0VewVISIBLE = ((viewModelOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Without data, the title, description, user and count stay at null or 0, so the
            // count-dependent and description views end up GONE.
            if((viewModelData) != null) {
                // read viewModel.data.description
                dataDescription = viewModelData.getDescription();
                // read viewModel.data.updatedAt
                viewModelUserListsModelItemListUpdatedAt = viewModelData.getUpdatedAt();
                // read viewModel.data.user
                viewModelDataUser = viewModelData.getUser();
                // read viewModel.data.title
                viewModelUserListsModelItemListTitle = viewModelData.getTitle();
                // read viewModel.data.count
                dataCount = viewModelData.getCount();
            }
            // A null description leaves the length at 0, which hides tvDescription just as an
            // empty description does.
            if((dataDescription) != null) {
                // read viewModel.data.description.length()
                viewModelUserListsModelItemListDescriptionLength = dataDescription.length();
            }


            // read viewModel.data.updatedAt.getDateFormattedAsNumbers()
            viewModelUserListsModelItemListDate = ir.telraro.android.util.KutilKt.getDateFormattedAsNumbers(viewModelUserListsModelItemListUpdatedAt);

            // read String.format(viewModel.USER_LISTS_ITEM_COUNT_STRING, viewModel.data.count)
            javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvFour = java.lang.String.format(viewModelUSERLISTSITEMCOUNTSTRINGOne, dataCount);
            // Name and avatar come from the list's user; a null user leaves both null, which
            // empties tvName and passes a null URL to loadUrl.
            if((viewModelDataUser) != null) {
                // read viewModel.data.user.name
                viewModelUserListsModelItemListUserName = viewModelDataUser.getName();
                // read viewModel.data.user.avatar
                viewModelUserListsModelItemListAvatar = viewModelDataUser.getAvatar();
            }

            // read (viewModel.data.count) > (0)
            viewModelUserListsInt3 = (dataCount) > (0);

            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelUserListsInt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read (viewModel.data.description.length()) > (0)
            viewModelUserListsItemCountInt1 = (viewModelUserListsModelItemListDescriptionLength) > (0);
            // read String.format(viewModel.USER_LISTS_ITEM_UPDATED_AT_STRING, viewModel.data.updatedAt.getDateFormattedAsNumbers())
            javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvOne = java.lang.String.format(viewModelUSERLISTSITEMUPDATEDATSTRINGOne, viewModelUserListsModelItemListDate);
            // read (viewModel.data.count) > (0) ? View.VISIBLE : View.GONE
            mboundView0ViewVisible = ((viewModelUserListsInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelUserListsItemCountInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (viewModel.data.description.length()) > (0) ? View.VISIBLE : View.GONE
            javaLangStringViewModelUserListsModelItemListDescriptionLengthInt0 = ((viewModelUserListsItemCountInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full rebind (bit 0x2); a later setViewModel sets only 0x1
        // and does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback14);
            this.mboundView10.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Owner splits the header: for an owner, the button and tvNumOfVievs are VISIBLE and
            // imgAvatar and vgCreatedBy are GONE; for anyone else it is the reverse.
            this.button.setVisibility(viewModelOwnerInt0VewVISIBLE);
            this.imgAvatar.setVisibility(viewModelOwnerInt0VewGONEVISIBLE);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgAvatar, viewModelUserListsModelItemListAvatar, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataDescription);
            this.tvDescription.setVisibility(javaLangStringViewModelUserListsModelItemListDescriptionLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserListsModelItemListUserName);
            // The text is the model's updated-at format string filled with the result of
            // getDateFormattedAsNumbers applied to the data's updatedAt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatedAt, javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvOne);
            // tvUpdatedAt and tvMeta share one visibility: with count 3 both are VISIBLE, and with
            // count 0 or below, or no data, both are GONE; tvItemCount's visibility is not changed
            // here.
            this.tvUpdatedAt.setVisibility(mboundView0ViewVisible);
            this.tvMeta.setVisibility(mboundView0ViewVisible);
            // The count text is String.format of the model's count format with the count; for
            // example, a format of "%d items" with count 5 gives "5 items".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCount, javaLangStringFormatImvLayoutUserListsItemDetailHeaderViewTvFour);
            this.tvNumOfVievs.setVisibility(viewModelOwnerInt0VewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUserListsModelItemListTitle);
            this.vgCreatedBy.setVisibility(viewModelOwnerInt0VewGONEVISIBLE);
        }
    }
    /**
     * mViewModel is read once into a local, so the null check and the call use the same object
     * even if setViewModel runs between them; with a null model a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from the button and calls addBusinessToList; id 2 comes from
        // mboundView10 and calls followList; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.addBusinessToList();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.followList();
                }
                break;
            }
        }
    }
}
