package ir.telraro.android.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import ir.telraro.android.model.SingleEventModel
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.util.getKoinInstance

/**
 * The older code's actions that change what the app keeps about the user.
 */
object BusinessActions {

    /** The user added a page to the favourites: the stored profile (its counts) is refreshed. */
    @JvmStatic
    fun addFavorite(business: ir.telraro.android.model.Business) {
        updateUser(User().restore())
    }

    /** The user removed a page from the favourites: the stored profile is refreshed. */
    @JvmStatic
    fun removeFavorite(business: ir.telraro.android.model.Business) {
        updateUser(User().restore())
    }

    /**
     * Refreshes the logged-in user's stored profile from the server; nothing for nobody logged in.
     */
    @JvmStatic
    fun updateUser(user: User) {
        if (user.isEmpty()) return
        val accounts = getKoinInstance<AccountDataSource>()
        accounts.syncUserProfile().subscribe({ accounts.saveUser(it) }, { it.printStackTrace() })
    }

    /**
     * Keeps latLng as the last valid location and pings the server with it, as the location
     * updates receiver does.
     */
    @JvmStatic
    fun updateLocation(latLng: LatLng) {
        val location = Location("")
        location.latitude = latLng.latitude
        location.longitude = latLng.longitude
        LocationHelper.setLastValidLocation(location)
        ping()
    }

    /**
     * The user answered an event's attendance: their events change, so the stored profile is due
     * for a refresh.
     */
    @JvmStatic
    fun onInterested(event: SingleEventModel) {
        User.hasUserUpdated = true
    }

    @JvmStatic
    fun onNotSure(event: SingleEventModel) {
        User.hasUserUpdated = true
    }

    /** The page's latest comment is the signed-in user's. */
    @JvmStatic
    fun markCommentedByUser(business: ir.telraro.android.model.Business?) {
        business?.commentedByUser = true
    }

    @JvmStatic
    fun markNotCommentedByUser(business: ir.telraro.android.model.Business?) {
        business?.commentedByUser = false
    }
}
