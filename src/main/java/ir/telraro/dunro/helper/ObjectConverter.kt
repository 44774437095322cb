/*
 * Turns nullable network response objects and local database entities into non-null standard
 * models, with one toStandard extension function per source type. Most missing fields get a fixed
 * default: usually "" for text, 0 or -1 for numbers, false for flags, and an empty list or a
 * default-constructed model for nested data. Nested parts reuse each other's converters:
 * destinations, rates, locations, levels and actions each have their own, and the comment
 * converters call a toStandard on each reply item. The only shared state is one constant that
 * turns server seconds into milliseconds, so the functions can be called in any order.
 */
package ir.telraro.dunro.helper

import android.graphics.Color
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.model.SearchOrderType
import ir.telraro.dunro.dataaccess.model.StandardAreaFilterModel
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardBannerModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardCircularModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionItemModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.dataaccess.model.StandardContributionListModel
import ir.telraro.dunro.dataaccess.model.StandardContributionMetaModel
import ir.telraro.dunro.dataaccess.model.StandardContributionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardContributionUnreadCountModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardHandpickedModel
import ir.telraro.dunro.dataaccess.model.StandardLabelModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardMessageContentModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.dataaccess.model.StandardMessageSenderModel
import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.model.StandardSSOClient
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderItemModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserBundleItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionItemModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsUserModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.model.SuggestionLayoutOrientation
import ir.telraro.dunro.dataaccess.model.SuggestionType
import ir.telraro.dunro.dataaccess.model.UserBundleItemLevelModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel
import ir.telraro.dunro.dataaccess.remote.model.area.AreaSuggestionResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentResponseItem
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentsResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuItemResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessSingleCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CategoriesGuildResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.categorylanding.CategoryLandingResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentDeleteResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentLikeResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReportResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionSetResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionLevelResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionListResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetRateResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionUnreadCountResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.Conversation
import ir.telraro.dunro.dataaccess.remote.model.conversation.ConversationsListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.Message
import ir.telraro.dunro.dataaccess.remote.model.conversation.NewMessagePushNotification
import ir.telraro.dunro.dataaccess.remote.model.conversation.SendTextResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.StartConversationResponse
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.NearestBusinessesResponse
import ir.telraro.dunro.dataaccess.remote.model.nearme.NearMeResponse
import ir.telraro.dunro.dataaccess.remote.model.relatedbusinesses.RelatedBusinessesResponse
import ir.telraro.dunro.dataaccess.remote.model.search.presearch.response.PreSearchResponse
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.AreaFilter
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Filters
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.SearchResultResponse
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response.TitleSuggesterResponse
import ir.telraro.dunro.dataaccess.remote.model.setting.OnlineConfigResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.OtherLocationItemResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkBlogPostResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkGuildResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkNeighborhoodResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkOtherLocationsResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkReviewRepliesResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkReviewResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserBundleResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserCountResponse
import ir.telraro.dunro.dataaccess.remote.model.user.BusinessResponses
import ir.telraro.dunro.dataaccess.remote.model.user.LocationResponse
import ir.telraro.dunro.dataaccess.remote.model.user.RateResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsItemDetailResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsItemUserResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsResponse

/**
 * Both lists fall back to empty when data or the list itself is absent. A response with only
 * popular entries therefore gives other = [] rather than null, and callers can iterate both lists
 * without null checks.
 */
fun SidewalkOtherLocationsResponse.toStandard(): StandardSidewalkOtherLocationsModel {
    return StandardSidewalkOtherLocationsModel(
        popular = data?.popular?.map { it.toStandard() } ?: emptyList(),
        other = data?.other?.map { it.toStandard() } ?: emptyList(),
    )
}

/**
 * An item without an id gets 0 and one without a name gets "". Callers cannot tell a missing id
 * from a real id 0.
 */
fun OtherLocationItemResponse.toStandard(): StandardSidewalkOtherLocationsItemModel {
    return StandardSidewalkOtherLocationsItemModel(
        id = id ?: 0,
        name = name ?: ""
    )
}

/**
 * parentId comes from the caller's categoryId, not the response. A missing destination becomes a
 * default StandardDestinationModel, never null.
 */
fun SidewalkGuildResponseItem.toStandard(categoryId: Int): StandardCategoryItemModel {
    // The id falls back to 0 here, while the category converters below use -1 for a missing id.
    // Code that checks for a missing id must allow for both values.
    return StandardCategoryItemModel(
        id = id ?: 0,
        title = title ?: "",
        destination = destination?.let { it.toStandard() }
            ?: StandardDestinationModel(),
        parentId = categoryId
    )
}

/**
 * Both ids default to 0 and both text fields to "". A bundle item with no data still gives a model
 * with neighborhoodId 0 and cityId 0.
 */
fun SidewalkNeighborhoodResponseItem.toStandard(): StandardSidewalkNeighborhoodBundleItemModel {
    return StandardSidewalkNeighborhoodBundleItemModel(
        title = title ?: "",
        image = image ?: "",
        neighborhoodId = neighborhoodId ?: 0,
        cityId = cityId ?: 0
    )
}

/**
 * The blog post id is text, so its fallback is "" rather than a number. The url is kept exactly as
 * received.
 */
fun SidewalkBlogPostResponseItem.toStandard(): StandardSidewalkBlogPostItemModel {
    return StandardSidewalkBlogPostItemModel(
        id = id ?: "",
        image = image ?: "",
        title = title ?: "",
        url = url ?: ""
    )
}

/**
 * Only the large avatar size is read, and a missing avatar or large size gives "". The level color
 * string is turned into an ARGB int by Color.parseColor. A missing level or color falls back to
 * "#000000", which parses to opaque black, and a missing level title becomes "".
 */
fun SidewalkUserBundleResponseItem.toStandard(): StandardSidewalkUserBundleItemModel {
    return StandardSidewalkUserBundleItemModel(
        avatar = avatar?.large ?: "",
        name = name ?: "",
        id = id ?: 0,
        level = UserBundleItemLevelModel(
            color = Color.parseColor(level?.color ?: "#000000"),
            title = level?.title ?: ""
        )
    )
}

/**
 * Name, id and count all come from data, and with no data the model is "", 0 and 0. The count is
 * read from data.userCount, not from a field of the neighbourhood object.
 */
fun SidewalkUserCountResponse.toStandard(): StandardSidewalkUserCountModel {
    return StandardSidewalkUserCountModel(
        neighbourhoodName = data?.neighbourhood?.name ?: "",
        neighbourhoodId = data?.neighbourhood?.id ?: 0,
        count = data?.userCount ?: 0
    )
}

/**
 * Each reply is converted with the same uuid, so the whole thread shares one pageUuid. A
 * missing user rate yields average 0.0 and no questions, while a missing average user rate becomes
 * -1f.
 */
