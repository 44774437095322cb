/*
 * Creates a map wrapper that reports itself through MapStatusListener once ready. initMap always
 * builds a GoogleMap regardless of MapType.
 */
package ir.telraro.android.mapWrapper

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

class MapManager {

    enum class MapType(val type: String) {
        GOOGLE("google"), OPEN_STREET_MAP("open street");

        companion object {
            /**
             * Compares each constant's type string exactly: "open street" gives OPEN_STREET_MAP,
             * and any unmatched string gives GOOGLE.
             */
            fun fromValue(type: String): MapType {
                MapType.values().forEach {
                    if (it.type == type)
                        return it
                }
                return GOOGLE
            }
        }

    }

    interface MapStatusListener {
        fun onMapReady(map: MapWrapper?)

    }


    companion object {

        @JvmStatic

        fun initMap(context: Context, mapReadyListener: MapStatusListener, container: ViewGroup, fm: FragmentManager) {
            GoogleMap(context,mapReadyListener,container).initMap(fm)
        }
    }
}
