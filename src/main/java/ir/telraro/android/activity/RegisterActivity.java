/*
 * Walks the user through registering a place as a wizard of view layers inside one activity. The
 * user chooses a registration type, long-presses a spot on the map at a high enough zoom, and
 * enters a title that starts a nearby search for existing matches. The user then picks guilds,
 * fills a contact form and posts it, after a captcha when the server asks for one. Each step shows
 * or hides layers, and onBackPressed checks those visibilities in a fixed order to step backwards.
 * The type, marker coordinates, form URL and checked guilds are set by earlier steps and read
 * together by createPairsForPost when posting.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.AnalyticsLabel;
import ir.telraro.android.AnalyticsTracker;
import ir.telraro.android.R;
import ir.telraro.android.business.BusinessActivity;
import ir.telraro.android.dialog.CustomProgressDialog;
import ir.telraro.android.network.ApiClient;
import ir.telraro.android.network.ApiConfig;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.network.SearchErrorType;
import ir.telraro.android.ui.SnackbarFactory;
import ir.telraro.android.util.ActivityHelper;
import ir.telraro.android.util.PrefsHelper;
import ir.telraro.android.util.ConnectivityUtils;
import ir.telraro.android.util.DialogHelper;
import ir.telraro.android.util.GeoUtils;
import ir.telraro.android.util.LocationHelper;
import ir.telraro.android.util.Logger;
import ir.telraro.android.util.ResponseUtil;
import ir.telraro.android.model.SearchResult;
import ir.telraro.android.view.CustomButton;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.android.view.CustomScrollView;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.IconicCustomEditText;
import ir.telraro.android.view.NoTextButton;
import ir.telraro.android.view.SelectGuildFromListView;
import ir.telraro.android.view.SelectSearchResultFromListView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * The activity registers itself as the map's long-click, camera-change and marker-drag listener in
 * setupMapIfNeeded, so these callbacks only fire once the map has been obtained.
 */
