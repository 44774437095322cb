/*
 * Presents one business in the search result list through data binding: the check-in and comment
 * counts as strings, and one label that joins the vote count with the distance from the device's
 * last valid location. The context only loads string templates, and a row click hands the business
 * to the optional listener.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import ir.telraro.R
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel

class SearchResultItemViewModel(context: Context, val business: StandardBusinessModel, val showCheckInCommentsCount: Boolean = true, val isSpecial: Boolean = false, val clickListener: ((business: StandardBusinessModel) -> Unit)? = null) :
        BaseObservable() {

    private val context: Context

    init {
        this.context = context
    }

    @Bindable
    fun getCheckInCount(): String {
        return business.checkInCount.toString()
    }

    @Bindable
    fun getCommentsCount(): String {
        return business.commentsCount.toString()
    }

    @Bindable
    fun getDistanceVotesCountString(): String {
        // Example: a vote label "12 votes" with no known distance gives "12 votes  |  ", the
        // separator check strips it, and trim leaves "12 votes".
        var s = formatVotes(business.rate) + "  |  " + formatDistance(business.location?.lat, business.location?.lng)
        // Without a distance the trailing separator is dropped
        if (s.endsWith("  |  ")) {
            s = s.replace("  |  ", "")
        }
        return s.trim()
    }

    /**
     * Does nothing when no listener was given.
     */
    fun onItemClick() {
        if (clickListener != null) {
            clickListener.invoke(business)
        }
    }

    /**
     * Returns an empty string unless the last location and both business coordinates exist.
     * Distances under 1000 use the meters template, and larger ones are divided by 1000 for
     * kilometers, each with one decimal, so 1534 becomes "1.5". A NaN distance fails both
     * comparisons and reaches the last branch.
     */
    private fun formatDistance(businessLat: Double?, businessLng: Double?): String {
        val lastLocation = LocationHelper.getLastValidLocation()
        var distanceString = ""
        if (lastLocation != null && businessLat != null && businessLng != null) {
            val distance = Util.getDistance(lastLocation.latitude, businessLat, lastLocation.longitude, businessLng)
            // An exact zero is shown as "0", not "0.0".
            if (distance == 0f)
                distanceString = java.lang.String.format(context.getString(R.string.search_result_adapter_distance_meters), "0")
            else if (distance < 1000)
                distanceString = java.lang.String.format(context.getString(R.string.search_result_adapter_distance_meters), String.format("%.1f", distance))
            else if (distance >= 1000)
                distanceString = java.lang.String.format(context.getString(R.string.search_result_adapter_distance_kilometers), String.format("%.1f", (distance / 1000)))
            else
                distanceString = String.format(context.getString(R.string.search_result_adapter_distance_meters), String.format("%.1f", distance))
        }
        return distanceString
    }

    /**
     * A missing rate model and a null count both give the no-vote text. Otherwise the count fills
     * the vote template.
     */
    private fun formatVotes(rateModel: StandardRateModel?): String {
        val votesCount = rateModel?.count
        return if (votesCount == null) {
            context.getString(R.string.search_result_adapter_no_vote)
        } else {
            String.format(context.getString(R.string.search_result_adapter_vote), votesCount)
        }
    }
}
