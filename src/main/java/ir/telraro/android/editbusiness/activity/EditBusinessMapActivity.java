/*
 * Lets the user pick a business location on a Google Map. It starts from the string extras
 * "EXTRA_LAT"/"EXTRA_LNG", places a draggable pin there, and moves the pin to any tapped point. On
 * save it returns the pin's coordinates as string extras "lat"/"lng" with RESULT_OK. If the
 * starting coordinates are missing, the activity finishes at once. The map arrives asynchronously,
 * and setupMap needs both the map and the location before it does anything.
 */
package ir.telraro.android.editbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.util.DialogHelper;

public class EditBusinessMapActivity extends AppCompatActivity implements View.OnClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener {
    /**
     * Null until onMapReady delivers the map; addLocationMarker relies on it being set.
     */
    GoogleMap googleMap;
    private LatLng location;
    /**
     * The single pin on the map; addLocationMarker removes the old one before adding a new one.
     */
    private Marker marker;
    private View saveButton;
    private View instructionText;
    Context context = this;

    /**
     * The first call requests the map asynchronously and sets it up. Later calls only register the
     * load callback again. A null callback is allowed and is simply skipped.
     */
    private void initMap(final GoogleMap.OnMapLoadedCallback callback) {
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    EditBusinessMapActivity.this.googleMap = map;
                    if (EditBusinessMapActivity.this.googleMap != null) {
                        EditBusinessMapActivity.this.setupMap();
                        EditBusinessMapActivity.this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                            @Override
                            public void onMapLoaded() {
                                if (callback != null)
                                    callback.onMapLoaded();
                            }
                        });
                    } else {
                        // If no map is delivered, an error dialog is shown, and its button closes
                        // the activity.
                        EditBusinessMapActivity.this.showMapError();
                    }
                }
            });
        } else {
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (callback != null)
                        callback.onMapLoaded();
                }
            });
        }
    }

    /**
     * Replaces the current pin with a draggable one at the given point. If the location is null,
     * nothing changes and null is returned.
     */
    private Marker addLocationMarker(LatLng location) {
        Marker result = null;
        if (location != null) {
            if (marker != null) {
                marker.remove();
                marker = null;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(location).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_active));
            marker = googleMap.addMarker(markerOptions);
            result = marker;
        }
        return result;
    }

    private void readIntentLocation() {
        Intent launchIntent = getIntent();

        if (launchIntent.hasExtra("EXTRA_LAT") && launchIntent.hasExtra("EXTRA_LNG")) {
            // Both extras are parsed with Double.valueOf. A value that is not numeric throws
            // NumberFormatException out of onCreate.
            location = new LatLng(Double.valueOf(launchIntent.getStringExtra("EXTRA_LAT")), Double.valueOf(launchIntent.getStringExtra("EXTRA_LNG")));
        }

    }

    /**
     * Initializes map attributes.
     */
    private void setupMap() {
        if (googleMap == null || location == null) {
            return;
        }

        try {
            // The my-location layer is turned on only if fine or coarse location permission was
            // granted; otherwise that step is skipped.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }

            marker = addCurrentMarker();

            // Without a pin there is nothing to edit, so the activity closes.
            if (marker == null) {
                finish();
            } else {
                // Centers on the starting point at zoom level 16.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));

                googleMap.setOnMarkerDragListener((GoogleMap.OnMarkerDragListener) this);
                googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) this);

                UiSettings mapUiSettings = googleMap.getUiSettings();
                // Hides the built-in zoom and my-location buttons.
                mapUiSettings.setZoomControlsEnabled(false);
                mapUiSettings.setMyLocationButtonEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Marker addCurrentMarker() {
        return addLocationMarker(location);
    }

    private void showMapError() {
        DialogHelper.showErrorDialog(context, ScreenName2.EDIT_PAGE, new DialogHelper.ClickCallback() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    private void bindViews() {
        saveButton = findViewById(R.id.saveAndExitBtn);
        instructionText = findViewById(R.id.instructionTV);

        saveButton.setOnClickListener(this);
    }

    private void onSaveClicked() {
        returnResult();
    }

    /**
     * Reads the pin's current position, which includes any drag. The coordinates are sent as
     * strings. Without a pin, RESULT_CANCELED is returned with no data.
     */
    public void returnResult() {
        Intent intent = new Intent();
        if (marker != null) {
            intent.putExtra("lat", String.valueOf(marker.getPosition().latitude));
            intent.putExtra("lng", String.valueOf(marker.getPosition().longitude));
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap moves the pin to the tapped point by replacing the marker.
        addLocationMarker(latLng);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onClick(View view) {
        // Only the save button is registered with this listener in bindViews.
        if (view == saveButton) {
            onSaveClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_map_page);

        Analytics.trackScreen(ScreenName2.EDIT_PAGE_MAP);

        readIntentLocation();

        // Without starting coordinates, no views are bound and no map is requested.
        if (location == null) {
            finish();
        } else {
            bindViews();
            // No post-load callback is needed here; setupMap has already placed the pin.
            initMap(null);
        }
    }
}
