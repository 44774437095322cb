/*
 * Fills an announcement row from an AnnouncementUiModel, a list position and a
 * NotificationCenterViewModel, and sends taps on the row and on its picture back to that view
 * model. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind: 0x1 is
 * the view model, 0x2 the position, 0x4 the data, and 0x8 means rebind everything. executeBindings
 * then snapshots and clears the bits and updates only the views that depend on them. The body,
 * date, icon and picture depend on data alone, while the title depends on all three inputs. The
 * click listeners are attached only after invalidateAll, and click handling reads the current
 * fields at tap time.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationCenterAnnouncementItemBindingImpl extends NotificationCenterAnnouncementItemBinding  implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the open button's view id to slot 7, so mapBindings puts it at the index the
        // constructor reads for btnNotificationCenterAnnouncementOpen.
        sViewsWithIds.put(ir.telraro.R.id.btn_notification_center_announcement_open, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus bodyText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView openImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NotificationCenterAnnouncementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationCenterAnnouncementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 3, 2, 5 and 6 become the parent's public view fields, in the order its
        // constructor declares them. Slots 0, 1 and 4 are kept as private fields below.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (ir.telraro.dunro.AspectRatioImageView) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[5]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            );
        // Clears the tags that the mapped views carried once they have been placed in the array.
        this.imgNotificationCenterAnnouncementIcon.setTag(null);
        this.imgNotificationCenterAnnouncementPicture.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText = (ir.telraro.dunro.widget.TextViewPlus) bindings[1];
        this.bodyText.setTag(null);
        this.openImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.openImage.setTag(null);
        this.tvNotificationCenterAnnouncementDate.setTag(null);
        this.tvNotificationCenterAnnouncementTitle.setTag(null);
        // Tags the root with this binding, so later lookups on the root view return this object.
        setRootTag(root);
        // listeners
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        // executeBindings attaches id 1 to the whole row and id 2 to the picture, and
        // _internalCallbackOnClick switches on the same ids.
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 also passes the 0xf and 0xc tests in
                // executeBindings, so every view is refreshed and the listeners are attached.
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
        // Three ids are accepted: 164 for position, 140 for data and 62 for the view model. These
        // match the ids each setter passes to notifyPropertyChanged, and any other id returns
        // false.
        if (164 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (140 == variableId) {
            setData((ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.AnnouncementUiModel) variable);
        }
        else if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.AnnouncementUiModel Data) {
        // Data is a plain field that is not registered for change notices. Edits made inside the
        // same object show only after setData is called again.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 passes both the 0xc and 0xf tests, so it refreshes the data-only views and
            // the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 passes only the 0xf test, so it refreshes just the title, the one view that
            // takes the position.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel) {
        // Only the view model is observed, under local field 0, and its change notices arrive
        // through onFieldChange.
        updateRegistration(0, (ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes only the title, which takes the view model's
            // notificationTitleAction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty and returns true, which asks the base class to
        // rebind. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears inside the lock. A setter called during the pass sets its bit
            // again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works on one consistent set of
        // inputs.
        java.lang.Integer position = mPosition;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.AnnouncementUiModel data = mData;
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        java.lang.String createdAt = null;
        java.lang.String url = null;
        java.lang.String body = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.IconUiModel dataIcon = null;
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.TitleUiModel dataTitle = null;
        kotlin.jvm.functions.Function2<ir.telraro.dunro.dataaccess.model.StandardDestinationModel, java.lang.Integer, kotlin.Unit> viewModelNotificationTitleAction = null;
        // safeUnbox turns a null position into 0, so the title binder always receives an int.
        int safeUnboxPosition = 0;
        android.graphics.drawable.ColorDrawable dataIconBackground = null;
        int imgNotificationCenterAnnouncementPictureVISIBILITYImgNotificationCenterAnnouncementPictureAndroidVISIBLEImgNotificationCenterAnnouncementPictureVISIBLEGONE = 0;

        // 0xf matches any of the four input bits, so title, action and position are re-read after
        // any change. Each read is skipped when its owner is null, and its result then stays null.
        if ((dirtyFlags & 0xfL) != 0) {
                // read safeUnbox(position)
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
                if (viewModel != null) {
                    // read viewModel.notificationTitleAction
                    viewModelNotificationTitleAction = viewModel.getNotificationTitleAction();
                }
            // 0xc is data (0x4) or full invalidation (0x8). A change to the position or the view
            // model alone skips these reads.
            if ((dirtyFlags & 0xcL) != 0) {
                ir.telraro.dunro.dataaccess.model.StandardMediaModel dataImage = null;
                if (data != null) {
                    // read data.body
                    body = data.getBody();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.createdAt
                    createdAt = data.getCreatedAt();
                    // read data.icon
                    dataIcon = data.getIcon();
                }

                // read data.image.url
                url = dataImage != null ? dataImage.getUrl() : null;
                if (dataIcon != null) {
                    // read data.icon.background
                    dataIconBackground = dataIcon.getBackground();
                }

                // read data.image.url.length() > 0
                boolean dataImageUrlLengthGt0 = (url != null ? url.length() : 0) > 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if(dataImageUrlLengthGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a row without a picture url gives up
                // the picture's space.
                imgNotificationCenterAnnouncementPictureVISIBILITYImgNotificationCenterAnnouncementPictureAndroidVISIBLEImgNotificationCenterAnnouncementPictureVISIBLEGONE = dataImageUrlLengthGt0 ? 0 : 8;
            }
        }
        // Uses the same 0xc mask. When data is null, every value here is null and the visibility
        // is GONE, so these views are reset rather than keeping their earlier content.
        if ((dirtyFlags & 0xcL) != 0) {
            // Sets the icon's background drawable as its image first, then passes the whole icon
            // model to the fragment's binder, which runs afterward.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNotificationCenterAnnouncementIcon, dataIconBackground);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconBackground(this.imgNotificationCenterAnnouncementIcon, dataIcon);
            this.imgNotificationCenterAnnouncementPicture.setVisibility(imgNotificationCenterAnnouncementPictureVISIBILITYImgNotificationCenterAnnouncementPictureAndroidVISIBLEImgNotificationCenterAnnouncementPictureVISIBLEGONE);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.imgNotificationCenterAnnouncementPicture, url, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, body);
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterIconTint(this.openImage, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationCenterAnnouncementDate, createdAt);
        }
        // Only full invalidation attaches the listeners, and they read the current fields when
        // tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imgNotificationCenterAnnouncementPicture.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // The title takes data, position and the view model's action, so it runs on any of the
        // four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment.setNotificationCenterTitle(this.tvNotificationCenterAnnouncementTitle, dataTitle, viewModelNotificationTitleAction, safeUnboxPosition);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // data
        ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel.AnnouncementUiModel data = mData;
        // viewModel
        ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNotNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // On a picture tap, both the view model and data must be non-null, because the image
            // is read from data; otherwise the tap is ignored.
            case 2: {
                // data.image
                ir.telraro.dunro.dataaccess.model.StandardMediaModel dataImage = null;
                dataJavaLangObjectNotNull = (data) != (null);

                if((viewModelJavaLangObjectNull) && (dataJavaLangObjectNotNull)) {

                        dataImage = data.getImage();

                    viewModel.openImage(dataImage, position);
                }
                break;
            }
            // On a row tap, only the view model must exist. Data and position are passed as they
            // are, and either may be null.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAnnouncement(data, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.image.url.length() > 0
        flag 5 (0x20L): data.image.url.length() > 0
    flag mapping end*/
}
