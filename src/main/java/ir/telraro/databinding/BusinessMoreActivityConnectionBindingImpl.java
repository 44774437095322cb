/*
 * Shows a BusinessMoreViewModel's business data on a contact screen: up to four phone numbers,
 * website, email, address, a map image and a last-updated line. setViewModel registers the model
 * in observable slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either one
 * schedules executeBindings, which takes a snapshot of the pending bits and updates each view's
 * text and visibility. It attaches click listeners only when bit 0x2 was pending. Every clickable
 * view gets an OnClickListener with its own source id, and all of them come back to
 * _internalCallbackOnClick, which switches on that id to run the matching view-model action.
 */
package ir.telraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel;
import ir.telraro.dunro.dataaccess.model.StandardLocationModel;
import ir.telraro.dunro.ui.business.viewmodel.BusinessMoreViewModel;
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionMode;
import ir.telraro.dunro.util.DataBindingUtilKt;
import ir.telraro.dunro.widget.TextViewPlus;
import ir.telraro.generated.callback.OnClickListener;

import java.util.ArrayList;

public class BusinessMoreActivityConnectionBindingImpl extends BusinessMoreActivityConnectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of the box view to slot 23 of the bindings array, so mapBindings can place the
     * view by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener field holds this binding plus a fixed source id. The constructor sets the id
     * for each one, and _internalCallbackOnClick decides what each id does.
     */
    @Nullable
    private final View.OnClickListener addressListener;
    @Nullable
    private final View.OnClickListener callButtonListener;
    @Nullable
    private final View.OnClickListener callLabelThreeListener;
    @Nullable
    private final View.OnClickListener callLabelTwoListener;
    @Nullable
    private final View.OnClickListener directionsButtonListener;
    @Nullable
    private final View.OnClickListener editSuggestLabelListener;
    @Nullable
    private final View.OnClickListener emailListener;
    @NonNull
    private final TextViewPlus editSuggestLabel;
    @Nullable
    private final View.OnClickListener mapListener;
    @Nullable
    private final View.OnClickListener routeFabListener;
    @Nullable
    private final View.OnClickListener routingLabelListener;
    @Nullable
    private final View.OnClickListener tel1Listener;
    @Nullable
    private final View.OnClickListener tel2Listener;
    @Nullable
    private final View.OnClickListener tel3Listener;
    @Nullable
    private final View.OnClickListener tel4Listener;
    @Nullable
    private final View.OnClickListener websiteListener;
    /**
     * Pending-change bits: 0x1 means the view model was replaced or reported a change, and 0x2
     * means a full rebind that also attaches listeners. The field starts at -1 with all bits set,
     * so hasPendingBindings is true until the first bind. Higher bits appear only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The views below are kept only in this class and are not exposed as public fields of the base
     * type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final FloatingActionButton routeFab;
    @NonNull
    private final ImageButton directionsButton;
    @NonNull
    private final TextViewPlus callButton;
    @NonNull
    private final TextViewPlus lastUpdatedLabel;
    @NonNull
    private final TextViewPlus callLabelTwo;
    @NonNull
    private final TextViewPlus callLabelThree;
    @NonNull
    private final TextViewPlus routingLabel;

    static {
        // Only box is resolved this way; index 23 is the last slot of the 24-entry array passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.telraro.android.R.id.box, 23);
    }

    public BusinessMoreActivityConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 24-slot array, indices 0 to 23, which
        // the private constructor then casts into fields.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private BusinessMoreActivityConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the view model is the only observed object. It
        // hands the public views to the base class by array index; for example tel1 is slot 1, web
        // is slot 18 and box is slot 23.
        super(bindingComponent, root, 1,
                (TextViewPlus) bindings[17], (View) bindings[23], (View) bindings[3],
                (View) bindings[6], (View) bindings[9], (TextViewPlus) bindings[20],
                (RoundedImageView) bindings[13], (View) bindings[14],
                (ImageView) bindings[19], (View) bindings[12], (TextViewPlus) bindings[1],
                (TextViewPlus) bindings[4], (TextViewPlus) bindings[7], (TextViewPlus) bindings[10],
                (TextViewPlus) bindings[18]);
        // Clears the tag mapBindings used to locate each view. box is skipped because it was found
        // by its id, not by a tag.
        address.setTag(null);
        dividerTel1.setTag(null);
        dividerTel2.setTag(null);
        dividerTel3.setTag(null);
        email.setTag(null);
        map.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        routingLabel = (TextViewPlus) bindings[11];
        routingLabel.setTag(null);
        routeFab = (FloatingActionButton) bindings[15];
        routeFab.setTag(null);
        directionsButton = (ImageButton) bindings[16];
        directionsButton.setTag(null);
        callButton = (TextViewPlus) bindings[2];
        callButton.setTag(null);
        lastUpdatedLabel = (TextViewPlus) bindings[21];
        lastUpdatedLabel.setTag(null);
        editSuggestLabel = (TextViewPlus) bindings[22];
        editSuggestLabel.setTag(null);
        callLabelTwo = (TextViewPlus) bindings[5];
        callLabelTwo.setTag(null);
        callLabelThree = (TextViewPlus) bindings[8];
        callLabelThree.setTag(null);
        routingHelper.setTag(null);
        separatorEmail.setTag(null);
        separatorTel.setTag(null);
        tel1.setTag(null);
        tel2.setTag(null);
        tel3.setTag(null);
        tel4.setTag(null);
        web.setTag(null);
        // Tags the root view with this binding, so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        tel1Listener = new OnClickListener(this, 1);
        // Source ids pair up by action. Ids 1 and 2 dial phone index 0 (tel1, callButton), 3 and 4
        // dial index 1, 5 and 6 dial index 2, and 7 and 8 dial index 3 (tel4, routingLabel). Id 9
        // opens the map, 10 and 11 start routing, 12 copies the address, 13 opens the website, 14
        // sends email and 15 opens edit suggestion.
        websiteListener = new OnClickListener(this, 13);
        mapListener = new OnClickListener(this, 9);
        callLabelTwoListener = new OnClickListener(this, 4);
        callButtonListener = new OnClickListener(this, 2);
        routeFabListener = new OnClickListener(this, 10);
        callLabelThreeListener = new OnClickListener(this, 6);
        tel3Listener = new OnClickListener(this, 5);
        directionsButtonListener = new OnClickListener(this, 11);
        tel4Listener = new OnClickListener(this, 7);
        tel2Listener = new OnClickListener(this, 3);
        emailListener = new OnClickListener(this, 14);
        addressListener = new OnClickListener(this, 12);
        routingLabelListener = new OnClickListener(this, 8);
        editSuggestLabelListener = new OnClickListener(this, 15);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and fills
        // every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped. Nothing is lost, because 0x2
            // alone already makes every model-derived view update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts; this binding has no included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id this binding accepts for its view model. Any other id is not handled and
        // returns false.
        if (62 == variableId) {
            setViewModel((BusinessMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessMoreViewModel ViewModel) {
        // Registers the new model in slot 0 so its change notifications reach onFieldChange; this
        // replaces whatever was registered in that slot before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model property changed, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, which matches the local field count of 1 given
        // to the super constructor.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BusinessMoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(BusinessMoreViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. A notification with any other field id returns
        // false and schedules no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Takes a snapshot and clears the field under the lock. A change that arrives during
            // binding then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessMoreViewModel viewModel = mViewModel;
        // If bit 0x1 or 0x2 is set, every value derived from the model is recomputed. All of the
        // text and visibility updates below depend on this mask.
        long viewModelDirty = dirtyFlags & 0x3L;
        boolean hasThirdPhone;
        boolean hasSecondPhone;
        boolean hasFirstPhone;
        boolean hasFourthPhone;
        boolean hasEmail;
        boolean hasWebsite;
        String lastUpdatedText;
        String website;
        String mapImageUrl;
        String email;
        String address;
        int websiteVisibility;
        int emailVisibility;
        int locationVisibility;
        ArrayList<String> phones;
        int addressVisibility;
        int firstPhoneVisibility;
        int secondPhoneVisibility;
        int thirdPhoneVisibility;
        int fourthPhoneVisibility;

        if (viewModelDirty != 0) {
            StandardBusinessModel data;
            if (viewModel != null) {
                // A null model or null data leaves every value null. Further down this becomes
                // zero counts, GONE visibilities and an empty last-updated text.
                data = viewModel.getData();
            } else {
                data = null;
            }
            StandardLocationModel location;
            String lastUpdatedDate;
            if (data != null) {
                lastUpdatedDate = data.getLastUpdatedDate();
                website = data.getWebsite();
                phones = data.getAllPhoneNumbersAndMobile();
                mapImageUrl = data.getMapImageUrl();
                email = data.getEmail();
                address = data.getAddress();
                location = data.getLocation();
            } else {
                lastUpdatedDate = null;
                location = null;
                website = null;
                phones = null;
                mapImageUrl = null;
                email = null;
                address = null;
            }

            // A null date gives an empty string rather than null, which clears the label.
            // Otherwise the date is appended to a fixed prefix.
            lastUpdatedText = lastUpdatedDate != null ? "آخرین بروزرسانی اطلاعات: " + lastUpdatedDate : "";
            boolean hasLocation = location != null;

            if (viewModelDirty != 0) {
                if (hasLocation) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // A null value counts as length or size 0, so null and empty strings act the same: the
            // matching view is hidden.
            int websiteCharCount = website != null ? website.length() : 0;
            int phoneCount = phones != null ? phones.size() : 0;
            int emailCharCount = email != null ? email.length() : 0;
            int addressCharCount = address != null ? address.length() : 0;
            locationVisibility = hasLocation ? View.VISIBLE : View.GONE;
            hasWebsite = websiteCharCount > 0;
            // Each phone slot is shown only if the list is long enough. For example, a list of 2
            // numbers makes the first and second flags true and the third and fourth false.
            hasThirdPhone = phoneCount > 2;
            hasSecondPhone = phoneCount > 1;
            hasFirstPhone = phoneCount > 0;
            hasFourthPhone = phoneCount > 3;
            hasEmail = emailCharCount > 0;
            boolean hasAddress = addressCharCount > 0;

            if ((dirtyFlags & 0x3L) != 0) {
                if (hasWebsite) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasThirdPhone) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasSecondPhone) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasFirstPhone) {
                    // Bit 0x8 records that index 0 exists and guards phones.get(0) below. In the
                    // same way, 0x80, 0x20 and 0x800 guard indices 1, 2 and 3.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasFourthPhone) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasEmail) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAddress) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // Missing entries use GONE rather than INVISIBLE, so the layout also drops the space
            // they would take.
            addressVisibility = hasAddress ? View.VISIBLE : View.GONE;
            websiteVisibility = hasWebsite ? View.VISIBLE : View.GONE;
            thirdPhoneVisibility = hasThirdPhone ? View.VISIBLE : View.GONE;
            secondPhoneVisibility = hasSecondPhone ? View.VISIBLE : View.GONE;
            firstPhoneVisibility = hasFirstPhone ? View.VISIBLE : View.GONE;
            fourthPhoneVisibility = hasFourthPhone ? View.VISIBLE : View.GONE;
            emailVisibility = hasEmail ? View.VISIBLE : View.GONE;
        } else {
            // When neither bit is set, none of these values are applied to the views, so these
            // defaults are never shown.
            phones = null;
            locationVisibility = 0;
            hasFourthPhone = false;
            hasWebsite = false;
            hasEmail = false;
            address = null;
            hasThirdPhone = false;
            hasSecondPhone = false;
            hasFirstPhone = false;
            websiteVisibility = 0;
            fourthPhoneVisibility = 0;
            website = null;
            addressVisibility = 0;
            thirdPhoneVisibility = 0;
            lastUpdatedText = null;
            mapImageUrl = null;
            email = null;
            secondPhoneVisibility = 0;
            firstPhoneVisibility = 0;
            emailVisibility = 0;
        }

        // The list is read only when the matching bit says it is long enough. For a list of 3,
        // indices 0 to 2 are read and fourthPhone stays null, with no out-of-range access.
        String firstPhone = (dirtyFlags & 0x8L) != 0 && phones != null ? phones.get(0) : null;
        String fourthPhone = (dirtyFlags & 0x800L) != 0 && phones != null ? phones.get(3) : null;
        String thirdPhone = (dirtyFlags & 0x20L) != 0 && phones != null ? phones.get(2) : null;
        String secondPhone = (dirtyFlags & 0x80L) != 0 && phones != null ? phones.get(1) : null;

        long separatorDirty = dirtyFlags & 0x3L;
        int emailSeparatorVisibility;
        if (separatorDirty != 0) {
            // the email separator is shown only when both website and email are present
            boolean showEmailSeparator = hasEmail && hasWebsite;
            if (separatorDirty != 0) {
                if (showEmailSeparator) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            emailSeparatorVisibility = showEmailSeparator ? View.VISIBLE : View.GONE;
        } else {
            emailSeparatorVisibility = 0;
        }

        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0) {
            // An empty phone slot gets an empty string rather than null, so an old number on
            // screen is overwritten when the list gets shorter.
            if (!hasFirstPhone) {
                firstPhone = "";
            }
            if (!hasThirdPhone) {
                thirdPhone = "";
            }
            if (!hasSecondPhone) {
                secondPhone = "";
            }
            if (!hasFourthPhone) {
                fourthPhone = "";
            }
        } else {
            secondPhone = null;
            firstPhone = null;
            fourthPhone = null;
            thirdPhone = null;
        }

        // Listeners are attached only on a full rebind (bit 0x2), as set by invalidateAll in the
        // constructor. Replacing the view model sets only 0x1 and keeps the existing listeners,
        // which read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.address.setOnClickListener(addressListener);
            this.email.setOnClickListener(emailListener);
            this.map.setOnClickListener(mapListener);
            this.routingLabel.setOnClickListener(routingLabelListener);
            this.routeFab.setOnClickListener(routeFabListener);
            this.directionsButton.setOnClickListener(directionsButtonListener);
            this.callButton.setOnClickListener(callButtonListener);
            this.editSuggestLabel.setOnClickListener(editSuggestLabelListener);
            this.callLabelTwo.setOnClickListener(callLabelTwoListener);
            this.callLabelThree.setOnClickListener(callLabelThreeListener);
            this.tel1.setOnClickListener(tel1Listener);
            this.tel2.setOnClickListener(tel2Listener);
            this.tel3.setOnClickListener(tel3Listener);
            this.tel4.setOnClickListener(tel4Listener);
            this.web.setOnClickListener(websiteListener);
        }
        if (textDirty != 0) {
            // Several views share one visibility. Each phone's divider and call label follow that
            // phone, routeFab and routingHelper follow the map, directionsButton follows the
            // address, and separatorTel and routingLabel follow the fourth phone.
            TextViewBindingAdapter.setText(this.address, address);
            this.address.setVisibility(addressVisibility);
            this.dividerTel1.setVisibility(firstPhoneVisibility);
            this.dividerTel2.setVisibility(secondPhoneVisibility);
            this.dividerTel3.setVisibility(thirdPhoneVisibility);
            TextViewBindingAdapter.setText(this.email, email);
            this.email.setVisibility(emailVisibility);
            this.map.setVisibility(locationVisibility);
            // Runs on every model-driven pass, even when mapImageUrl is null, so the helper also
            // gets null when there is no data.
            DataBindingUtilKt.loadUrl(this.map, mapImageUrl, false, null);
            this.routingLabel.setVisibility(fourthPhoneVisibility);
            this.routeFab.setVisibility(locationVisibility);
            this.directionsButton.setVisibility(addressVisibility);
            this.callButton.setVisibility(firstPhoneVisibility);
            TextViewBindingAdapter.setText(this.lastUpdatedLabel, lastUpdatedText);
            this.callLabelTwo.setVisibility(secondPhoneVisibility);
            this.callLabelThree.setVisibility(thirdPhoneVisibility);
            this.routingHelper.setVisibility(locationVisibility);
            this.separatorEmail.setVisibility(emailSeparatorVisibility);
            this.separatorTel.setVisibility(fourthPhoneVisibility);
            TextViewBindingAdapter.setText(this.tel1, firstPhone);
            this.tel1.setVisibility(firstPhoneVisibility);
            TextViewBindingAdapter.setText(this.tel2, secondPhone);
            this.tel2.setVisibility(secondPhoneVisibility);
            TextViewBindingAdapter.setText(this.tel3, thirdPhone);
            this.tel3.setVisibility(thirdPhoneVisibility);
            TextViewBindingAdapter.setText(this.tel4, fourthPhone);
            this.tel4.setVisibility(fourthPhoneVisibility);
            TextViewBindingAdapter.setText(this.web, website);
            this.web.setVisibility(websiteVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The current model is read at click time, so clicks after a model swap go to the new
        // model and clicks while it is null do nothing.
        BusinessMoreViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if(viewModel != null) {
                    // call takes a zero-based phone index; tel1 and callButton both dial index 0.
                    viewModel.call(0);
                }
                break;
            }
            case 2: {
                if(viewModel != null) {
                    viewModel.call(0);
                }
                break;
            }
            case 3: {
                if(viewModel != null) {
                    viewModel.call(1);
                }
                break;
            }
            case 4: {
                if(viewModel != null) {
                    viewModel.call(1);
                }
                break;
            }
            case 5: {
                if(viewModel != null) {
                    viewModel.call(2);
                }
                break;
            }
            case 6: {
                if(viewModel != null) {
                    viewModel.call(2);
                }
                break;
            }
            case 7: {
                if(viewModel != null) {
                    viewModel.call(3);
                }
                break;
            }
            case 8: {
                if(viewModel != null) {
                    viewModel.call(3);
                }
                break;
            }
            case 9: {
                if(viewModel != null) {
                    viewModel.openMap();
                }
                break;
            }
            case 10: {
                if(viewModel != null) {
                    // routeFab and directionsButton both make the same routing(false) call.
                    viewModel.routing(false);
                }
                break;
            }
            case 11: {
                if(viewModel != null) {
                    viewModel.routing(false);
                }
                break;
            }
            case 12: {
                if(viewModel != null) {
                    // Copies the address from the current data with a fixed label string; nothing
                    // happens when the data is null.
                    StandardBusinessModel viewModelData = viewModel.getData();
                    if(viewModelData != null) {
                        viewModel.copy(viewModelData.getAddress(), "آدرس");
                    }
                }
                break;
            }
            case 13: {
                if(viewModel != null) {
                    viewModel.openWebsite();
                }
                break;
            }
            case 14: {
                if(viewModel != null) {
                    viewModel.sendEmail();
                }
                break;
            }
            case 15: {
                if(viewModel != null) {
                    // editSuggestLabel always asks for MAIN mode.
                    viewModel.editSuggest(BusinessEditSuggestionMode.MAIN);
                }
                break;
            }
        }
    }
}
