package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardSSOClient
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Filters
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild
import ir.telraro.dunro.dataaccess.remote.model.area.AreaSuggestionResponse
import ir.telraro.dunro.dataaccess.remote.model.setting.OnlineConfigResponse

// Conversion functions that map remote and local entities (areas, suggestions,
// online settings, businesses, filters and guilds) onto their standard models.

fun OnlineConfigResponse.toStandard(): StandardOnlineConfigModel {
    // Each setting falls back to a fixed default when data or the field is missing, so the model
    // never holds null.
    val mapProvider = data?.mapProvider ?: "google"
    val businessDashboard = data?.businessDashboard ?: "https://dashboard.example"
    val appStorePackageName = data?.appStoreUrl ?: "https://cafebazaar.ir/app/ir.telraro.android/"
    // Sort and filter flags default to false, so a missing search block turns them all off.
    val mostRelatedEnabled = data?.search?.sortByMostRelated ?: false
    val mostPopularEnabled = data?.search?.sortByMostPopular ?: false
    val distanceRateEnabled = data?.search?.sortByScoreDistanceRate ?: false
    val distanceScoreEnabled = data?.search?.sortByScoreDistance ?: false
    val distanceEnabled = data?.search?.sortByDistance ?: false
    val openSortingEnabled = data?.search?.filterByOpen ?: false
    val popularRateEnabled = data?.search?.filterByPopular ?: false
    val hasSectionOrders = data?.search?.suggestionSectionOrders ?: false
    val hasSectionGuilds = data?.search?.suggestionSectionGuilds ?: false
    val hasSectionBusiness = data?.search?.suggestionSectionBusinesses ?: false
    val hasSectionBusinessTitles = data?.search?.suggestionSectionBusinessTitles ?: false
    // With no value sent, business-title suggestions need 10 input characters.
    val minimumInputLengthForBusinessTitle =
        data?.search?.inputLengthSuggestionSectionBusinessTitles ?: 10
    val isNewVersionAvailable = data?.isUpdateAvailable ?: false
    val sso = data?.sso
    // Clients missing a domain or clientId are kept with empty strings, not dropped; with no sso
    // block the list is empty.
    val ssoClients = sso?.ssoClients?.map {
        StandardSSOClient(
            domain = it.domain ?: "",
            clientId = it.clientId ?: "",
        )
    }.orEmpty()
    val ssoEnable = sso?.enable ?: false

    return StandardOnlineConfigModel(
        mapProvider = mapProvider,
        businessDashboard = businessDashboard,
        sortByMostRelated = mostRelatedEnabled,
        sortByDistanceScore = distanceScoreEnabled,
        sortByDistance = distanceEnabled,
        filterByOpen = openSortingEnabled,
        filterByPopular = popularRateEnabled,
        sortByMostPopular = mostPopularEnabled,
        sortByDistanceScoreRate = distanceRateEnabled,
        suggestionSectionGuilds = hasSectionGuilds,
        suggestionSectionOrders = hasSectionOrders,
        suggestionSectionBusinesses = hasSectionBusiness,
        suggestionSectionBusinessTitles = hasSectionBusinessTitles,
        inputLengthSuggestionSectionBusinessTitles = minimumInputLengthForBusinessTitle,
        appStorePackageName = appStorePackageName,
        isNewVersionAvailable = isNewVersionAvailable,
        ssoClients = ssoClients,
        ssoEnable = ssoEnable,
    )
}

/**
 * Suggestions without an id get areaId -1 and an empty address; a missing data or suggestions list
 * yields an empty list rather than null.
 */
@Suppress("NullableBooleanElvis")
fun AreaSuggestionResponse.toStandard() = StandardAreaSuggestionModel(
    data?.suggestions?.map { response ->
        StandardAreaModel(
            address = response.formattedAddress ?: "",
            areaId = response.id ?: -1,
        )
    } ?: listOf(),
)

/**
 * A missing rating maps to -1.0 and a missing count to -1, which keeps "no data" apart from a real
 * zero. At most one phone number is kept, and a null one gives an empty list.
 */
fun BusinessEntity.toStandard() =
    StandardBusinessModel(
        uuid = uuid,
        title = title,
        phoneNumbers = listOfNotNull(phoneNumber),
        logoUrl = logoUrl,
        rate = StandardRateModel(
            rate = rateAverage ?: -1.0,
            count = rateCount ?: -1,
        ),
        commentCount = commentsCount,
        checkIn = checkInCount,
        address = address,
        location = when {
            // A location is built when either coordinate is present, and the missing one becomes
            // 0.0, so lat 35.7 with no lng gives (35.7, 0.0); only when both are absent is
            // location null.
            lat != null || lng != null ->
                StandardLocationModel(lat = lat ?: .0, lng = lng ?: .0)
            else -> null
        },
    )

@Suppress("NullableBooleanElvis")
fun Filters.toStandard() = StandardFilterModel(
    toggles = toggles?.map {
        StandardFilterToggleModel(
            selected = it.isSelected ?: false,
            title = it.title ?: "",
            apiKey = it.type ?: "",
        )
    } ?: listOf(),
    categories = categories?.map {
        // A category without a guild gets id 0 and an empty title.
        StandardFilterCategoryModel(
            guild = StandardGuildModel(
                id = it.guild?.id ?: 0,
                title = it.guild?.title ?: "",
            ),
            count = it.count ?: 0,
            selected = it.isSelected ?: false,
        )
    } ?: listOf(),
)

@Suppress("NullableBooleanElvis")
fun Guild.toStandard(): StandardGuildModel = StandardGuildModel(
    id = id ?: 0,
    title = title ?: "",
)

fun AreaEntity.toStandard(): StandardAreaModel = StandardAreaModel(
    address = address,
    areaId = areaId,
)
