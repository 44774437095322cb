/*
 * Binds one list row to a UserListsItemViewModel: the list title, the owner's avatar, up to three
 * bookmark logos, a "+N" count for bookmarks past the third, and a row click that opens the list.
 * Setting the view model, or a change notification from it, raises bits in mDirtyFlags and
 * requests a rebind, and that leads to executeBindings. executeBindings takes and clears the bits
 * under the object lock, then pushes values into the views. Bit 0x1 means the view model changed
 * and 0x2 means a full refresh. Higher bits are set only in a local copy, to choose which bookmark
 * entries may be read.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.telraro.R;

public class ProfileUserListsItemBindingImpl extends ProfileUserListsItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id lookup table, so mapBindings collects all eight
        // bound views without one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView6;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileUserListsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views, matching the indices 0 to 7 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileUserListsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel uses for the view model;
        // bindings 1 to 3 become img1 to img3 in the parent.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ir.telraro.dunro.widget.TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ir.telraro.dunro.widget.TextViewPlus) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.makeramen.roundedimageview.RoundedImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the pass it schedules installs
        // mCallback1 on the root row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set and is replaced here with 0x2 alone, which
                // is enough: each data block tests the mask 0x3 and the click-listener block tests
                // 0x2. All reads and writes of mDirtyFlags happen under synchronized(this).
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding matches for viewModel; any other id is left unset and reported
        // by returning false.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel ViewModel) {
        // Registers the new model in slot 0, replacing any earlier registration, so that its
        // change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed; the rebind request that follows
        // schedules executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId is ignored and
                // returns false.
                return onViewModelChanged((ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty and returns true; other field ids return
            // false and cause no rebind.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataBookmarkJava2String = null;
        java.lang.String viewModelDataBookmarkJava0String = null;
        java.lang.String viewModelDataBookmarkJava1String = null;
        int viewModelDataBookmarkSize3 = 0;
        boolean viewModelDataBookmarkSize1Int2 = false;
        ir.telraro.dunro.dataaccess.model.StandardUserListsUserModel viewModelDataUser = null;
        java.lang.String viewModelDataUserAvatar = null;
        java.lang.String viewModelDataBookmarkJava2LogoUrl = null;
        java.lang.String viewModelDataBookmarkSize10String3String = null;
        int viewModelDataBookmarkSizeInt3 = 0;
        java.lang.String viewModelDataBookmarkJava1LogoUrl = null;
        int viewModelDataBookmarkSize1Int2ViewInt123 = 0;
        boolean viewModelDataBookmarkSize2Int2 = false;
        java.util.List<ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel> viewModelDataBookmark = null;
        boolean viewModelDataBookmarkSize3Int2 = false;
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel viewModel = mViewModel;
        boolean viewModelDataBookmarkSize1Int = false;
        java.lang.String viewModelDataBookmarkJava0LogoUrl = null;
        ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel viewModelDataBookmarkJava0 = null;
        java.lang.String viewModelDataTitle = null;
        ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel viewModelData = null;
        ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel viewModelDataBookmarkJava2 = null;
        ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel viewModelDataBookmarkJava1 = null;

        // Runs on a view-model change (0x1) or a full refresh (0x2). If the view model, its data
        // or the bookmark list is null, the size stays 0 and every comparison below is false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read viewModel.data.user
                    viewModelDataUser = viewModelData.getUser();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.bookmark
                    viewModelDataBookmark = viewModelData.getBookmark();
                }


                if (viewModelDataUser != null) {
                    // read viewModel.data.user.avatar
                    viewModelDataUserAvatar = viewModelDataUser.getAvatar();
                }
                if (viewModelDataBookmark != null) {
                    // read viewModel.data.bookmark.size()
                    viewModelDataBookmarkSize3 = viewModelDataBookmark.size();
                }


                // read viewModel.data.bookmark.size() > 3
                viewModelDataBookmarkSize3Int2 = (viewModelDataBookmarkSize3) > (3);
                // read viewModel.data.bookmark.size() > 0
                viewModelDataBookmarkSize1Int = (viewModelDataBookmarkSize3) > (0);
                // read viewModel.data.bookmark.size() - 3
                viewModelDataBookmarkSizeInt3 = (viewModelDataBookmarkSize3) - (3);
                // read viewModel.data.bookmark.size() > 2
                viewModelDataBookmarkSize2Int2 = (viewModelDataBookmarkSize3) > (2);
                // read viewModel.data.bookmark.size() > 1
                viewModelDataBookmarkSize1Int2 = (viewModelDataBookmarkSize3) > (1);
            // These four blocks turn each size test into one of two local bits: 0x8/0x4 for size >
            // 3, 0x20/0x10 for size > 0, 0x200/0x100 for size > 2, and 0x80/0x40 for size > 1.
            // Only 0x20, 0x80 and 0x200 are tested later, and each one guards a get() index that
            // the size allows.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataBookmarkSize3Int2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataBookmarkSize1Int) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataBookmarkSize2Int2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDataBookmarkSize1Int2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.data.bookmark.size() > 3 ? 0 : 8
                viewModelDataBookmarkSize1Int2ViewInt123 = viewModelDataBookmarkSize3Int2 ? 0 : 8;
                // read "+"+viewModel.data.bookmark.size() - 3
                viewModelDataBookmarkSize10String3String = "+" + (viewModelDataBookmarkSizeInt3);
        }

        // Reached only when the size is above 2, so get(2) stays inside the list. With two
        // bookmarks this block is skipped and the third logo URL stays null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelDataBookmark != null) {
                    // read viewModel.data.bookmark.get(2)
                    viewModelDataBookmarkJava2 = viewModelDataBookmark.get(2);
                }


                if (viewModelDataBookmarkJava2 != null) {
                    // read viewModel.data.bookmark.get(2).logoUrl
                    viewModelDataBookmarkJava2LogoUrl = viewModelDataBookmarkJava2.getLogoUrl();
                }
        }
        // Same guard for index 1; the bit is set only when the list has at least two entries.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelDataBookmark != null) {
                    // read viewModel.data.bookmark.get(1)
                    viewModelDataBookmarkJava1 = viewModelDataBookmark.get(1);
                }


                if (viewModelDataBookmarkJava1 != null) {
                    // read viewModel.data.bookmark.get(1).logoUrl
                    viewModelDataBookmarkJava1LogoUrl = viewModelDataBookmarkJava1.getLogoUrl();
                }
        }
        // Same guard for index 0; the bit is set only when the list is non-empty.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelDataBookmark != null) {
                    // read viewModel.data.bookmark.get(0)
                    viewModelDataBookmarkJava0 = viewModelDataBookmark.get(0);
                }


                if (viewModelDataBookmarkJava0 != null) {
                    // read viewModel.data.bookmark.get(0).logoUrl
                    viewModelDataBookmarkJava0LogoUrl = viewModelDataBookmarkJava0.getLogoUrl();
                }
        }

        // Each slot gets its logo URL only when the list is long enough for it; otherwise an empty
        // string is passed on in its place.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.data.bookmark.size() > 2 ? viewModel.data.bookmark.get(2).logoUrl : ""
                viewModelDataBookmarkJava2String = viewModelDataBookmarkSize2Int2 ? viewModelDataBookmarkJava2LogoUrl : "";
                // read viewModel.data.bookmark.size() > 1 ? viewModel.data.bookmark.get(1).logoUrl : ""
                viewModelDataBookmarkJava1String = viewModelDataBookmarkSize1Int2 ? viewModelDataBookmarkJava1LogoUrl : "";
                // read viewModel.data.bookmark.size() > 0 ? viewModel.data.bookmark.get(0).logoUrl : ""
                viewModelDataBookmarkJava0String = viewModelDataBookmarkSize1Int ? viewModelDataBookmarkJava0LogoUrl : "";
        }

        // Example with five bookmarks: logos 0 to 2 go to img1 to img3, mboundView4 and
        // mboundView5 get visibility 0 (View.VISIBLE), and mboundView5 shows "+2" from 5 - 3. With
        // two bookmarks, img3 gets the empty string and both views get 8 (View.GONE).
        if ((dirtyFlags & 0x3L) != 0) {

            // The bookmark images use ic_business_gallery_empty as their drawable argument; the
            // avatar call below passes null in that position.
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.img1, viewModelDataBookmarkJava0String, false, R.drawable.ic_business_gallery_empty);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.img2, viewModelDataBookmarkJava1String, false, R.drawable.ic_business_gallery_empty);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.img3, viewModelDataBookmarkJava2String, false, R.drawable.ic_business_gallery_empty);
            this.mboundView4.setVisibility(viewModelDataBookmarkSize1Int2ViewInt123);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDataBookmarkSize10String3String);
            this.mboundView5.setVisibility(viewModelDataBookmarkSize1Int2ViewInt123);
            // The title is null when the view model or its data is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDataTitle);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.mboundView7, viewModelDataUserAvatar, false, null);
        }
        // Only the full-refresh bit installs the listener. A later setViewModel does not need to
        // reinstall it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy of mViewModel means the null check and the openList call use the same
        // reference. sourceId is not checked; mCallback1, with id 1, is the only callback created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click while no view model is set does nothing.
            viewModel.openList();
        }
    }
}
