package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardHomeModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CustomCategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.MessagesListResponse
import ir.telraro.dunro.dataaccess.remote.model.home.HomeResponse
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.AreaFilter
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Center
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Circular
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Filters
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Location
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.RectangularArea
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle

/**
 * With no location, both lat and lng are stored as null. dateSeen is written to the seen column.
 */
fun StandardBusinessModel.toEntity(dateSeen: Long) = BusinessEntity(
    uuid = uuid,
    title = title,
    address = address,
    lat = location?.lat,
    lng = location?.lng,
    seen = dateSeen,
    phoneNumber = phoneNumber,
    logoUrl = logoUrl,
    rate = rate.average,
    ratersCount = rate.count,
    commentsCount = commentsCount,
    checkInCount = checkInCount
)

/**
 * Every toggle and category is copied into a new request object, and the results are collected
 * into mutable lists.
 */
fun StandardFilterModel.toRequest() = Filters(
    toggles.asSequence().map {
        Toggle()
            .apply { selected = it.selected; title = it.title; key = it.key }
    }.toMutableList(),
    categories.asSequence().map {
        Category()
            .apply {
                businessCount = it.businessCount
                selected = it.selected
                title = it.title
                typeText = it.typeText
                key = it.key
            }
    }.toMutableList()
)

/**
 * The filters are copied the same way as in StandardFilterModel.toRequest. regularPage is sent as
 * nextPageNumber and searchQuery as parentId.
 */
fun StandardDestinationParamModel.toSearchResultRequest() = SearchResultRequest(
    specialPage = this.specialPage,
    keywords = this.keywords,
    isShownInMap = this.showInMap,
    areaFilter = AreaFilter(
        this.areaFilter.areaString,
        this.areaFilter.isNearMe,
        this.areaFilter.circular?.let { Circular(Center(it.center?.lng, it.center?.lat)) },
        this.areaFilter.rectangularArea?.let {
            // Corners go bottom-right first, then top-left. Each Location takes lng before lat,
            // the reverse of the usual lat/lng order.
            RectangularArea(
                Location(it.bottomRight?.lng, it.bottomRight?.lat),
                Location(it.topLeft?.lng, it.topLeft?.lat)
            )
        }
    ),
    businessType = this.businessType,
    filters = Filters(
        this.filters.toggles.asSequence().map {
            Toggle()
                .apply { selected = it.selected; title = it.title; key = it.key }
        }.toMutableList(),
        this.filters.categories.asSequence().map {
            Category()
                .apply {
                    businessCount = it.businessCount
                    selected = it.selected
                    title = it.title
                    typeText = it.typeText
                    key = it.key
                }
        }.toMutableList()
    ),
    nextPageNumber = this.regularPage,
    // The order is only sent when exactly one item is selected
    orderType = this.orders.items.singleOrNull { it.isSelected }?.orderType?.value,
    parentId = this.searchQuery
)

/**
 * When several SLIDER or CATEGORY sections are present, only the last of each type is used. A null
 * data or sections yields empty slider and category lists instead of throwing.
 */
fun HomeResponse.toStandard(): StandardHomeModel {
    // last throws when the response holds no section of that type
    val mainSlider = data?.sections?.last { it.type == "SLIDER" }
    val sliders = mainSlider?.data?.items?.map {
        StandardSliderModel(
            it.id?.toInt() ?: -1,
            it.type ?: "",
            it.imageUrl ?: "",
            it.destination?.toStandard() ?: StandardDestinationModel()
        )
    } ?: emptyList()
    // Only the last CATEGORY section feeds the home categories. Earlier ones are ignored.
    val mainCategory = data?.sections?.last { it.type == "CATEGORY" }
    val categoryItems = mainCategory?.data?.items?.map {
        StandardCategoryItemModel(
            id = it.id?.toInt() ?: -1,
            title = it.title ?: "",
            icon = it.icon ?: "",
            destination = it.destination?.toStandard() ?: StandardDestinationModel()
        )
    } ?: emptyList()

    return StandardHomeModel(
        sliders,
        StandardCategoryModel(items = categoryItems)
    )
}

fun DunroApiResponse<MessagesListResponse>.toStandardModel(): List<StandardMessageModel> {
    // Null messages and messages whose toStandard gives null are dropped. Missing data or messages
    // yields an empty list.
    return this.data?.messages?.mapNotNull { it?.toStandard() } ?: emptyList()
}

fun StandardRectangularAreaModel.toRequest(): RectangularArea {
    // The argument order matches the rectangle built in toSearchResultRequest: bottomRight, then
    // topLeft, each as (lng, lat).
    return RectangularArea(
        Location(bottomRight?.lng, bottomRight?.lat),
        Location(topLeft?.lng, topLeft?.lat)
    )
}

fun StandardAreaModel.toEntity(dateSeen: Long) = AreaEntity(
    id = id,
    address = address,
    dateSeen = dateSeen
)

fun CustomCategoryResponse.toStandard(): List<StandardCategoryItemModel> {
    return data?.items?.map {
        // Unlike the home categories, the id is used without conversion. A missing hasMainPage is
        // treated as false.
        StandardCategoryItemModel(
            id = it.id ?: -1,
            title = it.title ?: "",
            icon = it.icon ?: "",
            destination = it.destination?.toStandard() ?: StandardDestinationModel(),
            searchDestination = it.searchDestination?.toStandard() ?: StandardDestinationModel(),
            hasMainPage = it.hasMainPage ?: false
        )
    } ?: emptyList()
}
