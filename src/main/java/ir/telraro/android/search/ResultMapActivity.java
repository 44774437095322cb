/*
 * The activity reads a JSON payload from its intent, parses the search model from it, and then
 * waits on the location stream to choose between a map fragment and a location prompt. Both the
 * stream and the prompt's onFound write a location into the model before the map fragment is built
 * from it. The model field is set in onCreate and every later path needs it. The static getModel
 * and show helpers let the anonymous subscriber reach that field and the private methods. A back
 * press closes the filter view first, then gives the map fragment its turn, and only after that
 * returns the model.
 */
package ir.telraro.android.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import ir.telraro.android.Analytics;
import ir.telraro.android.DialogSource;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.fragment.GetLocationFragment;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.DialogHelper;
import ir.telraro.android.util.LocationProvider;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Shows search results on a map. On leaving, it returns the edited model to the caller as
 * EXTRA_MODEL JSON with result code RESULT_OK.
 */
public final class ResultMapActivity extends AppCompatActivity implements GetLocationFragment.OnLocationFoundListener, SearchMapFragment.SearchMapListener, SearchFilterHost {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Starts true and is cleared in onCreate when the intent JSON lacks EXTRA_VIEW_TYPE. It picks
     * the analytics screen name in onResume and is passed to each new map fragment.
     */
    private boolean searchAroundMe = true;
    /**
     * Set once in onCreate from the EXTRA_MODEL JSON. Every reader throws an
     * uninitialized-property exception while it is null, so no callback may use it before onCreate
     * parses it.
     */
    private SearchResultFragmentModel model;
    /**
     * Lazily created map from view id to the view found for it. A missing view is stored as null
     * and looked up again on the next call.
     */
    private HashMap viewCache;
    /**
     * This first instance is never attached. addMapFragment replaces it before any map fragment is
     * shown, and onBackPressed asks whichever instance is current.
     */
    private SearchMapFragment mapFragment = new SearchMapFragment();
    /**
     * Only the map fragment is committed under this tag, so setupNavigation finds and removes that
     * fragment and never the location prompt.
     */
    private final String fragmentTag = "FRAG_TAG";
    /**
     * Kept so onDestroy can stop location updates. It stays null if onCreate never reached the
     * subscribe call.
     */
    private Subscription locationSubscription;

    /**
     * Throws rather than return null when the model is not yet parsed.
     */
    public static final SearchResultFragmentModel getModel(ResultMapActivity activity) {
        SearchResultFragmentModel currentModel = activity.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return currentModel;
    }

