package ir.telraro.dunro.helper

import android.graphics.Color
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBlogPostItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserBundleItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.model.UserBundleItemLevelModel
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.OtherLocationItemResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkBlogPostResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkGuildResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkNeighborhoodResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkOtherLocationsResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkReviewRepliesResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkReviewResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserBundleResponseItem
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserCountResponse

/**
 * A missing data block or list yields an empty list, so callers never see null.
 */
fun SidewalkOtherLocationsResponse.toStandard(): StandardSidewalkOtherLocationsModel {
    return StandardSidewalkOtherLocationsModel(
        popular = data?.popular?.map { it.toStandard() } ?: emptyList(),
        other = data?.other?.map { it.toStandard() } ?: emptyList(),
    )
}

/**
 * Missing fields become 0 and "", which callers cannot tell apart from real zero or empty values.
 */
fun OtherLocationItemResponse.toStandard(): StandardSidewalkOtherLocationsItemModel {
    return StandardSidewalkOtherLocationsItemModel(
        id = id ?: 0,
        name = name ?: ""
    )
}

/**
 * listId comes from the caller's categoryId, not the response. A missing destination becomes a
 * default StandardDestinationModel, never null.
 */
fun SidewalkGuildResponseItem.toStandard(categoryId: Int): StandardCategoryItemModel {
    return StandardCategoryItemModel(
        id = id ?: 0,
        title = title ?: "",
        destination = destination?.let { it.toStandard() }
            ?: StandardDestinationModel(),
        listId = categoryId
    )
}

fun SidewalkNeighborhoodResponseItem.toStandard(): StandardSidewalkNeighborhoodBundleItemModel {
    return StandardSidewalkNeighborhoodBundleItemModel(
        title = title ?: "",
        image = image ?: "",
        neighborhoodId = neighborhoodId ?: 0,
        cityId = cityId ?: 0
    )
}

/**
 * The blog post id is a string, defaulting to "" when absent.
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
 * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a malformed
 * level color fails the whole conversion rather than falling back.
 */
fun SidewalkUserBundleResponseItem.toStandard(): StandardSidewalkUserBundleItemModel {
    return StandardSidewalkUserBundleItemModel(
        image = avatar?.large ?: "",
        title = name ?: "",
        userId = id ?: 0,
        level = UserBundleItemLevelModel(
            color = Color.parseColor(level?.color ?: "#000"),
            title = level?.title ?: ""
        )
    )
}

/**
 * Without data, userCount is 0 and neighbourhoodId is 0.
 */
fun SidewalkUserCountResponse.toStandard(): StandardSidewalkUserCountModel {
    return StandardSidewalkUserCountModel(
        title = data?.neighbourhood?.name ?: "",
        neighbourhoodId = data?.neighbourhood?.id ?: 0,
        userCount = data?.userCount ?: 0
    )
}

/**
 * Each reply is converted with the same uuid, so the whole thread shares one businessUuid. A
 * missing user rate yields average 0.0 and no questions, while a missing average user rate becomes
 * -1f.
 */
fun SidewalkReviewResponse.toStandard(uuid: String): StandardCommentModel {
    return StandardCommentModel(
        images = images?.map {
            StandardMediaModel(
                isUploaded = true,
                fullSize = it.small ?: it.large ?: it.fullSize ?: "",
                largeThumbnail = it.fullSize ?: it.large ?: it.small ?: ""
            )
        } ?: emptyList(),
        businessUuid = uuid,
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        isLikedByUser = isLikedByUser ?: false,
        content = content ?: "",
        user = user?.let {
            StandardUserModel(
                id = it.id ?: 0,
                averageRate = it.averageRate ?: -1f,
                followStatus = it.followStatus ?: false,
                name = it.name ?: "",
                avatar = it.avatar?.let { image ->
                    StandardMediaModel(
                        isUploaded = true,
                        fullSize = image.small ?: image.large ?: "",
                        largeThumbnail = image.large ?: image.small ?: ""
                    )
                } ?: StandardMediaModel()
            )
        } ?: kotlin.run { StandardUserModel() },
        likesCount = likes?.count ?: 0,
        userLikes = likes?.items?.map {
            StandardMediaModel(
                isUploaded = true,
                fullSize = it.small ?: it.large ?: "",
                largeThumbnail = it.large ?: it.small ?: ""
            )
        } ?: emptyList(),
        repliesCount = replies?.count ?: 0,
        replies = replies?.items?.asSequence()
            ?.map { it.toStandard(uuid) }
            ?.toMutableList() ?: arrayListOf(),
        userRating = StandardRateModel(
            average = userRate?.average ?: 0.toDouble(),
            questions = userRate?.questions?.map {
                // A missing question id becomes -1 and a missing value becomes 0, so an unanswered
                // question reads as rated 0.
                StandardRateQuestionModel(
                    id = it.id ?: -1,
                    rate = it.value ?: 0
                )
            } ?: emptyList()
        ),
        totalReviews = user?.userContribution?.totalReviews ?: 0,
        totalViews = user?.userContribution?.totalViews ?: 0
    )
}

/**
 * Replies carry no images, likes, ratings, contribution counts or nested replies; those fields
 * keep the StandardCommentModel constructor defaults.
 */
fun SidewalkReviewRepliesResponse.toStandard(businessUuid: String): StandardCommentModel {
    return StandardCommentModel(
        businessUuid = businessUuid,
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        content = content ?: "",
        user = user?.let {
            // Mirrors the user mapping in SidewalkReviewResponse.toStandard; a change to one
            // should be made to both.
            StandardUserModel(
                id = it.id ?: 0,
                averageRate = it.averageRate ?: -1f,
                followStatus = it.followStatus ?: false,
                name = it.name ?: "",
                avatar = it.avatar?.let { image ->
                    StandardMediaModel(
                        isUploaded = true,
                        fullSize = image.small ?: image.large ?: "",
                        largeThumbnail = image.large ?: image.small ?: ""
                    )
                } ?: StandardMediaModel()
            )
        } ?: kotlin.run { StandardUserModel() }
    )
}
