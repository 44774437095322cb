package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.SearchOrderType
import ir.telraro.dunro.dataaccess.model.StandardAreaFilterModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCircularModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderItemModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.SearchResultResponse

// send regular and special separated
fun SearchResultResponse.toStandard(): StandardSearchResultModel {
    // Special businesses use the shared mapper; a missing data block or list gives an empty list.
    val special =
        data?.specialBusinesses?.asSequence()?.map(BusinessToStandardBusiness.instance)?.toMutableList()
            ?: mutableListOf()
    val regular = data?.regularBusinesses?.map {
        // Regular businesses are mapped inline: phones holds at most the one phoneNumber, and a
        // missing location stays null.
        StandardBusinessModel(
            uuid = it.uuid ?: "",
            title = it.title ?: "",
            logo = it.logo ?: "",
            commentsCount = it.commentsCount ?: 0,
            checkInCount = it.checkInCount ?: 0,
            phones = listOfNotNull(it.phoneNumber),
            address = it.address ?: "",
            rate = StandardRateModel(
                (it.rate?.average ?: 0.0),
                it.rate?.count ?: 0
            ),
            location = it.location?.let { it1 ->
                StandardLocationModel(
                    it1.lat ?: 0.0,
                    it1.lon ?: 0.0
                )
            })
    } ?: emptyList()

    val toggles =
        data?.filters?.toggles?.map { StandardFilterToggleModel(it.icon ?: "", it.title ?: "", it.type ?: "", it.isSelected ?: false)  }
            ?: emptyList()
    // Category entries may themselves be null; such an entry becomes guild id 0, an empty title,
    // count 0 and not selected.
    val categories =
        data?.filters?.categories?.map { StandardFilterCategoryModel(guild = StandardGuildModel(it?.guild?.id ?: 0, it?.guild?.title ?: ""), count = it?.count ?: 0, isSelected = it?.isSelected ?: false) }
            ?: emptyList()
    return StandardSearchResultModel(
        specialBusinesses = special,
        regularBusinesses = regular,
        filters = StandardFilterModel(toggles = toggles, categories = categories),
        areaFilter = StandardAreaFilterModel(
            isNearMe = data?.areaFilter?.isNearMe,
            areaString = data?.areaFilter?.areaString,
            circular = if (data?.areaFilter?.circular != null && data.areaFilter?.circular?.center != null && data.areaFilter?.circular?.center?.lat != null && data.areaFilter?.circular?.center?.lon != null) {
                // A circle is built only when its center has both lat and lon; any missing part
                // drops the whole circle to null, so the 0.0 fallbacks below never apply.
                StandardCircularModel(
                    StandardLocationModel(
                        data.areaFilter?.circular?.center?.lat ?: 0.0,
                        data.areaFilter?.circular?.center?.lon ?: 0.0
                    ),
                    data.areaFilter?.circular?.radius
                )
            } else null,
            rectangularArea = if (data?.areaFilter?.rectangularArea != null) {
                // The rectangle exists whenever the response has one, but each corner stays null
                // if that corner is absent.
                StandardRectangularAreaModel(
                    data?.areaFilter?.rectangularArea?.bottomRight?.let {
                        StandardLocationModel(
                            it.lat ?: 0.0,
                            it.lon ?: 0.0
                        )
                    },
                    data?.areaFilter?.rectangularArea?.topLeft?.let {
                        StandardLocationModel(
                            it.lat ?: 0.0,
                            it.lon ?: 0.0
                        )
                    }
                )
            } else null
        ),
        order = data?.order ?: ""
    )
}

fun SearchResultRequest.toStandard(): StandardDestinationParamModel {
    return StandardDestinationParamModel(
        businessType = businessType ?: "",
        searchQuery = searchQuery ?: "",
        areaFilter = StandardAreaFilterModel(
            isNearMe = areaFilter?.isNearMe,
            areaString = areaFilter?.areaString,
            circular = areaFilter?.circular?.let {
                // Unlike the response mapping, a circle is built whenever one is present, with
                // missing center coordinates becoming 0.0, and no radius is passed on.
                StandardCircularModel(StandardLocationModel(it.center?.lat ?: 0.0 ,it.center?.lon ?:  0.0 ))
            },
            rectangularArea = areaFilter?.rectangularArea?.let {
                // Here missing corners become (0.0, 0.0) instead of null.
                StandardRectangularAreaModel(
                    StandardLocationModel(it.bottomRight?.lat ?: 0.0, it.bottomRight?.lon ?: 0.0),
                    StandardLocationModel(it.topLeft?.lat ?: 0.0, it.topLeft?.lon ?: 0.0),
                )
            }
        ),
        showInMap = showInMap ?: false,
        keywords = keywords ?: emptyList(),
        order = SearchOrderType.getByValue(order)?.let {
            // Only a value that SearchOrderType recognises becomes a single selected order item; a
            // null or unknown value gives an empty StandardSearchOrderModel().
            StandardSearchOrderModel(items = listOf(StandardSearchOrderItemModel(isSelected = true, orderType = it)))
        } ?: StandardSearchOrderModel(),
        filter = filters?.let {
            // Without filters the request gets a default StandardFilterModel().
            StandardFilterModel(
                toggles = it.toggles?.asSequence()?.map(ToggleToFilterToggle.instance)
                    ?.toMutableList() ?: emptyList(),
                categories = it.categories?.asSequence()?.map(CategoryToFilterCategory.instance)
                    ?.toMutableList() ?: emptyList()
            )
        } ?: StandardFilterModel(),
        regularPage = regularPage,
        specialPage = specialPage
    )
}