fun SidewalkReviewResponse.toStandard(uuid: String): StandardCommentModel {
    // The comment is built in a single expression. Each nested list is converted item by item, and
    // each absent list becomes empty, so consumers never see null collections.
    return StandardCommentModel(
        images = images?.map {
            // Thumbnail and url take the size list from opposite ends: thumbnail tries small, then
            // large, then fullSize, and url tries them in reverse. With only large present, both
            // become large. With no size present, both are "".
            StandardMediaModel(
                isImage = true,
                thumbnail = it.small ?: it.large ?: it.fullSize ?: "",
                url = it.fullSize ?: it.large ?: it.small ?: ""
            )
        } ?: emptyList(),
        pageUuid = uuid,
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        isLikedByUser = isLikedByUser ?: false,
        content = content ?: "",
        user = user?.let {
            // This avatar has no fullSize, so thumbnail tries small then large and url tries large
            // then small. A missing avatar gives a default StandardMediaModel, and a missing user
            // gives a default StandardUserModel, so user is never null.
            StandardUserModel(
                id = it.id ?: 0,
                averageRate = it.averageRate ?: -1f,
                followStatus = it.followStatus ?: false,
                name = it.name ?: "",
                avatar = it.avatar?.let { image ->
                    StandardMediaModel(
                        isImage = true,
                        thumbnail = image.small ?: image.large ?: "",
                        url = image.large ?: image.small ?: ""
                    )
                } ?: StandardMediaModel()
            )
        } ?: kotlin.run { StandardUserModel() },
        likeCount = likes?.count ?: 0,
        likeItems = likes?.items?.map {
            // Like items use the same small/large fallback as the author avatar. likeCount is read
            // from likes.count and is not counted from this list, so the two can differ.
            StandardMediaModel(
                isImage = true,
                thumbnail = it.small ?: it.large ?: "",
                url = it.large ?: it.small ?: ""
            )
        } ?: emptyList(),
        repliesCount = replies?.count ?: 0,
        replyItems = replies?.items?.asSequence()
            ?.map { it.toStandard(uuid) }
            ?.toMutableList() ?: arrayListOf(),
        userRate = StandardRateModel(
            average = userRate?.average ?: 0.toDouble(),
            questions = userRate?.questions?.map {
                // A question missing its id gets -1 and a missing value gets 0. Only id and value
                // are carried over; title and text are not set here.
                StandardRateQuestionModel(
                    id = it.id ?: -1,
                    value = it.value ?: 0
                )
            } ?: emptyList()
        ),
        totalReviews = user?.userContribution?.totalReviews ?: 0,
        totalViews = user?.userContribution?.totalViews ?: 0
    )
}

/**
 * Fills only page uuid, time, id, text and author. Likes, images, replies and rate keep
 * StandardCommentModel's defaults. createdAt falls back to 0 and id to "" in the same way as for a
 * top-level review.
 */
fun SidewalkReviewRepliesResponse.toStandard(businessUuid: String): StandardCommentModel {
    return StandardCommentModel(
        pageUuid = businessUuid,
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        content = content ?: "",
        user = user?.let {
            // The user mapping matches the one in SidewalkReviewResponse.toStandard: id 0, average
            // -1f, follow false and name "" when missing, with the same avatar size fallback.
            StandardUserModel(
                id = it.id ?: 0,
                averageRate = it.averageRate ?: -1f,
                followStatus = it.followStatus ?: false,
                name = it.name ?: "",
                avatar = it.avatar?.let { image ->
                    StandardMediaModel(
                        isImage = true,
                        thumbnail = image.small ?: image.large ?: "",
                        url = image.large ?: image.small ?: ""
                    )
                } ?: StandardMediaModel()
            )
        } ?: kotlin.run { StandardUserModel() }
    )
}

/**
 * Only the last block of data is read. With data [A, B], the result holds B's items and A is
 * ignored. An empty or missing data list gives no items, and a missing item id becomes -1.
 * Destinations and search destinations fall back to default models.
 */
internal fun CategoryResponse.toStandard(): StandardCategoryModel = StandardCategoryModel(
    items = this.data?.lastOrNull()?.items?.map { item ->
        StandardCategoryItemModel(
            id = item.id ?: -1,
            title = item.title ?: "",
            iconUrl = item.icon ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
            searchDestination = item.searchDestination?.toStandard() ?: StandardDestinationModel(),
            hasMainPage = item.hasMainPage ?: false,
        )
    } ?: emptyList()
)

/**
 * The type strings decide which field a section fills, whatever the local variable names suggest.
 * "guilds" feeds category, "banner" feeds banner, "handpicked" feeds handpicked, and "slider"
 * feeds slider. A type string that matches none of these is ignored.
 */
internal fun CategoryLandingResponse.toStandard(): StandardCategoryLandingModel {
    // Each section is taken from the last entry of its type
    val categoriesSection = data?.lastOrNull { it.type == "guilds" }
    val bannerSection = data?.lastOrNull { it.type == "banner" }
    val handpickedSection = data?.lastOrNull { it.type == "handpicked" }
    val guildsSection = data?.lastOrNull { it.type == "slider" }

    // Each category keeps one level of children. A child's parentId is its parent's id, or -1 when
    // the parent has none, so children of every id-less parent share parentId -1.
    val categories = categoriesSection?.items?.map { item ->
        StandardCategoryItemModel(
            id = item.id ?: -1,
            title = item.title ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
            child = item.children?.map { childItem ->
                StandardCategoryItemModel(
                    id = childItem.id ?: -1,
                    title = childItem.title ?: "",
                    destination = childItem.destination?.toStandard() ?: StandardDestinationModel(),
                    parentId = item.id ?: -1,
                )
            } ?: emptyList(),
        )
    } ?: emptyList()

    // The banner is built even when no banner section exists. In that case it has id -1, an empty
    // image url and a default destination, so banner is never null.
    val banner = StandardBannerModel(
        id = bannerSection?.id ?: -1,
        imageUrl = bannerSection?.imageUrl ?: "",
        destination = bannerSection?.destination?.toStandard() ?: StandardDestinationModel()
    )

    // A handpicked business carries only its uuid, and every other business field keeps its
    // default. The item's self link becomes multiHandpickedSelfLink, or "" when links or self is
    // missing.
    val hand = handpickedSection?.items?.map { item ->
        StandardHandpickedModel(
            id = item.id ?: -1,
            type = item.type ?: "",
            imageUrl = item.imageUrl ?: "",
            title = item.title ?: "",
            description = item.description ?: "",
            business = StandardBusinessModel(uuid = item.business?.uuid ?: ""),
            multiHandpickedSelfLink = item.links?.self ?: "",
        )
    } ?: emptyList()

    // Slider entries come from the section typed "slider", held in the variable named
    // guildsSection. Missing ids become -1 and missing destinations become default models.
    val guilds = guildsSection?.items?.map { item ->
        StandardSliderModel(
            id = item.id ?: -1,
            imageUrl = item.imageUrl ?: "",
            destination = item.destination?.toStandard() ?: StandardDestinationModel(),
        )
    } ?: emptyList()

    // Every part of the landing model is non-null. Lists fall back to empty and the banner to its
    // placeholder, so an empty response still yields a full model.
    return StandardCategoryLandingModel(
        category = categories,
        banner = banner,
        handpicked = hand,
        slider = guilds
    )
}

/**
 * Title and destination come straight from data. Each business keeps at most one phone number,
 * because listOfNotNull drops a null phoneNumber and wraps a present one in a one-item list.
 */
