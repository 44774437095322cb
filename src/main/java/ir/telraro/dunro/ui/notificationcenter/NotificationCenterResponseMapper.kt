/*
 * Converts notification-center server responses into NotificationCenterUiModel objects for
 * display. Each response's type string is lowercased and matched against the lowercased
 * NotificationCenterType values. The matching branch fills just the payload field for that type,
 * built by the private helpers. Any type with no matching branch becomes UNKNOWN. The helpers turn
 * nulls into defaults such as empty strings, 0, default models and fallback colors, so the nested
 * UI models carry no missing text or ids. mapFriends and mapMe apply this per item to the friends
 * feed and to the user's own feed.
 */
package ir.telraro.dunro.ui.notificationcenter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import ir.telraro.android.util.getTimeOfIntervalsSinceReferenceDate
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.helper.toStandard
import ir.telraro.dunro.ui.profile.ProfileStatus

/**
 * The large url becomes the url and the small one the thumbnail; a missing one gives "". A null
 * image maps to the default model instead.
 */
private fun mapMedia(image: NotificationCenterResponse.Image?): StandardMediaModel {
    if (image == null) {
        return StandardMediaModel()
    }
    return StandardMediaModel(
        url = image.large ?: "",
        thumbnail = image.small ?: ""
    )
}

/**
 * A missing user maps to the default model. A present user always gets an avatar model, even when
 * its avatar is null, and a missing id becomes 0.
 */
private fun mapUser(user: NotificationCenterResponse.User?): StandardUserModel {
    if (user == null) {
        return StandardUserModel()
    }
    return StandardUserModel(
        id = user.id ?: 0,
        avatar = StandardMediaModel(
            url = user.avatar?.large ?: "",
            thumbnail = user.avatar?.small ?: ""
        )
    )
}

/**
 * A null comment gives the default model. A missing id or body becomes "". A present image becomes
 * a one-element images list, and a missing image gives an empty list.
 */
private fun mapComment(comment: NotificationCenterResponse.Comment?): StandardCommentModel {
    if (comment == null) {
        return StandardCommentModel()
    }
    return StandardCommentModel(
        id = comment.id ?: "",
        content = comment.body ?: "",
        images = if (comment.image != null) listOf(mapMedia(comment.image)) else emptyList()
    )
}

/**
 * Only the uuid is carried over, so a business without a uuid gets "".
 */
private fun mapBusiness(business: NotificationCenterResponse.Business?): StandardBusinessModel {
    if (business == null) {
        return StandardBusinessModel()
    }
    return StandardBusinessModel(
        uuid = business.uuid ?: "",
    )
}

/**
 * A null icon gets type "icon", an empty url, a light gray #F2F2F2 background and no tint.
 */
private fun mapIcon(icon: NotificationCenterResponse.Icon?): NotificationCenterUiModel.IconUiModel {
    if (icon == null) {
        return NotificationCenterUiModel.IconUiModel(
            type = "icon",
            url = "",
            background = ColorDrawable(Color.parseColor("#F2F2F2")),
        )
    }

    // Color.parseColor throws when the string is not a color it recognises. Any exception here
    // leaves tint null instead of failing the whole notification.
    val tintColor = try {
        Color.parseColor(icon.tint)
    } catch (e: Exception) {
        null
    }
    // A background that fails to parse falls back to the same #F2F2F2 used for a null icon.
    val background = try {
        ColorDrawable(Color.parseColor(icon.background))
    } catch (e: Exception) {
        ColorDrawable(Color.parseColor("#F2F2F2"))
    }

    // takeIf turns an empty type into null so that "" and null both become "icon". For example, ""
    // gives "icon", while "image" stays "image".
    return NotificationCenterUiModel.IconUiModel(
        type = icon.type?.takeIf { it.isNotEmpty() } ?: "icon",
        url = icon.url ?: "",
        background = background,
        tint = tintColor
    )
}

/**
 * A null title gives empty text and no params. Params keep the server's order. Each param's color
 * that fails to parse becomes black, a missing underline flag becomes false, and a missing
 * destination stays null.
 */
private fun mapTitle(title: NotificationCenterResponse.Title?): NotificationCenterUiModel.TitleUiModel {
    if (title == null) {
        return NotificationCenterUiModel.TitleUiModel(
            text = "",
            params = emptyList()
        )
    }
    return NotificationCenterUiModel.TitleUiModel(
        text = title.text ?: "",
        params = title.params?.map { param ->
            NotificationCenterUiModel.TitleUiModel.Param(
                destination = param.destination?.toStandard(),
                text = param.text ?: "",
                color = try { Color.parseColor(param.color) } catch (e: Exception) { Color.BLACK },
                isUnderlineText = param.underline ?: false
            )
        } ?: emptyList()
    )
}

