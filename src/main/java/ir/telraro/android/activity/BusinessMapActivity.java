/*
 * Shows one business's location on a Google map that grows out of a screen rectangle passed in by
 * the launching screen, and shrinks back into it on exit. onCreate reads that rectangle and the
 * business from the intent. initViews then animates the map fragment to full screen, while
 * initMapIfNeeded fetches the map asynchronously, adds the pin and centres the camera. The
 * animationIsRunning flag is set when the opening or closing animation starts and is cleared only
 * when the opening one ends, so it gates onBackPressed. Two floating buttons either request a
 * route from the user to the business, drawn by directionHandler, or move the camera to the user;
 * a toolbar action toggles the traffic layer.
 */
package ir.telraro.android.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.model.Business;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.DialogHelper;
import ir.telraro.android.util.DirectionsRequest;
import ir.telraro.android.util.Logger;
import ir.telraro.android.util.ScreenUtils;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomToolbar;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Implements View.OnClickListener so both floating buttons share one onClick, which dispatches on
 * the clicked view's id.
 */
public class BusinessMapActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Milliseconds each of the four ValueAnimators runs, in both the opening and closing
     * animation.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * Start delay in milliseconds applied to every animator; animationIsRunning is already true
     * during this delay, so back presses are ignored then too.
     */
    private static final int ANIMATION_DELAY = 50;

    /**
     * Extra carrying the business as a JSON string; without it mBusiness stays null and onCreate
     * finishes at once.
     */
    public static final String EXTRA_BUSINESS_JSON = "EXTRA_BUSINESS_JSON";
    /**
     * This key and the next three give the map's starting rectangle in pixels; any that is missing
     * is read as 0.
     */
    public static final String KEY_MAP_POSITION_Y = "posY";
    public static final String KEY_MAP_POSITION_X = "posX";
    public static final String KEY_MAP_DIMENTION_HEIGHT = "dimHeight";
    public static final String KEY_MAP_DIMENTION_WIDTH = "dimWidth";
    /**
     * When this boolean extra is true, the direction button is clicked programmatically once the
     * map has loaded.
     */
    public static final String KEY_MAP_SHOW_ROUTE = "showRouteOnStartUp";
    /**
     * Prefixed to the business title to form the marker's title.
     */
    public static final String MARKER_TITLE = "\u200e";
    /**
     * Zoom for the first camera move in setUpMap; onUserLocBtnClick uses its own literal 16f.
     */
    private static final float DEFAULT_ZOOM = 16f;
    /**
     * Set to this activity in the constructor, so the inner listeners and helpers can use it as
     * their Context.
     */
    Context context;

    private CustomToolbar toolbar;
    private View pageMapActivityRootView;
    private FloatingActionButton directionFab;
    private FloatingActionButton userLocFab;
    private View fabContainer;
    private View loadingProgressBar;

    /**
     * The single business pin; createAndAddMapMarker removes any previous one before adding, so at
     * most one exists.
     */
    private Marker mMarker;
    /**
     * Null until onMapReady delivers the map; every method that uses the map checks for null
     * first.
     */
    private GoogleMap mMap;
    private Business mBusiness;
    private Intent mIntent;
    /**
     * Cached pin position, filled by createAndAddMapMarker only when it is called with a null
     * argument.
     */
    private LatLng storeLatLng;
    private boolean showRouteOnStartUp = false;
    /**
     * Tracks the traffic layer state; it changes only through showTrafficLayer, and only once the
     * map exists.
     */
    private boolean showTrafficEnabled;
    /**
     * Mirrors the progress bar's visibility; written only by onLoading.
     */
    private boolean isLoading = false;
    /**
     * Starting rectangle of the map. The opening animation runs from it to full screen and the
     * closing one runs back to it. top is in content coordinates after onCreate subtracts the bar
     * heights.
     */
    private int top, left, width, height;

    private CustomSnackbar snackbar;

    /**
     * True while an opening or closing animation is in progress; onBackPressed does nothing while
     * it is set.
     */
    private boolean animationIsRunning;

    public BusinessMapActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ActivityUtils.setContentView(this, R.layout.activity_page_map);
        ViewCompat.setLayoutDirection(getWindow().getDecorView(), ViewCompat.LAYOUT_DIRECTION_LTR);
        // Starts false so that, if the map fragment is missing and no animation runs, back still
        // works.
        this.animationIsRunning = false;

        if (getIntent() != null) {
            // top is shifted up by the status bar and action bar heights. For example, posY 500
            // with a 72 px status bar and a 168 px action bar gives top 260. With posY absent, the
            // same bars give -240.
            top = (getIntent().hasExtra(KEY_MAP_POSITION_Y)) ? getIntent().getExtras().getInt(KEY_MAP_POSITION_Y) : 0;
            top -= getStatusBarHeight();
            top -= getActionBarHeight();
            left = (getIntent().hasExtra(KEY_MAP_POSITION_X)) ? getIntent().getExtras().getInt(KEY_MAP_POSITION_X) : 0;
            height = (getIntent().hasExtra(KEY_MAP_DIMENTION_HEIGHT)) ? getIntent().getExtras().getInt(KEY_MAP_DIMENTION_HEIGHT) : 0;
            width = (getIntent().hasExtra(KEY_MAP_DIMENTION_WIDTH)) ? getIntent().getExtras().getInt(KEY_MAP_DIMENTION_WIDTH) : 0;

            // Both hasExtra and the value must hold; an absent extra leaves the field false.
            if (getIntent().hasExtra(KEY_MAP_SHOW_ROUTE) && getIntent().getExtras().getBoolean(KEY_MAP_SHOW_ROUTE)) {
                showRouteOnStartUp = true;
            }
        }

        // Must run before the null check below, since it is the only place mBusiness is set.
        receiveIntentData();

        // Without a business, neither the views nor the map are set up. setupToolbar reads
        // mBusiness, so it must stay inside the else.
        if (mBusiness == null) finish();
        else {
            setupToolbar();
            // initViews assigns fabContainer and directionFab, which the map callbacks registered
            // by initMapIfNeeded later touch.
            initViews();
            initMapIfNeeded(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a screen view every time the activity resumes, not only on first creation.
        Analytics.send(ScreenName.MAP_LOCATION);
    }

    /**
     * Leaves mBusiness untouched, and so null, when the intent lacks EXTRA_BUSINESS_JSON.
     */
    private void receiveIntentData() {
        mIntent = getIntent();
        if (mIntent.hasExtra(EXTRA_BUSINESS_JSON)) {
            mBusiness = Business.Companion.createFromListResultJson(
                    context, mIntent.getStringExtra(EXTRA_BUSINESS_JSON));
        }

    }

    /**
     * Binds the views and wires the buttons, then, only if the map fragment exists, starts the
     * opening animation. fabContainer is made visible only when that animation ends.
     */
    private void initViews() {
        pageMapActivityRootView = findViewById(R.id.pageMapActivityRootView);
        directionFab = (FloatingActionButton) findViewById(R.id.directionFab);
        userLocFab = (FloatingActionButton) findViewById(R.id.userLocationFab);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        fabContainer = findViewById(R.id.fabContainer);
        snackbar = (CustomSnackbar) findViewById(R.id.customSnackbar);
        directionFab.setOnClickListener(this);
        userLocFab.setOnClickListener(this);

        AppUtils.styleFab(context, this.directionFab);
        AppUtils.styleFab(context, userLocFab);

        // The map fragment's view is first pinned to the starting rectangle. Its layout params are
        // cast to RelativeLayout params, so the layout must place it in a RelativeLayout.
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.dynamicMap);
        if (mapFragment != null) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapFragment.getView().getLayoutParams();

            params.topMargin = top;
            params.leftMargin = left;
            params.width = width;
            params.height = height;

            mapFragment.getView().setLayoutParams(params);

            // ScreenUtils returns the size as an array: index 0 is the width and index 1 is the
            // height, and these are the full-screen targets.
            final int screenWidth = ScreenUtils.get(context).getSize()[0];
            final int screenHeight = ScreenUtils.get(context).getSize()[1];

            // One animator per dimension, all writing into the same params object. Each update
            // sets its own field and re-applies the whole params, so every frame reflects the
            // latest values of all four.
            ValueAnimator valueAnimatorTop = ValueAnimator.ofFloat(top, 0);
            ValueAnimator valueAnimatorleft = ValueAnimator.ofFloat(left, 0);
            ValueAnimator valueAnimatorwidth = ValueAnimator.ofFloat(width, screenWidth);
            ValueAnimator valueAnimatorHeight = ValueAnimator.ofFloat(height, screenHeight);


            valueAnimatorTop.setDuration(ANIMATION_DURATION);
            valueAnimatorleft.setDuration(ANIMATION_DURATION);
            valueAnimatorwidth.setDuration(ANIMATION_DURATION);
            valueAnimatorHeight.setDuration(ANIMATION_DURATION);


            // Accelerates on the way open; the closing animation decelerates instead.
            valueAnimatorTop.setInterpolator(new AccelerateInterpolator());
            valueAnimatorleft.setInterpolator(new AccelerateInterpolator());
            valueAnimatorwidth.setInterpolator(new AccelerateInterpolator());
            valueAnimatorHeight.setInterpolator(new AccelerateInterpolator());


            valueAnimatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.topMargin = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorleft.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.leftMargin = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorwidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.width = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.height = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });

            // Only the height animator gets an end listener. All four share the same duration and
            // delay, so its end stands for the end of the opening animation.
            valueAnimatorHeight.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Posted to a Handler so the flag and button changes run on a later pass of
                    // the main looper, after the animator's own end callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the flag re-enables onBackPressed; the buttons appear only
                            // once the map has reached full size.
                            animationIsRunning = false;
                            fabContainer.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });


            valueAnimatorTop.setStartDelay(ANIMATION_DELAY);
            valueAnimatorleft.setStartDelay(ANIMATION_DELAY);
            valueAnimatorHeight.setStartDelay(ANIMATION_DELAY);
            valueAnimatorwidth.setStartDelay(ANIMATION_DELAY);

            valueAnimatorTop.start();
            valueAnimatorleft.start();
            valueAnimatorwidth.start();
            valueAnimatorHeight.start();

            // Set after the start calls; from here until the height animator ends, back presses
            // are ignored.
            animationIsRunning = true;
        }
    }

    /**
     * The toolbar title comes from mBusiness, so this must run only after receiveIntentData has
     * produced a business.
     */
    private void setupToolbar() {
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText(mBusiness.getTitle())
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        // The action button is identified by the icon name string and always requests the opposite
        // of the current traffic state.
        toolbar.addIconicsActionButton("cmd_traffic_light", getResources().getColor(R.color.title_purple), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTrafficLayer(!showTrafficEnabled);

            }
        });

    }

    /**
     * Does nothing while the map is null, so traffic toggles before onMapReady are dropped. The
     * snackbar is shown only when traffic is turned on.
     */
    private void showTrafficLayer(boolean isEnabled) {
        if (mMap != null) {
            showTrafficEnabled = isEnabled;
            mMap.setTrafficEnabled(showTrafficEnabled);
            if (showTrafficEnabled)
                snackbar.setMessage(R.string.trafficEnabledToast)
                        .show();
        }
    }

    /**
     * Both branches register an OnMapLoadedCallback that first forwards to listener, if one was
     * given, then clicks the direction button when a route was requested. onCreate passes null.
     */
    private void initMapIfNeeded(GoogleMap.OnMapLoadedCallback listener) {
        if (mMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.dynamicMap))
                    .getMapAsync(new OnMapReadyCallback() { // gets map component from layout
                        @Override
                        public void onMapReady(GoogleMap map) {
                            mMap = map;
                            // When no map is delivered, the buttons are hidden and an error dialog
                            // is shown; its button closes the activity with no exit transition.
                            if (mMap != null) {
                                setUpMap();
                                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                    @Override
                                    public void onMapLoaded() {
                                        if (listener != null) {
                                            listener.onMapLoaded();
                                        }
                                        if (showRouteOnStartUp) {
                                            // performClick goes through onClick to
                                            // onDirectionBtnClick. If the user's location is not
                                            // known yet, that method's catch shows the load-error
                                            // snackbar.
                                            directionFab.performClick();
                                        }
                                    }
                                });
                            } else {
                                fabContainer.setVisibility(View.GONE);
                                DialogHelper.showErrorDialog(context,
                                        ScreenName2.PAGE, new DialogHelper.ClickCallback() {
                                            @Override
                                            public void onClick() {
                                                BusinessMapActivity.this.finish();
                                                BusinessMapActivity.this.overridePendingTransition(0, 0);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (listener != null) listener.onMapLoaded();
                    if (showRouteOnStartUp) {
                        directionFab.performClick();
                    }
                }
            });
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts that complex dimension to pixels
     * for this display. Returns 0 when the theme does not define it.
     */
    private int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        return getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ?
                TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()) : 0;
    }

    /**
     * Looks up the platform's status bar height dimension by name; getIdentifier returns 0 when it
     * is not found, and the height then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Needs both the map and the business. Errors are swallowed or logged, so the map still shows
     * even when parts of the setup fail.
     */
    private void setUpMap() {
        if (mMap != null && mBusiness != null) {
            try {
                // setMyLocationEnabled throws a SecurityException without location permission.
                // That is swallowed, which leaves the blue dot off and makes getMyLocation return
                // null later.
                mMap.setMyLocationEnabled(true);
            } catch (Exception e) {
            }
            try {
                // Called with null so the position is read from the business and cached in
                // storeLatLng.
                createAndAddMapMarker(null);
                // Centres on the business's lat/lng, parsed with Double.valueOf. A parse failure
                // jumps to the catch and skips the UI settings below.
                mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                new LatLng(
                                        Double.valueOf(mBusiness.getLat()).doubleValue(),
                                        Double.valueOf(mBusiness.getLng()).doubleValue()),
                                DEFAULT_ZOOM));
                UiSettings uiSettings = mMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(false);
                uiSettings.setMyLocationButtonEnabled(false);
            } catch (Exception e) {
                // Only the exception text is logged; the pin may already have been added before
                // the failure.
                Logger.e("nova_default_tag", e.toString());
            }
        }
    }


    /**
     * A marker is added only while online; offline, the map shows no pin. When the argument is
     * null, the position comes from the business JSON "lat"/"lng" first, then from getLat/getLng,
     * and is cached in the field. If the JSON lookup throws, the position becomes null and no
     * marker is added.
     */
    private void createAndAddMapMarker(LatLng storeLatLng) {
        if (DialogHelper.isOnline(context)) {
            try {
                if (storeLatLng == null) {
                    if (mBusiness.getJson() != null) {
                        this.storeLatLng =
                                new LatLng(
                                        Double.valueOf(mBusiness.getJson().getString("lat")),
                                        Double.valueOf(mBusiness.getJson().getString("lng")));
                    } else {
                        if (mBusiness.getLat() != null && mBusiness.getLng() != null) {
                            this.storeLatLng =
                                    new LatLng(
                                            Double.valueOf(mBusiness.getLat()),
                                            Double.valueOf(mBusiness.getLng()));
                        }
                    }
                    // Reassigns the parameter to the cached field, so the code below uses a single
                    // variable whatever path produced it.
                    storeLatLng = this.storeLatLng;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing or non-string "lat"/"lng" in the JSON throws JSONException; this
                // leaves the position null so the early return below adds no marker.
                storeLatLng = null;
            }
            if (storeLatLng == null) return;
            // Removing the old pin first keeps at most one marker on the map when this is called
            // again.
            if (mMarker != null) {
                mMarker.remove();
                mMarker = null;
            }
            MarkerOptions options;
            options = new MarkerOptions()
                    .title(MARKER_TITLE + mBusiness.getTitle())
                    .position(storeLatLng)
                    .icon(ActivityUtils.getMarkerIcon(R.drawable.default_pin_active))
                    .draggable(false);

            // The options are built even with no map, but a marker is only added, and mMarker only
            // set, when the map exists.
            if (mMap != null) mMarker = mMap.addMarker(options);
        }
    }


    /**
     * Ignored entirely while an animation runs, so repeated back presses during the opening or
     * closing animation do nothing.
     */
    @Override
    public void onBackPressed() {

        if (!animationIsRunning) {
            // The buttons are hidden before shrinking, so they are not clickable during the
            // closing animation.
            fabContainer.setVisibility(View.GONE);

            final int screenWidth = ScreenUtils.get(context).getSize()[0];
            final int screenHeight = ScreenUtils.get(context).getSize()[1];

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.dynamicMap);
            // With no map fragment there is nothing to animate, so the activity closes at once
            // with no transition.
            if (mapFragment == null) {
                finish();
                overridePendingTransition(0, 0);
                return;
            }
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapFragment.getView().getLayoutParams();

            // Reverses the opening animation, from the full screen size taken from ScreenUtils
            // back to the stored starting rectangle.
            ValueAnimator valueAnimatorTop = ValueAnimator.ofFloat(0, top);
            ValueAnimator valueAnimatorleft = ValueAnimator.ofFloat(0, left);
            ValueAnimator valueAnimatorwidth = ValueAnimator.ofFloat(screenWidth, width);
            ValueAnimator valueAnimatorHeight = ValueAnimator.ofFloat(screenHeight, height);


            valueAnimatorTop.setDuration(ANIMATION_DURATION);
            valueAnimatorleft.setDuration(ANIMATION_DURATION);
            valueAnimatorwidth.setDuration(ANIMATION_DURATION);
            valueAnimatorHeight.setDuration(ANIMATION_DURATION);


            valueAnimatorTop.setInterpolator(new DecelerateInterpolator());
            valueAnimatorleft.setInterpolator(new DecelerateInterpolator());
            valueAnimatorwidth.setInterpolator(new DecelerateInterpolator());
            valueAnimatorHeight.setInterpolator(new DecelerateInterpolator());


            valueAnimatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.topMargin = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorleft.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.leftMargin = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorwidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.width = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });
            valueAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    float animProgress = ((float) valueAnimator.getAnimatedValue());
                    params.height = (int) animProgress;
                    mapFragment.getView().setLayoutParams(params);
                }
            });

            // Here the end listener is on the top animator. It shares its duration and delay with
            // the other three, so finishing when it ends closes after the shrink completes.
            valueAnimatorTop.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    BusinessMapActivity.this.finish();
                    // The zero transition makes the shrink itself serve as the exit animation.
                    BusinessMapActivity.this.overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });


            valueAnimatorTop.setStartDelay(ANIMATION_DELAY);
            valueAnimatorleft.setStartDelay(ANIMATION_DELAY);
            valueAnimatorHeight.setStartDelay(ANIMATION_DELAY);
            valueAnimatorwidth.setStartDelay(ANIMATION_DELAY);

            valueAnimatorTop.start();
            valueAnimatorleft.start();
            valueAnimatorwidth.start();
            valueAnimatorHeight.start();

            // Never cleared on this path, since the activity finishes when the animation ends.
            animationIsRunning = true;
        }
    }

    /**
     * The analytics event is sent before any check, so it counts taps even when no route can be
     * requested.
     */
    private void onDirectionBtnClick() {
        Analytics.send(AnalyticsCategory.MAP_LOCATION,
                AnalyticsAction.MAP_LOCATION_SHOW_GOOGLE_DIRECTIONS, "", 0L);
        try {
            if (mMap != null) {
                // getMyLocation returns null without a location fix or permission. The resulting
                // NullPointerException lands in the catch below and shows the red load-error
                // snackbar.
                Location myLocation = mMap.getMyLocation();
                LatLng currentLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                // parseDouble throws on a null or non-numeric lat/lng, which also ends in the
                // error snackbar.
                LatLng destination = new LatLng(Double.parseDouble(mBusiness.getLat()), Double.parseDouble(mBusiness.getLng()));
                new DirectionsRequest(context, currentLocation, destination)
                        .execute(directionHandler);
                // The spinner is shown only after the request is started; directionHandler hides
                // it again when the response arrives.
                onLoading(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onLoading(false);
            snackbar.setType(CustomSnackbar.SnackbarType.RED)
                    .setMessage(R.string.load_error)
                    .show();
        }
    }

    /**
     * Does nothing before the map exists. Otherwise it records an analytics event and centres on
     * the user, or shows a red snackbar when no location is available.
     */
    private void onUserLocBtnClick() {
        if (mMap != null) {
            Analytics.send(AnalyticsCategory.MAP_LOCATION,
                    AnalyticsAction.MAP_LOCATION_SHOW_USER_LOCATION, "", 0L);

            Location l = null;
            try {
                // Any exception from getMyLocation is swallowed, and it is treated the same as a
                // null location.
                l = mMap.getMyLocation();
            } catch (Exception e) {
            }

            if (l == null) {
                snackbar.setType(CustomSnackbar.SnackbarType.RED)
                        .setMessage("دسترسی به موقعیت مکانی شما مقدور نیست")
                        .show();
            } else {
                // Moves to the user at zoom 16 over a 200 ms camera animation, with no completion
                // callback.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(l.getLatitude(), l.getLongitude()))
                        .zoom(16f).build();
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                        200, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; clicks from any other view fall through and do nothing.
        switch (view.getId()) {
            case (R.id.directionFab):
                onDirectionBtnClick();
                break;
            case (R.id.userLocationFab):
                onUserLocBtnClick();
                break;
        }
    }

    /**
     * Receives the route points from DirectionsRequest. A null list draws nothing, and every call,
     * with or without a route, hides the spinner at the end.
     */
    DirectionsRequest.DirectionResponseHandler directionHandler = new DirectionsRequest.DirectionResponseHandler() {
        @Override
        public void onDirectionResponseHandler(ArrayList<LatLng> directions) {
            boolean hasDirection = directions != null;
            // The non-short-circuit & evaluates both operands, and drawing happens only when the
            // list is non-null and the map exists.
            if (hasDirection & mMap != null) {
                // A 5 px purple line; each response adds a new polyline, and earlier ones remain
                // on the map.
                final PolylineOptions pOptions = new PolylineOptions()
                        .width(5f).color(Color.parseColor("#8329cc"));
                for (int i = 0; i < directions.size(); i++) {
                    pOptions.add(directions.get(i));
                }
                mMap.addPolyline(pOptions);
                try {
                    // The camera is fitted to the bounds spanning the business and the user's
                    // location, with 32 dp padding converted to pixels.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(
                            Double.valueOf(mBusiness.getLat()).doubleValue(),
                            Double.valueOf(mBusiness.getLng()).doubleValue()));
                    builder.include(new LatLng(
                            mMap.getMyLocation().getLatitude(),
                            mMap.getMyLocation().getLongitude()));
                    LatLngBounds bounds = builder.build();
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                            (int) AppUtils.dpToPx(context, 32)));
                } catch (Exception e) {
                }
            }
            onLoading(false);
        }
    };

    /**
     * Stores the state and shows the progress bar when loading or removes it from the layout when
     * not.
     */
    private void onLoading(boolean isLoading) {
        this.isLoading = isLoading;
        if (isLoading)
            loadingProgressBar.setVisibility(View.VISIBLE);
        else
            loadingProgressBar.setVisibility(View.GONE);
    }
}