internal fun PreSearchResponse.toStandard(): StandardPreSearchModel =
    StandardPreSearchModel(
        title = this.data?.title ?: "",
        businesses = this.data?.businesses?.map {
            // The rate average defaults to 0.0 and the count to 0 here. The local entity converter
            // and RateResponse.toStandard use -1 for both instead.
            StandardBusinessModel(
                logoUrl = it.logo ?: "",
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
                location = it.location?.let { location ->
                    if (location.lat != null && location.lon != null) {
                        // A location is built only when both lat and lon are present; if either is
                        // missing, location is null rather than a default location.
                        StandardLocationModel(location.lat, location.lon)
                    } else null
                },
            )
        } ?: emptyList(),
        destination = this.data?.destination?.toStandard() ?: StandardDestinationModel()
    )

/**
 * Each suggestion group looks up its type with SuggestionType.getByValue, passing "" when the type
 * is missing. Its layout comes from SuggestionLayoutOrientation.getByLayoutName, given the raw
 * layout name, which may be null.
 */
internal fun TitleSuggesterResponse.toStandard(): StandardTitleSuggesterModel =
    StandardTitleSuggesterModel(
        suggestions = this.data?.suggests?.map {
            // Labels keep their hex color as text, unparsed, unlike the user bundle level color
            // above. Missing label text is "" and isBold defaults to false.
            StandardSuggestionModel(
                type = SuggestionType.getByValue(it.type.orEmpty()),
                layout = SuggestionLayoutOrientation.getByLayoutName(it.layout),
                title = it.title ?: "",
                items = it.items?.map { item ->
                    StandardSuggestionItemModel(
                        iconUrl = item.icon ?: "",
                        title = item.title ?: "",
                        destination = item.destination?.toStandard() ?: StandardDestinationModel(),
                        isEnabled = item.isEnabled ?: false,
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

// send regular and special separated
fun SearchResultResponse.toStandard(): StandardSearchResultModel {
    // Special businesses go through the BusinessToStandardBusiness function reference, while
    // regular ones are built inline below. A change to the inline mapping does not reach special
    // businesses. Both lists default to empty when absent.
    val special =
        data?.specialBusinesses?.asSequence()?.map(BusinessToStandardBusiness)?.toMutableList()
            ?: mutableListOf()
    // Within a present location, a missing lat or lon becomes 0.0 independently, so a location
    // with only lat 35.7 gives (35.7, 0.0). Rate is passed positionally as average then count,
    // with 0.0 and 0 as fallbacks.
    val regular = data?.regularBusinesses?.map {
        // Regular businesses are mapped inline: phoneNumbers holds at most the one phoneNumber, and a
        // missing location stays null.
        StandardBusinessModel(
            uuid = it.uuid ?: "",
            title = it.title ?: "",
            logoUrl = it.logo ?: "",
            commentsCount = it.commentsCount ?: 0,
            checkInCount = it.checkInCount ?: 0,
            phoneNumbers = listOfNotNull(it.phoneNumber),
            address = it.address ?: "",
            rate = StandardRateModel(
                (it.rate?.average ?: 0.0),
                it.rate?.count ?: 0
            ),
            location = it.location?.let { location ->
                StandardLocationModel(
                    location.lat ?: 0.0,
                    location.lon ?: 0.0
                )
            })
    } ?: emptyList()

    // Toggles are built positionally as icon, title, type and selected. The text fields default to
    // "" and selected to false.
    val toggles =
        data?.filters?.toggles?.map { StandardFilterToggleModel(it.icon ?: "", it.title ?: "", it.type ?: "", it.isSelected ?: false)  }
            ?: emptyList()
    // Category entries may themselves be null, hence it?.; a null entry still becomes a category
    // with guild (0, ""), count 0 and selected false, rather than being dropped.
    val categories =
        data?.filters?.categories?.map { StandardFilterCategoryModel(guild = StandardGuildModel(it?.guild?.id ?: 0, it?.guild?.title ?: ""), count = it?.count ?: 0, isSelected = it?.isSelected ?: false) }
            ?: emptyList()
    // isNearMe and areaString pass through and may be null. The order string falls back to "".
    return StandardSearchResultModel(
        specialBusinesses = special,
        regularBusinesses = regular,
        filters = StandardFilterModel(toggles = toggles, categories = categories),
        areaFilter = StandardAreaFilterModel(
            isNearMe = data?.areaFilter?.isNearMe,
            areaString = data?.areaFilter?.areaString,
            circular = if (data?.areaFilter?.circular != null && data.areaFilter?.circular?.center != null && data.areaFilter?.circular?.center?.lat != null && data.areaFilter?.circular?.center?.lon != null) {
                // The circle is built only when circular, its center and both coordinates are all
                // present; otherwise circular is null. The radius is passed as received and may be
                // null.
                StandardCircularModel(
                    StandardLocationModel(
                        data.areaFilter?.circular?.center?.lat ?: 0.0,
                        data.areaFilter?.circular?.center?.lon ?: 0.0
                    ),
                    data.areaFilter?.circular?.radius
                )
            } else null,
            rectangularArea = if (data?.areaFilter?.rectangularArea != null) {
                // A rectangle is built whenever rectangularArea exists, but each corner is built
                // only if present. A rectangle with no topLeft keeps a null topLeft, while a
                // present corner missing lat gets lat 0.0.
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

/**
 * Maps a search request into destination params. Text fields default to "", showInMap to false,
 * and keywords to an empty list. regularPage and specialPage are passed through unchanged.
 */
fun SearchResultRequest.toStandard(): StandardDestinationParamModel {
    return StandardDestinationParamModel(
        businessType = businessType ?: "",
        searchQuery = searchQuery ?: "",
        areaFilter = StandardAreaFilterModel(
            isNearMe = areaFilter?.isNearMe,
            areaString = areaFilter?.areaString,
            circular = areaFilter?.circular?.let {
                // Any circular filter yields a circle, and a missing center gives (0.0, 0.0). No
                // radius is passed here, unlike in the search result converter.
                StandardCircularModel(StandardLocationModel(it.center?.lat ?: 0.0 ,it.center?.lon ?:  0.0 ))
            },
            rectangularArea = areaFilter?.rectangularArea?.let {
                // Both corners are built here, with 0.0 for missing values. The search result
                // converter instead leaves a missing corner null.
                StandardRectangularAreaModel(
                    StandardLocationModel(it.bottomRight?.lat ?: 0.0, it.bottomRight?.lon ?: 0.0),
                    StandardLocationModel(it.topLeft?.lat ?: 0.0, it.topLeft?.lon ?: 0.0),
                )
            }
        ),
        showInMap = showInMap ?: false,
        keywords = keywords ?: emptyList(),
        orders = SearchOrderType.getByValue(order)?.let {
            // When SearchOrderType.getByValue finds a type for order, orders holds just that one
            // item, marked selected. When it returns null, a default StandardSearchOrderModel is
            // used.
            StandardSearchOrderModel(items = listOf(StandardSearchOrderItemModel(isSelected = true, orderType = it)))
        } ?: StandardSearchOrderModel(),
        filters = filters?.let {
            // Toggles and categories go through the ToggleToFilterToggle and
            // CategoryToFilterCategory function references. A missing list becomes empty, and a
            // missing filters object gives a default StandardFilterModel.
            StandardFilterModel(
                toggles = it.toggles?.asSequence()?.map(ToggleToFilterToggle)
                    ?.toMutableList() ?: emptyList(),
                categories = it.categories?.asSequence()?.map(CategoryToFilterCategory)
                    ?.toMutableList() ?: emptyList()
            )
        } ?: StandardFilterModel(),
        regularPage = regularPage,
        specialPage = specialPage
    )
}

// Conversion functions that map remote and local entities (areas, suggestions,
// online settings, businesses, filters and guilds) onto their standard models.

fun OnlineConfigResponse.toStandard(): StandardOnlineConfigModel {
    // Each setting falls back to a fixed built-in value when the server omits it. The map provider
    // and two text settings get preset strings, every search sort, filter and suggestion flag
    // becomes false, and the minimum input length becomes 10.
    val mapProvider = data?.mapProvider ?: "google"
    val businessDashboard = data?.businessDashboard ?: "https://dashboard.example"
    val appStorePackageName = data?.appStoreUrl ?: "https://cafebazaar.ir/app/ir.telraro.android/"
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
    // Business-title suggestions use a minimum input length of 10 when the server sends none.
    val minimumInputLengthForBusinessTitle =
        data?.search?.inputLengthSuggestionSectionBusinessTitles ?: 10
    val isNewVersionAvailable = data?.isUpdateAvailable ?: false
    val sso = data?.sso
    // orEmpty turns a missing sso block or client list into an empty list. A client missing a
    // domain or client id gets "" for that field and is still kept.
    val ssoClients = sso?.ssoClients?.map {
        StandardSSOClient(
            domain = it.domain ?: "",
            clientId = it.clientId ?: "",
        )
    }.orEmpty()
    // SSO is disabled unless the server sends enable = true.
    val ssoEnable = sso?.enable ?: false

    // Local names differ from the model's parameter names, so match by the named arguments. For
    // example, distanceRateEnabled feeds sortByScoreDistanceRate, openSortingEnabled feeds
    // filterByOpen, and appStorePackageName feeds appStoreUrl.
    return StandardOnlineConfigModel(
        mapProvider = mapProvider,
        businessDashboard = businessDashboard,
        sortByMostRelated = mostRelatedEnabled,
        sortByScoreDistance = distanceScoreEnabled,
        sortByDistance = distanceEnabled,
        filterByOpen = openSortingEnabled,
        filterByPopular = popularRateEnabled,
        sortByMostPopular = mostPopularEnabled,
        sortByScoreDistanceRate = distanceRateEnabled,
        suggestionSectionGuilds = hasSectionGuilds,
        suggestionSectionOrders = hasSectionOrders,
        suggestionSectionBusinesses = hasSectionBusiness,
        suggestionSectionBusinessTitles = hasSectionBusinessTitles,
        inputLengthSuggestionSectionBusinessTitles = minimumInputLengthForBusinessTitle,
        appStoreUrl = appStorePackageName,
        isUpdateAvailable = isNewVersionAvailable,
        SSOClients = ssoClients,
        SSOEnable = ssoEnable,
    )
}

/**
 * Suggestions without an id get id -1 and an empty address; a missing data or suggestions list
 * yields an empty list rather than null.
 */
@Suppress("NullableBooleanElvis")
fun AreaSuggestionResponse.toStandard() = StandardAreaSuggestionModel(
    data?.suggestions?.map { response ->
        StandardAreaModel(
            address = response.formattedAddress ?: "",
            id = response.id ?: -1,
        )
    } ?: listOf(),
)

/**
 * Local entities keep uuid, title, logo, counts and address as stored. A null rate average or
 * count becomes -1, not the 0 used by the remote converters.
 */
fun BusinessEntity.toStandard() =
    StandardBusinessModel(
        uuid = uuid,
        title = title,
        phoneNumbers = listOfNotNull(phoneNumber),
        logoUrl = logoUrl,
        rate = StandardRateModel(
            average = rateAverage ?: -1.0,
            count = rateCount ?: -1,
        ),
        commentsCount = commentsCount,
        checkInCount = checkInCount,
        address = address,
        location = when {
            // A location is built if either coordinate is stored, and the missing one is set to
            // 0.0. lat 35.7 with lng null gives (35.7, 0.0); only when both are null is there no
            // location.
            lat != null || lng != null ->
                StandardLocationModel(lat = lat ?: .0, lng = lng ?: .0)
            else -> null
        },
    )

/**
 * Toggles are built by name without an icon, so icon keeps the model's default. A missing toggle
 * or category list becomes empty.
 */
@Suppress("NullableBooleanElvis")
fun Filters.toStandard() = StandardFilterModel(
    toggles = toggles?.map {
        StandardFilterToggleModel(
            isSelected = it.isSelected ?: false,
            title = it.title ?: "",
            type = it.type ?: "",
        )
    } ?: listOf(),
    categories = categories?.map {
        // A category without a guild gets guild id 0 and title "". A missing count is 0 and
        // selected defaults to false.
        StandardFilterCategoryModel(
            guild = StandardGuildModel(
                id = it.guild?.id ?: 0,
                title = it.guild?.title ?: "",
            ),
            count = it.count ?: 0,
            isSelected = it.isSelected ?: false,
        )
    } ?: listOf(),
)

/**
 * A missing id becomes 0 and a missing title "".
 */
@Suppress("NullableBooleanElvis")
fun Guild.toStandard(): StandardGuildModel = StandardGuildModel(
    id = id ?: 0,
    title = title ?: "",
)

/**
 * Area entities map straight across: the stored address, and areaId as the model's id.
 */
fun AreaEntity.toStandard(): StandardAreaModel = StandardAreaModel(
    address = address,
    id = areaId,
)

/**
 * The arguments are positional, so they must follow the model constructor's order: JSON text,
 * type, then params. A missing params object gives a default StandardDestinationParamModel, while
 * missing text and type become "".
 */
fun RemoteDestinationModel.toStandard() = StandardDestinationModel(
    this.jsonString.orEmpty(),
    this.type ?: "",
    this.params?.run {
        // The positional params here are id, uuid, url, title, business type, keywords, search
        // query, area filter, show-in-map, orders, filters, regular page and special page. A
        // missing id is -1 and missing pages are 0.
        StandardDestinationParamModel(
            this.id ?: -1,
            this.uuid ?: "",
            this.url ?: "",
            this.title ?: "",
            this.businessType ?: "",
            this.keywords ?: emptyList(),
            this.searchQuery ?: "",
            StandardAreaFilterModel(
                this.areaFilter?.isNearMe,
                this.areaFilter?.areaString,
                this.areaFilter?.circular?.let { circular ->
                    StandardCircularModel(
                        StandardLocationModel(
                            circular.center?.lat ?: 0.0,
                            circular.center?.lon ?: 0.0
                        )
                    )
                },
                this.areaFilter?.rectangularArea?.let { rectangularArea ->
                    StandardRectangularAreaModel(
                        StandardLocationModel(
                            rectangularArea.bottomRight?.lat ?: 0.0,
                            rectangularArea.bottomRight?.lon ?: 0.0
                        ),
                        StandardLocationModel(
                            rectangularArea.topLeft?.lat ?: 0.0,
                            rectangularArea.topLeft?.lon ?: 0.0
                        )
                    )
                }
            ),
            this.showInMap ?: false,
            StandardSearchOrderModel(
                this.orders?.title ?: "",
                this.orders?.items?.map {
                    // Each order item's value is looked up with SearchOrderType.getByValue,
                    // passing "" when the value is missing. A missing selected flag is false, and
                    // a missing item list becomes empty.
                    StandardSearchOrderItemModel(
                        it.isSelected ?: false,
                        SearchOrderType.getByValue(it.value ?: "")
                    )
                } ?: emptyList()
            ),
            StandardFilterModel(
                this.filters?.toggles?.map {
                    // Toggles here include the icon, unlike Filters.toStandard, which leaves it at
                    // the default.
                    StandardFilterToggleModel(
                        it.icon ?: "",
                        it.title ?: "",
                        it.type ?: "",
                        it.isSelected ?: false
                    )
                } ?: emptyList(),
                this.filters?.categories?.map {
                    // A category without a guild gets guild id 0 and title "", count 0 and
                    // selected false.
                    StandardFilterCategoryModel(
                        StandardGuildModel(
                            it.guild?.id ?: 0,
                            it.guild?.title ?: ""
                        ),
                        it.count ?: 0,
                        it.isSelected ?: false
                    )
                } ?: emptyList()
            ),
            this.regularPage ?: 0,
            this.specialPage ?: 0
        )
    } ?: StandardDestinationParamModel()
)

/**
 * Same area mapping as inside RemoteDestinationModel.toStandard. isNearMe and areaString pass
 * through, a circle gets its center with 0.0 fallbacks and no radius, and a rectangle gets both
 * corners with 0.0 for missing coordinates.
 */
fun AreaFilter.toStandard() = StandardAreaFilterModel(
    this.isNearMe,
    this.areaString,
    this.circular?.let { circular ->
        StandardCircularModel(
            StandardLocationModel(
                circular.center?.lat ?: 0.0,
                circular.center?.lon ?: 0.0
            )
        )
    },
    this.rectangularArea?.let { rectangularArea ->
        StandardRectangularAreaModel(
            StandardLocationModel(
                rectangularArea.bottomRight?.lat ?: 0.0,
                rectangularArea.bottomRight?.lon ?: 0.0
            ),
            StandardLocationModel(
                rectangularArea.topLeft?.lat ?: 0.0,
                rectangularArea.topLeft?.lon ?: 0.0
            )
        )
    }
)

/**
 * A missing data list gives an empty list. Each business's distance defaults to -1, and a missing
 * rate gives a default StandardRateModel.
 */
fun RelatedBusinessesResponse.toStandard() =
    data?.let { data ->
        data.map {
            // Rate questions keep id, title, text and overall score, with -1, "", "" and 0F as
            // fallbacks. Phone numbers, counts and location are not set here.
            StandardBusinessModel(
                uuid = it.uuid ?: "",
                title = it.title ?: "",
                address = it.address ?: "",
                logoUrl = it.logo ?: "",
                _distance = it.distance ?: -1,
                rate = it.rate?.let { rate ->
                    StandardRateModel(
                        average = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                text = question.text ?: "",
                                overall = question.overall ?: 0F
                            )
                        } ?: emptyList()
                    )
                } ?: StandardRateModel()
            )
        }
    } ?: emptyList()

/**
 * The parking and public transport lists are mapped with identical code, each falling back to an
 * empty list. An edit to one mapping has to be repeated in the other for the two to stay alike.
 */
fun NearestBusinessesResponse.toStandard() =
    StandardNearestBusinessModel(
        parking = data?.parking?.map { parking ->
            StandardBusinessModel(
                uuid = parking.uuid ?: "",
                title = parking.title ?: "",
                address = parking.address ?: "",
                _distance = parking.distance ?: -1,
                logoUrl = parking.logo ?: "",
                rate = parking.rate?.let { rate ->
                    StandardRateModel(
                        average = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                text = question.text ?: "",
                                overall = question.overall ?: 0F,
                            )
                        } ?: emptyList()
                    )
                } ?: StandardRateModel()
            )
        } ?: emptyList(),

        publicTransport = data?.publicTransport?.map { publicTransport ->
            StandardBusinessModel(
                uuid = publicTransport.uuid ?: "",
                title = publicTransport.title ?: "",
                address = publicTransport.address ?: "",
                _distance = publicTransport.distance ?: -1,
                logoUrl = publicTransport.logo ?: "",
                rate = publicTransport.rate?.let { rate ->
                    StandardRateModel(
                        average = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                text = question.text ?: "",
                                overall = question.overall ?: 0F,
                            )
                        } ?: emptyList()
                    )
                } ?: StandardRateModel()
            )
        } ?: emptyList()
    )

/**
 * A missing data block gives a default StandardPagedResponse. Otherwise perPage, total and
 * currentPage default to 0, and each comment item is converted with its own toStandard.
 */
fun BusinessCommentsResponse.toStandard(): StandardPagedResponse<StandardCommentModel> =
    data?.run {
        StandardPagedResponse(
            perPage = perPage ?: 0,
            total = total ?: 0,
            items = items?.map {
                it.toStandard()
            } ?: emptyList(),
            currentPage = currentPage ?: 0,
        )
    } ?: StandardPagedResponse()

/**
 * Replies are converted by this same function, so nesting goes only as deep as the response does.
 * The comment id becomes a String, with "" when it is missing. userRate is always built: a
 * missing userRate gives an average of 0.0 and no questions.
 */
fun BusinessCommentResponseItem.toStandard(): StandardCommentModel =
    StandardCommentModel(
        images = images?.map {
            // Comment images keep their id, with -1 when missing. The thumbnail prefers small
            // sizes and the url prefers full size, as in the sidewalk review converter.
            StandardMediaModel(
                id = it.id ?: -1,
                isImage = true,
                thumbnail = it.small ?: it.large ?: it.fullSize ?: "",
                url = it.fullSize ?: it.large ?: it.small ?: "",
            )
        } ?: emptyList(),
        pageUuid = pageUuid ?: "",
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        isLikedByUser = isLikedByUser ?: false,
        user = user?.run {
            // Inside run the user is the receiver, so id, name and the other fields here are the
            // user's, not the comment's. A missing user id becomes 0.
            StandardUserModel(
                id = id ?: 0,
                avatar = avatar?.run {
                    // Inside this run, small and large refer to the avatar's sizes. A missing
                    // avatar gives a default StandardMediaModel.
                    StandardMediaModel(
                        isImage = true,
                        thumbnail = small ?: large ?: "",
                        url = large ?: small ?: "",
                    )
                } ?: StandardMediaModel(),
                averageRate = averageRate ?: -1F,
                followStatus = followStatus ?: false,
                name = name ?: ""
            )
        } ?: StandardUserModel(),
        content = content ?: "",
        likeCount = likes?.count ?: 0,
        likeItems = likes?.items?.map {
            // Like items use the small/large fallback. likeCount comes from likes.count,
            // independently of this list.
            StandardMediaModel(
                isImage = true,
                thumbnail = it.small ?: it.large ?: "",
                url = it.large ?: it.small ?: "",
            )
        } ?: emptyList(),
        repliesCount = replies?.count ?: 0,
        replyItems = replies?.items?.asSequence()?.map { it.toStandard() }?.toMutableList() ?: mutableListOf(),
        userRate = StandardRateModel(
            average = userRate?.average ?: 0.0,
            questions = userRate?.questions?.map { question ->
                StandardRateQuestionModel(
                    id = question.id ?: -1,
                    value = question.value ?: 0
                )
            } ?: emptyList()
        ),
    )

/**
 * The like status is looked up with CommentDataSource.LikeAction.getByValue, given "" when the
 * response has no status. likeCount defaults to 0.
 */
fun CommentLikeResponse.toStandard() =
    StandardCommentLikeModel(
        status = CommentDataSource.LikeAction.getByValue(userLikeDislikeStatus ?: ""),
        likeCount = likeCount ?: 0
    )

/**
 * The message text comes from message.info and is "" when the message is missing. status defaults
 * to false.
 */
fun CommentReportResponse.toStandard() =
    StandardRequestResultModel(
        message = message?.info ?: "",
        status = status ?: false
    )

/**
 * Convert the CommentDeleteResponse object instance to a StandardRequestResultModel object.
 *
 * @receiver CommentDeleteResponse object instance
 * @return StandardRequestResultModel object
 */
fun CommentDeleteResponse.toStandard(): StandardRequestResultModel =
    StandardRequestResultModel(
        message = message?.info.orEmpty(),
        status = status ?: false
    )

/**
 * Convert a CommentReplyResponse object to a StandardCommentModel object.
 *
 * @receiver The CommentReplyResponse object to convert.
 * @return A StandardCommentModel object.
 */
fun CommentReplyResponse.toStandard(): StandardCommentModel =
    data?.let { replyData ->
        StandardCommentModel(
            id = replyData.id?.toString().orEmpty(),
            createdAt = replyData.date ?: -1L,
            user = StandardUserModel(id = replyData.userId ?: -1),
            content = replyData.content.orEmpty()
        )
    } ?: StandardCommentModel()

/**
 * Converts a NearMeResponse object to a StandardPagedResponse object.
 */
fun NearMeResponse.toStandard(): StandardPagedResponse<StandardBusinessModel> =
    data?.let { responseData ->
        StandardPagedResponse(
            perPage = responseData.perPage ?: 0,
            total = responseData.totalCount ?: 0,
            items = responseData.businesses?.map {
                // Business entries may be null, and a null entry still yields a business with
                // empty text, distance -1, 0 counts and a location at (0.0, 0.0). Distance is
                // multiplied by 1000 and truncated by toInt, so 0.4567 becomes 456. The parameter
                // after items is passed -1 positionally, not a value from the response.
                StandardBusinessModel(
                    uuid = it?.uuid.orEmpty(),
                    title = it?.title.orEmpty(),
                    address = it?.address.orEmpty(),
                    _distance = it?.distance?.times(1000)?.toInt() ?: -1,
                    logoUrl = it?.logo.orEmpty(),
                    checkInCount = it?.checkInCount ?: 0,
                    commentsCount = it?.commentsCount ?: 0,
                    phoneNumbers = listOfNotNull(it?.phoneNumber),
                    location = StandardLocationModel(
                        lat = it?.location?.lat ?: 0.0,
                        lng = it?.location?.lon ?: 0.0,
                    ),
                    rate = it?.rate?.let { rate ->
                        StandardRateModel(
                            count = rate.count ?: 0,
                            average = rate.average ?: 0.0
                        )
                    } ?: StandardRateModel()
                )
            } ?: emptyList(),
            -1
        )
    } ?: StandardPagedResponse()

/**
 * Converts a CategoriesGuildResponse instance to a list of StandardGuildModel instances.
 *
 * @receiver The CategoriesGuildResponse instance to convert.
 * @return A list of StandardGuildModel instances.
 */
fun CategoriesGuildResponse.toStandard(): List<StandardGuildModel> =
    data?.map {
        // Missing guild ids become 0 and missing titles "". A missing data list gives no guilds.
        StandardGuildModel(
            id = it.id ?: 0,
            title = it.title.orEmpty()
        )
    } ?: emptyList()

/**
 * Converts the [BusinessMenuResponse] to a [StandardBusinessMenuModel] object.
 *
 * @return The converted [StandardBusinessMenuModel] object.
 */
fun BusinessMenuResponse.toStandard() = this.data?.menu?.let { menu ->
    StandardBusinessMenuModel(
        type = menu.type.orEmpty(),
        url = menu.url.orEmpty(),
        image = menu.pictures?.map { (it.id ?: -1) to it.url.orEmpty() } ?: emptyList(),
        category = menu.categories?.map { category ->
            StandardBusinessMenuCategoryModel(
                id = category.id ?: -1,
                title = category.title.orEmpty(),
                items = category.menuItems?.map { menuItem ->
                    StandardBusinessMenuItemModel(
                        id = menuItem.id ?: -1,
                        title = menuItem.title.orEmpty(),
                        description = menuItem.description.orEmpty(),
                        actualPrice = menuItem.actualPrice ?: 0L,
                        discountedPrice = menuItem.discountedPrice ?: 0L,
                        pictures = menuItem.pictures?.map {
                            // Menu item pictures keep entries with an empty url, unlike the
                            // single-item converter below. The thumbnail reuses the url because the
                            // response gives one link per picture.
                            StandardMediaModel(
                                id = it.id ?: -1,
                                url = it.url.orEmpty(),
                                thumbnail = it.url.orEmpty()
                            )
                        } ?: emptyList(),
                        percentage = menuItem.percentage ?: 0,
                        discountStartAt = menuItem.discountStartAt ?: 0L,
                        discountExpireAt = menuItem.discountExpireAt ?: 0L,
                        pictureCount = menuItem.pictureCount ?: 0,
                        hasDiscount = menuItem.hasDiscount ?: false
                    )
                } ?: emptyList()
            )
        }?.toMutableList() ?: mutableListOf()
    )
} ?: StandardBusinessMenuModel()

/**
 * Converts the [BusinessMenuItemResponse] instance to a [StandardBusinessMenuItemModel].
 *
 * @return The converted [StandardBusinessMenuItemModel].
 */
fun BusinessMenuItemResponse.toStandard() =
    this.data?.menuItems?.let { menuItem ->
        StandardBusinessMenuItemModel(
            id = menuItem.id ?: -1,
            title = menuItem.title.orEmpty(),
            description = menuItem.description.orEmpty(),
            actualPrice = menuItem.actualPrice ?: 0L,
            discountedPrice = menuItem.discountedPrice ?: 0L,
            pictures = menuItem.pictures?.map {
                // Pictures whose url is empty or missing are dropped after mapping. Pictures with
                // urls "a" and none give one picture, "a". The thumbnail repeats the url, and the
                // business keeps only uuid, title and logo.
                StandardMediaModel(
                    id = it.id ?: -1,
                    url = it.url.orEmpty(),
                    thumbnail = it.url.orEmpty()
                )
            }?.filter { it.url.isNotEmpty() } ?: emptyList(),
            pictureCount = menuItem.pictureCount ?: 0,
            hasDiscount = menuItem.hasDiscount ?: false,
            percentage = menuItem.percentage ?: 0,
            discountExpireAt = menuItem.discountExpireAt ?: 0L,
            discountStartAt = menuItem.discountStartAt ?: 0L,
            categoryName = menuItem.category?.title.orEmpty(),
            categoryId = menuItem.category?.id ?: -1,
            business = StandardBusinessModel(
                uuid = menuItem.business?.uuid.orEmpty(),
                title = menuItem.business?.title.orEmpty(),
                logoUrl = menuItem.business?.logo.orEmpty(),
            )
        )
    } ?: StandardBusinessMenuItemModel()

// Server timestamps are in seconds, models keep milliseconds
private const val SECOND_TO_MILISEC = 1000

/**
 * Replies are converted recursively with this same function. Avatars fall back between large and
 * small, and averageRate is -1 when absent. A missing user becomes a default StandardUserModel.
 */
fun BusinessSingleCommentResponse.BusinessCommentResponseItem.toStandard(): StandardCommentModel {
    // The fallbacks match BusinessCommentResponseItem.toStandard: images use fullSize first for
    // url and small first for thumbnail, but no image ids are kept here.
    return StandardCommentModel(
        pageUuid = this.pageUuid ?: "",
        createdAt = this.createdAt ?: 0,
        id = this.id?.toString() ?: "",
        content = this.content ?: "",
        user = this.user?.let { user ->
            StandardUserModel(
                id = user.id ?: 0,
                avatar = user.avatar?.let { media ->
                    StandardMediaModel(
                        isImage = true,
                        url = media.large ?: media.small ?: "",
                        thumbnail = media.small ?: media.large ?: ""
                    )
                } ?: StandardMediaModel(),
                averageRate = user.averageRate ?: -1f,
                name = user.name ?: "",
                followStatus = user.followStatus ?: false
            )
        } ?: StandardUserModel(),
        likeCount = this.likes?.count ?: 0,
        likeItems = this.likes?.items?.map { media ->
            StandardMediaModel(
                isImage = true,
                url = media.large ?: media.small ?: "",
                thumbnail = media.small ?: media.large ?: ""
            )
        } ?: emptyList(),
        repliesCount = this.replies?.count ?: 0,
        replyItems = this.replies?.items?.asSequence()?.map { it.toStandard() }?.toMutableList()
            ?: mutableListOf(),
        userRate = StandardRateModel(
            average = this.userRate?.average ?: 0.0,
            questions = this.userRate?.questions?.map {
                // A missing question id is -1 and a missing value 0.
                StandardRateQuestionModel(
                    id = it.id ?: -1,
                    value = it.value ?: 0
                )
            } ?: emptyList()
        ),
        images = this.images?.map { media ->
            StandardMediaModel(
                isImage = true,
                url = media.fullSize ?: media.large ?: media.small ?: "",
                thumbnail = media.small ?: media.large ?: media.fullSize ?: ""
            )
        } ?: emptyList(),
        isLikedByUser = this.isLikedByUser ?: false
    )
}

/**
 * mapNotNull drops null conversation entries, so the result holds only the conversations that are
 * present. Missing data gives an empty list.
 */
fun DunroApiResponse<ConversationsListResponse>.toStandard(): List<StandardConversationModel> {
    return this.data?.conversations?.mapNotNull {
        it?.let {
            it.toStandard()
        }
    } ?: emptyList()
}

/**
 * JvmName is needed because the DunroApiResponse overloads differ only in the type argument.
 * Erasure removes it, so without distinct JVM names their signatures would clash.
 */
@JvmName("toStandardStartConversation")
fun DunroApiResponse<StartConversationResponse>.toStandard(): StandardConversationModel {
    // A missing data block or conversation gives a default StandardConversationModel.
    return this.data?.conversation?.let { it.toStandard() } ?: StandardConversationModel()
}

/**
 * Timestamps are multiplied by SECOND_TO_MILISEC, so an updated time of 90 becomes 90000. A
 * missing timestamp stays 0.
 */
fun Conversation.toStandard(): StandardConversationModel {
    return StandardConversationModel(
        id = this.id ?: "",
        title = this.title ?: "",
        lastMessageContent = this.lastMessageContent ?: "",
        updatedAt = (this.updatedAtTimestamp ?: 0) * SECOND_TO_MILISEC,
        lastMessage = this.lastMessage?.let {
            // The last message carries id, ownership, time, type, conversation id and text only.
            // Sender, sequence number and fallback text keep their defaults. A missing last
            // message gives a default StandardMessageModel.
            StandardMessageModel(
                id = it.id ?: "",
                belongsToCurrentUser = it.belongsToCurrentUser ?: false,
                createdAt = (it.createdAtTimestamp ?: 0) * SECOND_TO_MILISEC,
                type = it.type ?: "",
                conversationId = it.conversationId ?: "",
                content = StandardMessageContentModel(
                    it.content?.text ?: ""
                )
            )
        } ?: StandardMessageModel(),
        logoUrl = this.logoUrl ?: "",
        unreadMessageCount = this.unreadMessageCount ?: 0,
        type = this.type ?: ""
    )
}

/**
 * Renamed on the JVM for the same erasure reason as the start-conversation overload.
 */
@JvmName("toStandardSendText")
fun DunroApiResponse<SendTextResponse>.toStandard(): StandardMessageModel {
    // A response without data or a message gives a default StandardMessageModel.
    return this.data?.message?.let { it.toStandard() }
        ?: StandardMessageModel()
}

/**
 * Missing message fields default to "", false and 0. The sender is always built, so a missing
 * sender gives id 0 and empty strings rather than null.
 */
fun Message.toStandard(): StandardMessageModel {
    return StandardMessageModel(
        id = this.id ?: "",
        belongsToCurrentUser = this.belongsToCurrentUser ?: false,
        createdAt = (this.createdAtTimestamp ?: 0) * SECOND_TO_MILISEC,
        type = this.type ?: "",
        conversationId = this.conversationId ?: "",
        fallbackTextContent = this.fallbackTextContent ?: "",
        content = StandardMessageContentModel(
            this.content?.text ?: ""
        ),
        sequenceNumber = this.sequenceNumber ?: 0,
        sender = StandardMessageSenderModel(
            id = this.sender?.id ?: 0,
            logoUrl = this.sender?.logoUrl ?: "",
            type = this.sender?.type ?: "",
            name = this.sender?.name ?: ""
        )
    )
}

/**
 * The push payload's fields are used as given, with no fallbacks. The conversation type is not set
 * and keeps the model's default.
 */
fun NewMessagePushNotification.toStandard(): StandardConversationModel {
    return StandardConversationModel(
        id = this.conversation.id,
        title = this.conversation.title,
        lastMessageContent = this.message.content,
        updatedAt = this.conversation.updatedAtTimestamp * SECOND_TO_MILISEC,
        lastMessage = StandardMessageModel(
            id = this.message.id,
            conversationId = this.conversation.id,
            belongsToCurrentUser = this.message.belongsToCurrentUser,
            createdAt = this.conversation.updatedAtTimestamp * SECOND_TO_MILISEC,
            sequenceNumber = this.message.sequenceNumber
        ),
        logoUrl = this.conversation.logoUrl,
        unreadMessageCount = this.conversation.unreadMessageCount
    )
}

/**
 * items and found use the same mapping. Each folder's bookmarks are collected into a new
 * ArrayList, and each bookmark's business is converted with its own toStandard.
 */
fun UserListsResponse.toStandard(): StandardUserListsModel {
    val items = this.data?.items?.map {
        StandardUserListsItemDetailModel(
            id = it.id ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            count = it.count ?: 0,
            updatedAt = it.updatedAt ?: 0,
            bookmark = it.bookmarks.mapTo(ArrayList()) { bookmark ->
                bookmark.business.toStandard()
            }
        )
    } ?: emptyList()
    // found is mapped exactly like items. A missing list becomes empty.
    val found = this.data?.found?.map {
        StandardUserListsItemDetailModel(
            id = it.id ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            count = it.count ?: 0,
            updatedAt = it.updatedAt ?: 0,
            bookmark = it.bookmarks.mapTo(ArrayList()) { bookmark ->
                bookmark.business.toStandard()
            }
        )
    } ?: emptyList()
    // total defaults to 0.
    return StandardUserListsModel(
        total = this.data?.total ?: 0,
        items = items,
        found = found
    )
}

// Conversion functions that map user list details, business, rate and location data,
// and the contribution responses (lists, actions, rates, comments and levels) to their
// standard models.

fun UserListsItemDetailResponse.toStandard(): StandardUserListsItemDetailModel =
    this.data?.folder.let {
        // let is called on the possibly null folder without ?., so a model is always returned.
        // When the folder is missing, it has "", 0 and an empty bookmark list. user stays null
        // when the response has none.
        StandardUserListsItemDetailModel(
            id = it?.id ?: "",
            title = it?.title ?: "",
            description = it?.description ?: "",
            updatedAt = it?.updatedAt ?: 0,
            count = it?.count ?: 0,
            user = this.data?.user?.toStandard(),
            bookmark = ArrayList<StandardCommonBusinessModel>().apply {
                // Bookmarks are added into a newly created ArrayList, and a missing bookmark list
                // leaves it empty.
                addAll(it?.bookmarks?.map {
                    it.business.toStandard()
                } ?: emptyList())
            }
        )
    }

/**
 * A missing id, name or avatar becomes "". The avatar is a plain string here, not a media model.
 */
fun UserListsItemUserResponse.toStandard() =
    StandardUserListsUserModel(
        id = this.id ?: "",
        name = this.name ?: "",
        avatar = this.avatar ?: ""
    )

/**
 * Counts default to -1 and the logo comes from its FullSize entry. The location stays null when
 * absent, while the rate falls back to a default model.
 */
fun BusinessResponses.toStandard(): StandardCommonBusinessModel =
    StandardCommonBusinessModel(
        address = this.address ?: "",
        rate = this.rate?.toStandard() ?: StandardRateModel(),
        commentsCount = this.commentsCount ?: -1,
        checkInCount = this.checkInCount ?: -1,
        logoUrl = this.logo?.FullSize ?: "",
        location = this.location?.toStandard(),
        title = this.title ?: "",
        uuid = this.uuid ?: "",
        phoneNumber = this.phoneNumber ?: ""
    )

/**
 * A missing average becomes -1.0 and a missing count -1, matching the local entity converter
 * rather than the remote business converters.
 */
fun RateResponse.toStandard() =
    StandardRateModel(
        average = this.average ?: -1.0,
        count = this.count ?: -1
    )

/**
 * The response's lon becomes the model's lng. Missing coordinates are 0.0.
 */
fun LocationResponse.toStandard() =
    StandardLocationModel(
        lat = this.lat ?: 0.0,
        lng = this.lon ?: 0.0
    )

/**
 * Each dated group keeps its date (0 when missing) and its items. A business always gets a
 * location, (0.0, 0.0) when none is sent, and uses the small logo. A missing action becomes a
 * default StandardContributionActionModel.
 */
fun ContributionListResponse.toStandard() =
    StandardContributionModel(this.data?.list?.map { data ->
        StandardContributionListModel(
            date = data.date ?: 0,
            items = data.items?.map { item ->
                StandardContributionItemModel(
                    id = item.id ?: "",
                    business = StandardBusinessModel(
                        id = item.business?.id?.toInt() ?: 0,
                        title = item.business?.title ?: "",
                        uuid = item.business?.uuid ?: "",
                        address = item.business?.address ?: "",
                        location = StandardLocationModel(
                            lat = item.business?.location?.lat ?: 0.0,
                            lng = item.business?.location?.lng ?: 0.0
                        ),
                        logoUrl = item.business?.logo?.small ?: ""
                    ),
                    action = item.action?.toStandard() ?: StandardContributionActionModel()
                )
            } ?: emptyList()
        )
    } ?: emptyList())

/**
 * Questions keep id, text and title. A missing id becomes 0 here, instead of the -1 used by the
 * other question mappings.
 */
fun ContributionActionResponse.toStandard() = StandardContributionActionModel(
    current = this.current ?: "",
    next = this.next ?: "",
    link = this.link ?: "",
    meta = StandardContributionMetaModel(
        questions = this.meta?.questions?.map { question ->
            StandardRateQuestionModel(
                id = question.id ?: 0,
                text = question.text ?: "",
                title = question.title ?: "",
            )
        } ?: emptyList()
    )
)

/**
 * A response without data or an action gives a default action model.
 */
fun ContributionActionSetResponse.toStandard() =
    this.data?.action?.toStandard() ?: StandardContributionActionModel()

/**
 * The unread count defaults to 0 when data or count is missing.
 */
fun ContributionUnreadCountResponse.toStandard() = StandardContributionUnreadCountModel(
    count = this.data?.count ?: 0
)

/**
 * Built from action, score (0 when missing) and level, each nested part falling back to its
 * default model.
 */
fun ContributionSetRateResponse.toStandard() = StandardContributionSetRateModel(
    action = this.data?.action?.toStandard() ?: StandardContributionActionModel(),
    score = this.data?.score ?: 0,
    level = this.data?.level?.toStandard() ?: StandardContributionLevelModel()
)

/**
 * Same structure and fallbacks as the set-rate result above.
 */
fun ContributionSetCommentResponse.toStandard() = StandardContributionSetCommentModel(
    action = this.data?.action?.toStandard() ?: StandardContributionActionModel(),
    score = this.data?.score ?: 0,
    level = this.data?.level?.toStandard() ?: StandardContributionLevelModel()
)

/**
 * The level color is kept as text and not parsed into a color int. The flag defaults to false and
 * the text fields to "".
 */
fun ContributionLevelResponse.toStandard() = StandardContributionLevelModel(
    isNew = this.isNew ?: false,
    title = this.title ?: "",
    color = this.color ?: "",
    shareText = this.shareText ?: "",
    mainText = this.mainText ?: ""
)