/**
 * Maps a friends-feed item and recognises only FOLLOWEE_NEW_REVIEW and FOLLOWEE_BUSINESS_REGISTER.
 * The outer createdAt is the raw value or 0. The nested model instead gets the same raw value
 * passed through getTimeOfIntervalsSinceReferenceDate, still possibly null.
 */
fun NotificationCenterFriendsResponse.map(): NotificationCenterUiModel {
    // Both sides of each comparison are lowercased, so matching ignores case. For example,
    // "Followee_New_Review" selects the same branch as "followee_new_review".
    val type = type?.lowercase()
    return when (type) {
        NotificationCenterType.FOLLOWEE_NEW_REVIEW.value?.lowercase() -> {
            // When the payload is null, the result still has type FOLLOWEE_NEW_REVIEW but
            // followeeNewReview stays null, so the type alone does not guarantee a payload.
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.FOLLOWEE_NEW_REVIEW,
                followeeNewReview = this.followeeNewReview?.let {
                    NotificationCenterUiModel.FolloweeNewReviewUiModel(
                        business = mapBusiness(it.business),
                        comment = mapComment(it.comment),
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        title = mapTitle(it.title),
                        user = mapUser(it.user)
                    )
                }
            )
        }
        NotificationCenterType.FOLLOWEE_BUSINESS_REGISTER.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.FOLLOWEE_BUSINESS_REGISTER,
                followeeBusinessRegister = this.followeeBusinessRegister?.let {
                    NotificationCenterUiModel.FolloweeBusinessRegisterUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        title = mapTitle(it.title),
                        user = mapUser(it.user)
                    )
                }
            )
        }
        else -> {
            // Unrecognised types are kept rather than dropped. They carry only the converted
            // creation time in the unknown model.
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.UNKNOWN,
                unknownUiModel = NotificationCenterUiModel.NotificationUnknownUiModel(
                    createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt)
                )
            )
        }
    }
}

/**
 * Maps an item of the user's own feed. Each recognised type fills exactly one payload field, and
 * that field is null when the server sent no payload for the type.
 */
