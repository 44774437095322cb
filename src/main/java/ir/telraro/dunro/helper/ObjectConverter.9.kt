package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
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
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsUserModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionSetResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionLevelResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionListResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetRateResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionUnreadCountResponse
import ir.telraro.dunro.dataaccess.remote.model.user.BusinessResponses
import ir.telraro.dunro.dataaccess.remote.model.user.LocationResponse
import ir.telraro.dunro.dataaccess.remote.model.user.RateResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsItemDetailResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsItemUserResponse

// Conversion functions that map user list details, business, rate and location data,
// and the contribution responses (lists, actions, rates, comments and levels) to their
// standard models.

fun UserListsItemDetailResponse.toStandard(): StandardUserListsItemDetailModel =
    this.data?.folder.let {
        // The plain `.let` (not `?.let`) runs even when the folder is missing, so a response
        // without data still yields a model with empty strings, zero counts and an empty business
        // list rather than null. The user alone stays null.
        StandardUserListsItemDetailModel(
            id = it?.id ?: "",
            title = it?.title ?: "",
            description = it?.description ?: "",
            updatedAt = it?.updatedAt ?: 0,
            count = it?.count ?: 0,
            user = this.data?.user?.toStandard(),
            businesses = ArrayList<StandardCommonBusinessModel>().apply {
                // The inner `it` is each bookmark and shadows the folder. Missing bookmarks add
                // nothing.
                addAll(it?.bookmarks?.map {
                    it.business.toStandard()
                } ?: emptyList())
            }
        )
    }

fun UserListsItemUserResponse.toStandard() =
    StandardUserListsUserModel(
        id = this.id ?: "",
        name = this.name ?: "",
        avatar = this.avatar ?: ""
    )

/**
 * Missing comment and check-in counts become -1, not 0, so "unknown" stays distinct from a real
 * zero. A missing location stays null here.
 */
fun BusinessResponses.toStandard(): StandardCommonBusinessModel =
    StandardCommonBusinessModel(
        address = this.address ?: "",
        rate = this.rate?.toStandard() ?: StandardRateModel(),
        commentsCount = this.commentsCount ?: -1,
        checkInCount = this.checkInCount ?: -1,
        logoFullSize = this.logo?.fullSize ?: "",
        location = this.location?.toStandard(),
        title = this.title ?: "",
        uuid = this.uuid ?: "",
        phoneNumber = this.phoneNumber ?: ""
    )

/**
 * -1.0 and -1 mark a missing rate, so a real average of 0 stays distinct from "no data".
 */
fun RateResponse.toStandard() =
    StandardRateModel(
        average = this.average ?: -1.0,
        count = this.count ?: -1
    )

/**
 * Missing coordinates fall back to 0.0, 0.0, a real point, so callers cannot tell it apart from an
 * actual location.
 */
fun LocationResponse.toStandard() =
    StandardLocationModel(
        lat = this.lat ?: 0.0,
        lon = this.lon ?: 0.0
    )

/**
 * A missing list or item list becomes empty, never null. Unlike `BusinessResponses.toStandard()`,
 * the location here is always built, and the response field `lng` feeds `lon`.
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
                            lon = item.business?.location?.lng ?: 0.0
                        ),
                        logoSmall = item.business?.logo?.small ?: ""
                    ),
                    action = item.action?.toStandard() ?: StandardContributionActionModel()
                )
            } ?: emptyList()
        )
    } ?: emptyList())

/**
 * Missing questions give an empty list. A question without an id gets 0, so several such questions
 * share that id.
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
 * A missing data or action block yields a default action model, never null.
 */
fun ContributionActionSetResponse.toStandard() =
    this.data?.action?.toStandard() ?: StandardContributionActionModel()

fun ContributionUnreadCountResponse.toStandard() = StandardContributionUnreadCountModel(
    count = this.data?.count ?: 0
)

/**
 * A missing score becomes 0, and a missing level becomes a default level model.
 */
fun ContributionSetRateResponse.toStandard() = StandardContributionSetRateModel(
    action = this.data?.action?.toStandard() ?: StandardContributionActionModel(),
    score = this.data?.score ?: 0,
    level = this.data?.level?.toStandard() ?: StandardContributionLevelModel()
)

fun ContributionSetCommentResponse.toStandard() = StandardContributionSetCommentModel(
    action = this.data?.action?.toStandard() ?: StandardContributionActionModel(),
    score = this.data?.score ?: 0,
    level = this.data?.level?.toStandard() ?: StandardContributionLevelModel()
)

/**
 * A missing flag counts as not new.
 */
fun ContributionLevelResponse.toStandard() = StandardContributionLevelModel(
    isNew = this.isNew ?: false,
    title = this.title ?: "",
    color = this.color ?: "",
    shareText = this.shareText ?: "",
    mainText = this.mainText ?: ""
)