    /**
     * Builds a new map fragment and gives it the model and the around-me flag before the commit,
     * so the fragment has its data when attached. It then swaps the fragment into
     * fragmentContainer under fragmentTag. Calling it again replaces the earlier map fragment.
     */
    private final void addMapFragment() {
        this.mapFragment = new SearchMapFragment();
        SearchResultFragmentModel currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        this.mapFragment.setModel((SearchModelBase) currentModel);
        this.mapFragment.setSearchAroundMe(this.searchAroundMe);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, (Fragment) this.mapFragment, this.fragmentTag);
        transaction.commit();
    }

    public static final void showMapFragment(ResultMapActivity activity) {
        activity.addMapFragment();
    }

    public static final void showPromptFragment(ResultMapActivity activity) {
        activity.addPromptFragment();
    }

    /**
     * Swaps in the prompt without a tag. This activity implements the prompt's listener callbacks,
     * onFound and onCanceled.
     */
    private final void addPromptFragment() {
        GetLocationFragment locationFragment = new GetLocationFragment();
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, (Fragment) locationFragment).commit();
    }

    /**
     * Caches findViewById results by id. Nothing is removed from the cache, so it is only valid
     * while the layout set in onCreate stays in place.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Removes the tagged map fragment and then shows the SEARCH_MAP dialog. Its click runs this
     * activity's onBackPressed, which may return the model and finish.
     */
    @Override
    public void setupNavigation() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(this.fragmentTag);
        if (fragment != null) {
            this.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        DialogHelper.show(this, DialogSource.SEARCH_MAP, (DialogHelper.ClickCallback) (new DialogHelper.ClickCallback() {
            @Override
            public final void onClick() {
                ResultMapActivity.this.onBackPressed();
            }
        }));
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public SearchFilterView handOverSearchFilterView() {
        return (SearchFilterView) this.findCachedViewById(R.id.vSearchFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the location stream so its callback cannot replace fragments after the activity is
        // destroyed.
        if (this.locationSubscription != null) {
            this.locationSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume logs one screen view, chosen by whether the intent asked for an around-me
        // search.
        if (this.searchAroundMe) {
            Analytics.trackScreen(ScreenName.SEARCH_AROUND_ME);
        } else {
            Analytics.trackScreen(ScreenName.CATEGORY_AROUND_ME);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_result_map);
        JSONObject intentJson = AppUtils.parseIntentJson(this.getIntent());
        // Only the key's presence matters and its value is never read, so any EXTRA_VIEW_TYPE
        // keeps around-me mode on.
        if (!intentJson.has("EXTRA_VIEW_TYPE")) {
            this.searchAroundMe = false;
        }

        String modelString;
        // A missing EXTRA_MODEL makes getString throw, and it is rethrown unchecked, so onCreate
        // fails.
        try {
            modelString = intentJson.getString("EXTRA_MODEL");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Intrinsics.checkExpressionValueIsNotNull(modelString, "modelString");
        this.model = SearchResultFragmentModel.Companion.parseJson(modelString);
        // This callback runs for every location emission, so each one can replace the shown
        // fragment again.
        this.locationSubscription = LocationProvider.Companion.observeLocation().subscribe((Action1) (new Action1() {
            public final void onLocationReceived(final Location it) {
                // The map is shown at once when the search does not want the current location or
                // already holds a point. Otherwise a delivered location is written in through
                // onFound, and a null one brings up the prompt. Example: shouldSetCurrentLocation
                // true, latLng null and location null give the prompt.
                if (!ResultMapActivity.getModel(ResultMapActivity.this).getSearchModel().isShouldSetCurrentLocation() || ResultMapActivity.getModel(ResultMapActivity.this).getSearchModel().getLatLng() != null) {
                    ResultMapActivity.showMapFragment(ResultMapActivity.this);
                } else if (it != null) {
                    ResultMapActivity.this.onFound(it);
                } else {
                    ResultMapActivity.showPromptFragment(ResultMapActivity.this);
                }

            }

            @Override
            public void call(Object o) {
                onLocationReceived((Location) o);
            }
        }));
    }

    /**
     * Copies latitude and longitude into the search model before building the map fragment, so the
     * fragment reads the new point. Later emissions then see a non-null latLng and take the map
     * branch directly.
     */
    @Override
    public void onFound(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        SearchResultFragmentModel currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        currentModel.getSearchModel().setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        this.addMapFragment();
    }

    /**
     * Finishes without calling setResult, so the caller gets no model back.
     */
    @Override
    public void onCanceled() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in stages. An open filter panel is closed first, then the map fragment
        // may consume the press. Only if neither does is the model serialized as EXTRA_MODEL and
        // the activity finished.
        if (((SearchFilterView) this.findCachedViewById(R.id.vSearchFilter)).isShowing()) {
            ((SearchFilterView) this.findCachedViewById(R.id.vSearchFilter)).hideFilters();
        } else if (!this.mapFragment.handleBackPressed()) {
            Intent returnIntent = new Intent();
            SearchResultFragmentModel currentModel = this.model;
            if (currentModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }

            returnIntent.putExtra("EXTRA_MODEL", currentModel.toJson());
            this.setResult(RESULT_OK, returnIntent);
            this.finish();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