public class RegisterActivity extends AppCompatActivity implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener
{
    /**
     * Minimum camera zoom at which a long press places the marker; below it onMapLongClick shows
     * escalating hints instead, and onCameraChange only updates the instructions at or above it.
     */
    private final int REQUIRED_ZOOM_LEVEL = 16;
    private static final long MIN_TIME_NEEDED_FOR_CAPTCHA = 1800000; // half an hour
    private static final String REQUIRED_FORM_INPUT = "*";
    /**
     * Passed as the second argument to searchResultWindow.configure in setupListeners; its meaning
     * lies in that view.
     */
    private static final float SEARCH_AREA_DISTANCE = 1.0F;
    /**
     * Public and static, so it lives beyond this activity instance and other classes can read it;
     * getAllGuildsFromServer empties it and then replaces it with the parent list the server
     * returns.
     */
    public static ArrayList<SelectGuildFromListView.GuildItem> allParentGuildModels;
    Context context;
    private SelectSearchResultFromListView searchResultWindow;
    /**
     * Initial camera centre used only by setupMapIfNeeded; onCreate overwrites both values with
     * the last known device location when LocationHelper has one.
     */
    private double latitude = 35.7, longitude = 51.39999999999998;
    /**
     * Holds one UIGuildTag per checked guild and is rebuilt from scratch by addCheckedGuildsToUI;
     * showDetailsLayer animates the add-guild tip only while it has no children.
     */
    private LinearLayout guildTagPool;
    // view items
    private View mapLayer,
            formLayer,
            titleLayer,
            guildLayer,
            detailsLayer,
            successLayer,
            registerMyCareerBtn,
            registerPublicBtn,
            registerOthersBtn,
            applyLocationAndContinueBtn,
            inputTitleAndSearchBtn,
            nextToFormBtn,
            editNameBtn,
            chooseRegisterTypeLayer,
            addGuildBtn,
            selectedGuildsLayer,
            addGuildToPoolBtn,
            sendFormBtn,
            clickToAddGuildsTV;
    /**
     * Hidden while either the search-result window or the guild list is expanded, and relabelled
     * as a finish button once the success layer is shown.
     */
    private CustomButton cancelBtn;
    private CustomTextView selectedGuilds, selectGuild, formTitleTV;
    private EditText captchaET;
    private CustomToolbar toolbar;
    private CustomEditText titleET;
    private CustomScrollView formScrollView;
    private SelectGuildFromListView guildsLV;
    /**
     * Starts empty in getAllGuildsFromServer and is replaced by the full list from the load
     * success callback.
     */
    private ArrayList<SelectGuildFromListView.GuildItem> allGuildModels;
    private ArrayList<String> guildNames;
    private TextView instructions;
    private IconicCustomEditText addressET, mobileET, telephoneET;
    private GoogleMap mMap;
    private Marker mainMarker;
    private boolean canClick = true;
    /**
     * Empty until showFormLayer picks one of three URLs from ApiConfig by registrationType; both
     * the direct post and the captcha path send to this URL.
     */
    private String sendFormUrl = "";
    /**
     * Null until one of the three type buttons is pressed; it decides mobile field visibility and
     * hints, the form URL, whether "mobile" is posted and which thank-you text appears.
     */
    RegistrationType registrationType;
    /**
     * Progress dialog shared by the nearby search and the captcha-required check; each of those
     * replaces it with a new instance before showing it.
     */
    private CustomProgressDialog loading;
    private Animation noticeAnim;
    /**
     * Copied from the marker when the user applies the location; the nearby search uses them as
     * its centre and createPairsForPost sends them as "lat" and "lng".
     */
    private double itsLat, itsLng;
    /**
     * Counts long presses made while zoomed out too far, so showZoomMoreAlert can escalate its
     * hint; it is reset to 0 when the user confirms going back to the type chooser.
     */
    private int zoomMessageCounter = 0;
    /**
     * Set from "data.uuid" of a successful registration response; while null, finishWithSuccess
     * just closes the activity and showBecomePageAdminDialog does nothing.
     */
    private String newPageUUID;
    /**
     * Handles a finished search in three ways. It first dismisses the loading dialog and removes
     * the click-blocking overlay. A null result shows a retry snackbar, an empty result list goes
     * straight to guild selection, and otherwise the matching businesses are listed in the results
     * window.
     */
    private SearchResult.SearchResultCallback searchResultCallback = new SearchResult.SearchResultCallback() {
        @Override
        public void onSearchResult(SearchResult result, SearchErrorType error) {
            try {
                loading.dismiss();
                preventClicking(false);
                if (result == null) {
                    final SnackbarFactory dialog = new SnackbarFactory();
                    dialog
                            .withContext(context)
                            .setTitle(getString(R.string.internet_error_title), getString(R.string.load_error))
                            .addPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retry re-runs the apply-location click, which re-reads the
                                    // marker and shows the title layer again, so the user
                                    // resubmits the title to search once more.
                                    dialog.dismiss();
                                    searchResultWindow.clearResults();
                                    applyLocationAndContinueBtn.performClick();
                                }
                            })
                            .show();
                } else if (result.getAllData().size() == 0) {
                    showDetailsLayer();
                } else {
                    searchResultWindow.showBusinesses(SearchResult.ResultBusiness.Companion.convertToBusinesses(context, result.getAllData()));
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Every search subscribes a fresh Subscriber that forwards here. An empty result list skips
     * the results window and goes straight to guild selection.
     */
    private Subscriber<? super SearchResult> searchResultObserver = new Subscriber<SearchResult>() {

        @Override
        public void onCompleted()
        {

        }

        // The loading dialog and the click-blocking overlay are removed first, so the retry
        // snackbar can be used.
        @Override
        public void onError(Throwable e)
        {
            onSearchResultReceived();
            final SnackbarFactory dialog = new SnackbarFactory();
            dialog
                    .withContext(context)
                    .setTitle(getString(R.string.internet_error_title), getString(R.string.load_error))
                    .addPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            searchResultWindow.clearResults();
                            // As in the callback above, retry returns the user to the title step
                            // rather than repeating the request directly.
                            applyLocationAndContinueBtn.performClick();
                        }
                    })
                    .show();
        }

        @Override
        public void onNext(SearchResult searchResult)
        {
            onSearchResultReceived();
            if (searchResult.getAllData().size() == 0)
            {
                showDetailsLayer();
            }
            else
            {
                searchResultWindow.showBusinesses(SearchResult.ResultBusiness.Companion.convertToBusinesses(context, searchResult.getAllData()));
            }
        }
    };

    /**
     * Only updates the instructions when zoomed in to at least REQUIRED_ZOOM_LEVEL and does
     * nothing when zooming back out. For example, zoom 15.5 changes nothing; zoom 16 with no
     * marker asks for a click on the map; zoom 16 with a marker asks to drag or continue and
     * reveals the apply button.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition)
    {
        if (cameraPosition.zoom >= REQUIRED_ZOOM_LEVEL)
        {
            instructions.setText(R.string.instruct_click_on_the_map);
            if (mainMarker != null)
            {
                instructions.setText(R.string.instruct_drag_or_next);
                applyLocationAndContinueBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a known uuid, it opens BusinessActivity with the uuid and the caller tag "REGISTER",
     * converted to a JSON string under "extraJsonKey". If the conversion returns null, the
     * activity still starts, just without that extra. The activity finishes in every case.
     */
    private void finishWithSuccess()
    {
        if (newPageUUID != null)
        {
            Intent intent = new Intent(context, BusinessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uuid", newPageUUID);
            bundle.putString("EXTRA_CALLER", "REGISTER");
            JSONObject jsonObject = GeoUtils.bundleToJson(bundle);
            if (jsonObject != null)
            {
                intent.putExtra("extraJsonKey", jsonObject.toString());
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Both lists are reset before loading, so a failed load leaves them empty; on failure the user
     * sees a toast and the activity closes, since the later steps cannot proceed without guilds.
     */
    private void getAllGuildsFromServer()
    {
        allGuildModels = new ArrayList<>();
        allParentGuildModels = new ArrayList<>();
        guildsLV.loadGuilds(context, new SelectGuildFromListView.SuccessCallback() {
            @Override
            public void onSuccess(ArrayList<SelectGuildFromListView.GuildItem> allGuildModels, ArrayList<SelectGuildFromListView.GuildItem> allParentModels, ArrayList<ArrayList<SelectGuildFromListView.GuildItem>> mapParentToChildren) {
                // The qualified name is needed because the callback parameter has the same name as
                // the field.
                RegisterActivity.this.allGuildModels = allGuildModels;
                RegisterActivity.allParentGuildModels = allParentModels;
                // Search inside the guild list is bound only after its data has arrived.
                guildsLV.bindSearch();
            }
        }, new SelectGuildFromListView.ErrorCallback() {
            @Override
            public void onError(Throwable e) {
                Toast toast = Toast.makeText(context, R.string.error_sending_form, Toast.LENGTH_LONG);
                SnackbarFactory.make(context, toast).show();
                finish();
            }
        });
    }

    /**
     * Clears any earlier marker and hides the apply button so a fresh location must be chosen,
     * then shows the map layer; the map itself is obtained only on the first call.
     */
    private void initMapForInteraction()
    {
        removeMarker();
        applyLocationAndContinueBtn.setVisibility(View.GONE);
        titleLayer.setVisibility(View.GONE);
        mapLayer.setVisibility(View.VISIBLE);
        chooseRegisterTypeLayer.setVisibility(View.GONE);
        instructions.setText(R.string.instruct_click_on_the_map);
        setupMapIfNeeded();
    }

    /**
     * Called on every title edit, so the search button is visible exactly while the title is
     * non-empty.
     */
    private void inputTitle(String titleInput)
    {
        if (titleInput.length() > 0)
        {
            inputTitleAndSearchBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            inputTitleAndSearchBtn.setVisibility(View.GONE);
        }
    }

    private void onSearchResultReceived()
    {
        loading.dismiss();
        preventClicking(false);
    }

    /**
     * Shows or hides the full-screen preventClickLayer overlay, which blocks touches on the layers
     * beneath it while a search is running.
     */
    private void preventClicking(boolean prevent)
    {
        int visibility = View.GONE;
        if (prevent)
        {
            visibility = View.VISIBLE;
        }
        findViewById(R.id.preventClickLayer).setVisibility(visibility);
    }

    private void removeMarker()
    {
        if (mainMarker != null)
        {
            mainMarker.remove();
            mainMarker = null;
        }
    }

    /**
     * Returns true on success. Otherwise it expects "message" to be an object whose first key maps
     * to an array, and it shows that array's first entry. For example, {"message":{"title":["Title
     * taken"]}} shows "Title taken". Which key counts as first depends on the JSONObject key
     * iterator. A JSONException prints its trace and returns false with no snackbar.
     */
    private boolean checkResponseAndShowError(JSONObject response)
    {
        try
        {
            if (ResponseUtil.isSuccess(response))
            {
                return true;
            }
            else
            {
                JSONObject messages = response.getJSONObject("message");
                JSONArray jsonArray = messages.getJSONArray((String) messages.keys().next());
                SnackbarFactory.make(context, instructions, jsonArray.get(0).toString(), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Records the current time in milliseconds in preferences after a successful registration.
     */
    private void saveLastRegisterTime()
    {
        PrefsHelper.getInstance(context).putLong("SHARED_PREF_LAST_REGISTER_TIME", System.currentTimeMillis());
    }

    /**
     * Shows a no-internet snackbar when offline and returns false, so the caller skips the
     * request.
     */
    private boolean checkInternet()
    {
        if (ConnectivityUtils.isOnline(context))
        {
            return true;
        }
        else
        {
            SnackbarFactory.make(context, instructions, R.string.no_internet_toast, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Builds the captcha dialog and fetches the image from the configured captcha URL. Refresh
     * clears the shown bitmap before reloading, so the old code is not visible while the new one
     * loads. OK sends the form with the typed code added under "captcha". BadTokenException is
     * caught for the case where the activity window can no longer host a dialog.
     */
    private void showCaptcha()
    {
        try
        {
            View dialogView = View.inflate(context, R.layout.captcha_dialog, null);
            final ImageView captchaImage = (ImageView) dialogView.findViewById(R.id.captchaImage);
            // Stored in a field so the OK handler reads the input of the dialog shown most
            // recently; each call replaces it.
            captchaET = (EditText) dialogView.findViewById(R.id.captchaInput);
            ApiClient.loadImage(context, ApiConfig.getInstance().captchaImageUrl, captchaImage);
            final SnackbarFactory dialog = new SnackbarFactory();
            dialog
                    .withContext(context)
                    .setView(dialogView)
                    .setTitle(getString(R.string.captchaTitle), getString(R.string.captchaMessage))
                    .addNegativeButton(getString(R.string.captchaRefreshBtn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            captchaImage.setImageBitmap(null);
                            ApiClient.loadImage(context, ApiConfig.getInstance().captchaImageUrl, captchaImage);
                        }
                    })
                    .addPositiveButton(getString(R.string.captchaOk), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            JSONObject captchaCodeObj = new JSONObject();
                            try {
                                captchaCodeObj.put("captcha", captchaET.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            JSONObject finalJsonObj = createPairsForPost(captchaCodeObj);
                            sendForm(sendFormUrl, finalJsonObj);
                        }
                    })
                    .show();
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own progress dialog rather than the shared loading field, so it does not interfere
     * with the captcha check dismissing loading. On a successful response it saves the
     * registration time and shows the success layer; a server-side failure is reported by
     * checkResponseAndShowError.
     */
    private void sendForm(String url, JSONObject postData)
    {
        final CustomProgressDialog d = new CustomProgressDialog(context);
        d.show();
        ApiClient.request(context, url, postData)
                .subscribe(new JsonSubscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        d.dismiss();
                    }

                    @Override
                    public void onNext(JSONObject response)
                    {
                        d.dismiss();
                        Logger.debug("RegisterActivity", response.toString());
                        if (checkResponseAndShowError(response))
                        {
                            saveLastRegisterTime();
                            showSuccessMessage(response);
                        }
                    }
                });
    }

    /**
     * Asks the server whether a captcha is required before posting. If "data.required" is true,
     * the captcha dialog opens; if it is false, the form is posted at once with no extra fields. A
     * request error or a response that fails to parse also leads to the captcha dialog.
     */
    private void sendFormOrShowCaptcha()
    {
        loading = new CustomProgressDialog(context);
        loading.show();

        ApiClient.request(context, ApiConfig.getInstance().captchaRequiredUrl, true)
                .subscribe(new JsonSubscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        showCaptcha();
                        loading.dismiss();
                    }

                    @Override
                    public void onNext(JSONObject response)
                    {
                        try
                        {
                            JSONObject data = response.getJSONObject("data");
                            if (data.getBoolean("required"))
                            {
                                showCaptcha();
                            }
                            else
                            {
                                JSONObject object = createPairsForPost(null);
                                sendForm(sendFormUrl, object);
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            showCaptcha();
                        }
                        finally
                        {
                            // Runs on every onNext outcome, including parse failures, so the
                            // loading dialog never stays open after a response.
                            loading.dismiss();
                        }
                    }
                });
    }

    /**
     * Collects the form into the POST body. Coordinates are sent as strings, guilds as a JSON
     * array of the checked ids, and "mobile" only for SELF and OTHER. Entries of extra are copied
     * last as strings, so they override any key of the same name. For example, extra
     * {"captcha":"ab12"} adds "captcha":"ab12" to the title, lat, lng, tel_1, address and guild
     * entries. A JSONException stops filling midway and returns the fields filled so far.
     */
    private JSONObject createPairsForPost(JSONObject extra)
    {
        JSONObject jsonObject = new JSONObject();
        String title = "" + titleET.getText().toString(),
                telephone = "" + telephoneET.getText().toString(),
                address = "" + addressET.getText().toString(),
                mobile = "" + mobileET.getText().toString();
        String guilds = "";
        for (SelectGuildFromListView.GuildItem item : allGuildModels)
        {
            guilds += item.id + ", ";
        }


        JSONObject params = new JSONObject();
        try {

            params.put("title", title);

            params.put("lat", String.valueOf(itsLat));
            params.put("lng", String.valueOf(itsLng));

            params.put("tel_1", telephone);
            params.put("address", address);
            JSONArray jsonArray = new JSONArray();
            for (String id : guildsLV.getCheckedModelsIds()) {
                jsonArray.put(id);
            }
            params.put("guild", jsonArray);
            // PUBLIC hides the mobile field in showFormLayer, so its value is left out here as
            // well.
            if (registrationType != RegistrationType.PUBLIC) {
                params.put("mobile", mobile);
            }
            String key;
            String value;
            if (extra != null)
            {
                for (Iterator it = extra.keys(); it.hasNext(); )
                {
                    key = (String) it.next();
                    value = extra.getString(key);
                    params.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Wires every step's controls; onCreate calls it last, after all view fields are assigned,
     * since each listener dereferences them.
     */
    private void setupListeners() {

        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                inputTitle(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // A tap anywhere on the success layer goes through onBackPressed, which opens the new page
        // via finishWithSuccess.
        successLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // After success, cancel behaves like back so the new page is opened; before that it closes
        // the activity and discards the wizard.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (successLayer.getVisibility() == View.VISIBLE) {
                    onBackPressed();
                } else {
                    finish();
                }
            }
        });

        // Moves from guild selection to the contact form; the form layer is shown by
        // showFormLayer, which also chooses hints and the post URL.
        nextToFormBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guildLayer.setVisibility(View.GONE);
                showFormLayer();
            }
        });
        // Jumps back to the title step from either the guild or the form step, hiding every later
        // layer and focusing the title field.
        editNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formLayer.setVisibility(View.GONE);
                guildLayer.setVisibility(View.GONE);
                detailsLayer.setVisibility(View.GONE);
                selectedGuildsLayer.setVisibility(View.GONE);
                titleLayer.setVisibility(View.VISIBLE);
                titleET.requestFocus();
                instructions.setText(R.string.instruct_input_title);
            }
        });
        // Both add buttons reuse selectGuild's click, so the guild list opens the same way from
        // each.
        addGuildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGuild.performClick();
            }
        });
        addGuildToPoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGuild.performClick();
            }
        });
        // searchResultWindow
        searchResultWindow.configure(3, SEARCH_AREA_DISTANCE, new SelectSearchResultFromListView.ExpandListener()
        {
            @Override
            public void onExpand()
            {
                instructions.setText(R.string.instruct_check_search_results);
                cancelBtn.setVisibility(View.GONE);
            }
        }, new SelectSearchResultFromListView.ShrinkListener()
        {
            @Override
            public void onShrink()
            {
                instructions.setText(R.string.instruct_input_title);
                cancelBtn.setVisibility(View.VISIBLE);
            }
        }, new SelectSearchResultFromListView.ContinueListener()
        {
            @Override
            public void onContinue()
            {
                showDetailsLayer();
            }
        }, null);
        // The button is shown only after a marker has been added or found to exist, so this reads
        // the marker's current position, including any drag, and then moves on to the title step.
        applyLocationAndContinueBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                itsLat = mainMarker.getPosition().latitude;
                itsLng = mainMarker.getPosition().longitude;
                titleLayer.setVisibility(View.VISIBLE);
                applyLocationAndContinueBtn.setVisibility(View.GONE);
                instructions.setText(R.string.instruct_input_title);
            }
        });
        // Hides the keyboard and rejects an empty title with a field error. Otherwise it replaces
        // any visible loading dialog and blocks clicks until the search ends. A null observable
        // from searchNearby means no search started, so the overlay is removed at once. Otherwise
        // each event is forwarded to searchResultObserver.
        inputTitleAndSearchBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                AnalyticsTracker.hideKeyboard((Activity) context);
                String title = titleET.getText().toString();
                if (title.equals("")) {
                    titleET.setError(getString(R.string.error_titleCantBeEmpty));
                } else {
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                        loading = null;
                    }
                    loading = new CustomProgressDialog(context);
                    loading.show();
                    preventClicking(true);
                    Observable<SearchResult> searchObservable = searchResultWindow.searchNearby(title, itsLat, itsLng);
                    if (searchObservable != null) {
                        searchObservable.subscribe(new Subscriber<SearchResult>() {
                            @Override
                            public void onCompleted() {
                                searchResultObserver.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                searchResultObserver.onError(e);
                            }

                            @Override
                            public void onNext(SearchResult searchResult) {
                                searchResultObserver.onNext(searchResult);
                            }
                        });
                    } else {
                        onSearchResultReceived();
                    }
                }
            }
        });
        // Each of the three type buttons sets registrationType, clears the fields and checked
        // guilds from any earlier attempt, and starts the map step.
        registerMyCareerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrationType = RegistrationType.SELF;
                clearForm();
                initMapForInteraction();
            }
        });
        registerOthersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrationType = RegistrationType.OTHER;
                clearForm();
                initMapForInteraction();
            }
        });
        registerPublicBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                registrationType = RegistrationType.PUBLIC;
                clearForm();
                initMapForInteraction();
            }
        });
        // Opening the guild list hides cancel and stops and hides the add-guild tip.
        guildsLV.setOnExpandListener(new SelectGuildFromListView.ExpandListener() {
            @Override
            public void onExpand() {
                cancelBtn.setVisibility(View.GONE);
                instructions.setText(R.string.instruct_select_guilds_from_list);
                clickToAddGuildsTV.clearAnimation();
                clickToAddGuildsTV.setVisibility(View.GONE);

            }
        });
        // Closing the guild list rebuilds the tag pool and summary from the checked items, then
        // chooses the instruction by whether the form step is showing.
        guildsLV.setOnShrinkListener(new SelectGuildFromListView.ShrinkListener() {
            @Override
            public void onShrink() {
                addCheckedGuildsToUI();
                cancelBtn.setVisibility(View.VISIBLE);
                if (formLayer.getVisibility() == View.VISIBLE) {
                    instructions.setText(R.string.instruct_fill_in_form);
                } else {
                    instructions.setText(R.string.instruct_select_guild);
                }

            }
        });
        // The list is refreshed with both arguments null before it expands.
        selectGuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guildsLV.updateList(null, null);
                guildsLV.setExpanded(true);
            }
        });
    }

    /**
     * Escalates the hint by how many too-far presses there have been. The first three presses show
     * their own text. From the fourth on, the default text is shown and also raised as a snackbar.
     * For example, a fourth press makes the counter 4, hits the default branch and shows the
     * snackbar.
     */
    private void showZoomMoreAlert() {
        zoomMessageCounter++;
        String message = "";
        switch (zoomMessageCounter) {
            case 1:
                instructions.setText(R.string.instruct_need_more_zoom_1);
                message = getString(R.string.instruct_need_more_zoom_1);
                break;
            case 2:
                instructions.setText(R.string.instruct_need_more_zoom_2);
                message = getString(R.string.instruct_need_more_zoom_2);
                break;
            case 3:
                instructions.setText(R.string.instruct_need_more_zoom_3);
                message = getString(R.string.instruct_need_more_zoom_3);
                break;
            default:
                instructions.setText(R.string.instruct_need_more_zoom_default);
                message = getString(R.string.instruct_need_more_zoom_default);
                SnackbarFactory.make(context, instructions, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets all text fields and unchecks every guild, then rebuilds the tag pool and summary so
     * they show nothing.
     */
    private void clearForm() {
        titleET.setText("");
        telephoneET.setText("");
        mobileET.setText("");
        addressET.setText("");
        guildsLV.clearCheckedItems();
        addCheckedGuildsToUI();
    }

    /**
     * Asks whether the user wants to manage the new page; it does nothing without a uuid. OK opens
     * the page without the caller tag, records the claim event and closes this activity; reject
     * takes the normal finishWithSuccess path. The dialog is made non-cancelable, so one of the
     * two buttons must be chosen.
     */
    private void showBecomePageAdminDialog()
    {
        if (newPageUUID != null)
        {
            final SnackbarFactory dialog = new SnackbarFactory();
            String title, message;
            title = getString(R.string.becomePageAdmin_title);
            message = getString(R.string.becomePageAdmin_message);
            dialog.withContext(context)
                    .setTitle(title, message)
                    .addPositiveButton(getString(R.string.ok), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("uuid", newPageUUID);
                            Intent intent = new Intent(context, BusinessActivity.class);
                            JSONObject jsonObject = GeoUtils.bundleToJson(bundle);
                            intent.putExtra("extraJsonKey", jsonObject.toString());
                            dialog.dismiss();
                            startActivity(intent);
                            AnalyticsTracker.trackEvent(AnalyticsCategory.REGISTER_A_PAGE, AnalyticsAction.CLICK, AnalyticsLabel.CLAIM_BTN, 0L);
                            finish();
                        }
                    })
                    .addNegativeButton(getString(R.string.reject), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                            finishWithSuccess();
                        }
                    });
            dialog.getDialog().setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Shows guild selection with the entered title copied into the form heading; the add-guild tip
     * is animated only when no guild has been chosen yet.
     */
    private void showDetailsLayer()
    {
        titleLayer.setVisibility(View.GONE);
        detailsLayer.setVisibility(View.VISIBLE);
        guildLayer.setVisibility(View.VISIBLE);
        instructions.setText(R.string.instruct_select_guild);
        formTitleTV.setText(titleET.getText().toString());

        // animate the guild pool tip, if needed
        if (guildTagPool.getChildCount() == 0)
        {
            clickToAddGuildsTV.startAnimation(AnimationUtils.loadAnimation(context, R.anim.notice_anim));
            clickToAddGuildsTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the form for the chosen type. An asterisk on a hint marks a field as required: SELF
     * requires mobile, telephone and address; OTHER requires telephone and address; PUBLIC
     * requires only address and hides mobile. If registrationType is null, no branch runs and
     * sendFormUrl keeps its previous value.
     */
    private void showFormLayer()
    {
        instructions.setText(R.string.instruct_fill_in_form);
        formLayer.setVisibility(View.VISIBLE);
        selectedGuildsLayer.setVisibility(View.VISIBLE);
        if (registrationType == RegistrationType.SELF)
        {
            mobileET.setVisibility(View.VISIBLE);
            mobileET.setHint(getString(R.string.career_mob) + REQUIRED_FORM_INPUT);
            telephoneET.setHint(getString(R.string.career_tel) + REQUIRED_FORM_INPUT);
            addressET.setHint(getString(R.string.career_address) + REQUIRED_FORM_INPUT);
            sendFormUrl = ApiConfig.getInstance().careerFormUrl;
        }
        else if (registrationType == RegistrationType.OTHER)
        {
            mobileET.setVisibility(View.VISIBLE);
            mobileET.setHint(getString(R.string.career_mob));
            telephoneET.setHint(getString(R.string.career_tel) + REQUIRED_FORM_INPUT);
            addressET.setHint(getString(R.string.career_address) + REQUIRED_FORM_INPUT);
            sendFormUrl = ApiConfig.getInstance().othersFormUrl;
        }
        else if (registrationType == RegistrationType.PUBLIC)
        {
            mobileET.setVisibility(View.GONE);
            telephoneET.setHint(getString(R.string.career_tel));
            addressET.setHint(getString(R.string.career_address) + REQUIRED_FORM_INPUT);
            sendFormUrl = ApiConfig.getInstance().publicFormUrl;
        }
        // Set again on every visit to the form, replacing the previous listener; the send only
        // starts when a connection is present.
        sendFormBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (checkInternet())
                {
                    sendFormOrShowCaptcha();
                }
            }
        });
    }

    /**
     * Shows the thank-you layer, with one text for SELF and another for the other types, and
     * relabels cancel as finish. It then reads "data.uuid" from the response. If data or uuid is
     * missing, newPageUUID keeps its previous value, so finishing may just close the activity.
     */
    private void showSuccessMessage(JSONObject response)
    {
        AnalyticsTracker.hideKeyboard((RegisterActivity) context);
        TextView under = (TextView) findViewById(R.id.textUnderSuccessLogo);
        TextView over = (TextView) findViewById(R.id.textOverSuccessLogo);
        View together = findViewById(R.id.textGroupUnderSuccessLogo);
        if (registrationType == RegistrationType.SELF)
        {
            over.setText(R.string.register_thanks_self);
            together.setVisibility(View.GONE);
            under.setVisibility(View.GONE);
        }
        else
        {
            over.setText(R.string.register_thanks_other);
            under.setVisibility(View.VISIBLE);
            together.setVisibility(View.GONE);
        }
        successLayer.setVisibility(View.VISIBLE);
        cancelBtn.setText(R.string.finish);
        JSONObject data = null;
        try
        {
            data = response.getJSONObject("data");
            newPageUUID = data.getString("uuid");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Steps back through the wizard by checking layers from the latest step to the earliest; the
     * first visible one wins. Success opens the page, an expanded results window or guild list is
     * shrunk, and form, guild and title steps each fall back one step. On the bare map, a confirm
     * dialog offers to return to the type chooser. When the type chooser is showing, the default
     * back behaviour closes the activity.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.hideKeyboard(RegisterActivity.this);
        if (successLayer.getVisibility() == View.VISIBLE) {
            finishWithSuccess();
        } else if (searchResultWindow.isExpanded()) {
            searchResultWindow.expandOrShrink(false);
        } else if (guildsLV.isExpanded()) {
            guildsLV.setExpanded(false);
        } else if (formLayer.getVisibility() == View.VISIBLE) {
            formLayer.setVisibility(View.GONE);
            selectedGuildsLayer.setVisibility(View.GONE);
            guildLayer.setVisibility(View.VISIBLE);
            instructions.setText(R.string.instruct_select_guild);

        } else if (guildLayer.getVisibility() == View.VISIBLE) {
            guildLayer.setVisibility(View.GONE);
            detailsLayer.setVisibility(View.GONE);
            titleLayer.setVisibility(View.VISIBLE);
            instructions.setText(R.string.instruct_input_title);
        } else if (titleLayer.getVisibility() == View.VISIBLE) {
            titleLayer.setVisibility(View.GONE);
            instructions.setText(R.string.instruct_drag_or_next);
            applyLocationAndContinueBtn.setVisibility(View.VISIBLE);
        } else if (guildLayer.getVisibility() == View.GONE && formLayer.getVisibility() == View.GONE && chooseRegisterTypeLayer.getVisibility() == View.GONE) {

            final SnackbarFactory dialog = new SnackbarFactory();
            dialog
                    .withContext(context)
                    .setTitle(context.getString(R.string.alert), context.getString(R.string.dataWillbeLost))
                    .addPositiveButton(context.getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            titleLayer.setVisibility(View.GONE);
                            chooseRegisterTypeLayer.setVisibility(View.VISIBLE);
                            instructions.setText(R.string.instruct_select_reg_type);
                            zoomMessageCounter = 0;
                            dialog.dismiss();
                        }
                    })
                    .addNegativeButton(context.getString(R.string.reject), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: context is set first, views are looked up before getAllGuildsFromServer
     * and addCheckedGuildsToUI use them, and setupListeners runs last. The stored last location,
     * if any, moves the initial map centre.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        AnalyticsTracker.trackScreen(AnalyticsCategory.REGISTER_A_PAGE);
        ActivityHelper.setContentView(this, R.layout.activity_register);
        setupToolbar();
        // Layout direction 0 is ViewCompat.LAYOUT_DIRECTION_LTR, forcing left-to-right layout for
        // the whole window.
        ViewCompat.setLayoutDirection(this.getWindow().getDecorView(), 0);
        // The separate toolbar shadow view is shown only below Lollipop and hidden on Lollipop and
        // later.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            findViewById(R.id.arToolbarShadow).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.arToolbarShadow).setVisibility(View.GONE);
        }
        instructions = (TextView) findViewById(R.id.instructions);

        chooseRegisterTypeLayer = findViewById(R.id.chooseRegisterTypeLayer);
        applyLocationAndContinueBtn = findViewById(R.id.applyLocationAndContinueBtn);
        inputTitleAndSearchBtn = findViewById(R.id.inputTitleAndSearchBtn);
        mapLayer = findViewById(R.id.mapLayer);
        formLayer = findViewById(R.id.formLayer);
        titleLayer = findViewById(R.id.titleLayer);
        guildLayer = findViewById(R.id.guildLayer);
        detailsLayer = findViewById(R.id.detailsLayer);
        successLayer = findViewById(R.id.successLayer);
        registerMyCareerBtn = findViewById(R.id.registerMyCareerBtn);
        registerPublicBtn = findViewById(R.id.registerPublicBtn);
        registerOthersBtn = findViewById(R.id.registerOthersBtn);
        formTitleTV = (CustomTextView) findViewById(R.id.form_title_tv);
        selectGuild = (CustomTextView) findViewById(R.id.form_selectGuild);
        guildsLV = (SelectGuildFromListView) findViewById(R.id.guildsELV);
        sendFormBtn = findViewById(R.id.form_sendForm);
        cancelBtn = (CustomButton) findViewById(R.id.cancelBtn);
        nextToFormBtn = findViewById(R.id.nextToFormBtn);
        editNameBtn = findViewById(R.id.editNameBtn);
        formScrollView = (CustomScrollView) findViewById(R.id.formScrollView);
        selectedGuilds = (CustomTextView) findViewById(R.id.form_selectedGuilds);
        selectedGuildsLayer = findViewById(R.id.form_selectedGuildsLayer);
        addGuildBtn = findViewById(R.id.addGuildBtn);
        addGuildToPoolBtn = findViewById(R.id.addGuildToPoolBtn);
        clickToAddGuildsTV = findViewById(R.id.clickToAddGuildsTV);
        titleET = (CustomEditText) findViewById(R.id.form_title);
        telephoneET = (IconicCustomEditText) findViewById(R.id.form_telephone);
        addressET = (IconicCustomEditText) findViewById(R.id.form_address);
        mobileET = (IconicCustomEditText) findViewById(R.id.form_mobile);
        searchResultWindow = (SelectSearchResultFromListView) findViewById(R.id.searchResultWindow);
        guildTagPool = (LinearLayout) findViewById(R.id.guildTagPool);
        // make the tip for guild buttons move!

        clickToAddGuildsTV.startAnimation(AnimationUtils.loadAnimation(context, R.anim.notice_anim));
        // Starts the asynchronous guild load; the lists stay empty until its success callback
        // replaces them.
        getAllGuildsFromServer();
        addCheckedGuildsToUI();
        if (LocationHelper.getInstance(context).getLastLocation() != null)
        {
            latitude = LocationHelper.getInstance(context).getLastLocation().getLatitude();
            longitude = LocationHelper.getInstance(context).getLastLocation().getLongitude();
        }
        setupListeners();
    }

    /**
     * Below REQUIRED_ZOOM_LEVEL it only shows a zoom hint. Otherwise it removes any old marker and
     * hides the apply button. It then pans the camera to the point over 200 ms and adds the
     * draggable marker only when the pan finishes. If the pan is cancelled, no marker is added and
     * the button stays hidden.
     */
    @Override
    public void onMapLongClick(LatLng point) {
        if (mMap.getCameraPosition().zoom < REQUIRED_ZOOM_LEVEL) {
            instructions.setText(R.string.instruct_need_more_zoom_1);
            showZoomMoreAlert();
        } else {
            removeMarker();
            applyLocationAndContinueBtn.setVisibility(View.GONE);
            final MarkerOptions markerOpt = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_active))
                    .position(point)
                    .draggable(true);
            try {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(point), 200, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        mainMarker = mMap.addMarker(markerOpt);
                        applyLocationAndContinueBtn.setVisibility(View.VISIBLE);
                        instructions.setText(R.string.instruct_drag_or_next);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dragging needs no handling; the apply button reads the marker's final position.
     */
    @Override
    public void onMarkerDrag(Marker marker)
    {

    }

    @Override
    public void onMarkerDragEnd(Marker marker)
    {

    }

    @Override
    public void onMarkerDragStart(Marker marker)
    {

    }

    /**
     * The toolbar's home item steps back through the wizard like the back key instead of closing
     * the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Writes a summary of checked guild names, each followed by the localized comma and a space.
     * For names A and B, with a comma of ",", that gives "A, B, " with a trailing separator. It
     * then clears the tag pool and adds one UIGuildTag per checked item.
     */
    private void addCheckedGuildsToUI()
    {
        String names = "";
        for (String json : guildsLV.getCheckedModelsNames())
        {
            names += json + getString(R.string.comma) + " ";
        }
        Logger.debug("RegisterActivity", "Checked names: " + guildsLV.getCheckedModelsNames().toString());
        selectedGuilds.setText(names);
        guildTagPool.removeAllViews();
        for (SelectGuildFromListView.GuildItem item : guildsLV.getCheckedItems()) {
            UIGuildTag tag = new UIGuildTag(context);
            tag.setModel(item);
            guildTagPool.addView(tag);
        }
    }

    /**
     * Requests the map only while mMap is null, so repeated map steps reuse it. Once ready, the
     * camera is centred on latitude and longitude at zoom 14, below REQUIRED_ZOOM_LEVEL, so the
     * user must zoom in before placing a marker. If the map is null, an error dialog closes the
     * activity.
     */
    private void setupMapIfNeeded()
    {
        if (mMap == null)
        { // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() { @Override public void onMapReady(GoogleMap map) { mMap = map;
            // Check if we were successful in obtaining the map.
            if (mMap != null)
            {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f));
                mMap.setMyLocationEnabled(true);
                mMap.setOnMapLongClickListener(RegisterActivity.this);
                mMap.setOnCameraChangeListener(RegisterActivity.this);
                mMap.setOnMarkerDragListener(RegisterActivity.this);
            }
            else
            {
                DialogHelper.showErrorDialog(context,
                        AnalyticsCategory.REGISTER_A_PAGE,
                        new DialogHelper.ClickCallback() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
            }
            } });
        }
    }

    /**
     * The toolbar's back arrow goes through onBackPressed, so it steps back through the wizard
     * rather than closing the activity.
     */
    private void setupToolbar()
    {
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.toolbarTitle_register)
                .setNavigationIconRes(R.drawable.rtl_back)
                .setNavigationClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onBackPressed();
                    }
                });
    }

    /**
     * Inner class, so each tag can reach guildsLV and addCheckedGuildsToUI. Tapping the tag
     * disables its button and plays a fade-out on the title. It then unchecks the guild and
     * rebuilds the pool, which discards this tag.
     */
    public class UIGuildTag extends RelativeLayout implements View.OnClickListener
    {
        private NoTextButton tagBtn;
        private CustomTextView tagTitle;
        private SelectGuildFromListView.GuildItem mModel;

        public UIGuildTag(Context context)
        {
            super(context);
            sharedConstructor();
        }

        public UIGuildTag(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            sharedConstructor();
        }

        /**
         * Plays the fade-out on the title only; the listener is optional and is attached when
         * given.
         */
        private void removeAnimation(Animation.AnimationListener listener) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.go_right_fade_out_anim);
            if (listener != null) {
                anim.setAnimationListener(listener);
            }
            tagTitle.startAnimation(anim);
        }

        /**
         * Must be called before the tag is clicked, since onClick removes mModel from the checked
         * list.
         */
        public void setModel(SelectGuildFromListView.GuildItem model) {
            mModel = model;
            tagTitle.setText(model.title);
        }

        /**
         * The item layout is inflated without a parent and then added as this tag's only child.
         * Medium vertical padding and right gravity are applied to every tag.
         */
        private void sharedConstructor() {
            // normal properties
            View view = View.inflate(getContext(), R.layout.guild_tag_item, null);
            tagBtn = (NoTextButton) view.findViewById(R.id.guildTagBtn);
            tagTitle = (CustomTextView) view.findViewById(R.id.tagTitle);
            // events and defaults
            addView(view);
            tagBtn.setOnClickListener(this);
            int mediumPadding = (int) getContext().getResources().getDimension(R.dimen.padding_medium);
            setPadding(0, mediumPadding, 0, mediumPadding);
            setGravity(Gravity.RIGHT);
        }

        @Override
        public void onClick(View view) {
            // Disabling the button stops a second tap from starting another removal while the
            // animation runs.
            tagBtn.setEnabled(false);
            removeAnimation(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal is posted to run later, so the pool's children are not cleared
                    // while this tag's animation callback is still running.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            guildsLV.removeCheckedItem(mModel);
                            addCheckedGuildsToUI();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });

        }


    }

    /**
     * The three ways of registering: the user's own business, a business of someone else, or a
     * public place.
     */
    public enum RegistrationType
    {
        SELF, OTHER, PUBLIC
    }
}
