/*
 * Binds one user activity row to a ProfileUserActivityViewModel. The row shows the business logo,
 * title, neighbourhood name, rate and vote count, plus the user's avatar thumbnail, the activity
 * text and its creation time. setViewModel, or setVariable with id 62, stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then walks viewModel.model through its
 * business, neighbourhood, rate and user avatar, defaults each missing link to null or 0, and
 * writes every view. The view model is not observed, and a tap on mboundView1 calls openBusiness
 * on the current model.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileUserActivityItemBindingImpl extends ProfileUserActivityItemBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // more and back carry ids but no bound expressions. This map puts them at slots 11 and 12
        // so that mapBindings still finds them for the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.more, 11);
        sViewsWithIds.put(ir.telraro.android.R.id.back, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView7;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus mboundView10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ProfileUserActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 10 for the views with expressions, plus 11 and 12 for more and
        // back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileUserActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no slot to report and
        // returns false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[9]
            , (android.view.View) bindings[11]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[3]
            , (ir.telraro.android.view.BusinessRateView) bindings[4]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ir.telraro.dunro.widget.TextViewPlus) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView10 = (ir.telraro.dunro.widget.TextViewPlus) bindings[10];
        this.mboundView10.setTag(null);
        this.name.setTag(null);
        this.rateBusiness.setTag(null);
        this.rateCount.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit: it passes the 0x3 mask, so construction binds all data views
                // and also attaches the row's click listener.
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
        // 62 is the only variable id accepted here; any other id returns false without changing
        // state.
        if (62 == variableId) {
            setViewModel((ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel ViewModel) {
        // The model is stored without updateRegistration, so changes inside the view model show
        // only after another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes a change during this pass set
            // fresh bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardUserModel viewModelModelUser = null;
        java.lang.String viewModelModelBusinessLogoUrl = null;
        ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel viewModel = mViewModel;
        long viewModelModelCreatedAt = 0;
        boolean viewModelModelBusinessNeighbourhoodNameLengthInt0 = false;
        int viewModelModelBusinessRateCount = 0;
        java.lang.String viewModelModelBusinessRateCountString = null;
        int viewModelModelBusinessNeighbourhoodNameLength = 0;
        java.lang.String viewModelModelBusinessNeighbourhoodName = null;
        java.lang.String viewModelModelContent = null;
        String viewModelModelCreatedAtJavaLangString = null;
        ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel viewModelModelBusinessNeighbourhood = null;
        java.lang.String viewModelModelUserAvatarThumbnail = null;
        java.lang.String viewModelModelBusinessTitle = null;
        ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel.Model viewModelModel = null;
        java.lang.String viewModelModelBusinessRateCountText = null;
        ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelModelBusiness = null;
        ir.telraro.dunro.dataaccess.model.StandardRateModel viewModelModelBusinessRate = null;
        ir.telraro.dunro.dataaccess.model.StandardMediaModel viewModelModelUserAvatar = null;
        int viewModelNeighbourhoodVisiblityViewVisibleViewGONE = 0;

        // Each link is read only when its parent is non-null. A missing link leaves everything
        // below it at the defaults: null strings and model references, a rate count of 0 and a
        // createdAt of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }


                if (viewModelModel != null) {
                    // read viewModel.model.business
                    viewModelModelBusiness = viewModelModel.getBusiness();
                    // read viewModel.model.user
                    viewModelModelUser = viewModelModel.getUser();
                    // read viewModel.model.content
                    viewModelModelContent = viewModelModel.getContent();
                    // read viewModel.model.createdAt
                    viewModelModelCreatedAt = viewModelModel.getCreatedAt();
                }


                if (viewModelModelBusiness != null) {
                    // read viewModel.model.business.logoUrl
                    viewModelModelBusinessLogoUrl = viewModelModelBusiness.getLogoUrl();
                    // read viewModel.model.business.neighbourhood
                    viewModelModelBusinessNeighbourhood = viewModelModelBusiness.getNeighbourhood();
                    // read viewModel.model.business.title
                    viewModelModelBusinessTitle = viewModelModelBusiness.getTitle();
                    // read viewModel.model.business.rate
                    viewModelModelBusinessRate = viewModelModelBusiness.getRate();
                }


                // createdAt is then turned into its decimal text, so a missing model still sends
                // "0" to the date helper. For example, createdAt 42 becomes "42".
                if (viewModelModelUser != null) {
                    // read viewModel.model.user.avatar
                    viewModelModelUserAvatar = viewModelModelUser.getAvatar();
                }
                // read java.lang.String.valueOf(viewModel.model.createdAt)
                viewModelModelCreatedAtJavaLangString = java.lang.String.valueOf(viewModelModelCreatedAt);


                if (viewModelModelBusinessNeighbourhood != null) {
                    // read viewModel.model.business.neighbourhood.name
                    viewModelModelBusinessNeighbourhoodName = viewModelModelBusinessNeighbourhood.getName();
                }
                // A missing rate leaves the count at 0, so rateCount shows 0 plus the suffix. For
                // example, count 12 becomes "12", then a space and the fixed suffix.
                if (viewModelModelBusinessRate != null) {
                    // read viewModel.model.business.rate.count
                    viewModelModelBusinessRateCount = viewModelModelBusinessRate.getCount();
                }
                if (viewModelModelUserAvatar != null) {
                    // read viewModel.model.user.avatar.thumbnail
                    viewModelModelUserAvatarThumbnail = viewModelModelUserAvatar.getThumbnail();
                }


                // A null name and an empty name both leave the length at 0, which hides the
                // ImageView mboundView5. A name of length 5 makes it VISIBLE, and mboundView7
                // shows the name itself.
                if (viewModelModelBusinessNeighbourhoodName != null) {
                    // read viewModel.model.business.neighbourhood.name.length()
                    viewModelModelBusinessNeighbourhoodNameLength = viewModelModelBusinessNeighbourhoodName.length();
                }
                // read String.valueOf(viewModel.model.business.rate.count)
                viewModelModelBusinessRateCountString = java.lang.String.valueOf(viewModelModelBusinessRateCount);


                // read viewModel.model.business.neighbourhood.name.length() > 0
                viewModelModelBusinessNeighbourhoodNameLengthInt0 = ((viewModelModelBusinessNeighbourhoodNameLength) > (0));


                // read String.valueOf(viewModel.model.business.rate.count) + " رای"
                viewModelModelBusinessRateCountText = viewModelModelBusinessRateCountString + " رای";
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelModelBusinessNeighbourhoodNameLengthInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.model.business.neighbourhood.name.length() > 0 ? View.VISIBLE : View.GONE
                viewModelNeighbourhoodVisiblityViewVisibleViewGONE = (viewModelModelBusinessNeighbourhoodNameLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Null values are written too, so a row shown with a missing model or business clears its
        // texts instead of keeping the previous ones.
        if ((dirtyFlags & 0x3L) != 0) {

            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.avatar, viewModelModelBusinessLogoUrl, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelModelContent);
            // mboundView10 receives the raw createdAt as a decimal string, and the helper turns it
            // into the displayed text.
            ir.telraro.dunro.util.DataBindingUtilKt.setTextAsIntervalDateString(this.mboundView10, viewModelModelCreatedAtJavaLangString);
            this.mboundView5.setVisibility(viewModelNeighbourhoodVisiblityViewVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelModelBusinessNeighbourhoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelModelBusinessTitle);
            // rateBusiness gets the rate model itself, which is null when the business or its rate
            // is missing.
            this.rateBusiness.update(viewModelModelBusinessRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCount, viewModelModelBusinessRateCountText);
            ir.telraro.dunro.util.DataBindingUtilKt.loadUrl(this.userAvatar, viewModelModelUserAvatarThumbnail, false, null);
        }
        // The listener is attached only on full invalidation; setViewModel does not need it again,
        // because the click reads mViewModel when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ir.telraro.dunro.ui.profile.viewmodel.ProfileUserActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at tap time, so a tap with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openBusiness();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.model.business.neighbourhood.name.length() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.model.business.neighbourhood.name.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
