/*
 * Binds a business detail layout to a BusinessViewModel. It maps the inflated views into fields,
 * turns view-model state into texts, a drawable and visibilities, and sends view clicks back to
 * view-model actions. Changes arrive as bits in mDirtyFlags, set by invalidateAll, setViewModel or
 * onChangeViewModel. executeBindings takes and clears those bits, recomputes only the groups of
 * values whose input bits are set, then writes them to the views. Click listeners are built once
 * in the constructor, each with its own id, and are attached on the first full pass; every click
 * comes back through _internalCallbackOnClick, which switches on that id.
 */
package ir.telraro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.telraro.android.util.KutilKt;
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardLocationModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessOwnershipStatus;
import ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.ActionButtonPlus;

import java.util.ArrayList;

/**
 * Observes one object, the view model, under local field id 0, and acts as the listener target so
 * that each click listener can hand its source id back to this instance.
 */
public class BusinessActivityMoreBindingImpl extends BusinessActivityMoreBinding implements ir.telraro.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression, so mapBindings can still place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 24 to 28 use ids from the app's resource class and slot 29 an id from
        // ir.telraro.android.R; together with the tagged views they fill the 30 slots the public
        // constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.telraro.R.id.tv_business_place_information_title, 24);
        sViewsWithIds.put(ir.telraro.R.id.img_business_address_icon, 25);
        sViewsWithIds.put(ir.telraro.R.id.more, 26);
        sViewsWithIds.put(ir.telraro.R.id.moreText, 27);
        sViewsWithIds.put(ir.telraro.R.id.tv_business_other_info_dsc, 28);
        sViewsWithIds.put(ir.telraro.android.R.id.box, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * These five views plus the root have bindings but no field in the base binding, so the
     * constructor reads them itself, from slots 18, 21, 22, 5, 6 and 0.
     */
    @NonNull
    private final FloatingActionButton routingButton;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus lastUpdatedText;
    @NonNull
    private final ir.telraro.dunro.widget.TextViewPlus editSuggestView;
    @NonNull
    private final ActionButtonPlus callButton;
    @NonNull
    private final ir.telraro.dunro.widget.ActionButtonPlus conversationButton;
    /**
     * Each listener is created once in the constructor with its view's id, which matches the
     * number in its field name; it only forwards the click to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows it to 0x8. Bits: 0x1 view model replaced or all its properties
     * changed, 0x2 property 50 changed, 0x4 property 127 changed, 0x8 full rebind. Higher bits
     * only ever appear in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 30-slot array from the tagged views and
     * sViewsWithIds, then the private constructor takes its views from that array.
     */
    public BusinessActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base constructor is the count of observed local fields; the view model
     * is the only one. The remaining arguments are base-class views cast from their fixed slots.
     */
    private BusinessActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[19]
            , (android.view.View) bindings[29]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[10]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[12]
            , (ir.telraro.dunro.widget.ActionButtonPlus) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[20]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[17]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[28]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[15]
            , (ir.telraro.dunro.widget.TextViewPlus) bindings[24]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            );
        // Clears the tag each bound view carried in the inflated layout; mapBindings has already
        // used it to place the view in the array, so the binding needs it no more.
        this.address.setTag(null);
        this.btnBusinessClaimedInstagram.setTag(null);
        this.btnBusinessClaimedTelegram.setTag(null);
        this.btnBusinessNotClaimedCall.setTag(null);
        this.btnBusinessNotClaimedInstagram.setTag(null);
        this.btnBusinessNotClaimedTelegram.setTag(null);
        this.btnBusinessNotClaimedTwitter.setTag(null);
        this.btnBusinessReserve.setTag(null);
        this.imgBusinessPhone.setTag(null);
        this.llBusinessClaimedCallContainer.setTag(null);
        this.map.setTag(null);
        // The root layout always sits in slot 0 of the array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.routingButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18];
        this.routingButton.setTag(null);
        this.lastUpdatedText = (ir.telraro.dunro.widget.TextViewPlus) bindings[21];
        this.lastUpdatedText.setTag(null);
        this.editSuggestView = (ir.telraro.dunro.widget.TextViewPlus) bindings[22];
        this.editSuggestView.setTag(null);
        this.callButton = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[5];
        this.callButton.setTag(null);
        this.conversationButton = (ir.telraro.dunro.widget.ActionButtonPlus) bindings[6];
        this.conversationButton.setTag(null);
        this.moreAct.setTag(null);
        this.rlBusinessClaimedContactInfo.setTag(null);
        this.routingHelper.setTag(null);
        this.tvBusinessPhoneNumber.setTag(null);
        this.vBusinessClaimedInstagramDivider.setTag(null);
        this.vBusinessClaimedTelegramDivider.setTag(null);
        this.vBusinessPhoneNumberDivider.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback4 = new ir.telraro.generated.callback.OnClickListener(this, 4);
        mCallback8 = new ir.telraro.generated.callback.OnClickListener(this, 8);
        mCallback6 = new ir.telraro.generated.callback.OnClickListener(this, 6);
        mCallback11 = new ir.telraro.generated.callback.OnClickListener(this, 11);
        mCallback2 = new ir.telraro.generated.callback.OnClickListener(this, 2);
        mCallback13 = new ir.telraro.generated.callback.OnClickListener(this, 13);
        mCallback3 = new ir.telraro.generated.callback.OnClickListener(this, 3);
        mCallback9 = new ir.telraro.generated.callback.OnClickListener(this, 9);
        mCallback5 = new ir.telraro.generated.callback.OnClickListener(this, 5);
        mCallback14 = new ir.telraro.generated.callback.OnClickListener(this, 14);
        mCallback10 = new ir.telraro.generated.callback.OnClickListener(this, 10);
        mCallback7 = new ir.telraro.generated.callback.OnClickListener(this, 7);
        mCallback12 = new ir.telraro.generated.callback.OnClickListener(this, 12);
        mCallback15 = new ir.telraro.generated.callback.OnClickListener(this, 15);
        mCallback1 = new ir.telraro.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners are built, because the first executeBindings it schedules
        // attaches them under the 0x8 bit; if it came first, that pass would attach null
        // listeners.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8 rather than OR-ing it in. 0x8 lies inside every mask that
     * executeBindings tests (0x9, 0xb, 0xd and 0xf), so the next pass recomputes all values and
     * attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; the views are not touched during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change bit is set until executeBindings zeroes the field at the
        // start of its pass.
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
            setViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel) {
        // Moves observation at local field 0 to the given view model, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 feeds all three groups in executeBindings (masks 0x9, 0xb and 0xd), since a
            // different view model can change every bound value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is the only observed object, so every other local field id returns false
        // and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel ViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so it is treated like a new view model
        // and sets 0x1; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // Property 50 sets 0x2, which only the ownership mask 0xb tests, so only the
            // ownership-dependent visibilities are recomputed and written.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // Property 127 sets 0x4, which only the ticketing mask 0xd tests, so only the
            // ticketing-dependent visibilities are redone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id returns false, so a change the layout does not use schedules no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that lands while views are being
        // written sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        BusinessViewModel viewModel = mViewModel;
        StandardBusinessModel viewModelData = null;
        int dataReservableVisibility = 0;
        // Starts true. It ends as the result of the non-empty phone test, and is forced false
        // further down when ticketing is shown.
        boolean hasPhoneNumber = true;
        boolean viewModelShowTicketingNot = false;
        boolean viewModelFindSocialMediaTelegram = false;
        Drawable phoneNumberDrawableLeft = null;
        boolean isNotClaimed = false;
        int claimedContactInfoVisibility = 0;
        int dataAddressVisibility = 0;
        int dataLocationVisibility = 0;
        String dataAddress = null;
        int dataPhoneNumberLength = 0;
        int telegramVisibility = 0;
        int phoneNumberVisibility = 0;
        int phoneNumberDividerVisibility = 0;
        boolean dataPhoneNumberNotEmpty = false;
        String lastUpdatedDateText = null;
        int instagramVisibility = 0;
        String dataMapImageUrl = null;
        boolean viewModelFindSocialMediaInstagram = false;
        String dataPhoneNumber = null;
        int showTicketingVisibility = 0;

        // 0xf covers all four input bits. Inside are three groups: data (0x9: new view model or
        // full rebind), ticketing (0xd) and ownership (0xb).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null view model the data stays null, both social flags stay false, and
                // every value below falls to its empty case.
                if (viewModel != null) {
                    viewModelFindSocialMediaTelegram = viewModel.findSocialMedia("telegram");
                    viewModelFindSocialMediaInstagram = viewModel.findSocialMedia("instagram");
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // The bits OR'd into the local copy here and below record which branch each test
                // took. Later blocks read 0x20, 0x80, 0x2000000 and 0x800000000 to decide whether
                // to fetch values that this pass's groups did not compute.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModelFindSocialMediaTelegram) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModelFindSocialMediaInstagram) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                telegramVisibility = viewModelFindSocialMediaTelegram ? View.VISIBLE : View.GONE;
                instagramVisibility = viewModelFindSocialMediaInstagram ? View.VISIBLE : View.GONE;

                ArrayList<String> dataAllPhoneNumbersAndMobile = null;
                StandardLocationModel dataLocation = null;
                String dataLastUpdatedDate = null;
                boolean dataReservable = false;
                // With null data every field keeps its default; for example address null gives
                // length 0, so the address row is GONE.
                if (viewModelData != null) {
                    dataAllPhoneNumbersAndMobile = viewModelData.getAllPhoneNumbersAndMobile();
                    dataMapImageUrl = viewModelData.getMapImageUrl();
                    dataLocation = viewModelData.getLocation();
                    dataLastUpdatedDate = viewModelData.getLastUpdatedDate();
                    dataReservable = viewModelData.isReservable();
                    dataAddress = viewModelData.getAddress();
                    dataPhoneNumber = viewModelData.getPhoneNumber();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= dataReservable ? 0x80000000L : 0x40000000L;
                }
                // A null list counts as zero numbers, which gives the transparent drawable below.
                int dataAllPhoneNumbersAndMobileSize = dataAllPhoneNumbersAndMobile != null ? dataAllPhoneNumbersAndMobile.size() : 0;
                boolean dataLocationNotNull = dataLocation != null;
                // Fills the business_last_updated resource string with the date value; this
                // happens only in the data group, so the text changes only when 0x1 or 0x8 is set.
                lastUpdatedDateText = String.format(lastUpdatedText.getResources().getString(ir.telraro.R.string.business_last_updated),
                        dataLastUpdatedDate);
                // The reserve button and its listener's reservation dialog are reachable only when
                // the data is reservable.
                dataReservableVisibility = dataReservable ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= dataLocationNotNull ? 0x8000000000L : 0x4000000000L;
                }
                // A null or empty address both give length 0 and hide the address view.
                int dataAddressLength = dataAddress != null ? dataAddress.length() : 0;
                int dataPhoneNumberLength1 = 0;
                // Both lengths come from the same phone number. The first drives the divider and
                // the call button, the second the number text and its icon, and each gets its own
                // branch bit. For example, a five-character number gives 5 for both, so all four
                // are VISIBLE.
                if (dataPhoneNumber != null) {
                    dataPhoneNumberLength = dataPhoneNumber.length();
                    dataPhoneNumberLength1 = dataPhoneNumber.length();
                }
                // For example, a list of two numbers gives 2 > 1, so the arrow is used; with one
                // number or none the transparent drawable is used, and in both cases the drawable
                // is set, which replaces any arrow from an earlier pass.
                boolean hasMoreThanOnePhoneNumber = dataAllPhoneNumbersAndMobileSize > 1;
                dataLocationVisibility = dataLocationNotNull ? View.VISIBLE : View.GONE;
                boolean dataAddressNotEmpty = dataAddressLength > 0;
                dataPhoneNumberNotEmpty = dataPhoneNumberLength > 0;
                boolean dataPhoneNumberNotEmpty1 = dataPhoneNumberLength1 > 0;
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= hasMoreThanOnePhoneNumber ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= dataAddressNotEmpty ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= dataPhoneNumberNotEmpty ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= dataPhoneNumberNotEmpty1 ? 0x800L : 0x400L;
                }
                // an expand arrow is shown only when there is more than one number to pick from
                if (hasMoreThanOnePhoneNumber) {
                    phoneNumberDrawableLeft = ViewDataBinding.getDrawableFromResource(tvBusinessPhoneNumber,
                            ir.telraro.R.drawable.ic_expand_bottom_black_18dp);
                }
                else {
                    phoneNumberDrawableLeft = ViewDataBinding.getDrawableFromResource(tvBusinessPhoneNumber,
                            ir.telraro.R.drawable.transparent);
                }
                dataAddressVisibility = dataAddressNotEmpty ? View.VISIBLE : View.GONE;
                phoneNumberVisibility = dataPhoneNumberNotEmpty1 ? View.VISIBLE : View.GONE;
                phoneNumberDividerVisibility = dataPhoneNumberNotEmpty ? View.VISIBLE : View.GONE;
            }
            // The ticketing group runs on 0x1, 0x4 or 0x8; with no view model, ticketing counts as
            // off.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelShowTicketing = false;
                if (viewModel != null) {
                    // read viewModel.showTicketing
                    viewModelShowTicketing = viewModel.getShowTicketing();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelShowTicketing ? 0x200000000L : 0x100000000L;
                }
                showTicketingVisibility = viewModelShowTicketing ? View.VISIBLE : View.GONE;
                // The negation is kept because its branch bit 0x800000000 later decides whether
                // the phone number must be read again.
                viewModelShowTicketingNot = !viewModelShowTicketing;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelShowTicketingNot) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // The ownership group runs on 0x1, 0x2 or 0x8 and decides which contact layout,
            // claimed or not claimed, is shown.
            if ((dirtyFlags & 0xbL) != 0) {
                BusinessOwnershipStatus viewModelBusinessOwnershipStatus = null;
                if (viewModel != null) {
                    // read viewModel.businessOwnershipStatus
                    viewModelBusinessOwnershipStatus = viewModel.getBusinessOwnershipStatus();
                }
                // A null status, for example with no view model, counts as claimed: isNotClaimed
                // is false and the claimed contact info is VISIBLE.
                isNotClaimed = viewModelBusinessOwnershipStatus == BusinessOwnershipStatus.NOT_CLAIMED;
                boolean isClaimed = viewModelBusinessOwnershipStatus != BusinessOwnershipStatus.NOT_CLAIMED;
                if ((dirtyFlags & 0xbL) != 0) {
                    // The not-claimed branch sets 0x20, 0x80 and 0x2000000, the bits that make the
                    // later blocks look up Twitter, Telegram and Instagram availability.
                    if (isNotClaimed) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x2000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= isClaimed ? 0x80000L : 0x40000L;
                }
                claimedContactInfoVisibility = isClaimed ? View.VISIBLE : View.GONE;
            }
        }
        // When only 0x2 is dirty the data group did not run, so the Telegram flag would still be
        // false; this reads it for a not-claimed business. The inner 0x9 check only marks branch
        // bits when the data group also ran.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelFindSocialMediaTelegram = viewModel.findSocialMedia("telegram");
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelFindSocialMediaTelegram) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // Twitter is looked up only on the not-claimed branch (0x20) and with a view model; in
        // every other case it stays false.
        boolean viewModelFindSocialMediaTwitter = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.findSocialMedia("twitter") : false;
        // Same reason as the Telegram block above: Instagram is read again for a not-claimed
        // business when the data group may have been skipped.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                viewModelFindSocialMediaInstagram = viewModel.findSocialMedia("instagram");
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= viewModelFindSocialMediaInstagram ? 0x20000L : 0x10000L;
            }
        }
        // Set only when the ticketing group ran and ticketing is off. The phone number is read
        // again because the data group may not have run in this pass, for example when only 0x4 is
        // dirty. A null number falls back to the length from the data group, which is 0 if that
        // group did not run.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            if (viewModelData != null) {
                dataPhoneNumber = viewModelData.getPhoneNumber();
            }
            if ((dataPhoneNumber != null ? dataPhoneNumber.length() : dataPhoneNumberLength) <= 0) {
                hasPhoneNumber = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasPhoneNumber ? 0x200L : 0x100L;
            }
        }
        else {
            // Otherwise the data group's result is reused; it is false if that group did not run
            // in this pass.
            hasPhoneNumber = dataPhoneNumberNotEmpty;
        }
        int twitterNotClaimedVisibility = 0;
        int telegramNotClaimedVisibility = 0;
        int instagramNotClaimedVisibility = 0;
        // The ownership group decides the three social buttons of the not-claimed layout.
        if ((dirtyFlags & 0xbL) != 0) {
            // social media buttons of the unclaimed layout are shown only for unclaimed businesses
            if (!isNotClaimed) {
                viewModelFindSocialMediaTwitter = false;
            }
            if (!isNotClaimed) {
                viewModelFindSocialMediaTelegram = false;
            }
            if (!isNotClaimed) {
                viewModelFindSocialMediaInstagram = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= viewModelFindSocialMediaTwitter ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= viewModelFindSocialMediaTelegram ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= viewModelFindSocialMediaInstagram ? 0x8000000L : 0x4000000L;
            }
            // For example, a not-claimed business whose view model reports Telegram gets a VISIBLE
            // Telegram button; for a claimed business all three are GONE, whatever the view model
            // reports.
            twitterNotClaimedVisibility = viewModelFindSocialMediaTwitter ? View.VISIBLE : View.GONE;
            telegramNotClaimedVisibility = viewModelFindSocialMediaTelegram ? View.VISIBLE : View.GONE;
            instagramNotClaimedVisibility = viewModelFindSocialMediaInstagram ? View.VISIBLE : View.GONE;
        }
        int callNotClaimedVisibility = 0;
        // The ticketing group decides the call button of the not-claimed layout.
        if ((dirtyFlags & 0xdL) != 0) {
            // Showing ticketing hides this call button. For example, with ticketing off and a
            // five-character number hasPhoneNumber is true and the button is VISIBLE; with
            // ticketing on it is GONE for any number.
            if (!viewModelShowTicketingNot) {
                hasPhoneNumber = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= hasPhoneNumber ? 0x800000L : 0x400000L;
            }
            callNotClaimedVisibility = hasPhoneNumber ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind (0x8). They are fixed objects that read
            // mViewModel at click time, so a new view model needs no new listeners.
            this.address.setOnClickListener(mCallback12);
            this.btnBusinessClaimedInstagram.setOnClickListener(mCallback7);
            this.btnBusinessClaimedTelegram.setOnClickListener(mCallback8);
            this.btnBusinessNotClaimedCall.setOnClickListener(mCallback6);
            this.btnBusinessNotClaimedInstagram.setOnClickListener(mCallback1);
            this.btnBusinessNotClaimedTelegram.setOnClickListener(mCallback3);
            this.btnBusinessNotClaimedTwitter.setOnClickListener(mCallback2);
            this.btnBusinessReserve.setOnClickListener(mCallback15);
            this.map.setOnClickListener(mCallback10);
            this.routingButton.setOnClickListener(mCallback11);
            this.editSuggestView.setOnClickListener(mCallback14);
            this.callButton.setOnClickListener(mCallback4);
            this.conversationButton.setOnClickListener(mCallback5);
            this.moreAct.setOnClickListener(mCallback13);
            this.tvBusinessPhoneNumber.setOnClickListener(mCallback9);
        }
        // Writes the data group's values. They are written even when they are defaults, so a null
        // view model or null data clears texts and hides the dependent views.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.address, dataAddress);
            this.address.setVisibility(dataAddressVisibility);
            this.btnBusinessClaimedInstagram.setVisibility(instagramVisibility);
            this.btnBusinessClaimedTelegram.setVisibility(telegramVisibility);
            this.btnBusinessReserve.setVisibility(dataReservableVisibility);
            this.imgBusinessPhone.setVisibility(phoneNumberVisibility);
            this.map.setVisibility(dataLocationVisibility);
            // The map image is loaded from the data's URL on each data-group pass, including when
            // that URL is null.
            DataBindingUtilKt.loadUrl(this.map, dataMapImageUrl, false, null);
            this.routingButton.setVisibility(dataLocationVisibility);
            TextViewBindingAdapter.setText(this.lastUpdatedText, lastUpdatedDateText);
            // The call button uses the divider's visibility, so both follow whether the phone
            // number is non-empty.
            this.callButton.setVisibility(phoneNumberDividerVisibility);
            this.routingHelper.setVisibility(dataLocationVisibility);
            TextViewBindingAdapter.setText(this.tvBusinessPhoneNumber, dataPhoneNumber);
            this.tvBusinessPhoneNumber.setVisibility(phoneNumberVisibility);
            this.tvBusinessPhoneNumber.setDrawableLeftCompat(phoneNumberDrawableLeft);
            this.vBusinessClaimedInstagramDivider.setVisibility(instagramVisibility);
            this.vBusinessClaimedTelegramDivider.setVisibility(telegramVisibility);
            this.vBusinessPhoneNumberDivider.setVisibility(phoneNumberDividerVisibility);
        }
        // The ticketing mask also covers callNotClaimedVisibility, which was computed under that
        // same mask above.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnBusinessNotClaimedCall.setVisibility(callNotClaimedVisibility);
            this.llBusinessClaimedCallContainer.setVisibility(showTicketingVisibility);
            this.conversationButton.setVisibility(showTicketingVisibility);
        }
        // The ownership mask covers the three not-claimed social buttons and the claimed contact
        // container.
        if ((dirtyFlags & 0xbL) != 0) {
            this.btnBusinessNotClaimedInstagram.setVisibility(instagramNotClaimedVisibility);
            this.btnBusinessNotClaimedTelegram.setVisibility(telegramNotClaimedVisibility);
            this.btnBusinessNotClaimedTwitter.setVisibility(twitterNotClaimedVisibility);
            this.rlBusinessClaimedContactInfo.setVisibility(claimedContactInfoVisibility);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing when it is null, so a click
        // that comes before setViewModel, or after a null is set, is ignored.
        switch(sourceId) {
            // Ids 4, 6 and 9 (the call button, the not-claimed call button and the phone number
            // text) all lead to the same fastCall.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fastCall();
                }
                break;
            }
            // Ids 8 and 3 (the claimed and not-claimed Telegram buttons) both pass the view
            // model's Telegram link to openWebsiteInBrowserIfPossible.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    KutilKt.openWebsiteInBrowserIfPossible(viewModel.getSocialMediaLink("telegram"));
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fastCall();
                }
                break;
            }
            // Id 11 is the routing button, which is visible only when the data has a location.
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.routing();
                }
                break;
            }
            // Id 2 is the Twitter button of the not-claimed layout, the only Twitter button bound
            // here.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    KutilKt.openWebsiteInBrowserIfPossible(viewModel.getSocialMediaLink("twitter"));
                }
                break;
            }
            // Id 13 is the moreAct view; it opens the detail page.
            case 13: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetailPage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    KutilKt.openWebsiteInBrowserIfPossible(viewModel.getSocialMediaLink("telegram"));
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fastCall();
                }
                break;
            }
            // Id 5 is the conversation button, which is shown only while ticketing is shown.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openConversation();
                }
                break;
            }
            // Id 14 is the edit-suggestion text view.
            case 14: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.editSuggest()
                    viewModel.editSuggest();
                }
                break;
            }
            // Id 10 is the map image, which is visible only when the data has a location.
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMap();
                }
                break;
            }
            // Ids 7 and 1 (the claimed and not-claimed Instagram buttons) both open the Instagram
            // link.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    KutilKt.openWebsiteInBrowserIfPossible(viewModel.getSocialMediaLink("instagram"));
                }
                break;
            }
            // Id 12 is the address text. It copies the data's address together with a fixed label
            // string, and does nothing if either the view model or its data is null.
            case 12: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.data != null
                boolean viewModelDataJavaLangObjectNull = false;
                // viewModel.data
                ir.telraro.dunro.dataaccess.model.StandardBusinessModel viewModelData = null;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelData = viewModel.getData();
                    viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                    if (viewModelDataJavaLangObjectNull) {
                        viewModel.copy(viewModelData.getAddress(), "آدرس");
                    }
                }
                break;
            }
            // Id 15 is the reserve button, which is shown only for reservable data.
            case 15: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showReservationDialog();
                }
                break;
            }
            // Id 1 is the Instagram button of the not-claimed layout and does the same as id 7.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ir.telraro.dunro.ui.business.viewmodel.BusinessViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    KutilKt.openWebsiteInBrowserIfPossible(viewModel.getSocialMediaLink("instagram"));
                }
                break;
            }
        }
    }

}
