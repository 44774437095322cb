/*
 * Turns two coordinates into a driving-route polyline in three stages: build the request URL,
 * fetch it asynchronously with OkHttp, then decode the first route's overview polyline. The
 * constructor only stores the endpoints, and each call to execute sends one request. OkHttp's
 * callbacks run on a background thread, so both the failure path and the response path go through
 * deliver. deliver posts the result to the main looper, where the handler is always called exactly
 * once, with the points or with null.
 */
package ir.telraro.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the Google Directions web service for a driving route between two points and hands the
 * route's points to the handler on the main thread; null when there is no route or the request
 * fails.
 */
public class DirectionsRequest {

    public interface DirectionResponseHandler {
        void onDirectionResponseHandler(ArrayList<LatLng> directions);
    }

    /**
     * Each %f prints six decimals, e.g. 35.6892 becomes 35.689200, and Locale.ENGLISH keeps the
     * decimal point from turning into a comma in a locale that writes commas.
     */
    private static final String DIRECTIONS_URL =
            "https://maps.googleapis.com/maps/api/directions/json?origin=%f,%f&destination=%f,%f&mode=driving";

    private final Context context;
    private final LatLng origin;
    private final LatLng destination;

    public DirectionsRequest(Context context, LatLng origin, LatLng destination) {
        this.context = context;
        this.origin = origin;
        this.destination = destination;
    }

    public void execute(final DirectionResponseHandler handler) {
        String url = String.format(Locale.ENGLISH, DIRECTIONS_URL,
                origin.latitude, origin.longitude, destination.latitude, destination.longitude);
        // The handler is bound to the main looper rather than to the calling thread, so execute
        // can be called from any thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(mainHandler, handler, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // This stays null if any step below throws, e.g. when the routes array is empty
                // and getJSONObject(0) fails, or when an error reply has no routes.
                ArrayList<LatLng> points = null;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    String encoded = json.getJSONArray("routes").getJSONObject(0)
                            .getJSONObject("overview_polyline").getString("points");
                    points = decodePolyline(encoded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deliver(mainHandler, handler, points);
            }
        });
    }

    private static void deliver(Handler mainHandler, final DirectionResponseHandler handler, final ArrayList<LatLng> points) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onDirectionResponseHandler(points);
            }
        });
    }

    /**
     * Reads the service's encoded polyline format (5-bit chunks of zig-zag coded deltas, 1e5 degrees).
     */
    private static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        // The coordinates are running sums: each pair read from the string is a delta added to the
        // previous point.
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int i = 0; i < 2; i++) {
                int shift = 0, result = 0, b;
                do {
                    // Subtracting 63 turns each character back into a 6-bit value: five data bits
                    // plus a continuation bit.
                    b = encoded.charAt(index++) - 63;
                    // The low five bits are placed above the chunks already read, so the first
                    // character supplies the lowest bits.
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zig-zag decoding: an even result halves, e.g. 4 gives 2, and an odd one gives
                // the bitwise NOT of its half, e.g. 3 gives ~1, which is -2.
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Values are in units of 1e-5 degrees, e.g. a running total of 3568920 gives a
            // latitude of 35.6892.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
