/*
 * Bundles everything one notification center entry needs for display: a numeric timestamp, a
 * NotificationCenterType and one nullable slot per kind of notification payload, each defaulting
 * to null. The nested data classes describe those payloads, and most of them share IconUiModel and
 * TitleUiModel for their icon and rich title. Nothing here checks that the filled slot matches
 * type, so whoever builds an instance must set the right one and whoever reads it must handle
 * null. Some payloads hold data binding observables, so their state can change after construction
 * without building a new object.
 */
package ir.telraro.dunro.ui.notificationcenter

import android.graphics.drawable.ColorDrawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.profile.ProfileStatus

/**
 * The outer createdAt is a Long, while each nested payload carries its own createdAt as a String.
 */
class NotificationCenterUiModel(
        val createdAt: Long,
        val type: NotificationCenterType,
        val announcement: AnnouncementUiModel? = null,
        val businessRegister: BusinessRegisterUiModel? = null,
        val claimedBusiness: ClaimedBusinessUiModel? = null,
        val commentActivity: CommentActivityUiModel? = null,
        val editSuggestion: EditSuggestionUiModel? = null,
        val followRequests: FollowRequestsUiModel? = null,
        val followeeNewReview: FolloweeNewReviewUiModel? = null,
        val followeeBusinessRegister: FolloweeBusinessRegisterUiModel? = null,
        val businessNewReview: BusinessNewReviewUiModel? = null,
        val newFollower: NewFollowerUiModel? = null,
        val periodicReport: PeriodicReportUiModel? = null,
        val premiumActivated: PremiumActivatedUiModel? = null,
        val premiumExpiring: PremiumExpiringUiModel? = null,
        val unknownUiModel: NotificationUnknownUiModel? = null
) {

    /**
     * tint is optional and defaults to null, so a caller must handle an icon with no tint value as
     * well as one with a tint.
     */
    data class IconUiModel(
            val type: String,
            val url: String,
            val background: ColorDrawable,
            val tint: Int? = null
    )

    /**
     * A title is plain text plus a list of styled params, and an empty params list is allowed by
     * the type.
     */
    data class TitleUiModel(
            val text: String,
            val params: List<Param>
    ) {
        /**
         * Each param has its own color and underline flag, and its destination may be null.
         */
        data class Param(
                val color: Int,
                val text: String,
                val destination: StandardDestinationModel?,
                val isUnderlineText: Boolean
        )
    }

    data class EditSuggestionUiModel(
            val createdAt: String,
            val icon: IconUiModel,
            val reason: String,
            val title: TitleUiModel
    )

    data class ClaimedBusinessUiModel(
            val createdAt: String,
            val icon: IconUiModel,
            val title: TitleUiModel
    )

    data class FolloweeNewReviewUiModel(
            val business: StandardBusinessModel,
            val comment: StandardCommentModel,
            val createdAt: String,
            val title: TitleUiModel,
            val user: StandardUserModel
    )

    data class FolloweeBusinessRegisterUiModel(
            val createdAt: String,
            val title: TitleUiModel,
            val user: StandardUserModel
    )

    data class BusinessNewReviewUiModel(
            val business: StandardBusinessModel,
            val comment: StandardCommentModel,
            val createdAt: String,
            val image: StandardMediaModel,
            val title: TitleUiModel,
            val user: StandardUserModel
    )

    /**
     * The default isLoading gives each new instance its own ObservableBoolean, but copy() reuses
     * the same instance unless one is passed. followStatus is observable, so a bound view sees
     * status changes made in place.
     */
    data class NewFollowerUiModel(
            val isLoading: ObservableBoolean = ObservableBoolean(),
            val createdAt: String,
            val followStatus: ObservableField<ProfileStatus>,
            val title: TitleUiModel,
            val user: StandardUserModel
    )

    data class PremiumExpiringUiModel(
            val business: StandardBusinessModel,
            val createdAt: String,
            val icon: IconUiModel,
            val title: TitleUiModel
    )

    data class AnnouncementUiModel(
            val body: String,
            val createdAt: String,
            val icon: IconUiModel,
            val image: StandardMediaModel,
            val title: TitleUiModel,
            val destination: StandardDestinationModel?
    )

    data class PeriodicReportUiModel(
            val createdAt: String,
            val icon: IconUiModel,
            val title: TitleUiModel,
            val destination: StandardDestinationModel?,
            val type: String
    )

    data class PremiumActivatedUiModel(
            val business: StandardBusinessModel,
            val createdAt: String,
            val icon: IconUiModel,
            val title: TitleUiModel
    )

    data class CommentActivityUiModel(
            val comment: StandardCommentModel,
            val createdAt: String,
            val title: TitleUiModel,
            val type: String,
            val user: StandardUserModel
    )

    data class BusinessRegisterUiModel(
            val createdAt: String,
            val icon: IconUiModel,
            val reason: String,
            val title: TitleUiModel
    )

    /**
     * Nothing here ties count to the size of items, so a caller that changes one updates the other
     * separately.
     */
    data class FollowRequestsUiModel(
            val items: ObservableCollection<FollowRequestUiModel>,
            val count: ObservableInt
    )

    /**
     * isLoading is observable, but followStatus is a plain val, so a status change needs a new
     * instance, for example through copy().
     */
    data class FollowRequestUiModel(
            val isLoading: ObservableBoolean = ObservableBoolean(),
            val avatar: StandardMediaModel,
            val createdAt: String,
            val fullName: String,
            val id: Int,
            val level: Level,
            val followStatus: ProfileStatus
    ) {
        // Level pairs a numeric value with the color of its badge.
        data class Level(
                val badgeColor: Int,
                val value: Int
        )
    }

    /**
     * The only payload with nothing but a timestamp, so an entry using it has no title, icon or
     * user to show.
     */
    data class NotificationUnknownUiModel(
            val createdAt: String
    )
}
