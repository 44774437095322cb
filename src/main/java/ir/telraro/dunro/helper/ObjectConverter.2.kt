package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBannerModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardHandpickedModel
import ir.telraro.dunro.dataaccess.model.StandardLabelModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionItemModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.model.SuggestionLayoutOrientation
import ir.telraro.dunro.dataaccess.model.SuggestionType
import ir.telraro.dunro.dataaccess.remote.model.category.CategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.categorylanding.CategoryLandingResponse
import ir.telraro.dunro.dataaccess.remote.model.search.presearch.response.PreSearchResponse
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response.TitleSuggesterResponse

/**
 * Only the last entry of data supplies categories, so earlier entries are dropped. Null or empty
 * data, or null items, gives an empty list. A missing id becomes -1, strings become "", and
 * hasMainPage becomes false.
 */
internal fun CategoryResponse.toStandard(): StandardCategoryModel = StandardCategoryModel(
    categories = this.data?.lastOrNull()?.items?.map { item ->
        StandardCategoryItemModel(
            id = item.id ?: -1,
            title = item.title ?: "",
            icon = item.icon ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
            searchDestination = item.searchDestination?.toStandard() ?: StandardDestinationModel(),
            hasMainPage = item.hasMainPage ?: false,
        )
    } ?: emptyList()
)

internal fun CategoryLandingResponse.toStandard(): StandardCategoryLandingModel {
    // Each section is taken from the last entry of its type
    val categoriesSection = data?.lastOrNull { it.type == "guilds" }
    val bannerSection = data?.lastOrNull { it.type == "banner" }
    val handpickedSection = data?.lastOrNull { it.type == "handpicked" }
    // The "slider" entry feeds the guild list, while "guilds" entries feed categories above; keep
    // these type strings matched to the fields they fill.
    val guildsSection = data?.lastOrNull { it.type == "slider" }

    val categories = categoriesSection?.items?.map { item ->
        StandardCategoryItemModel(
            id = item.id ?: -1,
            title = item.title ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
            categoryItemsList = item.children?.map { childItem ->
                StandardCategoryItemModel(
                    id = childItem.id ?: -1,
                    title = childItem.title ?: "",
                    destination = childItem.destination?.toStandard() ?: StandardDestinationModel(),
                    categoryItemId = item.id ?: -1,
                )
            } ?: emptyList(),
        )
    } ?: emptyList()

    // The banner is always built, even with no "banner" entry; it then has id -1, an empty url and
    // a default destination.
    val banner = StandardBannerModel(
        id = bannerSection?.id ?: -1,
        url = bannerSection?.imageUrl ?: "",
        destination = bannerSection?.destination?.toStandard() ?: StandardDestinationModel()
    )

    val hand = handpickedSection?.items?.map { item ->
        StandardHandpickedModel(
            id = item.id ?: -1,
            type = item.type ?: "",
            imageUrl = item.imageUrl ?: "",
            title = item.title ?: "",
            description = item.description ?: "",
            business = StandardBusinessModel(uuid = item.business?.uuid ?: ""),
            selfLink = item.links?.self ?: "",
        )
    } ?: emptyList()

    val guilds = guildsSection?.items?.map { item ->
        StandardSliderModel(
            id = item.id ?: -1,
            imageUrl = item.imageUrl ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
        )
    } ?: emptyList()

    return StandardCategoryLandingModel(
        categories = categories,
        banner = banner,
        handpicked = hand,
        guild = guilds
    )
}

internal fun PreSearchResponse.toStandard(): StandardPreSearchModel =
    StandardPreSearchModel(
        title = this.data?.title ?: "",
        businesses = this.data?.businesses?.map {
            // Missing counts default to 0 and a missing average to 0.0.
            StandardBusinessModel(
                logo = it.logo ?: "",
                uuid = it.uuid ?: "",
                phoneNumbers = listOfNotNull(it.phoneNumber),
                rate = StandardRateModel(
                    average = it.rate?.average ?: 0.0,
                    count = it.rate?.count ?: 0
                ),
                address = it.address ?: "",
                title = it.title ?: "",
                checkInCount = it.checkInCount ?: 0,
                commentsCount = it.commentsCount ?: 0,
                locations = it.location?.let { location ->
                    if (location.lat != null && location.lon != null) {
                        // A location is built only when both lat and lon are present; if either is
                        // missing, locations is null rather than a default location.
                        StandardLocationModel(location.lat, location.lon)
                    } else null
                },
            )
        } ?: emptyList(),
        titleDestination = this.data?.destination?.toStandard() ?: StandardDestinationModel()
    )

/**
 * A null at any list level becomes an empty list, and missing flags become false.
 */
internal fun TitleSuggesterResponse.toStandard(): StandardTitleSuggesterModel =
    StandardTitleSuggesterModel(
        suggests = this.data?.suggests?.map {
            StandardSuggestionModel(
                type = SuggestionType.getByValue(it.type.orEmpty()),
                layout = SuggestionLayoutOrientation.getByLayoutName(it.layout),
                title = it.title ?: "",
                items = it.items?.map { item ->
                    StandardSuggestionItemModel(
                        itemIcon = item.icon ?: "",
                        itemTitle = item.title ?: "",
                        itemDestination = item.destination?.toStandard() ?: StandardDestinationModel(),
                        isEnable = item.isEnabled ?: false,
                        isSelected = item.isSelected ?: false,
                        labels = item.labels?.map { label ->
                            StandardLabelModel(
                                hexColorCode = label.hexColorCode ?: "",
                                label = label.label ?: "",
                                isBold = label.isBold ?: false,
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )
