/*
 * Edits a business. The screen loads the business by the "uuid" intent extra, shows it in a tabbed
 * ViewPager and, on save, sends up to four requests (logo delete or upload, field edit, opening
 * hours, claim). Which requests go out depends on flags and logo URIs in the shared businessEdit
 * model, which the picture callbacks also change. Each request is counted with addPendingRequest,
 * and the listener set in onCreate hides the loading overlay when the requests are finished. The
 * model and the current tab are saved across recreation and restored in onCreate.
 */
package ir.telraro.android.editbusiness.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.EventLabel;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.network.API;
import ir.telraro.android.network.ApiError;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.api.service.BusinessService;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.editbusiness.BusinessPictureListener;
import ir.telraro.android.editbusiness.EditBusinessView;
import ir.telraro.android.editbusiness.adapter.EditBusinessPagerAdapter;
import ir.telraro.android.editbusiness.fragment.EditBusinessFragment;
import ir.telraro.android.editbusiness.model.BusinessEdit;
import ir.telraro.android.editbusiness.model.BusinessEditPayload;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.android.view.SlidingTabLayout;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditBusinessActivity extends EditBusinessBaseActivity implements EditBusinessView {

    /**
     * The model shared with the pager adapter and the save logic; it is null until loadBusiness
     * succeeds or state is restored.
     */
    public BusinessEdit businessEdit;
    public View loadingView;
    public MaterialProgressBar progressBar;
    public CustomTextView loadingText;
    public CustomTextView retryText;
    private CustomToolbar toolbar;
    private ViewPager viewPager;
    private BusinessPictureListener pictureListener;
    /**
     * Intent extras as JSON; only "uuid" is read from them.
     */
    private JSONObject extras;
    private EditBusinessPagerAdapter pagerAdapter;
    private Context context = this;

    /**
     * Builds a new adapter around the current businessEdit each time it is called, so it must run
     * only after businessEdit is set. The tab strip is bound last, after the pager already has its
     * adapter and page.
     */
    private void setupTabs(int position) {
        this.pagerAdapter = new EditBusinessPagerAdapter(this.getSupportFragmentManager(), this, businessEdit);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(position);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) this.findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.ep_custom_tab_layout, R.id.tabText);
        slidingTabLayout.setSelectedIndicatorColors(this.getResources().getColor(R.color.title_purple));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(this.viewPager);
    }

    private void loadBusiness() {
        // If "uuid" is missing, the JSONException is only printed and the fetch still runs with
        // this empty value.
        String uuid = "";
        try {
            uuid = this.extras.getString("uuid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BusinessEdit.fetchBusinessEdit(getApplicationContext(), uuid, new BusinessEdit.Callback() {
            @Override
            public void onLoaded(BusinessEdit bp) {
                // A null result is handled the same way as a network error: the spinner is hidden,
                // retry is shown, and an error dialog opens.
                if (bp != null) {
                    loadingView.setVisibility(View.GONE);
                    // The overlay is hidden but its text is switched to the sending message,
                    // because saveBusiness shows the same overlay again while requests run.
                    loadingText.setText("در حال ارسال اطلاعات");
                    businessEdit = bp;
                    toolbar.setTitleText(bp.title);
                    // Opens on tab index 2, the page whose picture fragment onDeletePicture
                    // notifies.
                    setupTabs(2);
                } else {
                    progressBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    retryText.setVisibility(View.VISIBLE);
                    showError("خطا در برقراری ارتباط");
                }
            }

            @Override
            public void onError2(ApiError apiError) {
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryText.setVisibility(View.VISIBLE);
                showError("خطا در برقراری ارتباط");
            }
        });
    }

    @SuppressLint("NewApi")
    private void setupToolbar() {
        toolbar = ((CustomToolbar) this.findViewById(com.google.android.gms.R.id.toolbar));
        toolbar
                .setTitleText("")
                .setSaveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves first, then records the analytics event, whether or not validation
                        // let anything be sent.
                        saveBusiness();
                        Analytics.trackEvent(ScreenName2.EDIT_PAGE, AnalyticsAction2.CLICK, EventLabel.EDIT_PAGE_SAVE_ACTIVITY, 0);
                    }
                })
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onEditPictureClicked() {
        // The base-class picture dialog is opened with its delete option on; its choices come back
        // through onCropDone or onDeletePicture.
        showSelectPictureDialogWithDeleteButton(true);
    }

    public void setPictureListener(BusinessPictureListener businessPictureListener) {
        this.pictureListener = businessPictureListener;
    }

    @Override
    protected void showError(String message) {
        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.init(context);
        messageDialog.setContent("پیغام", message);
        messageDialog.setButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismissDialog();
            }
        });
        messageDialog.showDialog();
    }

    @Override
    public void onSelectPictureError() {
    }

    @Override
    public void clearPictureChanges() {
        // With both URIs cleared, saveBusiness no longer uploads a logo. isActive is left as it
        // is, so a pending logo delete still goes out.
        businessEdit.logoSmallUri = null;
        businessEdit.logoFullSizeUri = null;
    }

    @Override
    protected void resetEdits(boolean hasBeenChanged) {
        if (hasBeenChanged) {
            businessEdit.isVerified = false;
            businessEdit.isClaimed = false;
            businessEdit.isOpen = false;

            businessEdit.openingHours.clear();
            for (BusinessEdit.Day day : businessEdit.specialDays) {
                BusinessEdit.Day newDay = new BusinessEdit.Day();
                newDay.dayName = day.dayName;
                newDay.hours = new BusinessEdit.Hours(day.hours.startTime, day.hours.endTime);
                newDay.hours.secondStartTime = day.hours.secondStartTime;
                newDay.hours.secondEndTime = day.hours.secondEndTime;
                businessEdit.openingHours.add(newDay);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // On ACTION_DOWN outside the focused CustomEditText's global visible rect, focus is
        // cleared and the keyboard hidden. The event is still passed to super, so the tapped view
        // receives it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (currentFocus instanceof CustomEditText) {
                Rect outRect = new Rect();
                currentFocus.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    currentFocus.clearFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void saveBusiness() {
        // hasErrors comes from the base class; when it reports errors, nothing is built or sent.
        if (hasErrors()) {
            // validation failed, nothing is sent
            return;
        }
        // something has changed
        if (businessEdit.isVerified || businessEdit.isOpen || businessEdit.isClaimed || businessEdit.isActive || businessEdit.logoFullSizeUri != null) {
            // This condition matches the set of flags that gate the requests below. The overlay
            // appears only when something may be sent. Example: only isOpen is true → prepareSave,
            // overlay, one PUT, then setSaving(true).
            prepareSave();
            loadingView.setVisibility(View.VISIBLE);
        }
        // data object of every request
        BusinessEditPayload businessEditPayload = new BusinessEditPayload(businessEdit);
        // The payload is built on every save; each part below is sent only when its flag is also
        // set.
        JSONObject editJsonObject = businessEditPayload.getEditJson();
        JSONObject openingHoursJsonObject = businessEditPayload.getOpeningHoursJson();
        JSONObject claimJsonObject = businessEditPayload.getClaimJson();

        // send the requests
        if (businessEdit.isActive) {
            String url = API.getInstance().getLogoUrl(businessEdit.uuid);
            // The pending count is raised before each request starts, so the finished listener
            // cannot fire while a request is still to be counted.
            addPendingRequest();
            JsonRequest.delete(context, url)
                    .a(this.createRequestSubscriber());
        } else if (businessEdit.logoSmallUri != null) {
            // Upload path: resolves the file path of the cropped URI, compresses that file, and
            // sends it as multipart part "file" named after the compressed file. It reports to
            // uploadSubscriber, not to a new request subscriber.
            String imageRealPath = AppUtils.getRealPath(context, businessEdit.logoSmallUri);
            addPendingRequest();
            BusinessService businessService = AppUtils.getApiClient(false).a(BusinessService.class);
            File imageFile = new File(imageRealPath);
            File compressed = AppUtils.getFileCompressor(context).a(imageFile);
            RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), compressed);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", compressed.getName(), filePart);
            businessService
                    .uploadLogo(businessEdit.uuid, part)
                    .a(AndroidSchedulers.mainThread())
                    .b(Schedulers.io())
                    .a(uploadSubscriber);
        }
        // The field edit is POSTed only when the JSON has at least one key and isVerified is set.
        if (editJsonObject != null && editJsonObject.length() != 0 && businessEdit.isVerified) {
            addPendingRequest();
            JsonRequest.post(context, API.getInstance().getEditUrl(businessEdit.uuid), editJsonObject).a(this.createRequestSubscriber());
        }
        // Unlike the edit and claim checks, there is no length check here, so an empty hours
        // object is still PUT when isOpen is set.
        if (openingHoursJsonObject != null && businessEdit.isOpen) {
            addPendingRequest();
            JsonRequest.put(context, API.getInstance().getOpeningHoursUrl(businessEdit.uuid), openingHoursJsonObject).a(this.createRequestSubscriber());
        }
        if (claimJsonObject != null && claimJsonObject.length() != 0 && businessEdit.isClaimed) {
            addPendingRequest();
            JsonRequest.post(context, API.getInstance().getClaimUrl(businessEdit.uuid), claimJsonObject).a(this.createRequestSubscriber());
        }
        // Same condition as the prepareSave block above, so the saving state is entered only when
        // the overlay was shown.
        if (businessEdit.isVerified || businessEdit.isOpen || businessEdit.isClaimed || businessEdit.isActive || businessEdit.logoFullSizeUri != null) {
            setSaving(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.activity_edit_page);
        Analytics.trackScreen(ScreenName2.EDIT_PAGE);
        // extras must be set before loadBusiness runs, because loadBusiness reads "uuid" from it.
        this.extras = AppUtils.getIntentExtras(this.getIntent());
        this.setupToolbar();
        this.viewPager = ((ViewPager) this.findViewById(R.id.viewpager));
        this.loadingView = this.findViewById(R.id.rlLoading);
        this.progressBar = ((MaterialProgressBar) this.findViewById(R.id.progressBar));
        this.loadingText = ((CustomTextView) this.findViewById(R.id.tvLoading));
        this.retryText = ((CustomTextView) this.findViewById(R.id.tvRetry));
        // Retry repeats the initial load and brings back the spinner state that the error path
        // hid.
        this.retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBusiness();
                loadingView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.GONE);
            }
        });
        // Hides the overlay after all counted save requests have finished.
        this.setOnRequestsFinishedListener(new OnRequestsFinishedListener() {
            @Override
            public void onRequestsFinished() {
                loadingView.setVisibility(View.GONE);
            }
        });
        if (savedInstanceState != null) {
            // "edit_page" and "position" are the keys written in onSaveInstanceState.
            this.businessEdit = savedInstanceState.getParcelable("edit_page");
        }
        // The field starts null, so it is non-null here only after a restore. That means
        // savedInstanceState is non-null for the getInt call.
        if (businessEdit != null) {
            toolbar.setTitleText(businessEdit.title);
            setupTabs(savedInstanceState.getInt("position"));
        } else {
            // First start: fetch the business and show the spinner until onLoaded or onError2
            // runs.
            loadBusiness();
            loadingView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryText.setVisibility(View.GONE);
        }
    }

    /**
     * The cropped image becomes both the small and the full-size logo. isActive is cleared so the
     * next save uploads the image instead of deleting the logo. The registered listener, if any,
     * refreshes the preview.
     */
    @Override
    public void onCropDone(Uri uri) {
        Analytics.sendEvent(ScreenName2.EDIT_PAGE.getScreenName(), AnalyticsAction2.EDIT_LOGO.getActionName(),
                businessEdit.title + " - Edited logo",
                0);
        this.businessEdit.isActive = false;
        this.businessEdit.logoSmallUri = uri;
        this.businessEdit.logoFullSizeUri = uri;
        if (this.pictureListener != null) {
            this.pictureListener.onPictureSelected(uri);
        }
    }

    @Override
    public void onDeletePicture() {
        // The next save will send a DELETE to the logo URL. The picture fragment is told only
        // while page 2 is showing.
        this.businessEdit.isActive = true;
        Analytics.sendEvent(ScreenName2.EDIT_PAGE.getScreenName(), AnalyticsAction2.EDIT_LOGO.getActionName(),
                businessEdit.title + " - Deleted logo",
                0);
        if (this.viewPager.getCurrentItem() == 2)
            ((EditBusinessFragment) pagerAdapter.pictureFragment).onLogoDeleted();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the pager before the activity is torn down.
        this.viewPager.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the edited model and the current tab so onCreate can rebuild the tabs without
        // fetching again.
        outState.putParcelable("edit_page", this.businessEdit);
        outState.putInt("position", this.viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }
}