fun NotificationCenterResponse.map(): NotificationCenterUiModel {
    val type = type?.lowercase()
    return when (type) {
        NotificationCenterType.CLAIMED_BUSINESS.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.CLAIMED_BUSINESS,
                claimedBusiness = this.claimedBusiness?.let {
                    // Claimed-business notifications carry only time, icon and title.
                    NotificationCenterUiModel.ClaimedBusinessUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        title = mapTitle(it.title)
                    )
                }
            )
        }
        NotificationCenterType.EDIT_SUGGESTION.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.EDIT_SUGGESTION,
                editSuggestion = this.editSuggestion?.let {
                    // A missing reason becomes "". The rest of the payload goes through the shared
                    // helpers.
                    NotificationCenterUiModel.EditSuggestionUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        reason = it.reason ?: "",
                        title = mapTitle(it.title)
                    )
                }
            )

        }
        NotificationCenterType.BUSINESS_NEW_REVIEW.value?.lowercase() -> {
            // The payload is read from the response's newReview field and stored as
            // businessNewReview.
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.BUSINESS_NEW_REVIEW,
                businessNewReview = this.newReview?.let {
                    NotificationCenterUiModel.BusinessNewReviewUiModel(
                        business = mapBusiness(it.business),
                        comment = mapComment(it.comment),
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        image = mapMedia(it.image),
                        title = mapTitle(it.title),
                        user = mapUser(it.user)
                    )
                }
            )
        }
        NotificationCenterType.NEW_FOLLOWER.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.NEW_FOLLOWER,
                newFollower = this.newFollower?.let {
                    // followStatus is wrapped in an ObservableField, so data-binding observers see
                    // later changes made to it in place.
                    NotificationCenterUiModel.NewFollowerUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        title = mapTitle(it.title),
                        user = mapUser(it.user),
                        followStatus = ObservableField(ProfileStatus.getByValue(it.followStatus))
                    )
                }
            )
        }
        NotificationCenterType.PREMIUM_EXPIRING.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.PREMIUM_EXPIRING,
                premiumExpiring = this.premiumExpiring?.let {
                    // Premium-expiring and premium-activated payloads map to the same four fields:
                    // business, time, icon and title.
                    NotificationCenterUiModel.PremiumExpiringUiModel(
                        business = mapBusiness(it.business),
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        title = mapTitle(it.title)
                    )
                }
            )
        }
        NotificationCenterType.ANNOUNCEMENT.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.ANNOUNCEMENT,
                announcement = this.announcement?.let {
                    // A missing body becomes "", but a missing destination stays null rather than
                    // a default.
                    NotificationCenterUiModel.AnnouncementUiModel(
                        body = it.body ?: "",
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        image = mapMedia(it.image),
                        title = mapTitle(it.title),
                        destination = it.destination?.toStandard()
                    )
                }
            )
        }
        // WEEKLY_REPORT fills periodicReport. The payload's own type string is carried separately
        // from the notification type, and a missing one becomes "".
        NotificationCenterType.WEEKLY_REPORT.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.WEEKLY_REPORT,
                periodicReport = this.periodicReport?.let {
                    NotificationCenterUiModel.PeriodicReportUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        title = mapTitle(it.title),
                        destination = it.destination?.toStandard(),
                        type = it.type ?: ""
                    )
                }
            )
        }
        NotificationCenterType.PREMIUM_ACTIVATED.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.PREMIUM_ACTIVATED,
                premiumActivated = this.premiumActivated?.let {
                    NotificationCenterUiModel.PremiumActivatedUiModel(
                        business = mapBusiness(it.business),
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        title = mapTitle(it.title)
                    )
                }
            )
        }
        NotificationCenterType.COMMENT_ACTIVITY.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.COMMENT_ACTIVITY,
                commentActivity = this.commentActivity?.let {
                    // The activity's own type string is kept apart from the notification type, and
                    // a null one becomes "".
                    NotificationCenterUiModel.CommentActivityUiModel(
                        comment = mapComment(it.comment),
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        title = mapTitle(it.title),
                        type = it.type ?: "",
                        user = mapUser(it.user)
                    )
                }
            )
        }
        NotificationCenterType.BUSINESS_REGISTER.value?.lowercase() -> {
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.BUSINESS_REGISTER,
                businessRegister = this.businessRegister?.let {
                    // Business-register payloads map to the same fields as edit suggestions: time,
                    // icon, reason and title.
                    NotificationCenterUiModel.BusinessRegisterUiModel(
                        createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt),
                        icon = mapIcon(it.icon),
                        reason = it.reason ?: "",
                        title = mapTitle(it.title)
                    )
                }
            )
        }
        // Unlike the other branches, this one reads the top-level followRequests list and always
        // builds a FollowRequestsUiModel. With a null list, count is 0 and items stays empty.
        NotificationCenterType.FOLLOW_REQUESTS.value?.lowercase() -> {
            // count and items come from the same list, so they start equal. For example, requests
            // [a, b, c] give count 3 and items c, b, a. In the items, a request color that fails
            // to parse gives a transparent badge, a missing level value becomes 0, and a missing
            // id becomes 0. The `?: return@apply` leaves the apply block without adding anything
            // when the list is null.
            val requests = followRequests
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.FOLLOW_REQUESTS,
                followRequests = NotificationCenterUiModel.FollowRequestsUiModel(
                    count = ObservableInt(requests?.size ?: 0),
                    items = ObservableCollection<NotificationCenterUiModel.FollowRequestUiModel>().apply {
                        // newest requests first
                        addAll(
                            requests?.reversed()
                                ?.map { request ->
                                    NotificationCenterUiModel.FollowRequestUiModel(
                                        createdAt = getTimeOfIntervalsSinceReferenceDate(request.createdAt),
                                        level = NotificationCenterUiModel.FollowRequestUiModel.Level(
                                            badgeColor = try { Color.parseColor(request.level?.color) } catch (e: Exception) { Color.TRANSPARENT },
                                            value = request.level?.value ?: 0
                                        ),
                                        avatar = mapMedia(request.avatar),
                                        fullName = request.fullName ?: "",
                                        id = request.id ?: 0,
                                        followStatus = ProfileStatus.getByValue(request.followStatus)
                                    )
                                } ?: return@apply
                        )
                    }
                )
            )
        }
        else -> {
            // Any other type, including one whose string matches no enum value, becomes UNKNOWN
            // with just its time.
            NotificationCenterUiModel(
                createdAt = createdAt ?: 0,
                type = NotificationCenterType.UNKNOWN,
                unknownUiModel = NotificationCenterUiModel.NotificationUnknownUiModel(
                    createdAt = getTimeOfIntervalsSinceReferenceDate(createdAt)
                )
            )
        }
    }
}

/**
 * Keeps the list's size and order, giving one UI model per response. Unknown types are included,
 * not filtered out.
 */
fun List<NotificationCenterFriendsResponse>.mapFriends(): List<NotificationCenterUiModel> {
    return map { it.map() }
}

/**
 * Same as mapFriends, for the user's own feed, and it also keeps unknown types.
 */
fun List<NotificationCenterResponse>.mapMe(): List<NotificationCenterUiModel> {
    return map { it.map() }
}
