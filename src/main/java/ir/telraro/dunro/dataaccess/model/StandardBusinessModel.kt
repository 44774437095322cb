/*
 * Holds one business listing as a parcelable data class whose fields default to empty strings,
 * empty lists, false or -1, so an instance can be built from only a few fields. Computed
 * properties turn the raw fields into display values: a location label, phone lists, a distance in
 * meters and its formatted text, and a vote-count text. When the stored distance is -1, reading
 * distance queries LocationHelper on every access, and normalDistance reads it several times. A
 * secondary constructor and a Java-facing factory build partial instances.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor parameters only, so the
 * computed properties below are not written to the parcel.
 */
@Parcelize
data class StandardBusinessModel(
    val id: Int = -1,
    val uuid: String = "",
    val title: String = "",
    val description: String = "",
    val logoUrl: String = "",
    var likedByUser: Boolean = false,
    var media: List<StandardMediaModel> = emptyList(),
    val rate: StandardRateModel = StandardRateModel(),
    val commentsCount: Int = -1,
    val checkInCount: Int = -1,
    val guilds: List<StandardGuildModel> = emptyList(),
    val mobile: String = "",
    val phoneNumbers: List<String> = emptyList(),
    val website: String = "",
    val email: String = "",
    val location: StandardLocationModel? = null,
    val socialNetwork: List<StandardSocialModel> = emptyList(),
    val address: String = "",
    var lastUpdatedDate: String = "",
    var mapImageUrl: String = "",
    val affiliate: List<StandardAffiliateModel> = emptyList(),
    val openingHour: StandardBusinessOpeningHourModel = StandardBusinessOpeningHourModel(),
    val keywords: List<StandardBusinessKeywordsItem> = emptyList(),
    var isSpecial: Boolean = false,
    val specialVideoThumbnail: String = "",
    val specialVideoUrl: String = "",
    val dunro360: String = "",
    val hasMenu: Boolean = false,
    val isOwner: Boolean = false,
    val hasOwner: Boolean = false,
    val menuTitle: String = "",
    val menuType: String = "",
    val menuUrl: String = "",
    val canSendTicket: Boolean = false,
    val supportsTicketing: Boolean = false,
    val neighbourhood: StandardNeighbourhoodModel = StandardNeighbourhoodModel(),
    val city: StandardCityModel = StandardCityModel(),
    val postalCode: String = "",
    val menuMostVisitedItems: List<StandardBusinessMenuItemModel> = emptyList(),
    val isReservable: Boolean = false,
    val buttonFeatureTitle: String = "",
    val buttonFeatureUrl: String = "",
    val userHasCheckedIn: Boolean = false,
    val discount: StandardDiscountModel? = null,
    private val _distance: Int = -1,
    val blogList: List<StandardBlogModel> = emptyList()
) : Parcelable {

    // The single phone number is wrapped in a one-element list, even when it is empty. Every field
    // not passed here keeps its default, so id stays -1 and mobile stays empty.
    constructor(
        address: String,
        rate: StandardRateModel,
        commentsCount: Int,
        checkInCount: Int,
        logoUrl: String,
        location: StandardLocationModel,
        title: String,
        uuid: String,
        phoneNumber: String
    ) : this(
        title = title,
        logoUrl = logoUrl,
        rate = rate,
        commentsCount = commentsCount,
        checkInCount = checkInCount,
        phoneNumbers = listOf(phoneNumber),
        location = location,
        uuid = uuid,
        address = address
    )

    // Falls back to the city name when the neighbourhood name is empty.
    val locationName: String
        get() = if (neighbourhood.name.isNotEmpty()) neighbourhood.name else city.name

    // A discount whose id is -1 counts as no discount. The smart cast on discount works because it
    // is a val.
    val hasDiscount: Boolean
        get() = discount != null && discount.id != -1

    val allPhoneNumbersAndMobile: ArrayList<String>
        get() {
            // Builds a new list on each read, so callers can change it without touching the model.
            val result = arrayListOf<String>()
            result.addAll(phoneNumbers)
            // Phone numbers come first and the mobile is appended last. The mobile is added even
            // if it already appears in phoneNumbers.
            if (!mobile.isBlank())
                result.add(mobile)
            return result
        }

    val phoneNumber: String
        get() {
            if (phoneNumbers.isNotEmpty()) {
                return phoneNumbers[0]
            }
            // A whitespace-only mobile passes this check, although allPhoneNumbersAndMobile leaves
            // it out.
            if (mobile.isNotEmpty()) {
                return mobile
            }
            return ""
        }

    val hasBlogPost: Boolean
        get() = blogList.isNotEmpty()

    // Distance in meters; computed from the last known device location when the server gave none (-1).
    val distance: Int
        get() {
            if (this._distance == -1) {
                if (LocationHelper.isLocationServiceAvailable()) {
                    val location = LocationHelper.getLastValidLocation()
                    if (location != null) {
                        // The result stays -1 when location services are unavailable, when there
                        // is no last valid location, or when the business has no location.
                        this.location?.let {
                            return Util.getDistance(
                                it.lat,
                                location.latitude,
                                it.lng,
                                location.longitude
                            ).toInt()
                        }
                    }
                }

                return this._distance
            }

            return this._distance
        }

    val normalDistance: String
        get() {
            // Kilometers keep one truncated decimal, so 2345 becomes 2.3 and 1000 becomes 1.0.
            // From 51 to 999, the value is rounded down to a multiple of 50, so 730 becomes 700.
            // From 1 to 50, the fixed short-distance text is used. Zero or -1 gives an empty
            // string.
            return if (distance > 999)
                "${distance / 1000}.${(distance % 1000) / 100} کیلومتر"
            else if (50 + 1 <= distance && distance <= 999)
                "${distance / 50 * 50} متر"
            else if (1 <= distance && distance <= 50)
                "کمتر از 50 متر"
            else
                ""
        }

    val rateCountString: String
        get() {
            // A count of zero or less gives the no-votes text. Any other count is followed by a
            // label that ends in a space.
            return if (this.rate.count <= 0)
                "بدون رای"
            else
                "${this.rate.count} رای "

        }

    companion object {
        /**
         * JvmStatic lets Java call the factory on the class itself instead of through Companion.
         */
        @JvmStatic
        fun createInstanceForJava(uuid: String): StandardBusinessModel {
            return StandardBusinessModel(uuid = uuid)
        }
    }

}
