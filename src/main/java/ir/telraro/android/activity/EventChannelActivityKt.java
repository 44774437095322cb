/*
 * Holds only a package-visible fragment tag string constant.
 */
package ir.telraro.android.activity;

public final class EventChannelActivityKt {
    static String TAG_GET_LOCATION_FRAG = "TAG_GET_LOCATION_FRAG";
}
