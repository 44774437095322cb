package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentResponseItem
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentsResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentLikeResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReportResponse
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.NearestBusinessesResponse
import ir.telraro.dunro.dataaccess.remote.model.relatedbusinesses.RelatedBusinessesResponse

/**
 * Null data gives an empty list, never null.
 */
fun RelatedBusinessesResponse.toStandard() =
    data?.let { data ->
        data.map {
            // A missing distance becomes -1 rather than 0, so it is never confused with a real
            // zero distance.
            StandardBusinessModel(
                uuid = it.uuid ?: "",
                title = it.title ?: "",
                address = it.address ?: "",
                logoUrl = it.logo ?: "",
                distance = it.distance ?: -1,
                rate = it.rate?.let { rate ->
                    StandardRateModel(
                        total = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                key = question.text ?: "",
                                averageRate = question.overall ?: 0F
                            )
                        } ?: emptyList()
                    )
                } ?: StandardRateModel()
            )
        }
    } ?: emptyList()

/**
 * Parking and publicTransport are mapped the same way. Each one independently becomes an empty
 * list when it or data is missing.
 */
fun NearestBusinessesResponse.toStandard() =
    StandardNearestBusinessModel(
        parking = data?.parking?.map { parking ->
            StandardBusinessModel(
                uuid = parking.uuid ?: "",
                title = parking.title ?: "",
                address = parking.address ?: "",
                distance = parking.distance ?: -1,
                logoUrl = parking.logo ?: "",
                rate = parking.rate?.let { rate ->
                    StandardRateModel(
                        total = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                key = question.text ?: "",
                                averageRate = question.overall ?: 0F,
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
                distance = publicTransport.distance ?: -1,
                logoUrl = publicTransport.logo ?: "",
                rate = publicTransport.rate?.let { rate ->
                    StandardRateModel(
                        total = rate.average ?: 0.0,
                        count = rate.count ?: 0,
                        questions = rate.questions?.map { question ->
                            StandardRateQuestionModel(
                                id = question.id ?: -1,
                                title = question.title ?: "",
                                key = question.text ?: "",
                                averageRate = question.overall ?: 0F,
                            )
                        } ?: emptyList()
                    )
                } ?: StandardRateModel()
            )
        } ?: emptyList()
    )

/**
 * Null data gives the default StandardPagedResponse(). Missing paging numbers become 0 and missing
 * items become an empty list.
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
 * The comment id becomes a String, with "" when it is missing. userRateModel is always built: a
 * missing userRate gives a total of 0.0 and no questions.
 */
fun BusinessCommentResponseItem.toStandard() =
    StandardCommentModel(
        images = images?.map {
            // Each size falls back to the other sizes, so both URLs are non-empty whenever the
            // item has at least one size. The thumbnail tries small first and the full image tries
            // fullSize first; both are empty only when all three are missing.
            StandardMediaModel(
                id = it.id ?: -1,
                isImage = true,
                smallSize = it.small ?: it.large ?: it.fullSize ?: "",
                fullImageUrl = it.fullSize ?: it.large ?: it.small ?: "",
            )
        } ?: emptyList(),
        pageUuid = pageUuid ?: "",
        createdAt = createdAt ?: 0,
        id = id?.toString() ?: "",
        isLikedByUser = isLikedByUser ?: false,
        user = user?.run {
            // A user object that is present but has missing fields gets id 0 and averageRate -1F.
            // A missing user object gets StandardUserModel() instead.
            StandardUserModel(
                id = id ?: 0,
                avatar = avatar?.run {
                    // Avatars carry only small and large, so each URL falls back to the other one.
                    StandardMediaModel(
                        isImage = true,
                        smallSize = small ?: large ?: "",
                        fullImageUrl = large ?: small ?: "",
                    )
                } ?: StandardMediaModel(),
                averageRate = averageRate ?: -1F,
                followStatus = followStatus ?: false,
                name = name ?: ""
            )
        } ?: StandardUserModel(),
        content = content ?: "",
        likeCount = likes?.count ?: 0,
        likes = likes?.items?.map {
            // likeCount is taken from likes.count, not from the size of this list, so the two can
            // differ.
            StandardMediaModel(
                isImage = true,
                smallSize = it.small ?: it.large ?: "",
                fullImageUrl = it.large ?: it.small ?: "",
            )
        } ?: emptyList(),
        replyCount = replies?.count ?: 0,
        replies = replies?.items?.asSequence()?.map { it.toStandard() }?.toMutableList() ?: mutableListOf(),
        userRateModel = StandardRateModel(
            total = userRate?.average ?: 0.0,
            questions = userRate?.questions?.map { question ->
                StandardRateQuestionModel(
                    id = question.id ?: -1,
                    value = question.value ?: 0
                )
            } ?: emptyList()
        ),
    )

/**
 * A missing status is passed to getByValue as an empty string.
 */
fun CommentLikeResponse.toStandard() =
    StandardCommentLikeModel(
        likeAction = CommentDataSource.LikeAction.getByValue(userLikeDislikeStatus ?: ""),
        likeCount = likeCount ?: 0
    )

/**
 * A missing status counts as false and a missing message as "".
 */
fun CommentReportResponse.toStandard() =
    StandardRequestResultModel(
        message = message?.info ?: "",
        status = status ?: false
    )
