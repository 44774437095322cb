package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

/**
 * Always tracked under USER_PROFILE, with null as the base's second argument.
 */
data class UserProfileCommentItemPiwikParams(
    val userActivityId: String
) : BaseCommentItemPiwikParams(PiwikTrackCategory.USER_PROFILE, null)
